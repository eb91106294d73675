package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.AstralPontiff;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Self-illumination pass for the Pontiff: re-draws the same body model through the
 * eyes render type with an emissive texture, at full brightness regardless of the
 * surrounding light.
 */
public class AstralPontiffGlowLayer extends RenderLayer<AstralPontiff, AstralPontiffModel> {
    /**
     * Must match the body texture's UV layout, since the glow re-draws the same model geometry
     * with it.
     */
    private static final ResourceLocation GLOW =
            new ResourceLocation("goety_astrology", "textures/entity/astral_pontiff_glow.png");

    public AstralPontiffGlowLayer(RenderLayerParent<AstralPontiff, AstralPontiffModel> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, AstralPontiff entity,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) return; // vanish entirely while invisible, glow included
        VertexConsumer glow = buffers.m_6299_(RenderType.m_110488_(GLOW));
        // Passes the full-bright value instead of packedLight so the glow ignores surrounding
        // light; the white, opaque tint leaves the glow texture's colours unchanged.
        m_117386_().m_7695_(poseStack, glow, 15728880, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F);
    }
}
