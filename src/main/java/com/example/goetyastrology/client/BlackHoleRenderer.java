/*
 * Draws black-hole entities either through a shader pass or as a flat model. At the start of each
 * render tick a handler clears the capture flag and bumps a missed-pass counter. The AFTER_WEATHER
 * stage handler resets that counter and, for each hole with a positive radius, runs or queues
 * renderShaded. renderShaded copies the bound framebuffer at most once per frame, then draws a
 * black sphere, a shaded lens quad (or a plate over the camera when inside the radius) that
 * samples that copy, and an additive disc. The per-entity render method draws the flat BoltModel
 * only when there is no shader or the counter shows the stage handler has stopped running. The
 * static frame copy, capture flag and counters are shared by every hole and by all three entry
 * points.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.BlackHoleEntity;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import javax.annotation.Nullable;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * Renders a {@link BlackHoleEntity}.
 *
 * <p>When the black-hole shader is available, each hole is drawn after the
 * weather stage: a black horizon sphere, a lens quad whose shader samples a
 * copy of the current frame, and an additive accretion disc. When the camera
 * is within the hole's radius, a plate just in front of the camera is drawn
 * instead.</p>
 *
 * <p>The frame copy is released after {@value #IDLE_FRAMES_BEFORE_RELEASE}
 * render ticks without a capture.</p>
 *
 * <p>If the shader is missing, or the shaded pass has not run for more than
 * {@value #MISSED_FRAMES_BEFORE_FALLBACK} frames, a flat model is drawn
 * instead.</p>
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public class BlackHoleRenderer extends EntityRenderer<BlackHoleEntity> {
    /** Half-width of the lens quad, as a multiple of the radius. */
    private static final float QUAD_SPAN = 4.7F;
    /** Idle render ticks before the capture texture is released. */
    private static final int IDLE_FRAMES_BEFORE_RELEASE = 600;
    /**
     * Missed frames before the flat fallback model takes over, so a single
     * missed shaded pass does not flash the fallback.
     */
    private static final int MISSED_FRAMES_BEFORE_FALLBACK = 3;

    private static final float DISC_IN = 1.08F;    // inner edge of the disc, in radii
    private static final float DISC_OUT = 2.9F;    // outer edge; the gas fades out from 2.1*r
    /**
     * Number of rings across the disc's radial span; each ring is split into DISC_ANGULAR
     * segments, giving 40 * 160 = 6400 quads per disc per draw.
     */
    private static final int DISC_RADIAL = 40;
    /**
     * Segments around each ring; one segment spans 2*pi/160 radians, about 2.25 degrees.
     */
    private static final int DISC_ANGULAR = 160;
    private static final float GLOW = 2.1F;        // disc brightness
    private static final float ORBIT = 2.6F;           // angular speed of the swirl
    private static final float RIGID = 0.4F;           // scale on the swirl speed
    private static final float TWIST = 2.1F;           // how far the lanes lean with the orbit radius
    private static final float INFLOW = 0.07F;         // radial drift of the lanes over time
    private static final float SPHERE_SCALE = 0.985F; // horizon sphere size relative to the radius
    /**
     * Latitude bands and longitude segments of the cached unit sphere: 18 * 28 = 504 quads, stored
     * as 6048 floats.
     */
    private static final int SPHERE_LAT = 18;
    private static final int SPHERE_LON = 28;

    /** Model scale = radius * this. */
    private static final float RADIUS_TO_SCALE = 3.2F;
    /**
     * Alpha passed to the shell pass of the fallback model, which is drawn over the opaque pass.
     */
    private static final float SHROUD_ALPHA = 0.55F;

    /** Distance of the inside plate in front of the camera. */
    private static final double INSIDE_QUAD_DISTANCE = 0.35D;
    /** Half-size of the inside plate. */
    private static final double INSIDE_QUAD_HALF = 3.0D;

    /** A copy of the frame, captured at most once per frame. */
    @Nullable
    private static RenderTarget frameCopy;
    /**
     * Set once this frame's copy has been blitted, so later holes in the same frame reuse it;
     * cleared at the start of every render tick and whenever the copy is created or resized.
     */
    private static boolean captured;
    /**
     * Render ticks since the last capture while a copy exists; reset by captureFrame and by the
     * release itself.
     */
    private static int idleFrames;
    /** Client frames since the shaded path ran; distinguishes a one-frame
     * miss from the effect genuinely not coming up at all. */
    private static int framesSinceShadedPass;
    /** Unit-sphere vertices for the horizon sphere (lat/lon bands). */
    @Nullable
    private static float[] unitSphereVerts;

    /**
     * Fallback model built from BoltModel.MODEL_LAYER; only renderFlat draws it.
     */
    private final BoltModel model;
    /**
     * Texture supplied by the caller; both fallback passes use it, and m_5478_ returns it.
     */
    private final ResourceLocation texture;

    public BlackHoleRenderer(EntityRendererProvider.Context context, ResourceLocation texture) {
        super(context);
        this.model = new BoltModel(context.m_174023_(BoltModel.MODEL_LAYER));
        this.texture = texture;
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(BlackHoleEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int light) {
        // A zero or negative radius draws nothing here, and the shaded pass skips such holes too.
        float radius = entity.radius();
        if (radius > 0.0F) {
            // Falls back when there is no shader or when more than three render ticks have started
            // since the AFTER_WEATHER handler ran. For example, a counter of 4 selects the flat
            // model, while 1 to 3 keeps it hidden, so a brief miss does not flash it.
            if (ModShaders.blackHole() == null || !shadedPassAlive()) {
                renderFlat(radius, poseStack, buffer);
            }
        }
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, light);
    }

    /**
     * True while at most MISSED_FRAMES_BEFORE_FALLBACK render ticks have started since the stage
     * handler last reset the counter.
     */
    private static boolean shadedPassAlive() {
        return framesSinceShadedPass <= MISSED_FRAMES_BEFORE_FALLBACK;
    }

    // ===================================================================
    // shaded pass
    // ===================================================================

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Only the AFTER_WEATHER stage draws, so the frame copy taken later already holds what was
        // rendered up to this stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) {
            return;
        }
        // The counter is reset before the level and shader checks, so a missing shader alone does
        // not push m_7392_ into fallback through the counter; m_7392_ checks the shader
        // separately.
        framesSinceShadedPass = 0;

        ClientLevel level = Minecraft.m_91087_().f_91073_;
        ShaderInstance shader = ModShaders.blackHole();
        if (level == null || shader == null) {
            return;
        }

        Camera camera = event.getCamera();
        Vec3 eye = camera.m_90583_();
        float pt = event.getPartialTick();
        boolean defer = LateSkyPass.deferring();

        for (Entity ent : level.m_104735_()) {
            if (!(ent instanceof BlackHoleEntity orb)) {
                continue;
            }
            float radius = orb.radius();
            if (radius <= 0.0F) {
                continue;
            }
            // Each axis uses Mth.m_14139_ with pt, the orb's f_1985x_ field and its coordinate,
            // minus the matching eye coordinate, so the matrix places the hole's vertices relative
            // to the camera.
            Matrix4f m = new Matrix4f().translation(
                    (float) (Mth.m_14139_(pt, orb.f_19854_, orb.m_20185_()) - eye.f_82479_),
                    (float) (Mth.m_14139_(pt, orb.f_19855_, orb.m_20186_()) - eye.f_82480_),
                    (float) (Mth.m_14139_(pt, orb.f_19856_, orb.m_20189_()) - eye.f_82481_));
            // While LateSkyPass is deferring, the draw is queued as a closure holding this orb,
            // its matrix, pt and the camera instead of running now.
            if (defer) {
                LateSkyPass.submit(() -> renderShaded(orb, radius, pt, m, shader, camera));
            } else {
                renderShaded(orb, radius, pt, m, shader, camera);
            }
        }
    }

    /**
     * Draws one hole: the sphere, the lens quad or inside plate, and the disc, setting render
     * state around each. The camera basis r, u and look orients the quad and tells the shader
     * where the disc's far side lies on screen.
     */
    private static void renderShaded(BlackHoleEntity orb, float radius, float pt, Matrix4f m,
            ShaderInstance shader, Camera camera) {
        Vector3f leftBase = camera.m_252775_();
        // r is the negation of the camera's m_252775_ vector; with u it gives the quad's
        // horizontal and vertical axes.
        Vec3 r = new Vec3(-leftBase.x(), -leftBase.y(), -leftBase.z());
        Vector3f upBase = camera.m_253028_();
        Vec3 u = new Vec3(upBase.x(), upBase.y(), upBase.z());
        Vector3f lookBase = camera.m_253058_();
        Vec3 look = new Vec3(lookBase.x(), lookBase.y(), lookBase.z());
        Vec3 da = orb.discAxisA();
        Vec3 db = orb.discAxisB();
        // sgn flips db so that it points away from the camera. fx and fy are that axis projected
        // on r and u, and fl is their length. The 1e-4 floor keeps the FarDir division finite when
        // db is parallel to look; FarDir is then (0, 0).
        double sgn = db.m_82526_(look) < 0.0D ? -1.0D : 1.0D;
        double fx = sgn * db.m_82526_(r);
        double fy = sgn * db.m_82526_(u);
        double fl = Math.max(Math.sqrt(fx * fx + fy * fy), 1.0e-4D);
        float time = (orb.f_19797_ + pt) / 20.0F;
        Vec3 camera_Position = camera.m_90583_();
        Vec3 orbCenter = new Vec3(Mth.m_14139_(pt, orb.f_19854_, orb.m_20185_()), Mth.m_14139_(pt, orb.f_19855_, orb.m_20186_()), Mth.m_14139_(pt, orb.f_19856_, orb.m_20189_()));
        double distance = camera_Position.m_82554_(orbCenter);
        // dominate measures how deep the camera is inside the radius. Radius 4 at distance 1 gives
        // 1 - 0.25 = 0.75, while any distance of 4 or more clamps to 0, which is the outside case.
        float dominate = (float)Mth.m_14008_(1.0D - distance / radius, 0.0D, 1.0D);
        // Skip when outside the hole and it lies well behind the camera.
        Vec3 toOrb = orbCenter.m_82546_(camera_Position);
        // From outside, a hole is skipped when its centre lies more than QUAD_SPAN * radius * 1.45
        // behind the camera along look; for radius 2 that is 4.7 * 2 * 1.45 = 13.63 units.
        if (dominate <= 0.0F && toOrb.m_82526_(look) < -(QUAD_SPAN * radius * 1.45D)) {
            return;
        }
        float lensStrength = 1.0F;
        // The copy is taken before this hole's sphere, quad and disc are drawn, so the lens
        // samples the scene without them; later holes in the same frame get the same copy.
        RenderTarget capture = captureFrame();

        if (dominate <= 0.0F) {
            // The sphere writes depth, so the lens quad and disc, both depth-tested with writes
            // off, are hidden wherever the sphere lies nearer the camera.
            drawHorizonSphere(m, radius);
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.depthMask(false);
        if (dominate > 0.0F) {
            // The inside plate sits right in front of the camera; depth would clip it.
            RenderSystem.disableDepthTest();
        } else {
            RenderSystem.enableDepthTest();
        }
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShader(() -> shader);

        // FarDir is the normalised (fx, fy). Lensing is 1 only when captureFrame returned a copy,
        // and 0 when, for example, the main target has zero width.
        shader.m_173356_("FarDir").m_7971_((float) (fx / fl), (float) (fy / fl));
        shader.m_173356_("Spin").m_5985_(orb.spin());
        shader.m_173356_("Lensing").m_5985_(capture != null ? 1.0F : 0.0F);
        shader.m_173356_("Inside").m_5985_(dominate);
        shader.m_173356_("Tilt").m_5985_((float) Mth.m_14008_(fl, 0.0D, 1.0D));
        shader.m_173356_("uTime").m_5985_((orb.f_19797_ + pt) / 20.0F);

        // Texture slot 0 is saved and restored after the upload, so the copy bound here does not
        // stay bound for later draws.
        int previousTexture = RenderSystem.getShaderTexture(0);
        if (capture != null) {
            RenderSystem.setShaderTexture(0, capture.m_83975_());
        }

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // Both branches add four corners in the same order: (-1,-1), (1,-1), (1,1), (-1,1).
        if (dominate > 0.0F) {
            // Inside: a plate in camera space, just in front of the eye.
            Matrix4f screen = new Matrix4f();
            // plane lies 0.35 along look from the eye; insideCorner adds plus or minus 3 along r
            // and u, making a 6 by 6 plate.
            Vec3 plane = look.m_82490_(INSIDE_QUAD_DISTANCE);
            insideCorner(builder, screen, plane, r, u, -1.0F, -1.0F);
            insideCorner(builder, screen, plane, r, u, 1.0F, -1.0F);
            insideCorner(builder, screen, plane, r, u, 1.0F, 1.0F);
            insideCorner(builder, screen, plane, r, u, -1.0F, 1.0F);
        } else {
            // ext is the quad's half-width: radius 2 gives 9.4, so the quad spans 18.8 units on
            // each axis.
            float ext = QUAD_SPAN * radius;
            corner(builder, m, r, u, ext, -1.0F, -1.0F, lensStrength);
            corner(builder, m, r, u, ext, 1.0F, -1.0F, lensStrength);
            corner(builder, m, r, u, ext, 1.0F, 1.0F, lensStrength);
            corner(builder, m, r, u, ext, -1.0F, 1.0F, lensStrength);
        }
        BufferUploader.m_231202_(builder.m_231175_());

        RenderSystem.setShaderTexture(0, previousTexture);

        // The disc is only drawn from outside the hole.
        if (dominate <= 0.0F) {
            // Drawn last, with additive blending and no depth writes, so it brightens what lies
            // behind it and is still hidden behind the sphere.
            drawDisc(m, radius, da, db, time, orb.spin());
        }
        // Puts cull, depth writes, depth test and blending back for whatever renders after this
        // hole.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }

    // ===================================================================
    // the black horizon sphere
    // ===================================================================

    private static void drawHorizonSphere(Matrix4f m, float radius) {
        // The sphere radius is 0.985 of the hole radius. Each cached unit vertex is scaled by it
        // and coloured opaque black, and depth writes stay on so the later draws are occluded by
        // it.
        float r = radius * SPHERE_SCALE;
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        float[] v = unitSphere();
        BufferBuilder bb = Tesselator.m_85913_().m_85915_();
        bb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        // Walks the cached array three floats at a time; each four consecutive vertices form one
        // quad in QUADS mode.
        for (int i = 0; i < v.length; i += 3) {
            bb.m_252986_(m, v[i] * r, v[i + 1] * r, v[i + 2] * r)
                    .m_85950_(0.0F, 0.0F, 0.0F, 1.0F).m_5752_();
        }
        BufferUploader.m_231202_(bb.m_231175_());
    }

    // ===================================================================
    // the accretion disc
    // ===================================================================

    private static void drawDisc(Matrix4f m, float radius, Vec3 da, Vec3 db, float time, float spin) {
        // Blending ONE, ONE adds each vertex colour to the frame, so black vertices outside the
        // belt leave it unchanged.
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        BufferBuilder bb = Tesselator.m_85913_().m_85915_();
        bb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        // span is 1.82 radii, and ring ri covers DISC_IN + span*ri/40 to the next step, so ring 0
        // runs from 1.08 to 1.1255.
        float span = DISC_OUT - DISC_IN;
        for (int ri = 0; ri < DISC_RADIAL; ri++) {
            float r0 = DISC_IN + span * (ri / (float) DISC_RADIAL);
            float r1 = DISC_IN + span * ((ri + 1) / (float) DISC_RADIAL);
            for (int ai = 0; ai < DISC_ANGULAR; ai++) {
                float t0 = (float) (2.0D * Math.PI * ai / DISC_ANGULAR);
                float t1 = (float) (2.0D * Math.PI * (ai + 1) / DISC_ANGULAR);
                // Corners go inner-start, outer-start, outer-end, inner-end: one quad per ring
                // segment.
                discVertex(bb, m, radius, da, db, r0, t0, time, spin);
                discVertex(bb, m, radius, da, db, r1, t0, time, spin);
                discVertex(bb, m, radius, da, db, r1, t1, time, spin);
                discVertex(bb, m, radius, da, db, r0, t1, time, spin);
            }
        }
        BufferUploader.m_231202_(bb.m_231175_());
    }

    private static void discVertex(BufferBuilder bb, Matrix4f m, float radius, Vec3 da, Vec3 db,
                                   float rr, float theta, float time, float spin) {
        // The point lies at angle theta in the plane spanned by da and db, scaled by rr radii from
        // the centre.
        double cx = Math.cos(theta);
        double sy = Math.sin(theta);
        double scale = rr * radius;
        double x = (da.f_82479_ * cx + db.f_82479_ * sy) * scale;
        double y = (da.f_82480_ * cx + db.f_82480_ * sy) * scale;
        double z = (da.f_82481_ * cx + db.f_82481_ * sy) * scale;
        float r = 0.0F, g = 0.0F, b = 0.0F;
        // belt fades in over 1.08 to 1.22 and out over 2.1 to 2.9 with smoothstep. rr = 1.15 gives
        // 0.5 * 1, and rr = 2.5 gives 1 * (1 - 0.5) = 0.5. Values outside 1.08 to 2.9 give 0,
        // which leaves the vertex black.
        float belt = smoothstep(DISC_IN, DISC_IN + 0.14F, rr)
                * (1.0F - smoothstep(2.1000001F, DISC_OUT, rr));
        if (belt > 0.0F) {
            // drift turns the pattern with time and spin. lean adds TWIST * spin / orbit^1.5,
            // about 1.87 * spin at the inner edge and 0.43 * spin at the outer edge, so the lanes
            // lean differently by radius.
            float orbit = Math.max(rr, DISC_IN);
            float drift = time * ORBIT * RIGID * spin;
            float lean = (float) (TWIST * spin / (orbit * Math.sqrt(orbit)));
            // The magnitude of lanes is at most 1.19, so structure ranges from about -0.05 to
            // 1.09; the final clamp keeps each channel at or above 0.
            float structure = 0.52F + 0.48F * lanes(theta + drift + lean, rr - time * INFLOW, time);
            // Brightness falls off steeply with radius, plus a bright ring at the inner edge.
            float fall = (float) Math.pow(DISC_IN / orbit, 2.8D);
            // rim is 1 on the inner edge and about 0.37 at rr = 1.32, while fall, (1.08 /
            // orbit)^2.8, is about 0.14 at rr = 2.16.
            float rim = gauss(rr - DISC_IN, 0.24F);
            float fire = (structure * fall + rim * 0.55F) * GLOW * belt;
            // Colour runs from near-white at the inner edge through orange to deep red.
            float c = clamp((rr - DISC_IN) / (DISC_OUT - DISC_IN), 0.0F, 1.0F);
            // c runs from 0 at the inner edge to 1 at the outer. c = 0 gives (1, 0.97, 0.92) and c
            // = 1 gives (0.46, 0.1, 0.03), each multiplied by fire.
            float m1 = smoothstep(0.0F, 0.42F, c);
            float m2 = smoothstep(0.38F, 1.0F, c);
            r = mix(mix(1.0F, 1.0F, m1), 0.46F, m2) * fire;
            g = mix(mix(0.97F, 0.55F, m1), 0.1F, m2) * fire;
            b = mix(mix(0.92F, 0.18F, m1), 0.03F, m2) * fire;
        }
        // Each channel is clamped to [0, 1], because fire can exceed 1 (GLOW alone is 2.1) and
        // structure can dip below 0.
        bb.m_252986_(m, (float) x, (float) y, (float) z)
                .m_85950_(clamp(r, 0.0F, 1.0F), clamp(g, 0.0F, 1.0F), clamp(b, 0.0F, 1.0F), 1.0F).m_5752_();
    }

    /** Sum of sine waves giving the streaky gas lanes. */
    private static float lanes(float azimuth, float distance, float time) {
        // Five waves whose amplitudes fall as their azimuth counts rise; the amplitudes add to
        // 1.19, which bounds the result.
        float w = 0.50F * (float) Math.sin(5.0D * azimuth - time * 1.7D + distance * 3.1D);
        w += 0.30F * (float) Math.sin(9.0D * azimuth + time * 1.1D - distance * 5.4D);
        w += 0.20F * (float) Math.sin(14.0D * azimuth - time * 2.3D + distance * 2.2D);
        w += 0.12F * (float) Math.sin(23.0D * azimuth + time * 0.7D - distance * 8.0D);
        w += 0.07F * (float) Math.sin(37.0D * azimuth - time * 1.3D + distance * 13.0D);
        return w;
    }

    private static float gauss(float offset, float width) {
        // Returns exp(-(offset/width)^2): 1 at offset 0 and about 0.37 at offset = width.
        float k = offset / width;
        return (float) Math.exp(-k * k);
    }

    private static float smoothstep(float edge0, float edge1, float x) {
        // Cubic ramp over [edge0, edge1]; x at the midpoint gives t = 0.5 and a result of 0.5.
        float t = clamp((x - edge0) / (edge1 - edge0), 0.0F, 1.0F);
        return t * t * (3.0F - 2.0F * t);
    }

    private static float clamp(float v, float lo, float hi) {
        return v < lo ? lo : (v > hi ? hi : v);
    }

    private static float mix(float a, float b, float t) {
        // Linear blend: t = 0 gives a, and t = 1 gives b.
        return a + (b - a) * t;
    }

    /** Unit-sphere vertices (lat/lon quad bands), built once. */
    private static float[] unitSphere() {
        // Built on the first call and kept in the static field for every later hole and frame.
        if (unitSphereVerts != null) {
            return unitSphereVerts;
        }
        // Four vertices per quad and three floats each: 18 * 28 * 4 * 3 = 6048.
        float[] v = new float[SPHERE_LAT * SPHERE_LON * 4 * 3];
        int k = 0;
        for (int i = 0; i < SPHERE_LAT; i++) {
            // Latitudes step from -pi/2 to pi/2 in 18 bands of 10 degrees; longitudes step around
            // in 28 segments.
            double p0 = -Math.PI / 2.0D + Math.PI * i / SPHERE_LAT;
            double p1 = -Math.PI / 2.0D + Math.PI * (i + 1) / SPHERE_LAT;
            for (int j = 0; j < SPHERE_LON; j++) {
                double t0 = 2.0D * Math.PI * j / SPHERE_LON;
                double t1 = 2.0D * Math.PI * (j + 1) / SPHERE_LON;
                k = sphereVertex(v, k, p0, t0);
                k = sphereVertex(v, k, p1, t0);
                k = sphereVertex(v, k, p1, t1);
                k = sphereVertex(v, k, p0, t1);
            }
        }
        unitSphereVerts = v;
        return v;
    }

    /**
     * Writes one unit-sphere point with y as the polar axis and returns the advanced index, so the
     * callers can chain the writes.
     */
    private static int sphereVertex(float[] v, int k, double lat, double lon) {
        double cl = Math.cos(lat);
        v[k++] = (float) (cl * Math.cos(lon));
        v[k++] = (float) Math.sin(lat);
        v[k++] = (float) (cl * Math.sin(lon));
        return k;
    }

    @Nullable
    private static RenderTarget captureFrame() {
        // Any capture attempt counts as use, so the idle release timer restarts even when this
        // call returns null.
        idleFrames = 0;
        // The bound framebuffer is remembered because it is the blit source and must be rebound
        // afterwards.
        int bound = GlStateManager.getBoundFramebuffer();
        RenderTarget main = Minecraft.m_91087_().m_91385_();
        int width = main.f_83915_;
        int height = main.f_83916_;
        // A zero-sized main target gives no copy, and the shader then receives Lensing 0.
        if (width <= 0 || height <= 0) {
            return null;
        }
        boolean fresh = false;
        if (frameCopy == null) {
            frameCopy = new TextureTarget(width, height, false, Minecraft.f_91002_);
            fresh = true;
        } else if (frameCopy.f_83915_ != width || frameCopy.f_83916_ != height) {
            frameCopy.m_83941_(width, height, Minecraft.f_91002_);
            fresh = true;
        }
        // A new or resized copy gets linear filtering and must be refilled this frame.
        if (fresh) {
            frameCopy.m_83936_(GL11.GL_LINEAR);
            captured = false;
        }
        // The second and later holes in a frame reuse the first hole's copy.
        if (captured) {
            return frameCopy;
        }
        // Blit the currently bound framebuffer into the copy.
        GlStateManager._glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, bound);
        GlStateManager._glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, frameCopy.f_83920_);
        // Copies colour only, at the same size, so nearest filtering just copies texels.
        GlStateManager._glBlitFrameBuffer(0, 0, width, height, 0, 0, width, height,
                GL11.GL_COLOR_BUFFER_BIT, GL11.GL_NEAREST);
        // Rebinds the remembered framebuffer for both reading and drawing, so rendering continues
        // into it.
        GlStateManager._glBindFramebuffer(GL30.GL_FRAMEBUFFER, bound);
        captured = true;
        return frameCopy;
    }

    /**
     * Acts only in the START phase of each render tick.
     */
    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        captured = false; // next orb this frame captures fresh
        // Counts ticks since the stage handler reset the counter; once it passes 3, the entity
        // renderer switches to the flat model.
        framesSinceShadedPass++;
        // idleFrames advances only while a copy exists. On the 601st tick without a capture, the
        // copy is passed to m_83930_ and dropped, and the next capture builds a new one.
        if (frameCopy != null && ++idleFrames > IDLE_FRAMES_BEFORE_RELEASE) {
            frameCopy.m_83930_();
            frameCopy = null;
            idleFrames = 0;
        }
    }

    /** One lens-quad corner: offset from the centre along the camera axes,
     *  with UVs scaled by {@link #QUAD_SPAN}. */
    private static void corner(BufferBuilder bb, Matrix4f m, Vec3 r, Vec3 u,
                               float ext, float sx, float sy, float alpha) {
        // Corner (sx, sy) sits sx*ext along r and sy*ext along u from the centre. For radius 2,
        // corner (1, 1) is 9.4 along each axis and gets UV (4.7, 4.7), so UV counts radii from the
        // centre.
        Vec3 offset = r.m_82490_(sx * ext).m_82549_(u.m_82490_(sy * ext));
        bb.m_252986_(m, (float) offset.f_82479_, (float) offset.f_82480_, (float) offset.f_82481_)
                .m_85950_(1.0F, 1.0F, 1.0F, alpha)
                .m_7421_(sx * QUAD_SPAN, sy * QUAD_SPAN).m_5752_();
    }

    private static void insideCorner(BufferBuilder bb, Matrix4f screen, Vec3 plane,
            Vec3 r, Vec3 u, float sx, float sy) {
        // Positions are relative to the eye under an identity matrix, matching the eye-relative
        // matrix used for the quad; UV is fixed at (0, 0).
        Vec3 offset = plane.m_82549_(r.m_82490_(sx * INSIDE_QUAD_HALF))
                .m_82549_(u.m_82490_(sy * INSIDE_QUAD_HALF));
        bb.m_252986_(screen, (float) offset.f_82479_, (float) offset.f_82480_, (float) offset.f_82481_)
                .m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_7421_(0.0F, 0.0F).m_5752_();
    }

    // ===================================================================
    // fallback: the flat model
    // ===================================================================

    private void renderFlat(float radius, PoseStack poseStack, MultiBufferSource buffer) {
        // Scale is radius * 3.2, so radius 2 draws the model at 6.4 times its size, inside a push
        // and pop that leave the caller's stack unchanged.
        float scale = radius * RADIUS_TO_SCALE;
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, scale);
        VertexConsumer solid = buffer.m_6299_(RenderType.m_110446_(texture));
        // An opaque pass with colour (0, 0, 0, 1), followed by a translucent shell pass over it at
        // SHROUD_ALPHA with a faint tint.
        model.m_7695_(poseStack, solid, 0xF000F0, OverlayTexture.f_118083_,
                0.0F, 0.0F, 0.0F, 1.0F);
        VertexConsumer shroud = buffer.m_6299_(RenderType.m_110473_(texture));
        model.renderShell(poseStack, shroud, 0xF000F0, OverlayTexture.f_118083_,
                0.020F, 0.010F, 0.040F, SHROUD_ALPHA);
        poseStack.m_85849_();
    }

    /**
     * Returns the constructor's texture for every entity.
     */
    @Override
    public ResourceLocation m_5478_(BlackHoleEntity entity) {
        return texture;
    }

}
