/*
 * Draws the staff item in two steps: a base baked model lit by the world light, then a spinning
 * crystal made of a core model and a glow layer. The crystal is drawn by a public static method
 * that takes its own pose stack and buffers, so other renderers can call it too. It pushes and
 * pops the pose itself, so the spin does not leak into what the caller draws next. The spin angle
 * comes from the system clock rather than game ticks.
 */
package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class StarlightStaffRenderer extends BlockEntityWithoutLevelRenderer {
    public static final ModelResourceLocation BASE_MODEL = new ModelResourceLocation("goety_astrology", "starlight_staff_base", "inventory");
    public static final ModelResourceLocation CORE_MODEL = new ModelResourceLocation("goety_astrology", "starlight_staff_core", "inventory");
    public static final ModelResourceLocation GLOW_MODEL = new ModelResourceLocation("goety_astrology", "starlight_staff_glow", "inventory");
    private static final float SPIN_SPEED = 3.0f;
    /**
     * Packed light value passed only to the glow layer, in place of the world light used for the
     * core.
     */
    private static final int GLOW_LIGHT = 0xf000f0;

    public StarlightStaffRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Minecraft minecraft = Minecraft.m_91087_();
        ItemRenderer itemRenderer = minecraft.m_91291_();
        BakedModel base = minecraft.m_91304_().m_119422_(BASE_MODEL);

        // Staff base model.
        VertexConsumer baseBuffer = buffer.m_6299_(Sheets.m_110792_());
        itemRenderer.m_115189_(base, stack, packedLight, packedOverlay, poseStack, baseBuffer);

        // Spinning crystal.
        renderCrystal(poseStack, buffer, packedLight, packedOverlay);
    }

    public static void renderCrystal(PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Minecraft minecraft = Minecraft.m_91087_();
        ItemRenderer itemRenderer = minecraft.m_91291_();
        BakedModel core = minecraft.m_91304_().m_119422_(CORE_MODEL);
        BakedModel glow = minecraft.m_91304_().m_119422_(GLOW_MODEL);

        // Translating to the pivot, rotating, then translating back makes the crystal turn about
        // (0.53125, 0, 0.53125) instead of the model origin. The push here must be matched by the
        // pop after the glow layer.
        poseStack.m_85836_();
        poseStack.m_85837_(0.53125, 0.0, 0.53125);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spinDegrees()));
        poseStack.m_85837_(-0.53125, 0.0, -0.53125);

        // Core body, lit by the world light.
        VertexConsumer coreBuffer = buffer.m_6299_(Sheets.m_110792_());
        itemRenderer.m_115189_(core, ItemStack.f_41583_, packedLight, packedOverlay, poseStack, coreBuffer);

        // Glow layer at full brightness.
        VertexConsumer glowBuffer = buffer.m_6299_(Sheets.m_110792_());
        itemRenderer.m_115189_(glow, ItemStack.f_41583_, GLOW_LIGHT, packedOverlay, poseStack, glowBuffer);

        poseStack.m_85849_();
    }

    private static float spinDegrees() {
        // Divides nanoseconds by 5e7, so time counts 50 ms steps (20 per second). Example: after 1
        // s, time = 20, and 20 * 3 = 60 degrees, so one full turn takes 6 s. The modulo keeps the
        // angle in [0, 360).
        double time = System.nanoTime() / 50_000_000.0;
        return (float) ((time * SPIN_SPEED) % 360.0);
    }
}
