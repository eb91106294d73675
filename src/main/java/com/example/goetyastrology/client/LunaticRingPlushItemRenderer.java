package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Item renderer for the Lunatic Ring Plush: the item is drawn as the plush model itself, through
 * {@link LunaticRingPlushRenderer#renderItemPlushie}, so the item, the placed block and the worn
 * plush all share one model.
 */
public class LunaticRingPlushItemRenderer extends BlockEntityWithoutLevelRenderer {
    public LunaticRingPlushItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
                             MultiBufferSource buffer, int light, int overlay) {
        // The overlay is not passed on: the plush always draws without one, as the placed block
        // does.
        LunaticRingPlushRenderer.renderItemPlushie(stack, context, poseStack, buffer, light);
    }
}
