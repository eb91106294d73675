package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.LunaticGargoyle;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * An emissive layer drawn over the Lunatic Gargoyle: its glowing eyes. Uses full-bright packed
 * light so the eyes stay lit wherever the gargoyle is, brightens over the gargoyle's first ticks
 * alive and pulses gently with a warm tint.
 */
public class LunaticGargoyleEyesLayer<T extends LunaticGargoyle, M extends LunaticGargoyleModel<T>>
        extends RenderLayer<T, M> {
    private static final ResourceLocation EYES =
            new ResourceLocation("goety_astrology", "textures/entity/lunatic_gargoyle_eyes.png");

    /** Ticks of life over which the eyes brighten to their full glow. */
    private static final float KINDLE_TICKS = 30.0F;

    public LunaticGargoyleEyesLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffer, int packedLight, T entity,
                        float limbSwing, float limbSwingAmount, float partialTick,
                        float age, float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) return;
        // Rises linearly from 0 to 1 over the first 30 ticks alive and is then held at 1 by the
        // clamp. For example, tick 15 gives 0.5.
        float kindle = Mth.m_14036_((entity.f_19797_ + partialTick) / KINDLE_TICKS, 0.0F, 1.0F);
        // The sine term keeps the pulse between 0.64 and 1.0, so the eyes never fully dim once
        // kindled.
        float pulse = 0.82F + 0.18F * Mth.m_14031_(age * 0.18F);
        float glow = kindle * pulse;

        M model = m_117386_();
        // Red, green and blue are scaled by 1, 0.9 and 0.6 to give the warm tint, and alpha stays
        // 1. At tick 0 the glow is 0, so the eyes start unlit.
        model.m_7695_(pose, buffer.m_6299_(RenderType.m_110488_(EYES)),
                15728640, OverlayTexture.f_118083_,
                glow, glow * 0.9F, glow * 0.6F, 1.0F);
    }
}
