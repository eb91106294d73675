/*
 * Draws each open Space Rift as two crossed 9-by-9 additive sheets, shaded by the space rift
 * shader. The entity pass only runs the base renderer. A static world-stage handler walks the
 * client entities, skips any rift whose openness is zero or less, and builds a camera-relative
 * translation from the rift's interpolated position. It then draws at once or through LateSkyPass.
 * renderShaded builds three mutually perpendicular directions from the rift axis, sets the Open
 * and Phase uniforms, and uploads both sheets in one batch.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.SpaceRiftEntity;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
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

/**
 * Renders the Space Rift portal surface with the space rift shader in the world
 * render stage. Two crossed quads along the rift's axis give every viewing angle
 * a face.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public class SpaceRiftRenderer extends EntityRenderer<SpaceRiftEntity> {

    /** Portal half-extent in blocks: a nine-block-wide tear. */
    private static final float QUAD_HALF = 4.5F;

    public SpaceRiftRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SpaceRiftEntity entity) {
        return TextureAtlas.f_118259_;
    }

    @Override
    public void m_7392_(SpaceRiftEntity entity, float entityYaw, float partialTick,
                        PoseStack pose, MultiBufferSource buffer, int light) {
        // Nothing is drawn here; the rift's surface comes only from the world-stage handler below.
        super.m_7392_(entity, entityYaw, partialTick, pose, buffer, light);
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) {
            return;
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        ShaderInstance shader = ModShaders.spaceRift();
        if (level == null || shader == null) {
            return;
        }
        for (Entity entity : level.m_104735_()) {
            if (!(entity instanceof SpaceRiftEntity rift)) {
                continue;
            }
            float open = rift.openness();
            // A rift at openness 0 or below gets no quads; otherwise its openness reaches the
            // shader as Open.
            if (open <= 0.0F) {
                continue;
            }
            Vec3 eye = event.getCamera().m_90583_();
            float partialTick = event.getPartialTick();
            // The interpolated position minus the camera position, so the matrix holds a
            // camera-relative offset.
            Matrix4f pose = new Matrix4f().translation(
                    (float) (Mth.m_14139_(partialTick, rift.f_19854_, rift.m_20185_()) - eye.f_82479_),
                    (float) (Mth.m_14139_(partialTick, rift.f_19855_, rift.m_20186_()) - eye.f_82480_),
                    (float) (Mth.m_14139_(partialTick, rift.f_19856_, rift.m_20189_()) - eye.f_82481_));

            Vec3 axis = rift.axis();
            boolean defer = LateSkyPass.deferring();
            if (defer) {
                // Pose, axis and openness are captured now; the partial tick is read from the
                // event again when the deferred draw runs.
                LateSkyPass.submit(() ->
                        renderShaded(rift, pose, axis, open, shader, event.getPartialTick()));
            } else {
                renderShaded(rift, pose, axis, open, shader, partialTick);
            }
        }
    }

    private static void renderShaded(SpaceRiftEntity rift, Matrix4f poseMatrix, Vec3 axis,
                                     float open, ShaderInstance shader, float partialTick) {
        // Frame: "up" runs against the rift axis, "side" is horizontal and
        // perpendicular to the axis' flat heading.
        Vec3 horizontal = new Vec3(axis.f_82479_, 0.0, axis.f_82481_);
        // A vertical axis has no flat heading, so +X is used instead; this keeps side defined for
        // rifts pointing straight up or down.
        horizontal = horizontal.m_82556_() < 1.0e-6 ? new Vec3(1, 0, 0) : horizontal.m_82541_();
        // Crossing the flat heading with world up gives a horizontal vector perpendicular to the
        // axis, and so also perpendicular to up.
        Vec3 side = horizontal.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        Vec3 up = axis.m_82490_(-1.0).m_82541_();

        RenderSystem.enableBlend();
        // Additive blend with depth writes off: the rift brightens what lies behind it and leaves
        // the depth buffer unchanged.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShader(() -> shader);
        shader.m_173356_("Open").m_5985_(open);
        // Phase in seconds at 20 ticks per second: age 100 with partialTick 0.25 gives 100.25 / 20
        // = 5.0125.
        shader.m_173356_("Phase").m_5985_((rift.f_19797_ + partialTick) / 20.0F);

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        quad(builder, poseMatrix, up, side, QUAD_HALF);
        // The second quad's width runs along up crossed with side, at right angles to both the
        // axis and the first sheet. This crosses the two sheets.
        quad(builder, poseMatrix, up, up.m_82537_(side).m_82541_(), QUAD_HALF);
        BufferUploader.m_231202_(builder.m_231175_());

        // Puts culling, depth writes and the default blend back; the shader color stays at white.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    private static void quad(BufferBuilder builder, Matrix4f pose, Vec3 axisVec, Vec3 perpVec, float half) {
        // A corner is a * v + p * u, with u and v each ±1. The sheet spans 9 blocks along axisVec
        // and 9 along perpVec, centered on the rift.
        Vec3 a = axisVec.m_82490_(half);
        Vec3 p = perpVec.m_82490_(half);
        // Corners go (-1,-1), (1,-1), (1,1), (-1,1), one unbroken loop around the square, in the
        // order QUADS mode takes.
        corner(builder, pose, a, p, -1, -1);
        corner(builder, pose, a, p, 1, -1);
        corner(builder, pose, a, p, 1, 1);
        corner(builder, pose, a, p, -1, 1);
    }

    private static void corner(BufferBuilder builder, Matrix4f pose, Vec3 a, Vec3 p, float u, float v) {
        // u and v double as texture coordinates, so the shader gets -1..1 across each sheet with 0
        // at its center.
        Vec3 at = a.m_82490_(v).m_82549_(p.m_82490_(u));
        builder.m_252986_(pose, (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_)
                .m_85950_(1.0F, 1.0F, 1.0F, 1.0F)
                .m_7421_(u, v)
                .m_5752_();
    }
}
