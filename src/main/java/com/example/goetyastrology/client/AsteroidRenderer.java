package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.AsteroidEntity;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Renders an incoming asteroid as a glowing orb: a camera-facing quad drawn
 * through the comet orb shader after the weather stage. The entity renderer
 * itself draws nothing beyond the default.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public class AsteroidRenderer extends EntityRenderer<AsteroidEntity> {
    /** Billboard half-size in world units. */
    private static final float ORB_HALF = 0.55F;

    /** Alpha of the local player's own asteroid seen in first person. */
    private static final float SELF_FIRST_PERSON_ALPHA = 0.28F;

    public AsteroidRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(AsteroidEntity entity, float yaw, float partialTick,
                       PoseStack pose, MultiBufferSource buf, int light) {
        // The orb is not drawn here. It comes from the stage event below, so this adds nothing
        // beyond the default.
        super.m_7392_(entity, yaw, partialTick, pose, buf, light);
    }

    @Override
    public ResourceLocation m_5478_(AsteroidEntity entity) {
        return TextureAtlas.f_118259_;
    }

    /**
     * Draws every asteroid's orb after the weather stage, either immediately
     * or queued on the late sky pass. The local player's own asteroid in
     * first person is dimmed.
     */
    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent e) {
        // The event fires for every stage. Without this guard each asteroid would be drawn once
        // per stage.
        if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) return;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        var shader = com.example.goetyastrology.client.ModShaders.cometOrb();
        // With no level, or the orb shader not loaded yet, nothing is drawn this frame.
        if (level == null || shader == null) return;

        Camera camera = e.getCamera();
        Vec3 cam = camera.m_90583_();
        float pt = e.getPartialTick();

        // Read once per frame so every asteroid in the frame takes the same path.
        boolean deferLate = LateSkyPass.deferring();
        for (Entity ent : level.m_104735_()) {
            if (!(ent instanceof AsteroidEntity asteroid)) continue;
            // Decided now and captured, so a deferred draw keeps the alpha chosen in this frame.
            final float alpha = AsteroidClientHooks.shouldHideSelfOwned(asteroid)
                    ? SELF_FIRST_PERSON_ALPHA : 1.0F;

            // Camera-relative billboard position, snapshotted per entity for
            // both paths. In deferred mode the quad is queued on the late sky
            // pass instead of drawn now.
            Vec3 lerp = new Vec3(asteroid.f_19854_ + (asteroid.m_20185_() - asteroid.f_19854_) * pt,
                    asteroid.f_19855_ + (asteroid.m_20186_() - asteroid.f_19855_) * pt,
                    asteroid.f_19856_ + (asteroid.m_20189_() - asteroid.f_19856_) * pt);
            // Subtract in double space before the float cast so precision
            // survives far from the world origin.
            Matrix4f matrix = new Matrix4f().translation(
                    (float) (lerp.f_82479_ - cam.f_82479_), (float) (lerp.f_82480_ - cam.f_82480_),
                    (float) (lerp.f_82481_ - cam.f_82481_));

            // The matrix, partial tick and alpha are captured now. The spin phase is still read
            // from the entity when the quad is actually drawn.
            if (deferLate) {
                LateSkyPass.submit(() -> drawOrb(asteroid, matrix, shader, pt, alpha));
            } else {
                drawOrb(asteroid, matrix, shader, pt, alpha);
            }
        }
    }

    private static void drawOrb(AsteroidEntity asteroid, Matrix4f matrix,
                                ShaderInstance shader,
                                float pt, float alpha) {
        // Additive blending, so the orb only brightens what is behind it. Alpha scales the glow,
        // so 0.28 adds 28% of the colour.
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE);
        // No depth writes, so the glow hides nothing drawn after it. Culling is off so the quad
        // shows whatever its winding.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        // Vertices are written opaque white, so this colour's alpha alone does the dimming.
        RenderSystem.setShaderColor(1F, 1F, 1F, alpha);
        RenderSystem.setShader(() -> shader);
        // Stable spin phase per entity so simultaneous strikes never turn in lockstep.
        shader.m_173356_("uPhase").m_5985_(((asteroid.f_19797_ + pt) / 20.0F)
                + asteroid.m_19879_() * 1.7F);

        // Both axes are read at draw time, so a deferred quad faces the camera as it is when the
        // late pass runs.
        Vector3f left = eventCameraLeft();
        Vec3 l = new Vec3(-left.x(), -left.y(), -left.z());
        Vector3f upv = eventCameraUp();
        Vec3 u = new Vec3(upv.x(), upv.y(), upv.z());

        var bb = Tesselator.m_85913_().m_85915_();
        // QUADS takes exactly four vertices per quad, in order round the square. Reordering these
        // corners would twist it.
        bb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // Corners sit at +/-ORB_HALF on each axis, so the orb is 1.1 units across. UVs run -1..1
        // with the centre at 0.
        corner(bb, matrix, l, u, ORB_HALF, -1, -1);
        corner(bb, matrix, l, u, ORB_HALF,  1, -1);
        corner(bb, matrix, l, u, ORB_HALF,  1,  1);
        corner(bb, matrix, l, u, ORB_HALF, -1,  1);
        BufferUploader.m_231202_(bb.m_231175_());

        // Restore the state the rest of the frame expects, including the
        // shader colour so later draws are not tinted with this alpha.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    private static Vector3f eventCameraLeft() {
        return Minecraft.m_91087_().f_91063_.m_109153_().m_252775_();
    }

    private static Vector3f eventCameraUp() {
        return Minecraft.m_91087_().f_91063_.m_109153_().m_253028_();
    }

    private static void corner(BufferBuilder bb, Matrix4f matrix,
                               Vec3 l, Vec3 u, float half, float sx, float sy) {
        // Offset from the entity's position: for example corner (1, 1) is 0.55 along l plus 0.55
        // along u.
        Vec3 p = l.m_82490_(sx * half).m_82549_(u.m_82490_(sy * half));
        bb.m_252986_(matrix, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_85950_(1f, 1f, 1f, 1f)
                .m_7421_(sx, sy)
                .m_5752_();
    }
}
