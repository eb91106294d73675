package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Item renderer for the WMCJ plush: the item is drawn as the plush model itself, through
 * {@link WmcjPlushRenderer#renderItemPlushie}, with the wmcj texture on the shared plush model.
 */
public class WmcjPlushItemRenderer extends BlockEntityWithoutLevelRenderer {
    public WmcjPlushItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
                             MultiBufferSource buffer, int light, int overlay) {
        // The overlay is dropped on purpose: the plush draws without one in every context.
        WmcjPlushRenderer.renderItemPlushie(stack, context, poseStack, buffer, light);
    }
}
