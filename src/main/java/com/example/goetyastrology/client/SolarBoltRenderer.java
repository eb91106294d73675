/*
 * Draws each solar bolt by one of two paths. Without the star missile shader, the entity render
 * call hands off to a plain BoltRenderer. With the shader, the entity pass adds nothing of its
 * own. A static world-stage handler then finds each SolarBoltEntity, computes its interpolated,
 * camera-relative position, and draws it at once or submits the same draw to LateSkyPass. Each
 * draw sets additive blending and shader uniforms, uploads a velocity ribbon and then a
 * camera-facing head quad, and restores culling, depth writes and blending.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.SolarBoltEntity;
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
 * Renders the solar bolt with the star missile shader: an exhaust ribbon along
 * its velocity and a camera-facing head quad, drawn in the world render stage.
 * Without the shader, a plain bolt renderer is used instead.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public class SolarBoltRenderer extends EntityRenderer<SolarBoltEntity> {

    private static final ResourceLocation BOLT_TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/bolt.png");
    /**
     * Half-size of the head quad in blocks, along the camera's right and up, so the head is 1.1
     * blocks across.
     */
    private static final float HEAD_HALF = 0.55F;
    /**
     * The ribbon's half-width tapers from 0.11 at the head to 0.015 at the tail.
     */
    private static final float RIBBON_HEAD_HALF = 0.11F;
    private static final float RIBBON_TAIL_HALF = 0.015F;
    /** Ribbon length per unit of speed. */
    private static final double RIBBON_PER_SPEED = 1.1;
    /**
     * Ribbon length is speed times 1.1, clamped to 0.9..2.4. A speed of 0.5 gives 0.55, raised to
     * 0.9. A speed of 1.5 gives 1.65. A speed of 3 gives 3.3, cut to 2.4.
     */
    private static final double RIBBON_MIN = 0.9;
    private static final double RIBBON_MAX = 2.4;
    private static final float RIBBON_ALPHA = 0.8F;

    /** Head color passed to the shader. */
    private static final Vec3 HEAD_COLOR = new Vec3(1.0, 0.88, 0.55);
    /** Tail color passed to the shader. */
    private static final Vec3 TAIL_COLOR = new Vec3(1.0, 0.42, 0.12);

    /**
     * Draws the whole entity only while the star missile shader is unavailable; the world-stage
     * path never uses it.
     */
    private final BoltRenderer<SolarBoltEntity> fallback;

    public SolarBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.fallback = new BoltRenderer<>(context, BOLT_TEXTURE, 0xFFC24A, 0.7F, 20.0F);
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(SolarBoltEntity entity, float entityYaw, float partialTick,
                        PoseStack pose, MultiBufferSource buffer, int light) {
        // Shader availability is checked every frame, so drawing switches between the fallback and
        // the shader without rebuilding the renderer.
        if (ModShaders.starMissile() == null) {
            this.fallback.m_7392_(entity, entityYaw, partialTick, pose, buffer, light);
            return;
        }
        // Geometry is submitted in the world-stage event; the vanilla pass stays empty.
        super.m_7392_(entity, entityYaw, partialTick, pose, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(SolarBoltEntity entity) {
        return BOLT_TEXTURE;
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires for several stages; only after-weather draws, so each bolt is drawn once
        // per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) {
            return;
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        ShaderInstance shader = ModShaders.starMissile();
        if (level == null || shader == null) {
            return;
        }
        Camera camera = event.getCamera();
        Vec3 eye = camera.m_90583_();
        float partialTick = event.getPartialTick();
        // Read once per event, so every bolt in this frame takes the same path, immediate or
        // deferred.
        boolean defer = LateSkyPass.deferring();
        for (Entity entity : level.m_104735_()) {
            if (!(entity instanceof SolarBoltEntity bolt)) {
                continue;
            }
            // Blends from the previous tick's coordinates to the current ones by partialTick.
            Vec3 at = new Vec3(
                    Mth.m_14139_(partialTick, bolt.f_19854_, bolt.m_20185_()),
                    Mth.m_14139_(partialTick, bolt.f_19855_, bolt.m_20186_()),
                    Mth.m_14139_(partialTick, bolt.f_19856_, bolt.m_20189_()));
            Matrix4f pose = new Matrix4f().translation(
                    (float) (at.f_82479_ - eye.f_82479_),
                    (float) (at.f_82480_ - eye.f_82480_),
                    (float) (at.f_82481_ - eye.f_82481_));
            // Velocity, pose, position and eye are captured here, so a deferred draw uses this
            // frame's values even when it runs later.
            Vec3 velocity = bolt.m_20184_();
            if (defer) {
                LateSkyPass.submit(() -> draw(bolt, pose, at, eye, velocity, shader, camera, partialTick));
            } else {
                draw(bolt, pose, at, eye, velocity, shader, camera, partialTick);
            }
        }
    }

    private static void draw(SolarBoltEntity bolt, Matrix4f pose, Vec3 at, Vec3 eye,
                             Vec3 velocity, ShaderInstance shader, Camera camera,
                             float partialTick) {
        RenderSystem.enableBlend();
        // Additive blend (source alpha, one): overlapping glow only brightens. With depth writes
        // off, bolts do not hide one another.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShader(() -> shader);
        // Ticks divided by 20 give a phase in seconds at the normal tick rate: age 30 with
        // partialTick 0.5 gives 30.5 / 20 = 1.525.
        shader.m_173356_("uPhase").m_5985_((bolt.f_19797_ + partialTick) / 20.0F);
        shader.m_173356_("uHeadColor").m_5889_(
                (float) HEAD_COLOR.f_82479_, (float) HEAD_COLOR.f_82480_, (float) HEAD_COLOR.f_82481_);
        shader.m_173356_("uTailColor").m_5889_(
                (float) TAIL_COLOR.f_82479_, (float) TAIL_COLOR.f_82480_, (float) TAIL_COLOR.f_82481_);

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();

        // Ribbon first, so the head draws over it.
        if (velocity.m_82556_() > 1.0e-6) {
            double length = Mth.m_14008_(velocity.m_82553_() * RIBBON_PER_SPEED,
                    RIBBON_MIN, RIBBON_MAX);
            // Mode 1 selects the ribbon look and mode 0 the head. Each is uploaded in its own
            // batch so it draws with its own mode value.
            shader.m_173356_("uMode").m_5985_(1.0F);
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
            MeteorRibbon.draw(builder, at.m_82546_(eye), velocity, eye, (float) length,
                    RIBBON_HEAD_HALF, RIBBON_TAIL_HALF, RIBBON_ALPHA);
            BufferUploader.m_231202_(builder.m_231175_());
        }

        // Head: a camera-facing quad.
        shader.m_173356_("uMode").m_5985_(0.0F);
        Vector3f leftVector = camera.m_252775_();
        // The camera's left vector is negated so the head's x axis points to screen right.
        Vec3 right = new Vec3(-leftVector.x(), -leftVector.y(), -leftVector.z());
        Vector3f upVector = camera.m_253028_();
        Vec3 up = new Vec3(upVector.x(), upVector.y(), upVector.z());
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // Corners go (-1,-1), (1,-1), (1,1), (-1,1) around the square. The same signs become the
        // UVs, so the shader sees -1..1 centered on the bolt.
        headCorner(builder, pose, right, up, HEAD_HALF, -1.0F, -1.0F);
        headCorner(builder, pose, right, up, HEAD_HALF, 1.0F, -1.0F);
        headCorner(builder, pose, right, up, HEAD_HALF, 1.0F, 1.0F);
        headCorner(builder, pose, right, up, HEAD_HALF, -1.0F, 1.0F);
        BufferUploader.m_231202_(builder.m_231175_());

        // Puts culling, depth writes and the default blend back for later passes; the shader color
        // is left at white.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    private static void headCorner(BufferBuilder builder, Matrix4f pose, Vec3 right, Vec3 up,
                                   float half, float x, float y) {
        // The offset is right * x * half + up * y * half. For x = 1 and y = -1 that is 0.55 blocks
        // right and 0.55 down from the center.
        Vec3 at = right.m_82490_(x * half).m_82549_(up.m_82490_(y * half));
        corner(builder, pose, at, x, y);
    }

    private static void corner(BufferBuilder builder, Matrix4f pose, Vec3 at, float u, float v) {
        builder.m_252986_(pose, (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_)
                .m_85950_(1.0F, 1.0F, 1.0F, 1.0F)
                .m_7421_(u, v)
                .m_5752_();
    }
}
