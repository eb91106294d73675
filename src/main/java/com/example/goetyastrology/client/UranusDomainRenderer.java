/*
 * Gives the domain entity a renderer that draws nothing: the render override is empty, the shadow
 * radius is zeroed, and the texture getter returns the spike sheet path, which this renderer never
 * binds.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.UranusDomainEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class UranusDomainRenderer extends EntityRenderer<UranusDomainEntity> {
    public UranusDomainRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.0F;
    }

    /**
     * Empty and without a call to super, so no name tag or other base-class drawing happens
     * either.
     */
    @Override
    public void m_7392_(UranusDomainEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }

    @Override
    public ResourceLocation m_5478_(UranusDomainEntity entity) {
        return new ResourceLocation("goety_astrology", "textures/entity/uranus_spike.png");
    }
}
