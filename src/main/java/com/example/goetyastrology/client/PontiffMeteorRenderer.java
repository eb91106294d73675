package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.PontiffMeteorEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class PontiffMeteorRenderer extends EntityRenderer<PontiffMeteorEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("goety_astrology", "textures/entity/asteroid.png");

    private final AsteroidModel<PontiffMeteorEntity> model;

    /** Render scale of the asteroid model. */
    private static final float SCALE = 4.0F;

    public PontiffMeteorRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new AsteroidModel<>(context.m_174023_(AsteroidModel.MODEL_LAYER));
        // Half of SCALE, for a rock drawn four times the model size.
        this.f_114477_ = 2.0F; // shadow radius
    }

    @Override
    public void m_7392_(PontiffMeteorEntity entity, float yaw, float partialTicks, PoseStack pose,
                        MultiBufferSource buffer, int packedLight) {
        // Tumble in mid-air: spin about two different axes so the rock reads as
        // a turning boulder.
        float tick = entity.f_19797_ + partialTicks;
        pose.m_85836_();
        pose.m_85841_(SCALE, -SCALE, -SCALE); // flip Y and Z so the model stands upright
        // 9° per tick about Y and 5° per tick about X: full turns take 40 and 72 ticks, so the
        // combined tumble repeats every 360 ticks.
        pose.m_252781_(Axis.f_252436_.m_252977_(tick * 9.0F));
        pose.m_252781_(Axis.f_252529_.m_252977_(tick * 5.0F));
        // Applied after the scale and rotations, so the offset is in model units and turns with
        // the rock.
        pose.m_85837_(0.0D, -0.5D, 0.0D);
        VertexConsumer vertices = buffer.m_6299_(RenderType.m_110452_(TEXTURE));
        // full-bright with an orange tint so the rock looks like it is burning
        this.model.m_7695_(pose, vertices, 0xF000F0, OverlayTexture.f_118083_,
                1.0F, 0.72F, 0.48F, 1.0F);
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, pose, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(PontiffMeteorEntity entity) {
        return TEXTURE;
    }
}
