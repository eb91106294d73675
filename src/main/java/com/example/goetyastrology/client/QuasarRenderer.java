package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.QuasarEntity;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import javax.annotation.Nullable;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Renders a {@link QuasarEntity}: an opaque core sphere, one camera-facing billboard quad drawn with the
 * quasar shader, and a vertex-coloured accretion disk in the entity's disk plane. The whole thing is faded
 * by the visible fraction reported by {@link TileOcclusion}.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public class QuasarRenderer extends EntityRenderer<QuasarEntity> {

    // ======= Occlusion mesh ==========================================================
    private static final float QUAD_SPAN    = 19.5f;   // half-size of the big glow quad (core radius * this)
    private static final float RADIUS_TO_CORE = 0.22f; // the core radius as a fraction of the entity's radius

    private static final int TILE_GRID  = 8;       // occlusion grid resolution per axis (NxN sub-tiles)

    // ======= Disk shading ============================================================
    private static final float DISC_IN        = 1.55f; // inner disk radius, in core-relative units
    private static final float DISC_OUT       = 5.20f; // outer, fully faded disk edge, in core-relative units
    private static final int   DISC_RADIAL    = 40;    // disk quad sub-cells across the radial span
    private static final int   DISC_ANGULAR   = 160;   // disk quad sub-cells around
    private static final float GLOW    = 1.85f;  // disk brightness multiplier
    private static final float ORBIT   = 2.4f;   // arm rotation rate
    private static final float RIGID   = 0.42f;  // uniform body rotation of the whirlpool, x ORBIT
    private static final float TWIST   = 1.9f;   // winding strength (x spin/r^(3/2))
    private static final float INFLOW  = 0.06f;  // radial drift of the arm pattern over time

    private static final float CORE_SPHERE = 0.55f;  // opaque core sphere radius, core-relative
    private static final int   SPHERE_LAT = 16;      // sphere latitude bands
    private static final int   SPHERE_LON = 26;      // sphere longitude quads per band
    private static @Nullable float[] unitSphereVerts; // built lazily, never modified afterwards

    public QuasarRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_114477_ = 0.0f;
    }

    @Override
    public ResourceLocation m_5478_(QuasarEntity e) {
        return TextureAtlas.f_118259_;
    }

    @Override
    public void m_7392_(QuasarEntity e, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        // The quasar itself is drawn in onRenderLevelStage.
        super.m_7392_(e, yaw, partialTick, pose, buffers, light);
    }

    /**
     * At {@code AFTER_WEATHER}, draws every quasar in the client level, either immediately or through
     * {@link LateSkyPass} when that pass is deferring.
     */
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Only AFTER_WEATHER draws; every other stage of this event returns at once, so each
        // quasar is drawn once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        ShaderInstance quasarShader = ModShaders.quasar();
        // Nothing is drawn without a client level or while the quasar shader is unavailable.
        if (level == null || quasarShader == null) return;

        Camera camera = event.getCamera();
        Vec3 eye = camera.m_90583_();
        float partial = event.getPartialTick();

        boolean deferred = LateSkyPass.deferring();
        for (Entity entity : level.m_104735_()) {
            if (!(entity instanceof QuasarEntity q)) continue;
            // The translation subtracts the eye position, so the pose is camera-relative.
            // renderShaded builds every vertex relative to this origin.
            Matrix4f world = new Matrix4f().translation(
                    (float) (Mth.m_14139_(partial, q.f_19854_, q.m_20185_()) - eye.f_82479_),
                    (float) (Mth.m_14139_(partial, q.f_19855_, q.m_20186_()) - eye.f_82480_),
                    (float) (Mth.m_14139_(partial, q.f_19856_, q.m_20189_()) - eye.f_82481_));
            // The matrix is computed now, before deferral, so a deferred draw keeps this frame's
            // eye offset.
            if (deferred) {
                // Already positioned relative to the eye.
                LateSkyPass.submit(() -> renderShaded(q, partial, world, quasarShader, camera));
            } else {
                renderShaded(q, partial, world, quasarShader, camera);
            }
        }
    }

    /**
     * Draws one quasar: skipped when far behind the camera or almost fully occluded, otherwise the core
     * sphere, the shaded billboard (additive) and the disk, all faded by the visible fraction.
     */
    private static void renderShaded(QuasarEntity e, float partialTick, Matrix4f pose,
                                     ShaderInstance shader, Camera camera) {
        float radius = e.radius();
        // A non-positive radius would give a zero or negative core size; such quasars are not
        // drawn.
        if (radius <= 0f) return;
        // Worked example: radius 10 gives coreR 2.2, a glow quad half-size of 42.9, a disk from
        // 3.41 to 11.44 and a core sphere of 1.21.
        float coreR = radius * RADIUS_TO_CORE;

        Vector3f camRightRaw = camera.m_252775_();
        // The raw right vector is negated. corner() and the occlusion query both take this negated
        // vector, so the quad's u sign and the occlusion tiles stay aligned.
        Vec3 camRight = new Vec3(-camRightRaw.x(), -camRightRaw.y(), -camRightRaw.z());
        Vector3f camUpRaw = camera.m_253028_();
        Vec3 camUp = new Vec3(camUpRaw.x(), camUpRaw.y(), camUpRaw.z());
        Vector3f lookRaw = camera.m_253058_();
        Vec3 look = new Vec3(lookRaw.x(), lookRaw.y(), lookRaw.z());
        // Same position as the translation in onRenderLevelStage, without the eye subtracted.
        Vec3 center = new Vec3(
                Mth.m_14139_(partialTick, e.f_19854_, e.m_20185_()),
                Mth.m_14139_(partialTick, e.f_19855_, e.m_20186_()),
                Mth.m_14139_(partialTick, e.f_19856_, e.m_20189_()));

        // Skips a quasar whose centre lies more than 1.45 half-sizes behind the view plane. With
        // radius 10 that is about 62 blocks behind.
        if (center.m_82546_(camera.m_90583_()).m_82526_(look) < -(coreR * QUAD_SPAN * 1.45)) return;

        // The visible fraction drives the whole fade.
        float[] clear = TileOcclusion.fractionCached(e.m_9236_(), camera.m_90583_(), e,
                center, camRight, camUp, coreR * QUAD_SPAN, TILE_GRID, radius * 0.3, look);
        float alpha = clear[0];
        // At 2% visible or less, nothing is drawn.
        if (alpha <= 0.02f) return;

        Vec3 discA = e.discAxisA();
        Vec3 discB = e.discAxisB();
        Vec3 spin  = e.spinAxis();
        // Screen-space direction of the spin axis + how much it points along the view.
        double axRight = spin.m_82526_(camRight), axUp = spin.m_82526_(camUp);
        double axLen = Math.sqrt(axRight * axRight + axUp * axUp);
        // When the spin axis points almost straight along the view, its screen direction is
        // undefined. It falls back to (0, 1), straight up.
        float axX = axLen > 1e-4 ? (float) (axRight / axLen) : 0f;
        float axY = axLen > 1e-4 ? (float) (axUp / axLen) : 1f;
        // Clamped so the shader never receives a value outside [-1, 1].
        float obliquity = (float) Mth.m_14008_(spin.m_82526_(look), -1.0, 1.0);
        // Phase grows by 1 every 20 ticks.
        float phase = (e.f_19797_ + partialTick) / 20f;

        // ---- Opaque core sphere first ----------------------------------------------------
        drawCoreSphere(pose, coreR, alpha);

        RenderSystem.enableBlend();
        // Additive blend with no depth writes, so overlapping glow never blocks what is drawn
        // after it.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha);
        RenderSystem.setShader(() -> shader);

        // These uniform names must match the quasar shader. They are set after setShader and
        // before the draw.
        shader.m_173356_("AxisDir").m_7971_(axX, axY);
        shader.m_173356_("Fore").m_5985_(obliquity);
        shader.m_173356_("Phase").m_5985_(phase);
        shader.m_173356_("Spin").m_5985_(e.spin());

        float halfSize = coreR * QUAD_SPAN;

        var buf = Tesselator.m_85913_().m_85915_();

        // ---- ONE face-on quad, filled by the shader from its UV ---------------------------
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // The four corners go round the quad in order, as QUADS mode needs. Swapping two of them
        // would produce a crossed quad.
        corner(buf, pose, camRight, camUp, halfSize, -1, -1);
        corner(buf, pose, camRight, camUp, halfSize, +1, -1);
        corner(buf, pose, camRight, camUp, halfSize, +1, +1);
        corner(buf, pose, camRight, camUp, halfSize, -1, +1);
        BufferUploader.m_231202_(buf.m_231175_());

        // ---- The disk --------------------------------------------------------------------
        drawDisc(pose, coreR, discA, discB, phase, e.spin(), alpha);

        // drawDisc leaves its own additive ONE, ONE blend set. This block restores default blend,
        // culling and depth writes for later rendering.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    /**
     * The disk, as an additively blended, depth-tested (but not depth-writing) polar grid of quads in the
     * plane spanned by {@code discA} and {@code discB}.
     */
    private static void drawDisc(Matrix4f pose, float coreR, Vec3 discA, Vec3 discB,
                                  float phase, float spin, float alpha) {
        RenderSystem.enableBlend();
        // ONE, ONE ignores vertex alpha. The fade is therefore multiplied into the RGB in
        // discVertex, and black vertices add nothing.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();       // flat quads; both faces
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        var buf = Tesselator.m_85913_().m_85915_();
        // Worked count: 40 × 160 cells × 4 vertices gives 25,600 vertices per disk each frame.
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        float ringSpan = DISC_OUT - DISC_IN;
        for (int ri = 0; ri < DISC_RADIAL; ri++) {
            float r0 = DISC_IN + ringSpan * (ri / (float) DISC_RADIAL);
            float r1 = DISC_IN + ringSpan * ((ri + 1) / (float) DISC_RADIAL);
            for (int ai = 0; ai < DISC_ANGULAR; ai++) {
                float t0 = (float) (2.0 * Math.PI * ai / DISC_ANGULAR);
                // The last cell ends at 2π, the same point as angle 0. Because lanes() uses
                // whole-number angular frequencies (5, 9, 15), the colours match across that seam.
                float t1 = (float) (2.0 * Math.PI * (ai + 1) / DISC_ANGULAR);
                discVertex(buf, pose, coreR, discA, discB, r0, t0, phase, spin, alpha);
                discVertex(buf, pose, coreR, discA, discB, r1, t0, phase, spin, alpha);
                discVertex(buf, pose, coreR, discA, discB, r1, t1, phase, spin, alpha);
                discVertex(buf, pose, coreR, discA, discB, r0, t1, phase, spin, alpha);
            }
        }
        BufferUploader.m_231202_(buf.m_231175_());
    }

    /** One disk vertex at (ring radius rr, angle theta) — position + shaded vertex colour. */
    private static void discVertex(BufferBuilder buf, Matrix4f pose, float coreR,
                                    Vec3 discA, Vec3 discB, float rr, float theta, float phase, float spin, float alpha) {
        double c = Math.cos(theta), s = Math.sin(theta);
        double scale = rr * coreR;
        double px = (discA.f_82479_ * c + discB.f_82479_ * s) * scale;
        double py = (discA.f_82480_ * c + discB.f_82480_ * s) * scale;
        double pz = (discA.f_82481_ * c + discB.f_82481_ * s) * scale;

        float r = 0f, g = 0f, b = 0f;
        // Soft fade-in at the inner edge and fade-out towards the outer edge.
        float cover = smoothstep(DISC_IN, 1.8499999f, rr) * (1f - smoothstep(3.2999997f, DISC_OUT, rr));
        if (cover > 0f) {
            // Keeps the r^(3/2) twist divisor and the falloff at or below their inner-edge values.
            // This gives fall ≤ 1 and w ≤ about 0.98 × spin.
            float rnn = Math.max(rr, DISC_IN);
            float rot = phase * ORBIT * RIGID * spin;                    // rigid whirlpool drift
            // Constant around a ring, so each radius is offset by a different angle; that turns
            // the bands into winding arms.
            float w = (float) (TWIST * spin / (rnn * Math.sqrt(rnn)));   // differential twist
            // lanes() stays within ±0.97, so gas ranges from about 0.11 to 0.99.
            float gas = 0.55f + 0.45f * lanes(theta + rot + w, rr - phase * INFLOW, phase);
            // Worked example: at rr 3.1, twice the inner radius, fall is 0.5^1.6, about 0.33.
            float fall = (float) Math.pow(DISC_IN / rnn, 1.6);
            // Worked example: at 0.3 units outside the inner edge the rim term is e^-1, about
            // 0.37.
            float rim = gauss(rr - DISC_IN, 0.3f);                       // bright inner rim
            float intensity = (gas * fall + rim * 0.7f) * GLOW * cover * alpha;

            // Colour ramp from the inner edge (blue-white) out to the rim (deep red).
            float t = clamp((rr - DISC_IN) / (DISC_OUT - DISC_IN), 0f, 1f);
            float m1 = smoothstep(0f, 0.26f, t);
            float m2 = smoothstep(0.22f, 0.66f, t);
            float m3 = smoothstep(0.62f, 1f, t);
            r = mix(mix(mix(0.72f, 1.0f, m1), 1.0f, m2), 0.44f, m3) * intensity;
            g = mix(mix(mix(0.84f, 0.94f, m1), 0.52f, m2), 0.11f, m3) * intensity;
            b = mix(mix(mix(1.0f, 0.82f, m1), 0.2f, m2), 0.06f, m3) * intensity;
        }
        // GLOW alone can push a channel past 1; each channel is clamped separately before it is
        // written. Vertex alpha stays 1, since the blend ignores it.
        buf.m_252986_(pose, (float) px, (float) py, (float) pz)
                .m_85950_(clamp(r, 0f, 1f), clamp(g, 0f, 1f), clamp(b, 0f, 1f), 1f).m_5752_();
    }

    /** Sum of three travelling sine bands around the disk — the spiral arm pattern. */
    private static float lanes(float azimuth, float distance, float time) {
        float w = 0.5f * (float) Math.sin(5.0 * azimuth - time * 1.6 + distance * 3.0);
        w += 0.3f * (float) Math.sin(9.0 * azimuth + time * 1.1 - distance * 5.2);
        w += 0.17f * (float) Math.sin(15.0 * azimuth - time * 2.2 + distance * 2.4);
        return w;
    }

    private static float gauss(float offset, float width) {
        float k = offset / width;
        return (float) Math.exp(-k * k);
    }

    private static float smoothstep(float edge0, float edge1, float x) {
        // Needs edge0 ≠ edge1, or the division yields NaN or infinity. Every caller here passes
        // distinct edges.
        float t = clamp((x - edge0) / (edge1 - edge0), 0f, 1f);
        return t * t * (3f - 2f * t);
    }

    private static float clamp(float v, float lo, float hi) {
        return v < lo ? lo : v > hi ? hi : v;
    }

    private static float mix(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * The core sphere: a lat/long quad mesh in {@code POSITION_COLOR}, alpha-blended, depth-writing and
     * drawn without face culling.
     */
    private static void drawCoreSphere(Matrix4f pose, float coreR, float alpha) {
        float radius = coreR * CORE_SPHERE;
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        // Depth is written even while partly transparent, so the core always occludes the disk
        // behind it.
        RenderSystem.depthMask(true);
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        float[] verts = unitSphere();
        // Worked example: the core reaches full opacity at alpha 0.625 (0.625 × 1.6 = 1).
        float a = net.minecraft.util.Mth.m_14036_(alpha * 1.6f, 0f, 1f);
        var buf = Tesselator.m_85913_().m_85915_();
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        for (int i = 0; i < verts.length; i += 3) {
            buf.m_252986_(pose, verts[i] * radius, verts[i + 1] * radius, verts[i + 2] * radius)
                    .m_85950_(0.94f, 0.97f, 1.0f, a).m_5752_();
        }
        BufferUploader.m_231202_(buf.m_231175_());
    }

    /** Lazily-built unit-sphere quad mesh (xyz per vertex, 4 verts/quad). */
    private static float[] unitSphere() {
        if (unitSphereVerts != null) return unitSphereVerts;
        // Worked size: 16 × 26 quads × 4 vertices × 3 floats = 4,992 floats.
        float[] v = new float[SPHERE_LAT * SPHERE_LON * 4 * 3];
        int k = 0;
        for (int i = 0; i < SPHERE_LAT; i++) {
            // At i = 0 and at the last band, one latitude sits at a pole, so two corners of each
            // quad coincide. Culling is off, so winding and degenerate quads do not matter.
            double p0 = -Math.PI / 2 + Math.PI * i / SPHERE_LAT;
            double p1 = -Math.PI / 2 + Math.PI * (i + 1) / SPHERE_LAT;
            for (int j = 0; j < SPHERE_LON; j++) {
                double t0 = 2 * Math.PI * j / SPHERE_LON;
                double t1 = 2 * Math.PI * (j + 1) / SPHERE_LON;
                k = sphereVertex(v, k, p0, t0);
                k = sphereVertex(v, k, p1, t0);
                k = sphereVertex(v, k, p1, t1);
                k = sphereVertex(v, k, p0, t1);
            }
        }
        return unitSphereVerts = v;
    }

    /** Writes one sphere-mesh vertex at (lat {@code phi}, lon {@code theta}) and returns the next index. */
    private static int sphereVertex(float[] v, int k, double phi, double theta) {
        double cp = Math.cos(phi);
        v[k++] = (float) (cp * Math.cos(theta));
        v[k++] = (float) Math.sin(phi);
        v[k++] = (float) (cp * Math.sin(theta));
        return k;
    }

    private static void corner(BufferBuilder buf, Matrix4f pose,
                               Vec3 right, Vec3 up, float half, float sx, float sy) {
        Vec3 p = right.m_82490_(sx * half).m_82549_(up.m_82490_(sy * half));
        buf.m_252986_(pose, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_85950_(1f, 1f, 1f, 1f)
                .m_7421_(sx * QUAD_SPAN, sy * QUAD_SPAN)   // uv in core-units: centre (0,0), rim at ±QUAD_SPAN
                .m_5752_();
    }
}
