package com.example.goetyastrology.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * The overworld night sky, drawn after the vanilla sky. Two vertex buffers are built once -- a
 * shader-coloured gradient shell for the dome's colour, and a billboard star field. Both fade in
 * with the night and the eclipse and are dimmed by rain.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientNightSky {

    private static final float MIN_VISIBILITY = 0.02f;

    private static final int STAR_COUNT = 2400;
    private static final int BAND_STAR_COUNT = 1500;
    private static final int MILKY_GLOW_COUNT = 340;
    private static final long STAR_SEED = 1515696349L;
    private static final float STAR_DISTANCE = 105.0f;
    private static final float STAR_MIN_SIZE = 0.14f;
    private static final float STAR_SIZE_SPREAD = 0.34f;

    private static final Vec3 GALACTIC_POLE = new Vec3(0.34, 0.80, -0.49).m_82541_();
    private static final double BAND_SPREAD = 0.13;
    private static final double GLOW_SPINE_SPREAD = 0.045;
    private static final double GLOW_HALO_SPREAD = 0.12;

    private static final int[] SPECTRUM = {
            0xBFD3FF, 0xE6EEFF, 0xFFFFFA, 0xFFF2D6, 0xFFD9AE, 0xFFB98C
    };

    private static final float SHELL_DISTANCE = 40.0f;
    private static final int SHELL_SEGMENTS = 24;
    private static final float[] SHELL_STOPS = { -0.25f, 0.0f, 0.18f, 0.45f, 1.0f };
    private static final int[] SHELL_TINTS = { 0x0A0F1C, 0x0C1220, 0x070C1B, 0x040714, 0x02030C };
    private static final float[] SHELL_ALPHAS = { 0.00f, 0.05f, 0.16f, 0.25f, 0.30f };

    @Nullable
    private static VertexBuffer starField;
    @Nullable
    private static VertexBuffer shell;
    /**
     * The star directions and looks, kept so the deferred pass can rebuild only the stars above the
     * horizon.
     */
    @Nullable
    private static List<StarSample> starSamples;

    private ClientNightSky() {}

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) {
            return;
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || level.m_46472_() != Level.f_46428_) {
            return;
        }

        float partial = event.getPartialTick();
        // Despite its name, rain is the clear-sky factor: 1 minus the effective rain, used to dim
        // everything below.
        float rain = 1.0f - AstralWeather.effectiveRain(level, partial);
        // The stars come out with the night or the eclipse, and rain hides them.
        float day = level.m_104811_(partial);
        // Doubling makes any value of 0.5 or more count as full night; for example, 0.25 gives 0.5
        // before the rain factor.
        float night = Mth.m_14036_(day * 2.0f, 0.0f, 1.0f) * rain;
        float eclipse = ClientEclipse.darkness(partial);
        // The eclipse is dimmed by rain too. For example, night 0, eclipse 0.8 and a rain factor
        // of 0.5 give 0.4.
        float visibility = Math.max(night, eclipse * rain);
        if (visibility <= MIN_VISIBILITY) {
            return;
        }

        Matrix4f celestial = celestial(event.getPoseStack(), level, partial);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The sky layers never write depth.
        RenderSystem.depthMask(false);
        // Culling is off so the inside-facing shell and star quads draw whatever their winding.
        RenderSystem.disableCull();

        // The dome gradient fades out as the eclipse darkens the sky.
        SHELL_POSE.set(event.getPoseStack().m_85850_().m_252922_());
        // The shell alpha is night times (1 - eclipse), so a full eclipse removes the gradient
        // even at midnight.
        drawShell(SHELL_POSE, night * (1.0f - eclipse));
        // drawShell leaves its alpha in the shader colour, so it is reset before any later draw.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();

        // When the late sky pass is deferring, the stars are drawn there, culled against the horizon
        // mask; otherwise they are drawn right away.
        if (LateSkyPass.deferring()) {
            // The horizon mask is updated from the camera position before the deferred draw is
            // queued.
            net.minecraft.world.phys.Vec3 observer = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
            SkyHorizon.update(level, observer);
            // The lambda captures the shared CELESTIAL matrix (and the draw reads SHELL_POSE), not a
            // copy, so the late pass must run before the next frame's celestial() call overwrites it.
            LateSkyPass.submit(() -> drawField(celestial, true, visibility));
        } else {
            drawField(celestial, false, visibility);
        }
    }

    // Reused every frame so the sky draw allocates no matrices. The returned matrix is only read
    // within the current frame.
    private static final Matrix4f CELESTIAL = new Matrix4f();
    private static final Matrix4f SHELL_POSE = new Matrix4f();

    private static Matrix4f celestial(PoseStack poseStack, ClientLevel level, float partial) {
        // The push and pop leave the caller's pose stack as it was. Only the copied matrix carries
        // the rotations.
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0f));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(level.m_46942_(partial) * 360.0f));
        // Copy into the reused matrix instead of allocating a new one.
        CELESTIAL.set(poseStack.m_85850_().m_252922_());
        poseStack.m_85849_();
        return CELESTIAL;
    }

    private static void drawShell(Matrix4f pose, float visibility) {
        ShaderInstance nightShell = ModShaders.nightShell();
        if (nightShell == null || visibility <= MIN_VISIBILITY) {
            return;
        }
        if (shell == null) {
            shell = buildShell();
        }
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, visibility);
        draw(shell, pose, nightShell);
    }

    /**
     * Draw the star field, either from the retained buffer or, when deferred, rebuilt from the
     * stored samples.
     */
    private static void drawField(Matrix4f celestial, boolean deferred, float visibility) {
        ShaderInstance starField = ModShaders.starField();
        if (starField == null) {
            return;
        }
        if (ClientNightSky.starField == null) {
            // Building the field also fills starSamples, so this must run before the deferred
            // branch, which reads only the samples.
            ClientNightSky.starField = buildStarField();
        }
        if (deferred) {
            drawFieldDeferred(celestial, visibility, starField);
            return;
        }
        RenderSystem.enableBlend();
        // Source-alpha-plus-one blending is additive, so overlapping stars brighten rather than
        // cover each other.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, visibility);
        draw(ClientNightSky.starField, celestial, starField);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    /**
     * The same stars as the retained buffer, rebuilt for the deferred pass: each star is rotated by
     * the celestial transform and only the ones above the horizon are emitted.
     */
    private static void drawFieldDeferred(Matrix4f celestial, float visibility, ShaderInstance starField) {
        List<StarSample> samples = starSamples;
        // The list is null until the field is first built, and nothing is drawn then.
        if (samples == null || samples.isEmpty()) {
            return;
        }
        Vector3f rotated = new Vector3f();
        Vector3f world = new Vector3f();
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        try {
            for (StarSample star : samples) {
                rotated.set((float) star.direction().f_82479_, (float) star.direction().f_82480_,
                        (float) star.direction().f_82481_);
                // mulDirection ignores the matrix translation, so only the rotation is applied and
                // the vector keeps unit length.
                rotated.mulDirection(celestial);
                // The horizon is in world space, so the view's turn (the event's pose, kept in SHELL_POSE,
                // a pure rotation that its transpose undoes) is taken back off for its test.
                world.set(rotated).mulTransposeDirection(SHELL_POSE);
                if (!SkyHorizon.isAboveHorizon(world.x, world.y, world.z)) {
                    continue;
                }
                Vec3 direction = new Vec3(rotated.x, rotated.y, rotated.z);
                Vec3 centre = direction.m_82490_(STAR_DISTANCE);
                drawStar(builder, centre, direction, star.half(), star.brightness(), star.rgb(), star.phase(), star.roll());
            }
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
            RenderSystem.depthMask(false);
            RenderSystem.disableCull();
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, visibility);
            RenderSystem.setShader(() -> starField);
            BufferUploader.m_231202_(builder.m_231175_());
        } finally {
            // Release the builder and restore render state even if drawing fails.
            SkyBuffer.abandon(builder);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.enableCull();
            RenderSystem.depthMask(true);
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableBlend();
        }
    }

    private static void draw(VertexBuffer buffer, Matrix4f pose, ShaderInstance shader) {
        buffer.m_85921_();
        buffer.m_253207_(pose, RenderSystem.getProjectionMatrix(), shader);
        VertexBuffer.m_85931_();
    }

    // ---------------------------------------------------------------- star field

    private static VertexBuffer buildStarField() {
        // The fixed seed gives the same sky every build, but every loop below draws from one
        // stream, so changing the count or order of draws in any loop moves every star after it.
        RandomSource random = RandomSource.m_216335_(STAR_SEED);
        // The capacity is 340 + 2400 + 1500 = 4240, so the list never grows.
        List<StarSample> samples = new ArrayList<>(STAR_COUNT + MILKY_GLOW_COUNT + BAND_STAR_COUNT);
        Vec3 pole = GALACTIC_POLE;
        // The helper must not be near the pole, or the cross product collapses. The pole's y is
        // about 0.80 after normalising, so (0, 1, 0) is used.
        Vec3 helper = Math.abs(pole.f_82480_) > 0.9 ? new Vec3(1.0, 0.0, 0.0) : new Vec3(0.0, 1.0, 0.0);
        Vec3 x = pole.m_82537_(helper).m_82541_(); // in-plane axis
        // x and y are a unit basis of the plane at right angles to the pole.
        Vec3 y = pole.m_82537_(x).m_82541_();

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);

        // The galactic glow -- large faint sprites close along the band: a tight spine, then a
        // wider halo.
        int milkyCentreCount = MILKY_GLOW_COUNT * 45 / 100;
        for (int i = 0; i < MILKY_GLOW_COUNT; i++) {
            boolean centre = i < milkyCentreCount;
            double spread = centre ? GLOW_SPINE_SPREAD : GLOW_HALO_SPREAD;
            Vec3 direction = bandDirection(random, x, y, pole, spread);
            float along = random.m_188501_();
            float half = centre ? 1.8f + along * 2.0f : 3.5f + along * 3.5f;
            float brightness = centre ? 0.075f + along * 0.085f : 0.045f + along * 0.050f;
            int colour = desaturate(blend(0xC9D4FF, 0xFFEFD6, random.m_188501_()), centre ? 0.10f : 0.16f);
            addStar(builder, samples, direction, half, brightness, colour, random);
        }
        // full sphere, with a bias to small stars
        for (int i = 0; i < STAR_COUNT; i++) {
            // Taking height uniform in [-1, 1] with a uniform bearing spreads directions evenly
            // over the sphere's area. The max() guards against rounding just below zero.
            double rim = random.m_188500_() * 2.0 - 1.0;
            double ring = Math.sqrt(Math.max(1.0 - rim * rim, 0.0));
            double bearing = random.m_188500_() * 6.2831854820251465;
            Vec3 direction = new Vec3(ring * Math.cos(bearing), rim, ring * Math.sin(bearing));
            // Cubing biases stars small. half lies in [0.14, 0.48], and the median draw of 0.5
            // gives 0.1825.
            float half = STAR_MIN_SIZE + STAR_SIZE_SPREAD * (float) Math.pow(random.m_188500_(), 3.0);
            // Brightness is biased toward the dim end; dimmer stars are also paler.
            float brightness = 0.32f + 0.68f * (float) Math.pow(random.m_188500_(), 1.8);
            // The fade toward white is (1 - brightness) * 0.55: 0.374 for the dimmest star at
            // 0.32, and none at 1.0.
            int colour = desaturate(spectrum((float) Math.pow(random.m_188500_(), 1.4)), (1.0f - brightness) * 0.55f);
            addStar(builder, samples, direction, half, brightness, colour, random);
        }
        // the denser band of small stars along the galactic plane
        for (int i = 0; i < BAND_STAR_COUNT; i++) {
            Vec3 direction = bandDirection(random, x, y, pole, BAND_SPREAD);
            // Band stars are smaller and dimmer: half is 0.098 to 0.278 and brightness 0.28 to
            // 0.83, always 55% toward white.
            float half = 0.098f + 0.18f * (float) Math.pow(random.m_188500_(), 3.0);
            float brightness = 0.28f + 0.55f * (float) Math.pow(random.m_188500_(), 2.0);
            int colour = desaturate(spectrum((float) Math.pow(random.m_188500_(), 1.4)), 0.55f);
            addStar(builder, samples, direction, half, brightness, colour, random);
        }

        // The samples are in the same order as the quads in the uploaded buffer.
        starSamples = samples;
        return upload(builder);
    }

    private static Vec3 bandDirection(RandomSource random, Vec3 x, Vec3 y, Vec3 pole, double spread) {
        double angle = random.m_188500_() * 6.2831854820251465;
        // The Gaussian lift, scaled by spread, tilts the direction off the galactic plane by that
        // angle. About two thirds land within one spread.
        double lift = random.m_188583_() * spread;
        Vec3 inPlane = x.m_82490_(Math.cos(angle)).m_82549_(y.m_82490_(Math.sin(angle)));
        return inPlane.m_82490_(Math.cos(lift)).m_82549_(pole.m_82490_(Math.sin(lift))).m_82541_();
    }

    private static void addStar(BufferBuilder builder, List<StarSample> samples, Vec3 direction,
            float half, float brightness, int colour, RandomSource random) {
        // Phase and roll are stored with the sample so the deferred rebuild draws each star
        // exactly as the retained buffer does.
        float phase = random.m_188501_();
        float roll = random.m_188501_() * 6.2831855f;
        samples.add(new StarSample(direction, half, brightness, colour, phase, roll));
        drawStar(builder, direction.m_82490_(STAR_DISTANCE), direction, half, brightness, colour, phase, roll);
    }

    /**
     * Mix a colour part-way toward white.
     */
    private static int desaturate(int colour, float towardWhite) {
        int r = channel((colour >> 16) & 0xFF, 255, towardWhite);
        int g = channel((colour >> 8) & 0xFF, 255, towardWhite);
        int b = channel(colour & 0xFF, 255, towardWhite);
        return (r << 16) | (g << 8) | b;
    }

    private static void drawStar(BufferBuilder builder, Vec3 centre, Vec3 direction, float half,
            float brightness, int colour, float phase, float roll) {
        // a tangent frame, turned by the star's roll; the phase rides in the vertex alpha
        Vec3 helper = Math.abs(direction.f_82480_) > 0.99 ? new Vec3(1.0, 0.0, 0.0) : new Vec3(0.0, 1.0, 0.0);
        Vec3 right = direction.m_82537_(helper).m_82541_();
        Vec3 up = right.m_82537_(direction).m_82541_();
        // dx and dy are the tangent axes turned by roll and scaled to half, so the quad is 2 *
        // half across.
        Vec3 dx = right.m_82490_(Mth.m_14089_(roll)).m_82549_(up.m_82490_(Mth.m_14031_(roll))).m_82490_(half);
        Vec3 dy = up.m_82490_(Mth.m_14089_(roll)).m_82546_(right.m_82490_(Mth.m_14031_(roll))).m_82490_(half);

        // Brightness is premultiplied into the RGB; the alpha slot carries the twinkle phase
        // instead.
        float r = ((colour >> 16) & 0xFF) / 255.0f * brightness;
        float g = ((colour >> 8) & 0xFF) / 255.0f * brightness;
        float b = (colour & 0xFF) / 255.0f * brightness;

        vertex(builder, centre.m_82546_(dx).m_82546_(dy), r, g, b, phase, 0.0f, 0.0f);
        vertex(builder, centre.m_82546_(dx).m_82549_(dy), r, g, b, phase, 0.0f, 1.0f);
        vertex(builder, centre.m_82549_(dx).m_82549_(dy), r, g, b, phase, 1.0f, 1.0f);
        vertex(builder, centre.m_82549_(dx).m_82546_(dy), r, g, b, phase, 1.0f, 0.0f);
    }

    private static void vertex(BufferBuilder builder, Vec3 point, float r, float g, float b, float a, float u, float v) {
        builder.m_5483_(point.f_82479_, point.f_82480_, point.f_82481_)
                .m_85950_(r, g, b, a)
                .m_7421_(u, v)
                .m_5752_();
    }

    // ---------------------------------------------------------------- gradient dome

    private static VertexBuffer buildShell() {
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        // shellVertex writes only a position and a colour, so the format must hold exactly those
        // elements.
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        // Four bands between the five stops, each with 24 segments, give 96 quads.
        for (int ring = 0; ring < SHELL_STOPS.length - 1; ring++) {
            for (int segment = 0; segment < SHELL_SEGMENTS; segment++) {
                float angle0 = segment * 6.2831855f / SHELL_SEGMENTS;
                float angle1 = (segment + 1) * 6.2831855f / SHELL_SEGMENTS;
                shellVertex(builder, ring, angle0);
                shellVertex(builder, ring, angle1);
                shellVertex(builder, ring + 1, angle1);
                shellVertex(builder, ring + 1, angle0);
            }
        }
        return upload(builder);
    }

    private static void shellVertex(BufferBuilder builder, int ring, float angle) {
        float height = SHELL_STOPS[ring]; // the sky dome's height ladder
        // The radius keeps every vertex on a sphere of SHELL_DISTANCE. For example, height -0.25
        // gives a radius of about 0.968.
        float radius = Mth.m_14116_(Math.max(1.0f - height * height, 0.0f));
        int colour = SHELL_TINTS[ring];
        builder.m_5483_(radius * Mth.m_14089_(angle) * SHELL_DISTANCE, height * SHELL_DISTANCE,
                        radius * Mth.m_14031_(angle) * SHELL_DISTANCE)
                .m_85950_(((colour >> 16) & 0xFF) / 255.0f, ((colour >> 8) & 0xFF) / 255.0f, (colour & 0xFF) / 255.0f, SHELL_ALPHAS[ring])
                .m_5752_();
    }

    // ---------------------------------------------------------------- helpers

    private static int spectrum(float position) {
        // Clamping below 1 keeps index at most 4, so index + 1 stays inside the six-entry table;
        // for example, 1.0 gives 4.9995, which is index 4 at t ≈ 1.
        float scaled = Mth.m_14036_(position, 0.0f, 0.9999f) * (SPECTRUM.length - 1);
        int index = (int) scaled;
        return blend(SPECTRUM[index], SPECTRUM[index + 1], scaled - index);
    }

    private static int blend(int a, int b, float t) {
        int r = channel((a >> 16) & 0xFF, (b >> 16) & 0xFF, t);
        int g = channel((a >> 8) & 0xFF, (b >> 8) & 0xFF, t);
        int bl = channel(a & 0xFF, b & 0xFF, t);
        return (r << 16) | (g << 8) | bl;
    }

    private static int channel(int a, int b, float t) {
        // Adding 0.5 rounds to nearest for these non-negative sums. The clamp holds the result in
        // 0 to 255 if t falls outside 0 to 1.
        return Mth.m_14045_((int) (a + (b - a) * t + 0.5f), 0, 255);
    }

    private static VertexBuffer upload(BufferBuilder builder) {
        try {
            VertexBuffer buffer = new VertexBuffer(VertexBuffer.Usage.STATIC);
            buffer.m_85921_();
            buffer.m_231221_(builder.m_231175_());
            VertexBuffer.m_85931_();
            return buffer;
        } finally {
            // Always release the builder, even if the upload fails.
            SkyBuffer.abandon(builder);
        }
    }

    /**
     * A star as built: direction, half-size, brightness, colour, twinkle phase and roll.
     */
    private record StarSample(Vec3 direction, float half, float brightness, int rgb, float phase, float roll) {}
}
