package com.example.goetyastrology.client;

import com.Polarice3.Goety.client.render.model.CycloneModel;
import com.example.goetyastrology.astrology.SandWhirlEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * A sand whirlwind, built from Goety's cyclone model and texture: the model is animated every frame,
 * flipped upside down, scaled up and drawn translucent with a sandy tint.
 */
public class SandWhirlRenderer extends EntityRenderer<SandWhirlEntity> {

    // --- size knobs -----------------------------------------------------------------
    private static final float SIZE = 4.5f;                    // uniform scale on the model
    private static final float LIFT = 6.75f;                   // upward shift applied before the flip

    /**
     * Multiplied into the texture colour; 1, 1, 1 keeps the texture unchanged.
     */
    private static final float RED = 0.82f, GREEN = 0.52f, BLUE = 0.28f;   // tint: (1,1,1) = the texture's own colours
    private static final float ALPHA = 0.72f;

    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "sand_whirl"), "main");
    private static final ResourceLocation TEXTURE = new ResourceLocation("goety", "textures/entity/projectiles/cyclone.png");

    /**
     * One model instance is shared by every whirl this renderer draws. Its pose must be set just
     * before each draw.
     */
    private final CycloneModel<SandWhirlEntity> model;

    public SandWhirlRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.model = new CycloneModel<>(ctx.m_174023_(MODEL_LAYER));
        this.f_114477_ = 0.0f;
    }

    @Override
    public void m_7392_(SandWhirlEntity entity, float yaw, float partial, PoseStack pose,
                        MultiBufferSource buffers, int light) {
        float age = entity.f_19797_ + partial;

        // Animate the model from the entity's age every frame.
        model.m_6973_(entity, 0.0f, 0.0f, age, 0.0f, 0.0f);

        pose.m_85836_();
        // Pushed before the flip and the scale, so the lift is in world units. 6.75 equals 1.5 ×
        // SIZE.
        pose.m_252880_(0.0f, LIFT, 0.0f);
        pose.m_252781_(Axis.f_252529_.m_252977_(180.0f));  // flip the model upside down
        pose.m_85841_(SIZE, SIZE, SIZE);
        // The texture is in Goety's own namespace, so it only loads when that mod's assets are
        // present.
        VertexConsumer vertices = buffers.m_6299_(RenderType.m_110473_(TEXTURE));
        model.m_7695_(pose, vertices, light, OverlayTexture.f_118083_, RED, GREEN, BLUE, ALPHA);
        pose.m_85849_();

        super.m_7392_(entity, yaw, partial, pose, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(SandWhirlEntity entity) {
        return TEXTURE;
    }
}
