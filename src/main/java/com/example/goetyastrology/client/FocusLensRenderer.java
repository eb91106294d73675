package com.example.goetyastrology.client;

import com.example.goetyastrology.FocusLensBlock;
import com.example.goetyastrology.FocusLensBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Draws the item being turned on the focus lens's pedestal: it hovers just over the pedestal top,
 * turning and bobbing. The lens itself is part of the block model (the LENS property), so only
 * the item is drawn here. While a lens is set and the moon is on it, the item is lit full bright,
 * as if caught in the focused moonlight.
 */
public class FocusLensRenderer implements BlockEntityRenderer<FocusLensBlockEntity> {
    /** Height of the item's centre over the pedestal top, in blocks. */
    private static final double HOVER = 0.2D;
    private static final float BOB_HEIGHT = 0.03F;
    /** Turn in degrees per tick. */
    private static final float SPIN = 2.0F;

    private final ItemRenderer itemRenderer;

    public FocusLensRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(FocusLensBlockEntity lens, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int light, int overlay) {
        ItemStack item = lens.getProcessingItem();
        if (item.m_41619_()) return;
        Level level = lens.m_58904_();
        // Without a level (an item preview) the item just stands still.
        float time = level == null ? 0.0F : level.m_46467_() + partialTicks;
        boolean moonlit = level != null && !lens.getLens().m_41619_()
                && FocusLensBlockEntity.moonReady(level, lens.m_58899_());

        poseStack.m_85836_();
        poseStack.m_85837_(0.5D, FocusLensBlock.PEDESTAL_TOP + HOVER + Mth.m_14031_(time * 0.1F) * BOB_HEIGHT, 0.5D);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * SPIN));
        poseStack.m_85841_(0.6F, 0.6F, 0.6F);
        itemRenderer.m_269128_(item, ItemDisplayContext.FIXED, moonlit ? LightTexture.f_173040_ : light,
                overlay, poseStack, buffer, level, 0);
        poseStack.m_85849_();
    }
}
