/*
 * Draws a starlight staff crystal at the staff core of the ConfuserNecromancer model each time the
 * layer renders. It moves the pose to the core through the model's translateToStaffCore, rotates
 * it 180 degrees, applies a fixed offset, and hands drawing to
 * StarlightStaffRenderer.renderCrystal with the entity's packed light.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.ConfuserNecromancer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class ConfuserNecromancerGlowLayer extends RenderLayer<ConfuserNecromancer, ConfuserNecromancerModel>
{

    public ConfuserNecromancerGlowLayer(RenderLayerParent<ConfuserNecromancer, ConfuserNecromancerModel> parent)
    {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, ConfuserNecromancer entity,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // When this entity check holds, the method returns before touching the pose stack, so no
        // crystal is drawn.
        if (entity.m_20145_()) return;
        poseStack.m_85836_();
        this.m_117386_().translateToStaffCore(poseStack);

        // The rotation comes after the move to the staff core, so the crystal is turned about the
        // core point, not about the entity origin.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));

        poseStack.m_85837_(-0.53125, -1.84375, -0.53125);
        StarlightStaffRenderer.renderCrystal(poseStack, buffers, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }
}
