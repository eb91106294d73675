// Stand-in for Goety's SummonCircleBossRenderer: draws a boss's summoning circle as a flat glowing quad on the
// ground that opens over its first 20 ticks.
package com.Polarice3.Goety.client.render;

import com.Polarice3.Goety.common.entities.util.SummonCircleBoss;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class SummonCircleBossRenderer extends EntityRenderer<SummonCircleBoss> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("goety", "textures/entity/summon_circle_boss.png");

    public SummonCircleBossRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(SummonCircleBoss entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        float r = 2.0F * Math.min(1.0F, (entity.f_19797_ + partialTick) / 20.0F);
        Matrix4f m = pose.m_85850_().m_252922_();
        VertexConsumer out = buffers.m_6299_(RenderType.m_110473_(TEXTURE));
        float[][] corners = {{-r, -r, 0, 0}, {-r, r, 0, 1}, {r, r, 1, 1}, {r, -r, 1, 0}};
        for (float[] c : corners) {
            out.m_252986_(m, c[0], 0.01F, c[1]).m_85950_(1, 1, 1, 1).m_7421_(c[2], c[3]).m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(0xF000F0).m_5601_(0, 1, 0).m_5752_();
        }
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(SummonCircleBoss entity) {
        return TEXTURE;
    }
}
