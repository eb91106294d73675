package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws the Lunatic Ring Plush sitting on its wearer's head while it is worn in a Curios slot,
 * through {@link LunaticRingPlushRenderer#renderOnHead}. Only a biped wearer has a head part to
 * sit it on.
 */
public class LunaticRingPlushCurioRenderer implements ICurioRenderer {
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
            PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
            int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch) {
        // The head part is already posed by the wearer's model this frame.
        if (renderLayerParent.m_7200_() instanceof HumanoidModel<?> wearer) {
            LunaticRingPlushRenderer.renderOnHead(wearer.f_102808_, stack, matrixStack, renderTypeBuffer, light);
        }
    }
}
