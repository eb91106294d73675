package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.MoonBomber;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Renderer for the Moon Bomber. While charging, the body swells and jitters
 * and the skin flashes white as the charge progresses.
 */
public class MoonBomberRenderer extends HumanoidMobRenderer<MoonBomber, MoonBomberModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("goety_astrology", "textures/entity/moon_bomber.png");

    public MoonBomberRenderer(EntityRendererProvider.Context context) {
        super(context, new MoonBomberModel(context.m_174023_(MoonBomberModel.MODEL_LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(MoonBomber entity) {
        return TEXTURE;
    }

    /** While charging the body swells and jitters. */
    @Override
    protected void m_7546_(MoonBomber entity, PoseStack poseStack, float partialTickTime) {
        float charge = entity.getChargeProgress(partialTickTime);
        // At most ±1% at charge 1. Height is divided by jitter, so it moves opposite to width and
        // depth.
        float jitter = 1.0F + Mth.m_14031_(charge * 100.0F) * charge * 0.01F;
        float expand = Mth.m_14036_(charge, 0.0F, 1.0F);
        // The fourth power keeps the early swell small: charge 0.5 gives 0.0625, a scale of 1.025,
        // while charge 1 gives 1.4.
        expand = expand * expand * expand * expand;
        float s = 1.0F + expand * 0.4F;
        poseStack.m_85841_(jitter * s, s / jitter, jitter * s);
    }

    /** White flash strobing with the charge; 0 = no flash. */
    @Override
    protected float m_6931_(MoonBomber entity, float partialTickTime) {
        float charge = entity.getChargeProgress(partialTickTime);
        // Alternates every 0.1 of charge: 0–0.1 shows no flash and 0.1–0.2 flashes. When on, the
        // value is never below 0.5.
        return (int)(charge * 10.0F) % 2 == 0 ? 0.0F : Mth.m_14036_(charge, 0.5F, 1.0F);
    }
}
