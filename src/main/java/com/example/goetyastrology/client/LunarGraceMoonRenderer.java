/*
 * Draws a translucent, spinning, bobbing copy of the baked pure_moon_geo model above each player
 * with LUNAR_GRACE, once per frame at the after-translucent-blocks stage. onRenderLevelStage
 * filters the level's players and sends each qualifying one to drawMoon, which builds that
 * player's transform on the event's PoseStack and writes the model's quads into one shared vertex
 * consumer. The buffer is flushed once after the loop, and only if a moon was written.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.ModEffects;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Draws the baked pure-moon model above players under Lunar Grace without using a BlockEntity. */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class LunarGraceMoonRenderer {
    public static final ModelResourceLocation GEO_MODEL =
            new ModelResourceLocation("goety_astrology", "pure_moon_geo", "inventory");
    /**
     * ALPHA and SCALE apply to every quad; SPIN and BOB_PERIOD are multiplied by the player's age
     * in ticks, so at age 100 the spin angle argument is 120 and the bob argument is 5.
     */
    private static final float ALPHA = 0.55F;
    private static final float SCALE = 2.6F;
    private static final float SPIN = 1.2F;
    private static final float TILT = 14.0F;
    private static final float HEAD_CLEARANCE = 1.75F;
    private static final float BOB_HEIGHT = 0.06F;
    private static final float BOB_PERIOD = 0.05F;
    private static final float[] FULL_BRIGHTNESS = {1.0F, 1.0F, 1.0F, 1.0F};
    /**
     * One fixed value shared by each of a quad's four vertices instead of the light at the
     * player's position.
     */
    private static final int[] FULL_LIGHT = {15728880, 15728880, 15728880, 15728880};
    private static final RandomSource RANDOM = RandomSource.m_216327_();

    private LunarGraceMoonRenderer() {
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) return;
        BakedModel model = mc.m_91304_().m_119422_(GEO_MODEL);
        Vec3 cam = event.getCamera().m_90583_();
        float partialTick = event.getPartialTick();
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        // One consumer of one buffer type serves every player, which is why a single flush after
        // the loop covers all moons.
        VertexConsumer vc = buffers.m_6299_(Sheets.m_110792_());
        boolean drewAny = false;
        for (AbstractClientPlayer player : level.m_6907_()) {
            if (player.m_20145_() || player.m_5833_()
                    || !player.m_21023_(ModEffects.LUNAR_GRACE.get()))
                continue;
            // The local player's own moon is hidden in first person
            if (player == mc.f_91074_ && mc.f_91066_.m_92176_().m_90612_()) continue;
            drawMoon(poseStack, vc, model, player, cam, partialTick);
            drewAny = true;
        }
        if (drewAny) {
            buffers.m_109912_(Sheets.m_110792_());
        }
    }

    private static void drawMoon(PoseStack poseStack, VertexConsumer vc, BakedModel model,
                                 AbstractClientPlayer player, Vec3 cam, float partialTick) {
        // Each coordinate blends the previous and current position by partialTick so the moon
        // follows the player smoothly between ticks.
        double x = Mth.m_14139_(partialTick, player.f_19854_, player.m_20185_());
        double y = Mth.m_14139_(partialTick, player.f_19855_, player.m_20186_());
        double z = Mth.m_14139_(partialTick, player.f_19856_, player.m_20189_());
        float age = player.f_19797_ + partialTick;
        float bob = Mth.m_14031_(age * BOB_PERIOD) * BOB_HEIGHT;
        // Starts at the player's y, adds m_20206_() and 1.75 of clearance, then the bob offset.
        double top = y + player.m_20206_() + HEAD_CLEARANCE + bob;
        poseStack.m_85836_();
        // Translation is taken relative to the camera position from the event.
        poseStack.m_85837_(x - cam.f_82479_, top - cam.f_82480_, z - cam.f_82481_);
        poseStack.m_85841_(SCALE, SCALE, SCALE);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(TILT));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(age * SPIN));
        // After scaling and rotating, the -0.5 shift puts the centre of the model's unit cube on
        // the pivot, so it spins about its middle rather than a corner.
        poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
        PoseStack.Pose pose = poseStack.m_85850_();
        // Reseeding with 42 before each lookup gives the same quad list every frame and for every
        // player.
        RANDOM.m_188584_(42L);
        List<BakedQuad> quads = model.m_213637_(null, null, RANDOM);
        for (BakedQuad quad : quads) {
            vc.putBulkData(pose, quad, FULL_BRIGHTNESS, 1.0F, 1.0F, 1.0F, ALPHA, FULL_LIGHT,
                    OverlayTexture.f_118083_, true);
        }
        poseStack.m_85849_();
    }
}
