/*
 * Draws the frost remnant on the FrostRemnantModel rig baked from its layer, enlarged 1.3 times on
 * every axis in the pose stack, with its shadow widened by the same factor, always using the one
 * frost remnant texture.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.FrostRemnant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FrostRemnantRenderer extends MobRenderer<FrostRemnant, FrostRemnantModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/frost_remnant.png");
    /** Its 2.6 block hitbox against the star remnant's 1.99, on the same rig. */
    private static final float SCALE = 1.3F;

    public FrostRemnantRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 0.4 times SCALE, which is 0.52 blocks.
        super(context, new FrostRemnantModel(context.m_174023_(FrostRemnantModel.MODEL_LAYER)), 0.4F * SCALE);
    }

    @Override
    protected void m_7546_(FrostRemnant entity, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    @Override
    public ResourceLocation m_5478_(FrostRemnant entity) {
        return TEXTURE;
    }
}
