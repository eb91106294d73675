/*
 * Draws the gargoyle with LunaticGargoyleModel, its texture and the glowing eyes layer on top, and
 * shakes the whole pose sideways while the entity reports it is waking.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.LunaticGargoyle;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class LunaticGargoyleRenderer
        extends MobRenderer<LunaticGargoyle, LunaticGargoyleModel<LunaticGargoyle>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/lunatic_gargoyle.png");

    /** Peak sideways shake, in blocks, while the gargoyle is waking. */
    private static final float TREMBLE = 0.045F;

    public LunaticGargoyleRenderer(EntityRendererProvider.Context context) {
        // The model is baked from LunaticGargoyleModel.MODEL_LAYER; 1.5F is the shadow radius.
        super(context, new LunaticGargoyleModel<>(context.m_174023_(LunaticGargoyleModel.MODEL_LAYER)), 1.5F);
        this.m_115326_(new LunaticGargoyleEyesLayer<>(this));
    }

    /** Adds a trembling shake while the gargoyle is waking. */
    @Override
    protected void m_7546_(LunaticGargoyle entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        if (!entity.isWaking()) return;
        float age = entity.f_19797_ + partialTick;
        // Adding partialTick to the tick count keeps the shake smooth between ticks. The two
        // unequal rates keep the x and z offsets out of step, so the shake does not run along a
        // single line.
        float shake = Mth.m_14031_(age * 2.7F) * TREMBLE;
        float shiver = Mth.m_14031_(age * 3.3F) * TREMBLE;
        pose.m_252880_(shake, 0.0F, shiver);
    }

    @Override
    public ResourceLocation m_5478_(LunaticGargoyle entity) {
        return TEXTURE;
    }
}
