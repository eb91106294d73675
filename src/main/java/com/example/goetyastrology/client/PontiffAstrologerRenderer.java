/*
 * Renders the PontiffAstrologer with the illager renderer, passing an AstrologerModel baked from
 * its registered layer and a 0.5 shadow radius, and skinning it with one constant texture.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.PontiffAstrologer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.resources.ResourceLocation;

public class PontiffAstrologerRenderer extends IllagerRenderer<PontiffAstrologer> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("goety_astrology", "textures/entity/astrologer.png");

    public PontiffAstrologerRenderer(EntityRendererProvider.Context context) {
        // Illager renderer with the astrologer model and texture.
        super(context, new AstrologerModel<>(context.m_174023_(AstrologerModel.MODEL_LAYER)), 0.5F);
    }

    /**
     * Ignores the entity and returns the shared constant, so no per-entity state changes the skin.
     */
    @Override
    public ResourceLocation m_5478_(PontiffAstrologer entity) {
        return TEXTURE;
    }
}
