/*
 * Draws each spike entity as the shard model, scaled over a fixed 12-tick life so it rises out of
 * the ground, holds, and sinks back, with a per-entity yaw. Once its scale is near zero, only the
 * base-class rendering runs.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.UranusSpikeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class UranusSpikeRenderer extends EntityRenderer<UranusSpikeEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("goety_astrology", "textures/entity/uranus_spike.png");
    private static final float LIFETIME = 12.0F;
    private static final float SCALE_XZ = 0.42F;
    private static final float SCALE_Y = 0.75F;
    private final UranusSpikeModel model;

    public UranusSpikeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new UranusSpikeModel(context.m_174023_(UranusSpikeModel.MODEL_LAYER));
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(UranusSpikeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float age = entity.f_19797_ + partialTicks;
        // Grows over the first 3 ticks and shrinks over the last 3 of LIFETIME; at age 1.5 the
        // scale is 0.5, from 3 to 9 it is 1, and at 10.5 it is (12 − 10.5) / 3 = 0.5.
        float grow = Math.min(1.0F, age / 3.0F);
        float shrink = Mth.m_14036_((LIFETIME - age) / 3.0F, 0.0F, 1.0F);
        float scale = grow * shrink;
        // From age 12 onward the product is 0, so the model is skipped.
        if (scale <= 0.001F) {
            super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
            return;
        }
        poseStack.m_85836_();
        // Yaw taken from the entity id gives each spike a fixed but different heading; for
        // example, id 2 turns 94 degrees.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_19879_() * 47.0F));
        // Negating both X and Y turns the Y-down model upright without mirroring it; only Y takes
        // the growth factor, so the shards lengthen while their width stays 0.42.
        poseStack.m_85841_(-SCALE_XZ, -SCALE_Y * scale, SCALE_XZ);
        poseStack.m_252880_(0.0F, -(UranusSpikeModel.BASE_MODEL_Y / 16.0F), 0.0F);
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(UranusSpikeEntity entity) {
        return TEXTURE;
    }
}
