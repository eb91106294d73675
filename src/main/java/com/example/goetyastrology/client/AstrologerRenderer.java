/*
 * Supplies the client-only drawing of the Astrologer on the illager renderer base; this class only
 * chooses the baked model, a 0.5 shadow radius and one fixed texture.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.Astrologer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Illager-body renderer for the {@link Astrologer}.
 */
@OnlyIn(Dist.CLIENT)
public class AstrologerRenderer extends IllagerRenderer<Astrologer> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/astrologer.png");

    public AstrologerRenderer(EntityRendererProvider.Context context) {
        // The model is baked from AstrologerModel's own layer rather than a vanilla illager layer.
        super(context, new AstrologerModel<>(context.m_174023_(AstrologerModel.MODEL_LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Astrologer astrologer) {
        return TEXTURE;
    }
}
