/*
 * Supplies an eyes layer for the ConfuserNecromancer model that draws the confuser_necromancer_eye
 * texture, using one render type built in a static field and returned on every call.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.ConfuserNecromancer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class ConfuserNecromancerEyesLayer extends EyesLayer<ConfuserNecromancer, ConfuserNecromancerModel>
{

    private static final RenderType EYES = RenderType.m_110488_(new ResourceLocation("goety_astrology",
            "textures/entity/confuser_necromancer_eye.png"));

    public ConfuserNecromancerEyesLayer(RenderLayerParent<ConfuserNecromancer, ConfuserNecromancerModel> parent)
    {
        super(parent);
    }

    @Override
    public RenderType m_5708_()
    {
        return EYES;
    }
}
