package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.Constellations;
import com.example.goetyastrology.astrology.StarChart;
import com.example.goetyastrology.astrology.ZodiacSign;
import com.example.goetyastrology.celestial.FalseSky;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Draws the current zodiac sign's constellation in the overworld night sky: its
 * stars and the faint lines running between them.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientConstellations {

    /** Visibility at or below which the figures are not drawn. */
    private static final float MIN_VISIBILITY = 0.05F;
    private static final float STAR_SIZE = 0.9F;
    private static final float HALO_SCALE = 3.4F;
    private static final float HALO_ALPHA = 0.35F;
    /** The shaded star's bright body, within its glow. */
    private static final float SHADED_CORE_SCALE = 2.4F;

    /** Half-width of a shaded constellation line. */
    private static final float LINE_WIDTH = 0.30F;
    /** Half-width of the flat-shaded line's bright core. */
    private static final float LINE_LEGACY_CORE = 0.11F;
    /**
     * How far the flat-shaded line's outer ribbon swells past {@link #LINE_LEGACY_CORE},
     * giving the stroke a fading edge.
     */
    private static final float LINE_GLOW = 3.4F;
    /** How bright a constellation line is relative to its dimmer end star. */
    private static final float LINE_ALPHA = 0.55F;

    /** The core ribbon's brightness at the line's midpoint. */
    private static final float LINE_MID_CORE = 0.45F;
    /** The flat-shaded glow's brightness at the ribbon's midpoint, relative to its ends. */
    private static final float LINE_MID_GLOW = 0.4F;
    /** The flat-shaded glow's brightness at a line's ends. */
    private static final float LINE_END_GLOW = 0.35F;

    /**
     * Whether both the star and line shaders are available, so the figures take
     * their shaded form. Set at the start of each draw.
     */
    private static boolean shaded;

    private ClientConstellations() {
    }

    /** Copy of the sky pose, read by the draw, which may run later. */
    private static final Matrix4f POSE = new Matrix4f();

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) {
            return;
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || level.m_46472_() != Level.f_46428_ || FalseSky.isActive(level)) {
            return;
        }
        float partialTick = event.getPartialTick();
        // Both factors multiply, so a 0.8 chart visibility at a half-open night window gives 0.4.
        float visibility = ClientStarChart.visibility(level, partialTick) * nightWindow(level.m_46942_(partialTick));
        if (visibility <= MIN_VISIBILITY) {
            return;
        }
        POSE.set(event.getPoseStack().m_85850_().m_252922_());
        if (LateSkyPass.deferring()) {
            // Drawn later, in the late sky pass.
            LateSkyPass.submit(() -> draw(POSE, level, partialTick, visibility));
        } else {
            draw(POSE, level, partialTick, visibility);
        }
    }

    private static void draw(Matrix4f pose, ClientLevel level, float partialTick, float visibility) {
        long day = StarChart.day(level);
        ZodiacSign sign = ZodiacSign.current(day);
        Vec3[] nodes = Constellations.nodes(day, sign);
        // In the late pass, fade each star by how much open sky stands in front of it.
        boolean occlusionTest = LateSkyPass.deferring();
        if (occlusionTest) {
            // Refreshed once per draw, before any of the per-star sight queries below.
            SkyHorizon.update(level, Minecraft.m_91087_().f_91063_.m_109153_().m_90583_());
        }
        // Per-star brightness, shared by the lines and the stars.
        float[] alpha = new float[nodes.length];
        float time = level.m_46467_() + partialTick;
        for (int i = 0; i < nodes.length; i++) {
            // Stars fade out as they near the horizon.
            float rise = Mth.m_14036_((float) nodes[i].f_82480_ * 6.0F, 0.0F, 1.0F);
            float a = visibility * rise * twinkle(sign, i, time);
            // Stars that are already dark skip the sight query.
            if (occlusionTest && a > 0.0F) {
                a *= SkyHorizon.sight(
                        (float) nodes[i].f_82479_, (float) nodes[i].f_82480_, (float) nodes[i].f_82481_,
                        0.03187499940395355);
            }
            alpha[i] = Math.max(a, 0.0F);
        }
        ShaderInstance star = ModShaders.star();
        ShaderInstance strand = ModShaders.constellationLine();
        // Must be set before drawLines and drawStars, since line, drawStars and vertex all read
        // it.
        shaded = star != null && strand != null;
        // Additive blending, without depth writes.
        RenderSystem.enableBlend();
        // Additive, so overlapping halos and ribbons brighten rather than cover each other.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        try {
            if (shaded) {
                // Lines and stars are drawn as two batches, each with its own shader.
                RenderSystem.setShader(() -> strand);
                // This format must take the u,v that vertex writes when shaded; the flat format
                // below must not, because vertex leaves them out then.
                builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
                drawLines(builder, pose, sign, nodes, alpha);
                finish(builder);

                RenderSystem.setShader(() -> star);
                builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
                drawStars(builder, pose, sign, nodes, alpha);
                finish(builder);
            } else {
                // Without the shaders, both go in one flat-coloured batch, lines
                // beneath the stars they run between.
                RenderSystem.setShader(GameRenderer::m_172811_);
                builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
                drawLines(builder, pose, sign, nodes, alpha);
                // Lines go first so that the stars sit over the line ends.
                drawStars(builder, pose, sign, nodes, alpha);
                finish(builder);
            }
        } finally {
            // Always release the builder and restore the render state.
            SkyBuffer.abandon(builder);
            RenderSystem.enableCull();
            RenderSystem.depthMask(true);
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableBlend();
        }
    }

    /**
     * The lines between a sign's connected stars, each as bright as its dimmer
     * end allows.
     */
    private static void drawLines(BufferBuilder builder, Matrix4f pose, ZodiacSign sign, Vec3[] nodes,
            float[] alpha) {
        for (int e = 0; e < sign.edgeCount(); e++) {
            int a = sign.edgeA(e);
            int b = sign.edgeB(e);
            // Example: end alphas 0.8 and 0.5 give 0.5 × 0.55 = 0.275.
            float edgeAlpha = Math.min(alpha[a], alpha[b]) * LINE_ALPHA;
            // Near-invisible lines add no quads.
            if (edgeAlpha <= 0.004F) {
                continue;
            }
            // Push the ends out to the star shell.
            Vec3 from = nodes[a].m_82490_(96.0);
            Vec3 to = nodes[b].m_82490_(96.0);
            line(builder, pose, from, to, sign.colour(), edgeAlpha);
        }
    }

    /**
     * Each constellation star as a halo with a whitened core over it, sized and
     * brightened by its magnitude.
     */
    private static void drawStars(BufferBuilder builder, Matrix4f pose, ZodiacSign sign, Vec3[] nodes,
            float[] alpha) {
        for (int i = 0; i < nodes.length; i++) {
            if (alpha[i] <= 0.004F) {
                continue;
            }
            float mag = magnitude(sign, i);
            float a = alpha[i] * mag;
            // Size varies over a narrower range than brightness.
            float size = STAR_SIZE * (0.85F + 0.35F * (mag - 0.8F) / 0.45F);
            Vec3 seat = nodes[i].m_82490_(96.0);
            Vec3 direction = nodes[i];
            // A near-vertical star would make the cross product with the up axis vanish, so it
            // uses the x axis instead.
            Vec3 reference = Math.abs(direction.f_82480_) > 0.99 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
            Vec3 right = direction.m_82537_(reference).m_82541_();
            Vec3 up = right.m_82537_(direction).m_82541_();
            // The halo.
            quad(builder, pose, seat, right, up, size * HALO_SCALE, sign.colour(), a * HALO_ALPHA);
            // The core, lifted toward white; larger when shaded.
            quad(builder, pose, seat, right, up, shaded ? size * SHADED_CORE_SCALE : size,
                    whiten(sign.colour(), 0.65F), a);
        }
    }

    /** A stable per-star brightness factor between 0.8 and 1.25. */
    private static float magnitude(ZodiacSign sign, int node) {
        // floorMod keeps a negative hash in 0..100, so roll is 0.00..1.00 and the result is
        // 0.80..1.25.
        float roll = Math.floorMod(sign.id().hashCode() * 17 + node * 131, 101) / 100.0F;
        return 0.80F + 0.45F * roll;
    }

    private static void finish(BufferBuilder builder) {
        BufferBuilder.RenderedBuffer drawn = builder.m_231168_();
        if (drawn != null) {
            BufferUploader.m_231202_(drawn);
        }
    }

    /**
     * A star's twinkle: a per-star phase keeps the sign drifting rather than
     * pulsing as one, and the dip stays slight so a star changes without going out.
     */
    private static float twinkle(ZodiacSign sign, int node, float time) {
        // A phase of 0..6.27 covers about one full sine period. The result ranges over 0.64..1.0.
        float phase = Math.floorMod(sign.id().hashCode() * 31 + node * 97, 628) / 100.0F;
        return 0.82F + 0.18F * Mth.m_14031_(time * 0.04F + phase);
    }

    /** Fades the figures in after dusk and out before dawn. */
    private static float nightWindow(float celestial) {
        // Zero outside celestial 0.25..0.75. It ramps over 0.05 at each end, so 0.27 gives 0.4.
        float rise = Mth.m_14036_((celestial - 0.25F) / 0.05F, 0.0F, 1.0F);
        float set = Mth.m_14036_((0.75F - celestial) / 0.05F, 0.0F, 1.0F);
        return rise * set;
    }

    /**
     * A line as ribbons from each end to the middle, dimmer at the middle. Shaded,
     * it is a single core ribbon; flat-shaded, a narrow bright core over a wider
     * soft glow.
     */
    private static void line(
            BufferBuilder builder, Matrix4f pose, Vec3 from, Vec3 to, int rgb, float alpha) {
        Vec3 along = to.m_82546_(from);
        double length = along.m_82553_();
        // Coincident ends would have no direction to normalise.
        if (length < 1.0E-4) {
            return;
        }
        Vec3 dir = along.m_82490_(1.0 / length);
        // Across is perpendicular to both the line and the direction to its midpoint, so the
        // ribbon faces the centre. It falls back to the y axis when the two are parallel.
        Vec3 mid = from.m_82549_(to).m_82490_(0.5).m_82541_();
        Vec3 across = dir.m_82537_(mid);
        if (across.m_82556_() < 1.0E-8) {
            across = dir.m_82537_(new Vec3(0, 1, 0));
        }
        across = across.m_82541_();
        Vec3 middle = from.m_82549_(to).m_82490_(0.5);

        float midCore = alpha * LINE_MID_CORE;
        if (shaded) {
            // Shaded: the core on its own, tapering to a darker midpoint.
            ribbon(builder, pose, from, middle, across.m_82490_(LINE_WIDTH), rgb, alpha, midCore);
            ribbon(builder, pose, middle, to, across.m_82490_(LINE_WIDTH), rgb, midCore, alpha);
            return;
        }

        // Flat-shaded: a wide glow beneath a bright core.
        float midGlow = alpha * LINE_END_GLOW * LINE_MID_GLOW;
        float endGlow = alpha * LINE_END_GLOW;
        // The glow's half-width is 0.11 × 3.4 = 0.374, against the core's 0.11.
        ribbon(builder, pose, from, middle, across.m_82490_(LINE_LEGACY_CORE * LINE_GLOW), rgb, endGlow, midGlow);
        ribbon(builder, pose, middle, to, across.m_82490_(LINE_LEGACY_CORE * LINE_GLOW), rgb, midGlow, endGlow);
        ribbon(builder, pose, from, middle, across.m_82490_(LINE_LEGACY_CORE), rgb, alpha, midCore);
        ribbon(builder, pose, middle, to, across.m_82490_(LINE_LEGACY_CORE), rgb, midCore, alpha);
    }

    /** One quad of a line, fading from one end's alpha to the other's. */
    private static void ribbon(BufferBuilder builder, Matrix4f pose, Vec3 from, Vec3 to, Vec3 half, int rgb,
            float alphaFrom, float alphaTo) {
        // Only the low 24 bits are read; anything above them is ignored.
        float r = ((rgb >> 16) & 0xFF) / 255.0F;
        float g = ((rgb >> 8) & 0xFF) / 255.0F;
        float b = (rgb & 0xFF) / 255.0F;
        // u runs along the line, v across it.
        vertex(builder, pose, from.m_82546_(half), r, g, b, alphaFrom, 0.0F, 0.0F);
        vertex(builder, pose, to.m_82546_(half), r, g, b, alphaTo, 1.0F, 0.0F);
        vertex(builder, pose, to.m_82549_(half), r, g, b, alphaTo, 1.0F, 1.0F);
        vertex(builder, pose, from.m_82549_(half), r, g, b, alphaFrom, 0.0F, 1.0F);
    }

    /** A square at the node, spanned by the right and up vectors. */
    private static void quad(
            BufferBuilder builder, Matrix4f pose, Vec3 centre, Vec3 right, Vec3 up, float half, int rgb, float alpha) {
        float r = ((rgb >> 16) & 0xFF) / 255.0F;
        float g = ((rgb >> 8) & 0xFF) / 255.0F;
        float b = (rgb & 0xFF) / 255.0F;
        Vec3 dx = right.m_82490_(half);
        Vec3 dy = up.m_82490_(half);
        vertex(builder, pose, centre.m_82546_(dx).m_82546_(dy), r, g, b, alpha, 0.0F, 0.0F);
        vertex(builder, pose, centre.m_82546_(dx).m_82549_(dy), r, g, b, alpha, 0.0F, 1.0F);
        vertex(builder, pose, centre.m_82549_(dx).m_82549_(dy), r, g, b, alpha, 1.0F, 1.0F);
        vertex(builder, pose, centre.m_82549_(dx).m_82546_(dy), r, g, b, alpha, 1.0F, 0.0F);
    }

    /** Lift a colour toward white by the given amount. */
    private static int whiten(int rgb, float amount) {
        // Each channel moves toward 255 by the given fraction: 100 at 0.65 becomes 200 after
        // truncation. It stays at or below 255 while the amount is at most 1.
        int r = (int) (((rgb >> 16) & 0xFF) + (255 - ((rgb >> 16) & 0xFF)) * amount);
        int g = (int) (((rgb >> 8) & 0xFF) + (255 - ((rgb >> 8) & 0xFF)) * amount);
        int b = (int) ((rgb & 0xFF) + (255 - (rgb & 0xFF)) * amount);
        return (r << 16) | (g << 8) | b;
    }

    private static void vertex(BufferBuilder builder, Matrix4f pose, Vec3 at, float r, float g, float b, float alpha) {
        builder.m_252986_(pose, (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_)
                .m_85950_(r, g, b, alpha)
                .m_5752_();
    }

    private static void vertex(
            BufferBuilder builder, Matrix4f pose, Vec3 at, float r, float g, float b, float alpha, float u, float v) {
        builder.m_252986_(pose, (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_).m_85950_(r, g, b, alpha);
        // u,v are written only when shaded, matching the vertex format chosen in draw.
        if (shaded) {
            builder.m_7421_(u, v);
        }
        builder.m_5752_();
    }
}
