/*
 * Draws the Pontiff as a mob from its own baked model with a 1.25 shadow radius, adds the emissive
 * glow pass over the base texture, and keeps the body upright when it dies.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.AstralPontiff;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AstralPontiffRenderer extends MobRenderer<AstralPontiff, AstralPontiffModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/astral_pontiff.png");

    public AstralPontiffRenderer(EntityRendererProvider.Context context) {
        super(context, new AstralPontiffModel(context.m_174023_(AstralPontiffModel.MODEL_LAYER)), 1.25F);
        // Passing this renderer as parent lets the glow pass redraw the same posed model.
        m_115326_(new AstralPontiffGlowLayer(this));
    }

    @Override
    protected float m_6441_(AstralPontiff pontiff) {
        return 0.0F; // no sideways flip on death
    }

    @Override
    public ResourceLocation m_5478_(AstralPontiff pontiff) {
        return TEXTURE;
    }
}
