package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.StarlightBeamEntity;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Starlight Staff beam. Drawn as three additive hexagonal prism shells (bloom, halo, core) whose
 * per-face alpha is {@code base * (facingFloor + (1 - facingFloor) * saturate(dot(normal, toEye)))},
 * so faces turned toward the camera read brighter than faces turned away. A camera-facing flare sits
 * at the beam tip and twinkling star motes are scattered along the path.
 *
 * <p>Drawing happens in the {@code AFTER_WEATHER} level stage, deferred to the late sky pass when it
 * is active. The whole beam fades in quickly and fades out over its short lifetime.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public class StarlightBeamRenderer extends EntityRenderer<StarlightBeamEntity> {

    // Layer radii — a dim wide bloom, a softer halo, and a thin bright core.
    private static final float CORE_RADIUS = 0.055f;
    /**
     * Blending is additive with depth writes off, so the order the shells are drawn in does not
     * change the result.
     */
    private static final float HALO_RADIUS = 0.24f;
    private static final float BLOOM_RADIUS = 0.52f;

    /** Hexagonal cross-section side count for the prism shells. */
    private static final int PRISM_SIDES = 6;
    /** Per-layer peak alpha, scaled by how directly a face fronts the camera. */
    private static final float CORE_BASE = 1.40f;
    /**
     * CORE_BASE is above 1, so a head-on core face gets 1.40 and a face turned away still gets
     * 1.40 * 0.18 = 0.252, while the bloom only ranges from 0.0935 to 0.11.
     */
    private static final float HALO_BASE = 0.34f;
    private static final float BLOOM_BASE = 0.11f;
    /** Per-layer facing floor: alpha scale for faces turned away from the camera (1 = no falloff). */
    private static final float CORE_FACING_FLOOR = 0.18f;
    /**
     * A halo face turned away from the camera keeps 0.34 * 0.60 = 0.204 of alpha, against 0.34
     * head-on.
     */
    private static final float HALO_FACING_FLOOR = 0.60f;
    private static final float BLOOM_FACING_FLOOR = 0.85f;

    /** Spacing between star motes along the path (blocks). */
    private static final double SPARKLE_SPACING = 1.6;

    /** Cap on star motes per beam. */
    private static final int SPARKLE_MAX = 24;
    /** Half-edge of a star-mote quad. */
    private static final float SPARKLE_HALF = 0.16f;
    /** Max off-spine radius of a star mote (blocks), scattered in a ring around the spine. */
    private static final float SPARKLE_OFFSET = 0.16f;
    /** Peak star-mote alpha. */
    private static final float SPARKLE_BASE = 0.90f;
    /** Value passed to the shader's {@code uWidth} uniform. */
    private static final float FLARE_UNIFORM_WIDTH = 0.42f;
    /** Half-size of the camera-facing flare quad at the beam tip. */
    private static final float FLARE_HALF = 0.34f;

    /** Tint (violet) for the colored beam. */
    private static final Vec3 COLORED_TINT = new Vec3(0.72, 0.38, 1.0);
    /** Tint (cool white) for the plain beam. */
    private static final Vec3 PLAIN_TINT = new Vec3(0.92, 0.94, 1.0);

    public StarlightBeamRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.0f;
    }

    @Override
    public void m_7392_(StarlightBeamEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        // The beam geometry is drawn in onRenderLevelStage; only the default entity pass runs here.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(StarlightBeamEntity entity) {
        return TextureAtlas.f_118259_;
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Every other stage returns here, so each beam is drawn at most once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) return;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        ShaderInstance shader = ModShaders.starBeam();
        // Nothing is drawn while there is no level or the beam shader is not available.
        if (level == null || shader == null) return;

        Camera camera = event.getCamera();
        Vec3 eye = camera.m_90583_();
        float partialTick = event.getPartialTick();
        // This is read once per event, so all beams in one frame take the same path.
        boolean useLateSkyPass = LateSkyPass.deferring();

        for (var entity : level.m_104735_()) {
            if (!(entity instanceof StarlightBeamEntity beam)) continue;
            // Adding partialTick lets the fade move smoothly between ticks.
            float age = beam.f_19797_ + partialTick;
            // At age 12 the fade-out term is already 0, so such beams would add nothing.
            if (age >= 12.0f) continue;
            Vec3 endOffset = beam.endOffset();
            if (endOffset.m_82556_() < 1.0) continue;
            Vec3 base = beam.m_20182_();
            float fade = fade(age);
            // Vertices are offsets from the beam start, and this matrix moves the start relative
            // to the eye, so the floats stay small far from the world origin.
            Matrix4f mat = new Matrix4f().translation((float) (base.f_82479_ - eye.f_82479_), (float) (base.f_82480_ - eye.f_82480_), (float) (base.f_82481_ - eye.f_82481_));
            if (useLateSkyPass) {
                // The lambda captures mat, base, endOffset and fade as they are now, so the
                // deferred draw uses this frame's values.
                LateSkyPass.submit(() -> draw(beam, mat, base, endOffset, fade, shader, camera));
            } else {
                draw(beam, mat, base, endOffset, fade, shader, camera);
            }
        }
    }

    /**
     * Lifetime fade: full strength within the first third of a tick, then a linear fade-out from
     * age 6 to age 12.
     */
    private static float fade(float age) {
        // The fade-in reaches full strength at age 1/3; for example age 0.1 gives 0.3.
        float in = Mth.m_14036_(age * 3.0f, 0.0f, 1.0f);
        // For example age 9 gives 1 - 3/6 = 0.5, and from age 12 on this is 0.
        float out = Mth.m_14036_(1.0f - Math.max(0.0f, age - 6.0f) / 6.0f, 0.0f, 1.0f);
        return in * out;
    }

    private static void draw(
            StarlightBeamEntity beam,
            Matrix4f poseMatrix,
            Vec3 base,
            Vec3 endOffset,
            float fade,
            ShaderInstance shader,
            Camera camera
    ) {
        // Orthonormal basis around the aim direction for the hexagonal prism shells.
        Vec3 direction = endOffset.m_82541_();
        // Near-vertical beams switch the helper to the x axis so that it is never almost parallel
        // to the direction, which would leave the cross product near zero.
        Vec3 helper =
                Math.abs(direction.f_82480_) > 0.99 ? new Vec3(1.0, 0.0, 0.0) : new Vec3(0.0, 1.0, 0.0);
        // u and w are perpendicular to the direction and to each other, and each rim point is cos
        // * u + sin * w.
        Vec3 u = direction.m_82537_(helper).m_82541_();
        Vec3 w = direction.m_82537_(u).m_82541_();

        // World-space camera position, used for the per-face facing factor.
        Vec3 eye = camera.m_90583_();

        Vec3 bloomTint = beam.colored() ? COLORED_TINT : PLAIN_TINT;
        // Core leans ~85% white + ~15% of the beam tint.
        Vec3 mixTint = bloomTint.m_82490_(0.15).m_82549_(new Vec3(0.85, 0.85, 0.85));

        // SRC_ALPHA with ONE adds each layer's light on top of the scene, scaled by its alpha.
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE);
        // With depth writes off, the overlapping shells and motes do not hide one another.
        RenderSystem.depthMask(false);
        // Culling is off so both sides of every shell face are drawn.
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShader(() -> shader);

        shader.m_173356_("uFade").m_5985_(fade);
        // Age in ticks divided by 20.
        shader.m_173356_("uPhase").m_5985_((beam.f_19797_ + Minecraft.m_91087_().m_91296_()) / 20.0f);
        shader.m_173356_("uTint").m_5889_((float) bloomTint.f_82479_, (float) bloomTint.f_82480_, (float) bloomTint.f_82481_);
        shader.m_173356_("uLength").m_5985_((float) endOffset.m_82553_());
        shader.m_173356_("uWidth").m_5985_(FLARE_UNIFORM_WIDTH);
        // The prism batch must be uploaded while uMode is still 2; the switch to 1 comes only
        // after that upload.
        shader.m_173356_("uMode").m_5985_(2f);
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();

        // Prism shells (mode 2): bloom, halo, then core on top.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        prism(buffer, poseMatrix, base, endOffset, u, w, eye, BLOOM_RADIUS, BLOOM_BASE, BLOOM_FACING_FLOOR, bloomTint);
        prism(buffer, poseMatrix, base, endOffset, u, w, eye, HALO_RADIUS, HALO_BASE, HALO_FACING_FLOOR, bloomTint);
        prism(buffer, poseMatrix, base, endOffset, u, w, eye, CORE_RADIUS, CORE_BASE, CORE_FACING_FLOOR, mixTint);
        BufferUploader.m_231202_(buffer.m_231175_());

        shader.m_173356_("uMode").m_5985_(1f);

        // Camera right/up vectors for the tip flare and the star motes (mode 1).
        Vector3f leftVector = camera.m_252775_();
        // The left vector is negated so that cx = +1 moves toward the camera's right.
        Vec3 cameraX = new Vec3(-leftVector.x(), -leftVector.y(), -leftVector.z());
        Vector3f upVector = camera.m_253028_();
        Vec3 cameraY = new Vec3(upVector.x(), upVector.y(), upVector.z());
        float time = beam.f_19797_ + Minecraft.m_91087_().m_91296_();

        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // Corners go (-1,-1), (1,-1), (1,1), (-1,1) around the square; another order would draw a
        // crossed quad.
        emitCameraFacingCorner(buffer, poseMatrix, endOffset, cameraX, cameraY, FLARE_HALF, -1f, -1f);
        emitCameraFacingCorner(buffer, poseMatrix, endOffset, cameraX, cameraY, FLARE_HALF, 1f, -1f);
        emitCameraFacingCorner(buffer, poseMatrix, endOffset, cameraX, cameraY, FLARE_HALF, 1f, 1f);
        emitCameraFacingCorner(buffer, poseMatrix, endOffset, cameraX, cameraY, FLARE_HALF, -1f, 1f);
        emitSparkles(buffer, poseMatrix, base, endOffset, u, w,
                cameraX, cameraY, time, fade, bloomTint);
        BufferUploader.m_231202_(buffer.m_231175_());

        // Restore global GL state.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    /**
     * Hexagonal prism shell along the beam, one quad per side. Each quad's alpha is
     * {@code baseAlpha * (facingFloor + (1 - facingFloor) * saturate(dot(face normal, toEye)))},
     * measured from the face centre at the middle of the beam. Texture u runs 0 at the start to 1 at
     * the end.
     */
    private static void prism(BufferBuilder buf, Matrix4f mat, Vec3 axis0, Vec3 span, Vec3 u, Vec3 w, Vec3 eye, float radius, float baseAlpha, float facingFloor, Vec3 bgr) {
        Vec3 mid = axis0.m_82549_(span.m_82490_(0.5));
        for (int i = 0; i < PRISM_SIDES; i++) {
            // With six sides, side 0 spans 0 to 60 degrees and its normal points at 30 degrees.
            double a0 = (i / (double) PRISM_SIDES) * Math.PI * 2.0;
            double a1 = ((i + 1) / (double) PRISM_SIDES) * Math.PI * 2.0;
            double aMid = (a0 + a1) * 0.5;
            Vec3 rim0 = u.m_82490_(Math.cos(a0)).m_82549_(w.m_82490_(Math.sin(a0)));
            Vec3 rim1 = u.m_82490_(Math.cos(a1)).m_82549_(w.m_82490_(Math.sin(a1)));
            Vec3 normal = u.m_82490_(Math.cos(aMid)).m_82549_(w.m_82490_(Math.sin(aMid)));
            // The face centre is taken at the middle of the beam, so a long beam gets a single
            // facing value per face.
            Vec3 faceCenter = mid.m_82549_(normal.m_82490_(radius));
            float face = facing(normal, eye.m_82546_(faceCenter), facingFloor);
            float alpha = baseAlpha * face;
            // The facing factor is constant across each quad.
            prismVertex(buf, mat, axis0, Vec3.f_82478_, rim0, radius, 0f, alpha, bgr);
            prismVertex(buf, mat, axis0, Vec3.f_82478_, rim1, radius, 0f, alpha, bgr);
            prismVertex(buf, mat, axis0, span, rim1, radius, 1f, alpha, bgr);
            prismVertex(buf, mat, axis0, span, rim0, radius, 1f, alpha, bgr);
        }
    }

    /**
     * Returns {@code floor} when the face points away from or sideways to the eye, 1 when it faces
     * the eye head-on, linear in between. Eye exactly on the face → {@code floor}.
     */
    private static float facing(Vec3 normal, Vec3 toEye, float floor) {
        // This guard avoids normalizing a zero-length vector.
        if (toEye.m_82556_() < 1.0e-9) return floor;
        double dot = normal.m_82526_(toEye.m_82541_());
        // For example a floor of 0.6 and a dot of 0.5 give 0.6 + 0.4 * 0.5 = 0.8; negative dots
        // clamp to the floor.
        return floor + (1.0f - floor) * Mth.m_14036_((float) dot, 0.0f, 1.0f);
    }

    /** One prism vertex at {@code span + ring * radius} (relative to the beam start), texture u = along-beam fraction. */
    private static void prismVertex(BufferBuilder buf, Matrix4f mat, Vec3 axis0, Vec3 span, Vec3 ring, float radius, float along, float baseAlpha, Vec3 bgr) {
        Vec3 p = span.m_82549_(ring.m_82490_(radius));
        buf.m_252986_(mat, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
           .m_85950_((float) bgr.f_82479_, (float) bgr.f_82480_, (float) bgr.f_82481_, baseAlpha)
           .m_7421_(along, 0f)
           .m_5752_();
    }

    /**
     * One star-mote corner: a {@code ±half}-sized square spanned by the camera-facing
     * {@code right}/{@code up} vectors. Colour = {@code 0.55 + 0.45 * bloomTint} with the caller's
     * {@code alpha}; texture = the quad-local ±1 corner.
     */
    private static void starCorner(BufferBuilder buffer, Matrix4f poseMatrix,
                                   Vec3 centre, Vec3 right, Vec3 up, float half, float alpha, Vec3 bloomTint,
                                   float cx, float cy) {
        // Colour channels are pushed toward white: a violet red channel of 0.72 becomes 0.55 +
        // 0.45 * 0.72 = 0.874.
        Vec3 p = centre.m_82549_(right.m_82490_(cx * half)).m_82549_(up.m_82490_(cy * half));
        buffer.m_252986_(poseMatrix, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
               .m_85950_((float)(0.55 + 0.45 * bloomTint.f_82479_), (float)(0.55 + 0.45 * bloomTint.f_82480_), (float)(0.55 + 0.45 * bloomTint.f_82481_), alpha)
               .m_7421_(cx, cy)
               .m_5752_();
    }

    /**
     * One corner of the white flare quad at {@code centre}, spanned by the camera right/up vectors;
     * texture = the quad-local ±1 corner.
     */
    private static void emitCameraFacingCorner(BufferBuilder buffer, Matrix4f pose, Vec3 centre, Vec3 cameraX, Vec3 cameraY, float half, float cx, float cy) {
        Vec3 vertex = centre.m_82549_(cameraX.m_82490_(cx * half)).m_82549_(cameraY.m_82490_(cy * half));
        buffer.m_252986_(pose, (float) vertex.f_82479_, (float) vertex.f_82480_, (float) vertex.f_82481_)
                .m_85950_(1f, 1f, 1f, 1f)
                .m_7421_(cx, cy)
                .m_5752_();
    }

    /**
     * Star motes along the beam: one per {@code SPARKLE_SPACING} blocks, capped at
     * {@code SPARKLE_MAX}, each placed with a hash-jittered position along the path and a hash-chosen
     * angle around the spine. Each twinkles on a sine with its own hash-chosen phase; motes near either
     * end of the beam and nearly invisible motes are skipped.
     */
    private static void emitSparkles(BufferBuilder buffer, Matrix4f poseMatrix, Vec3 base, Vec3 span, Vec3 u, Vec3 w, Vec3 right, Vec3 up, float time, float fade, Vec3 bloomTint) {
        // For example a 10-block beam gets floor(6.25) = 6 motes, a 50-block beam is capped at 24,
        // and beams under 1.6 blocks get none.
        int spark = (int) Math.min((double) SPARKLE_MAX, Math.floor(span.m_82553_() / SPARKLE_SPACING));
        for (int i = 0; i < spark; i++) {
            float r0 = hash(i * 1.37f + 0.11f);
            float r1 = hash(i * 2.71f + 5.3f);
            float r2 = hash(i * 0.91f + 13.1f);
            // Each mote stays inside its own slot (i + 0.3 .. i + 0.7) / spark, so motes never
            // swap places. With 6 motes, mote 0 falls between 0.05 and 0.117 and may be cut by the
            // end check.
            float phase = (i + 0.3f + 0.4f * r0) / spark;
            // Skip motes at either end of the beam.
            if (phase < 0.06f || phase > 0.94f) continue;
            // Smooth shimmer, offset per mote by its own hash phase.
            float shimmer = 0.5f + 0.5f * (float) Math.sin(time * 0.9f + r1 * 6.2832f);
            // Squaring deepens the dips: a shimmer of 0.5 gives 0.9 * 0.25 = 0.225 before fade.
            float alpha = SPARKLE_BASE * shimmer * shimmer * fade;
            // Motes this faint are skipped so they add no quads.
            if (alpha < 0.02f) continue;
            // Size follows the shimmer, from 0.088 up to 0.184 half-edge.
            float half = SPARKLE_HALF * (0.55f + 0.6f * shimmer);
            // Scatter the mote around the spine at 30%..100% of SPARKLE_OFFSET, never on the spine itself.
            double theta = r2 * 6.2832;
            Vec3 offset = u.m_82490_(Math.cos(theta)).m_82549_(w.m_82490_(Math.sin(theta)))
                    .m_82490_(SPARKLE_OFFSET * (0.3 + 0.7 * r0));
            Vec3 p = span.m_82490_(phase).m_82549_(offset);
            starCorner(buffer, poseMatrix, p, right, up, half, alpha, bloomTint, -1f, -1f);
            starCorner(buffer, poseMatrix, p, right, up, half, alpha, bloomTint, 1f, -1f);
            starCorner(buffer, poseMatrix, p, right, up, half, alpha, bloomTint, 1f, 1f);
            starCorner(buffer, poseMatrix, p, right, up, half, alpha, bloomTint, -1f, 1f);
        }
    }

    // Low-precision shader-style hash (no Vec3 alloc).
    private static float hash(float n) {
        // Returns the fractional part, in [0, 1), and is the same for the same input every frame.
        float s = (float) Math.sin(n * 12.9898f) * 43758.5453f;
        return s - (float) Math.floor(s);
    }
}
