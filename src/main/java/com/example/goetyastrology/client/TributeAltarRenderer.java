package com.example.goetyastrology.client;

import com.example.goetyastrology.tribute.TributeAltarBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;

/**
 * Draws the tribute altar's moving parts over its block model: a glowing core that turns and
 * bobs, a still cross, and three nested rings that turn like a gyroscope, each about its own
 * axis and carried by the ring outside it. The offered item hovers inside the rings, full bright.
 * <p>
 * The five models are authored in block space around {@link #PIVOT_Y}, the centre of the rings.
 */
public class TributeAltarRenderer implements BlockEntityRenderer<TributeAltarBlockEntity> {
    public static final ModelResourceLocation CORE_MODEL =
            new ModelResourceLocation("goety_astrology", "tribute_altar_core", "inventory");
    public static final ModelResourceLocation CROSS_MODEL =
            new ModelResourceLocation("goety_astrology", "tribute_altar_cross", "inventory");
    public static final ModelResourceLocation RING_OUTER_MODEL =
            new ModelResourceLocation("goety_astrology", "tribute_altar_ring_outer", "inventory");
    public static final ModelResourceLocation RING_MIDDLE_MODEL =
            new ModelResourceLocation("goety_astrology", "tribute_altar_ring_middle", "inventory");
    public static final ModelResourceLocation RING_INNER_MODEL =
            new ModelResourceLocation("goety_astrology", "tribute_altar_ring_inner", "inventory");

    /** Centre of the rings, half a block over the altar top (12/16). */
    private static final double PIVOT_Y = 1.25D;
    /**
     * Turns each ring makes per turn of the altar's spin, outer to inner. They must be whole
     * numbers: the spin wraps at 360, and only a whole multiple of it wraps with it unbroken.
     */
    private static final float OUTER_RATE = 1.0F;
    private static final float MIDDLE_RATE = 2.0F;
    private static final float INNER_RATE = 3.0F;

    private final ItemRenderer itemRenderer;

    public TributeAltarRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(TributeAltarBlockEntity altar, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int light, int overlay) {
        float spin = altar.getSpin(partialTicks);
        VertexConsumer cutout = buffer.m_6299_(Sheets.m_110790_());

        // The cross stands still.
        draw(CROSS_MODEL, poseStack, cutout, light, overlay);

        poseStack.m_85836_();
        // The core turns against the rings and bobs a sixteenth of a block, twice a turn.
        poseStack.m_85837_(0.0D, Mth.m_14031_((float) Math.toRadians(spin * 2.0F)) / 16.0F, 0.0D);
        pivot(poseStack, Axis.f_252436_.m_252977_(-spin));
        draw(CORE_MODEL, poseStack, cutout, LightTexture.f_173040_, overlay);
        poseStack.m_85849_();

        // Each ring keeps the turn of the rings outside it, so the pushes are not popped between.
        poseStack.m_85836_();
        pivot(poseStack, Axis.f_252436_.m_252977_(spin * OUTER_RATE));
        draw(RING_OUTER_MODEL, poseStack, cutout, light, overlay);
        pivot(poseStack, Axis.f_252529_.m_252977_(spin * MIDDLE_RATE));
        draw(RING_MIDDLE_MODEL, poseStack, cutout, light, overlay);
        pivot(poseStack, Axis.f_252403_.m_252977_(spin * INNER_RATE));
        draw(RING_INNER_MODEL, poseStack, cutout, light, overlay);
        poseStack.m_85849_();

        ItemStack tribute = altar.getTribute();
        if (!tribute.m_41619_()) {
            poseStack.m_85836_();
            poseStack.m_85837_(0.5D, PIVOT_Y, 0.5D);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            itemRenderer.m_269128_(tribute, ItemDisplayContext.FIXED, LightTexture.f_173040_, overlay,
                    poseStack, buffer, altar.m_58904_(), 0);
            poseStack.m_85849_();
        }
    }

    /** Turns the pose about the ring centre. */
    private static void pivot(PoseStack poseStack, Quaternionf turn) {
        poseStack.m_85837_(0.5D, PIVOT_Y, 0.5D);
        poseStack.m_252781_(turn);
        poseStack.m_85837_(-0.5D, -PIVOT_Y, -0.5D);
    }

    private static void draw(ModelResourceLocation id, PoseStack poseStack, VertexConsumer consumer,
                             int light, int overlay) {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91291_().m_115189_(mc.m_91304_().m_119422_(id), ItemStack.f_41583_, light, overlay, poseStack, consumer);
    }
}
