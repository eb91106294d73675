/*
 * Draws ConfuserNecromancer with the model baked from ConfuserNecromancerModel.MODEL_LAYER, scales
 * it by 1.2 on every axis, and adds an eyes layer and a glow layer in that order.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.ConfuserNecromancer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ConfuserNecromancerRenderer
        extends MobRenderer<ConfuserNecromancer, ConfuserNecromancerModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/confuser_necromancer.png");
    private static final ResourceLocation SERVANT_TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/confuser_necromancer_servant.png");

    public ConfuserNecromancerRenderer(EntityRendererProvider.Context context) {
        // The 0.6F is the shadow radius MobRenderer takes.
        super(context, new ConfuserNecromancerModel(context.m_174023_(ConfuserNecromancerModel.MODEL_LAYER)),
                0.6F);
        m_115326_(new ConfuserNecromancerEyesLayer(this));
        m_115326_(new ConfuserNecromancerGlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(ConfuserNecromancer entity) {
        // Any non-null result from m_21805_() selects the servant texture; null selects the
        // default one.
        return entity.m_21805_() != null ? SERVANT_TEXTURE : TEXTURE;
    }

    @Override
    protected void m_7546_(ConfuserNecromancer entity, PoseStack poseStack, float partialTick) {
        // Same factor on all three axes, so the model keeps its proportions.
        poseStack.m_85841_(1.2F, 1.2F, 1.2F);
    }
}
