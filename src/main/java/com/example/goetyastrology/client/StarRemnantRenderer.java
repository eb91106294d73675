/*
 * Renders the star remnant mob with StarRemnantModel, built from its registered layer. It chooses
 * one of two textures depending on whether the entity is wild.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.StarRemnant;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StarRemnantRenderer extends MobRenderer<StarRemnant, StarRemnantModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("goety_astrology", "textures/entity/star_remnant.png");
    private static final ResourceLocation SERVANT_TEXTURE = new ResourceLocation("goety_astrology", "textures/entity/star_remnant_servant.png");

    public StarRemnantRenderer(EntityRendererProvider.Context context) {
        // 0.4F is the fixed float MobRenderer takes after the model.
        super(context, new StarRemnantModel(context.m_174023_(StarRemnantModel.MODEL_LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(StarRemnant entity) {
        // Wild remnants get the plain texture, and every other remnant gets the servant texture.
        return entity.isWild() ? TEXTURE : SERVANT_TEXTURE;
    }
}
