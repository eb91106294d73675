/*
 * Draws the Mercury and Madness bolt entities as glowing billboards: a head quad and, when the
 * bolt is moving, a tapering ribbon trail behind it. When the star-missile shader is unavailable,
 * the per-entity pass hands each bolt to a textured BoltRenderer. When the shader is present, a
 * static level-stage handler scans the client level, picks a colour pair by bolt type and calls
 * draw. That draw runs at once, or is queued on LateSkyPass while it is deferring. Each draw sets
 * blend, depth and cull state and restores it afterwards.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.MadnessBoltEntity;
import com.example.goetyastrology.astrology.MercuryBoltEntity;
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
 * Registers the static onRenderLevelStage handler on the client event bus only, so the shader path
 * runs even though no renderer instance is involved.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public class StarBoltRenderer<T extends Entity> extends EntityRenderer<T> {

    /**
     * Used as the fallback texture and returned by the texture lookup, so both paths report the
     * same resource.
     */
    private static final ResourceLocation BOLT_TEXTURE =
            new ResourceLocation("goety_astrology",
                    "textures/entity/bolt.png");

    // Half size of the camera-facing head quad.
    private static final float HEAD_HALF = 0.5F;
    // Ribbon half widths at the head and at the tail end.
    private static final float RIBBON_HEAD_HALF = 0.1F;
    private static final float RIBBON_TAIL_HALF = 0.014F;
    // Ribbon tail length = speed * RIBBON_PER_SPEED, clamped.
    private static final double RIBBON_PER_SPEED = 1.1;
    /**
     * Example: a speed of 0.5 gives 0.55, which is raised to 0.8; 1.0 gives 1.1; 3.0 gives 3.3,
     * which is capped at 2.2.
     */
    private static final double RIBBON_MIN = 0.8;
    private static final double RIBBON_MAX = 2.2;
    // Tail transparency — the head quads stay opaque.
    private static final float RIBBON_ALPHA = 0.8F;

    // Head/tail colour ramp endpoints.
    private static final Vec3 MERCURY_HEAD = new Vec3(1.00, 0.90, 0.62);
    private static final Vec3 MERCURY_TAIL = new Vec3(1.00, 0.66, 0.24);
    private static final Vec3 MADNESS_HEAD = new Vec3(1.00, 0.52, 0.62);
    private static final Vec3 MADNESS_TAIL = new Vec3(0.80, 0.10, 0.22);

    /**
     * Only used when ModShaders.starMissile() returns null.
     */
    private final BoltRenderer<T> fallback;

    /**
     * fallbackTint, scale and spin go only to the fallback renderer; the shader path ignores them.
     */
    public StarBoltRenderer(EntityRendererProvider.Context context, int fallbackTint, float scale, float spin) {
        super(context);
        this.fallback = new BoltRenderer<>(context, BOLT_TEXTURE, fallbackTint, scale, spin);
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Checked on every call. onRenderLevelStage returns early on the same null shader, so
        // exactly one of the two paths draws a bolt in any frame.
        if (ModShaders.starMissile() == null) {
            fallback.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        }
        // Shader path: the per-entity pass draws nothing. The billboard is
        // drawn in onRenderLevelStage at AFTER_WEATHER instead.
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return BOLT_TEXTURE;
    }

    // ------------------------------------------------------------------ //
    // Shader-pass billboard                                              //
    // ------------------------------------------------------------------ //

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Bolts draw at AFTER_WEATHER; while LateSkyPass is deferring, the
        // draw is submitted to it instead of being done right away.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        ShaderInstance shader = ModShaders.starMissile();
        // Without a level or the shader there is nothing to draw, and the fallback covers the
        // missing-shader case.
        if (level == null || shader == null) return;

        Camera camera = event.getCamera();
        Vec3 cam = camera.m_90583_();
        float pt = event.getPartialTick();
        // Read once per event, so every bolt in a frame either draws immediately or is queued.
        boolean late = LateSkyPass.deferring();

        // Every entity in the client level is scanned; types other than the two bolt classes are
        // skipped by the continue.
        for (Entity entity : level.m_104735_()) {
            Vec3 head, tail;
            if (entity instanceof MercuryBoltEntity) {
                head = MERCURY_HEAD;
                tail = MERCURY_TAIL;
            } else if (entity instanceof MadnessBoltEntity) {
                head = MADNESS_HEAD;
                tail = MADNESS_TAIL;
            } else {
                continue;
            }

            // Interpolated world position (matches vanilla entity rendering).
            Vec3 w = new Vec3(
                    Mth.m_14139_(pt, entity.f_19854_, entity.m_20185_()),
                    Mth.m_14139_(pt, entity.f_19855_, entity.m_20186_()),
                    Mth.m_14139_(pt, entity.f_19856_, entity.m_20189_()));

            // Camera-relative translation of the bolt.
            Matrix4f mvp = new Matrix4f().translation(
                    (float) (w.f_82479_ - cam.f_82479_),
                    (float) (w.f_82480_ - cam.f_82480_),
                    (float) (w.f_82481_ - cam.f_82481_));
            Vec3 vel = entity.m_20184_();
            // Example: a counter value of 40 with a partial tick of 0.5 gives a phase of 2.025.
            float phase = (entity.f_19797_ + pt) / 20.0F;
            Vec3 h = head, t = tail;
            if (late) {
                // All arguments are computed now, so a deferred draw still uses this frame's
                // position, camera and phase.
                LateSkyPass.submit(() -> draw(mvp, w, cam, vel, shader, camera, phase, h, t));
            } else {
                draw(mvp, w, cam, vel, shader, camera, phase, h, t);
            }
        }
    }

    /**
     * Sets and restores its own GL state each time, so bolts can be drawn one by one, now or
     * later.
     */
    private static void draw(Matrix4f mvp, Vec3 w, Vec3 camPos, Vec3 vel,
                             ShaderInstance shader, Camera camera, float phase,
                             Vec3 head, Vec3 tail) {
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE); // additive blend — adds to the scene
        // Depth writes are off so the additive bolts do not hide each other or later translucent
        // geometry. Culling is off so the winding of the quads does not matter.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShader(() -> shader);
        shader.m_173356_("uPhase").m_5985_(phase);
        shader.m_173356_("uHeadColor").m_5889_((float) head.f_82479_,
                (float) head.f_82480_, (float) head.f_82481_);
        shader.m_173356_("uTailColor").m_5889_((float) tail.f_82479_,
                (float) tail.f_82480_, (float) tail.f_82481_);

        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        // At or below 1.0e-6 the ribbon is skipped and only the head quad is drawn.
        if (vel.m_82556_() > 1.0e-6) {
            double speed = Mth.m_14008_(vel.m_82553_() * RIBBON_PER_SPEED,
                    RIBBON_MIN, RIBBON_MAX);
            // The ribbon batch is uploaded before uMode is switched back to 0, so each batch is
            // drawn with its own mode.
            shader.m_173356_("uMode").m_5985_(1f);
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
            // The ribbon gets the bolt's camera-relative position, while the head quad gets the
            // same offset through mvp.
            MeteorRibbon.draw(buffer, w.m_82546_(camPos), vel, camPos, (float) speed,
                    RIBBON_HEAD_HALF, RIBBON_TAIL_HALF, RIBBON_ALPHA);
            BufferUploader.m_231202_(buffer.m_231175_());
        }

        // Body — a plain camera-facing head quad.
        shader.m_173356_("uMode").m_5985_(0f);
        Vector3f rl = camera.m_252775_();
        // The first camera vector is negated to form right, and up is used unchanged; the head is
        // spanned from these two vectors.
        Vec3 right = new Vec3(-rl.x(), -rl.y(), -rl.z());
        Vector3f ru = camera.m_253028_();
        Vec3 up = new Vec3(ru.x(), ru.y(), ru.z());
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // The corners are emitted in order around the quad, (-1,-1), (1,-1), (1,1), (-1,1), as
        // QUADS mode requires.
        headCorner(buffer, mvp, right, up, -1, -1);
        headCorner(buffer, mvp, right, up, 1, -1);
        headCorner(buffer, mvp, right, up, 1, 1);
        headCorner(buffer, mvp, right, up, -1, 1);
        BufferUploader.m_231202_(buffer.m_231175_());

        // Restore render state for the rest of the frame.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        // Restores the default blend function, because the next draw in the frame may not set its
        // own.
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    private static void headCorner(BufferBuilder buffer, Matrix4f mvp, Vec3 right, Vec3 up,
                                   float sx, float sy) {
        // Each corner is offset by HEAD_HALF along right and up, so the quad is 1.0 unit across.
        // The corner signs sx and sy are also written into the vertex itself.
        Vec3 c = right.m_82490_(sx * HEAD_HALF).m_82549_(up.m_82490_(sy * HEAD_HALF));
        buffer.m_252986_(mvp, (float) c.f_82479_, (float) c.f_82480_, (float) c.f_82481_)
                .m_85950_(1f, 1f, 1f, 1f)
                .m_7421_(sx, sy)
                .m_5752_();
    }
}
