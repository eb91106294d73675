package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.CelestialConfuser;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CelestialConfuserRenderer extends MobRenderer<CelestialConfuser, CelestialConfuserModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/celestial_confuser.png");

    public CelestialConfuserRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius; the wraith hovers, so it stays small.
        super(context, new CelestialConfuserModel(context.m_174023_(CelestialConfuserModel.MODEL_LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(CelestialConfuser entity) {
        // One texture for every aspect; the aspect shows only in the particles.
        return TEXTURE;
    }
}
