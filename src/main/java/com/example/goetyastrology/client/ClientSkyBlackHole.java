/*
 * Draws the charted black hole in the overworld sky as two shader-driven quads: glowing jets, then
 * the dark shadow over them. The stage handler runs only when the black-hole shader exists, the
 * telescope has revealed the body and the sky is dark enough. It fades the hole by its height
 * above the horizon and derives an animation phase from world time. It then either draws at once
 * or, on the deferred pass, also scales by horizon sight and queues the draw with LateSkyPass. The
 * static POSE matrix is the state the handler fills and the draw reads, possibly later in the
 * frame.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.StarChart;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Draws the black hole's shadow and its jets in the overworld sky. */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientSkyBlackHole {
    /** Below this opacity nothing is drawn. */
    private static final float MIN_VISIBILITY = 0.03F;
    /** Visual shadow radius as a fraction of the body size. */
    private static final float SHADOW_OF_SIZE = 0.5F;
    /**
     * Multiplier from shadow radius to the shadow quad's half-width; since UVs run over ±span, one
     * UV unit equals one shadow radius.
     */
    private static final float HOLE_SPAN = 4.7F;
    /**
     * Degrees the disc's up axis is tipped toward the view direction; at 74, cos is about 0.276
     * and sin about 0.961, so the disc is seen nearly edge-on.
     */
    private static final float TILT = 74.0F;
    /**
     * Jet quad multiplier; with CORE_OF_SHADOW the jet quad's half-width is 0.30 × 19.5 = 5.85
     * shadow radii.
     */
    private static final float JET_SPAN = 19.5F;
    /** Jet quad radius as a fraction of the shadow radius. */
    private static final float CORE_OF_SHADOW = 0.30F;
    /**
     * Jets are drawn at half the hole's final alpha.
     */
    private static final float JET_ALPHA = 0.50F;
    /**
     * Sent unchanged to both shaders as their Spin uniform.
     */
    private static final float SPIN = 1.0F;
    /**
     * World time is wrapped before the float conversion so the phase keeps its precision; the
     * phase runs from 0 up to 12000 seconds and then restarts.
     */
    private static final long PHASE_WRAP = 240_000L;

    private ClientSkyBlackHole() {
    }

    /**
     * LOW priority runs this after normal-priority handlers of the same event, such as
     * ClientStarChart's.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;
        // ClientStarChart skips the black hole only when this shader exists, so exactly one of the
        // two draws it.
        if (ModShaders.blackHole() == null) return;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || level.m_46472_() != Level.f_46428_) return;
        float partialTick = event.getPartialTick();
        float reveal = ClientTelescope.revealAlpha(CelestialBody.BLACK_HOLE, partialTick);
        if (reveal <= 0.0F) return;
        float visibility = ClientStarChart.visibility(level, partialTick);
        if (visibility <= MIN_VISIBILITY) return;
        Vec3 centre = StarChart.skyPos(level, CelestialBody.BLACK_HOLE, partialTick);
        if (centre == null) return;
        // Height factor: the direction's vertical component times 6, held to 0..1. For example, y
        // = 0.05 gives 0.3, and full strength is reached at y ≥ 1/6.
        float rise = Mth.m_14036_((float) centre.m_82541_().f_82480_ * 6.0F, 0.0F, 1.0F);
        float alpha = visibility * rise * reveal;
        if (alpha <= MIN_VISIBILITY) return;
        // Phase in seconds: at world time 250000 the wrapped count is 10000, so the phase is 500
        // plus the partial tick over 20.
        float phase = (Math.floorMod(level.m_46467_(), PHASE_WRAP) + partialTick) / 20.0F;
        if (LateSkyPass.deferring()) {
            // On the deferred pass, fade the hole out where terrain hides it.
            Vec3 eye = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
            SkyHorizon.update(level, eye);
            Vec3 dir = centre.m_82541_();
            // The test radius is the shadow quad's half-width, scaled by the same 96 divisor that
            // ClientStarChart uses for its halo test.
            float sight = SkyHorizon.sight(dir.f_82479_, dir.f_82480_, dir.f_82481_,
                    CelestialBody.BLACK_HOLE.size() * SHADOW_OF_SIZE * HOLE_SPAN / 96.0);
            float occluded = alpha * sight;
            if (occluded <= MIN_VISIBILITY) return;
            // The pose is copied out of the live stack because the queued draw runs later, after
            // the stack may have changed.
            POSE.set(event.getPoseStack().m_85850_().m_252922_());
            LateSkyPass.submit(() -> draw(POSE, centre, occluded, phase));
        } else {
            POSE.set(event.getPoseStack().m_85850_().m_252922_());
            draw(POSE, centre, alpha, phase);
        }
    }

    /** Scratch matrix holding a copy of the sky pose. */
    private static final org.joml.Matrix4f POSE = new org.joml.Matrix4f();

    /**
     * Builds a screen-facing basis around the hole's direction, tilts the disc, and draws the jets
     * and then the shadow with GL state set up and restored around them.
     */
    private static void draw(org.joml.Matrix4f pose, Vec3 centre, float alpha, float phase) {
        Vec3 dir = centre.m_82541_();
        // Near straight up or down, crossing with the vertical would give a near-zero vector, so
        // the x axis is used as reference instead.
        Vec3 ref = Math.abs(dir.f_82480_) > 0.99 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 right = dir.m_82537_(ref).m_82541_();
        Vec3 up = right.m_82537_(dir).m_82541_();
        double tilt = Math.toRadians(TILT);
        Vec3 rightS = right;
        // Disc up axis rotated by TILT from screen up toward the view direction; the disc's right
        // axis stays the screen right.
        Vec3 upS = up.m_82490_(Math.cos(tilt)).m_82549_(dir.m_82490_(Math.sin(tilt)));
        // The normal of the tilted disc plane serves as the spin axis.
        Vec3 forward = rightS.m_82537_(upS);
        Projection p = project(rightS, upS, forward, right, up, dir);

        float shadow = CelestialBody.BLACK_HOLE.size() * SHADOW_OF_SIZE;

        // Blending is on, depth writes are off so the sky is not occluded, and culling is off so
        // either winding shows; all of this is undone at the end.
        RenderSystem.enableBlend();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Jets go first with additive blending, so the shadow, drawn second with normal blending,
        // darkens over them.
        ShaderInstance qz = ModShaders.quasar();
        if (qz != null) {
            drawJets(pose, centre, right, up, p, shadow, alpha * JET_ALPHA, phase, qz);
        }
        ShaderInstance bh = ModShaders.blackHole();
        if (bh != null) {
            drawShadow(pose, centre, right, up, p, shadow, alpha, phase, bh);
        }

        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    /** Screen-space facts of the disc for one frame: inverse disc basis, squash, far side, spin axis. */
    private record Projection(float m00, float m01, float m10, float m11,
                              float squash, float farX, float farY, float axisX, float axisY, float fore) {
    }

    /** Project the disc basis and spin axis onto the screen basis. */
    private static Projection project(Vec3 rightS, Vec3 upS, Vec3 forward,
                                      Vec3 toRight, Vec3 toUp, Vec3 dir) {
        // Disc axes expressed in screen right/up.
        double a00 = rightS.m_82526_(toRight);
        // With the basis from draw and TILT 74: a00 = 1, a01 = 0, a10 = 0 and a11 ≈ 0.276.
        double a01 = upS.m_82526_(toRight);
        double a10 = rightS.m_82526_(toUp);
        double a11 = upS.m_82526_(toUp);
        // In the example det ≈ 0.276, so the inverse stretches screen-up offsets by about 3.62
        // into disc units.
        double det = a00 * a11 - a01 * a10;
        // A determinant whose magnitude is under 1e-6 is replaced by +1e-6, whatever its sign.
        if (Math.abs(det) < 1.0e-6) {
            // Avoid dividing by a near-zero determinant.
            det = 1.0e-6;
        }
        // Inverse of the 2x2 basis: screen offsets to disc-local coordinates.
        float m00 = (float) (a11 / det);
        float m01 = (float) (-a01 / det);
        float m10 = (float) (-a10 / det);
        float m11 = (float) (a00 / det);
        // Tells whether the tilted up axis leans away from the viewer (about 0.961 in the
        // example); when it leans toward the viewer, the disc-local y row is negated.
        double depth = upS.m_82526_(dir);
        if (depth < 0.0) {
            m10 = -m10;
            m11 = -m11;
        }
        // Screen direction of the disc's far side.
        double farSign = depth < 0.0 ? -1.0 : 1.0;
        // The far side lies along the projected up axis, with its sign flipped when depth is
        // negative; the example gives (0, 1).
        double farX = farSign * a01;
        double farY = farSign * a11;
        // The length is floored at 1e-4 so the normalisation never divides by zero.
        double farLength = Math.max(Math.sqrt(farX * farX + farY * farY), 1.0e-4);
        // Screen direction of the projected spin axis.
        double axisRight = forward.m_82526_(toRight);
        double axisUp = forward.m_82526_(toUp);
        double axisLength = Math.max(Math.sqrt(axisRight * axisRight + axisUp * axisUp), 1.0e-4);
        // forward·dir is about −0.276 in the example, so squash is about 0.276; the value is
        // clamped to −1..1 against rounding.
        float fore = (float) Mth.m_14008_(forward.m_82526_(dir), -1.0, 1.0);
        return new Projection(m00, m01, m10, m11, Math.abs(fore),
                (float) (farX / farLength), (float) (farY / farLength),
                (float) (axisRight / axisLength), (float) (axisUp / axisLength), fore);
    }

    private static void drawJets(org.joml.Matrix4f pose, Vec3 centre, Vec3 right, Vec3 up,
                                 Projection p, float shadow, float alpha, float phase, ShaderInstance shader) {
        // Jets are emitted light, so they blend additively.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.setShader(() -> shader);
        // The same inverse disc basis is sent to both shaders, so jets and shadow share one disc
        // frame.
        shader.m_173356_("DiscAxes").m_5805_(p.m00, p.m01, p.m10, p.m11);
        shader.m_173356_("AxisDir").m_7971_(p.axisX, p.axisY);
        shader.m_173356_("Fore").m_5985_(p.fore);
        shader.m_173356_("Phase").m_5985_(phase);
        shader.m_173356_("Spin").m_5985_(SPIN);
        // Jet quad radius is a fraction of the shadow radius, spread by JET_SPAN.
        quad(pose, centre, right, up, shadow * CORE_OF_SHADOW, JET_SPAN, alpha);
    }

    private static void drawShadow(org.joml.Matrix4f pose, Vec3 centre, Vec3 right, Vec3 up,
                                   Projection p, float shadow, float alpha, float phase, ShaderInstance shader) {
        // Resets the additive blend left by drawJets to normal alpha blending.
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(() -> shader);
        shader.m_173356_("DiscAxes").m_5805_(p.m00, p.m01, p.m10, p.m11);
        shader.m_173356_("FarDir").m_7971_(p.farX, p.farY);
        shader.m_173356_("Squash").m_5985_(p.squash);
        shader.m_173356_("Phase").m_5985_(phase);
        shader.m_173356_("Spin").m_5985_(SPIN);
        // Lensing and Inside are always sent as zero from this pass.
        shader.m_173356_("Lensing").m_5985_(0.0F);
        shader.m_173356_("Inside").m_5985_(0.0F);
        quad(pose, centre, right, up, shadow, HOLE_SPAN, alpha);
    }

    /**
     * Emits one quad of half-width radius × span around centre and uploads it as its own batch.
     */
    private static void quad(org.joml.Matrix4f pose, Vec3 centre, Vec3 right, Vec3 up,
                             float radius, float span, float alpha) {
        float half = radius * span;
        BufferBuilder bb = Tesselator.m_85913_().m_85915_();
        bb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        try {
            corner(bb, pose, centre, right, up, half, span, -1.0F, -1.0F, alpha);
            corner(bb, pose, centre, right, up, half, span, 1.0F, -1.0F, alpha);
            corner(bb, pose, centre, right, up, half, span, 1.0F, 1.0F, alpha);
            corner(bb, pose, centre, right, up, half, span, -1.0F, 1.0F, alpha);
            // The buffer is always handed to SkyBuffer.abandon, even when building or upload
            // throws.
            BufferUploader.m_231202_(bb.m_231175_());
        } finally {
            SkyBuffer.abandon(bb);
        }
    }

    /**
     * x and y are ±1; the four calls in quad walk the corners in order around the square, and UVs
     * equal the corner times span.
     */
    private static void corner(BufferBuilder bb, org.joml.Matrix4f pose, Vec3 centre, Vec3 right, Vec3 up,
                               float half, float span, float x, float y, float alpha) {
        // UVs are centred on the hole and scaled by the span.
        Vec3 p = centre.m_82549_(right.m_82490_(x * half)).m_82549_(up.m_82490_(y * half));
        bb.m_252986_(pose, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_85950_(1.0F, 1.0F, 1.0F, alpha).m_7421_(x * span, y * span).m_5752_();
    }

}
