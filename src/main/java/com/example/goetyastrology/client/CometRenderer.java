/*
 * Renders the comet projectile in two ways. The entity render call draws a spinning glowing core
 * model and a larger translucent shell. A client event handler at the AFTER_WEATHER stage finds
 * every CometProjectile in the client level and draws a shader-driven wake ribbon and a
 * camera-facing orb quad for each one. These draws run at once, or are queued on LateSkyPass when
 * it reports deferring. The orb is skipped entirely when its shader is unavailable; the wake is
 * skipped only when its own shader is unavailable.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.CometProjectile;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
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
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public class CometRenderer extends EntityRenderer<CometProjectile>
{

    private static final ResourceLocation TEXTURE = new ResourceLocation("goety_astrology",
            "textures/entity/comet.png");


    private static final float SPIN_SPEED = 14.0f;


    private static final float SHELL_SCALE = 1.15f;
    private static final float SHELL_ALPHA = 0.45f;


    private static final float ORB_HALF = 1.6f;


    private static final float CORE_SCALE = 0.6f;


    private static final float WAKE_HEAD_HALF = 0.16f;
    private static final float WAKE_TAIL_HALF = 0.02f;
    private static final double WAKE_PER_SPEED = 1.5;
    private static final double WAKE_MIN = 1.2;
    private static final double WAKE_MAX = 3.2;
    private static final float WAKE_ALPHA = 0.75f;

    private static final Vec3 WAKE_HEAD = new Vec3(0.98, 0.84, 1.0);
    private static final Vec3 WAKE_TAIL = new Vec3(0.52, 0.24, 0.95);

    private final CometModel model;

    public CometRenderer(EntityRendererProvider.Context context)
    {
        super(context);
        // The core and shell drawn in the render method both come from this one model instance,
        // built from the context using CometModel.MODEL_LAYER.
        this.model = new CometModel(context.m_174023_(CometModel.MODEL_LAYER));
        this.f_114477_ = 0.0f;
    }

    @Override
    public void m_7392_(CometProjectile entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int light)
    {
        // The spin angle grows by SPIN_SPEED per tick of the entity's counter, and partialTick
        // smooths it between ticks; a counter of 10 at partialTick 0.5 gives (10 + 0.5) * 14 =
        // 147.
        float spin = (entity.f_19797_ + partialTick) * SPIN_SPEED;
        poseStack.m_85836_();
        poseStack.m_85841_(CORE_SCALE, CORE_SCALE, CORE_SCALE);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));
        // The second rotation runs at 0.6 times the rate, so 147 becomes 88.2, and the tumble does
        // not follow the first axis alone.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(spin * 0.6f));
        VertexConsumer glow = buffer.m_6299_(RenderType.m_234338_(TEXTURE));
        // 15728880 is full-bright packed light
        this.model.m_7695_(poseStack, glow, 15728880, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        // This scale multiplies the CORE_SCALE already applied, so the shell ends up at 0.6 * 1.15
        // = 0.69, slightly larger than the core. It is drawn into the same glow consumer at
        // SHELL_ALPHA.
        poseStack.m_85841_(SHELL_SCALE, SHELL_SCALE, SHELL_SCALE);
        this.model.renderShell(poseStack, glow, 15728880, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, SHELL_ALPHA);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(CometProjectile entity)
    {
        return TEXTURE;
    }



    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event)
    {
        // Every other stage is ignored, so each comet's wake and orb are drawn at most once per
        // frame from this handler.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) return;
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        ShaderInstance shader = ModShaders.cometOrb();
        // Without a level or the orb shader nothing is drawn. The wake shader is checked
        // separately below, so a comet can still show its orb with no wake.
        if (level == null || shader == null) return;
        ShaderInstance wakeShader = ModShaders.starMissile();

        Camera camera = event.getCamera();
        Vec3 eye = camera.m_90583_();
        float partialTick = event.getPartialTick();

        // The defer flag is read once per event and applies to every comet in this frame.
        boolean defer = LateSkyPass.deferring();
        for (Entity entity : level.m_104735_())
        {
            if (!(entity instanceof CometProjectile comet)) continue;
            Vec3 at = new Vec3(
                    Mth.m_14139_(partialTick, comet.f_19854_, comet.m_20185_()),
                    Mth.m_14139_(partialTick, comet.f_19855_, comet.m_20186_()),
                    Mth.m_14139_(partialTick, comet.f_19856_, comet.m_20189_()));
            // Camera-relative translation of the interpolated comet position
            Matrix4f pose = new Matrix4f().translation(
                    (float) (at.f_82479_ - eye.f_82479_), (float) (at.f_82480_ - eye.f_82480_),
                    (float) (at.f_82481_ - eye.f_82481_));


            // The queued lambdas capture the position, pose, camera and partialTick computed now,
            // so a later run uses this frame's values. In both branches the wake is issued before
            // the orb, so the orb is layered over the wake.
            if (defer)
            {
                if (wakeShader != null)
                    LateSkyPass.submit(() -> drawWake(comet, at, eye, wakeShader));
                LateSkyPass.submit(
                        () -> drawOrb(comet, pose, shader, camera, partialTick));
            }
            else
            {
                if (wakeShader != null) drawWake(comet, at, eye, wakeShader);
                drawOrb(comet, pose, shader, camera, partialTick);
            }
        }
    }

    private static void drawWake(CometProjectile comet, Vec3 at, Vec3 eye, ShaderInstance wakeShader)
    {
        Vec3 velocity = comet.m_20184_();
        // A velocity whose measure is below 1.0E-6 draws no wake. This leaves no tail on a comet
        // that is nearly at rest.
        if (velocity.m_82556_() < 1.0E-6) return;
        // The length is speed times WAKE_PER_SPEED, bounded by WAKE_MIN and WAKE_MAX; a speed of
        // 1.0 gives 1.5, and a speed of 4.0 would give 6.0 before the bound of 3.2.
        double length = Mth.m_14008_(velocity.m_82553_() * WAKE_PER_SPEED, WAKE_MIN, WAKE_MAX);

        RenderSystem.enableBlend();
        // Additive blending with depth writes off lets overlapping glows brighten each other
        // without hiding what is behind them. Culling is off so the ribbon shows from either side.
        // The end of the method restores each of these settings.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShader(() -> wakeShader);
        // uMode is set to 1.0 on the shared star missile shader. uPhase advances by 1 every 20
        // ticks of the comet's counter.
        wakeShader.m_173356_("uMode").m_5985_(1.0f);
        wakeShader.m_173356_("uPhase").m_5985_((comet.f_19797_ + Minecraft.m_91087_().m_91296_()) / 20.0f);
        wakeShader.m_173356_("uHeadColor")
                .m_5889_((float) WAKE_HEAD.f_82479_, (float) WAKE_HEAD.f_82480_, (float) WAKE_HEAD.f_82481_);
        wakeShader.m_173356_("uTailColor")
                .m_5889_((float) WAKE_TAIL.f_82479_, (float) WAKE_TAIL.f_82480_, (float) WAKE_TAIL.f_82481_);
        BufferBuilder wake = Tesselator.m_85913_().m_85915_();
        wake.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // The ribbon starts at the comet's camera-relative position. It narrows from
        // WAKE_HEAD_HALF (0.16) to WAKE_TAIL_HALF (0.02) and is drawn at WAKE_ALPHA.
        MeteorRibbon.draw(wake, at.m_82546_(eye), velocity, eye, (float) length,
                WAKE_HEAD_HALF, WAKE_TAIL_HALF, WAKE_ALPHA);
        BufferUploader.m_231202_(wake.m_231175_());
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    private static void drawOrb(CometProjectile comet, Matrix4f pose, ShaderInstance shader, Camera camera,
                                float partialTick)
    {
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShader(() -> shader);
        // The phase uses the same per-20-ticks formula as the wake, but with the event's
        // partialTick passed in.
        shader.m_173356_("uPhase").m_5985_((comet.f_19797_ + partialTick) / 20.0f);
        // Camera-facing billboard axes; the camera exposes a left vector, so negate it
        Vector3f leftVector = camera.m_252775_();
        // The billboard spans the camera's right and up vectors, so the quad always faces the
        // viewer.
        Vec3 right = new Vec3(-leftVector.x(), -leftVector.y(), -leftVector.z());
        Vector3f upVector = camera.m_253028_();
        Vec3 up = new Vec3(upVector.x(), upVector.y(), upVector.z());

        BufferBuilder orb = Tesselator.m_85913_().m_85915_();
        orb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // The corners go in order (-1,-1), (1,-1), (1,1), (-1,1), which traces the quad's outline
        // as QUADS mode expects. A square of ORB_HALF 1.6 results, 3.2 units across.
        corner(orb, pose, right, up, ORB_HALF, -1.0f, -1.0f);
        corner(orb, pose, right, up, ORB_HALF,  1.0f, -1.0f);
        corner(orb, pose, right, up, ORB_HALF,  1.0f,  1.0f);
        corner(orb, pose, right, up, ORB_HALF, -1.0f,  1.0f);
        BufferUploader.m_231202_(orb.m_231175_());

        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    private static void corner(BufferBuilder buffer, Matrix4f pose, Vec3 right, Vec3 up,
                               float half, float cornerX, float cornerY)
    {
        // The offset is right * cornerX * half plus up * cornerY * half; corner (1,-1) with half
        // 1.6 lands 1.6 to the right and 1.6 down from the comet.
        Vec3 offset = right.m_82490_(cornerX * half).m_82549_(up.m_82490_(cornerY * half));
        // Each vertex is white at full alpha, and its texture coordinates are the raw corner signs
        // from -1 to 1, not 0 to 1.
        buffer.m_252986_(pose, (float) offset.f_82479_, (float) offset.f_82480_, (float) offset.f_82481_)
                .m_85950_(1.0f, 1.0f, 1.0f, 1.0f).m_7421_(cornerX, cornerY).m_5752_();
    }
}
