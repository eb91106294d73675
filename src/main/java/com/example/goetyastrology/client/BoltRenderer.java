/*
 * Renders a bolt entity by turning a BoltModel about two axes at the middle of its hitbox, then
 * drawing the model's body and its shell into one buffer for the renderer's texture, both tinted
 * and at full-bright light. The tint, scale and spin rate are fixed per renderer in the
 * constructor. Each frame only the angle changes, and it comes from the entity's age plus the
 * partial tick, so the tumble stays smooth between ticks.
 */
package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Draws any bolt as a tinted, tumbling {@link BoltModel} with a faint shell, full-bright. The
 * shader renderers fall back to it when their shader is missing.
 */
public class BoltRenderer<T extends Entity> extends EntityRenderer<T> {
    /**
     * The body is drawn at alpha 1.0, so the shell at this alpha reads as a faint halo over it.
     */
    private static final float SHELL_ALPHA = 0.4F;

    private final BoltModel model;
    private final ResourceLocation texture;
    private final float red;
    private final float green;
    private final float blue;
    private final float scale;
    /**
     * Degrees per tick, multiplied by the entity's age when rendering.
     */
    private final float spin;

    public BoltRenderer(EntityRendererProvider.Context context, ResourceLocation texture, int rgbTint,
                        float scale, float spinDegPerTick) {
        super(context);
        this.model = new BoltModel(context.m_174023_(BoltModel.MODEL_LAYER));
        this.texture = texture;
        // 0xRRGGBB split into 0..1 channels, e.g. 0xFFC24A gives (1.0, 0.76, 0.29).
        this.red = (rgbTint >> 16 & 0xFF) / 255.0F;
        this.green = (rgbTint >> 8 & 0xFF) / 255.0F;
        this.blue = (rgbTint & 0xFF) / 255.0F;
        this.scale = scale;
        this.spin = spinDegPerTick;
        // Zeroed so the base renderer draws no shadow under the bolt.
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        // With spin 20, age 9 and partial tick 0.5 this gives 190° about Y and, below, 114° about
        // X.
        float angle = (entity.f_19797_ + partialTick) * this.spin;
        poseStack.m_85836_();
        // The origin is lifted to half the entity's height before scaling, so the scale does not
        // move the centre.
        poseStack.m_252880_(0.0F, entity.m_20206_() * 0.5F, 0.0F);
        poseStack.m_85841_(this.scale, this.scale, this.scale);
        // Two axes at different rates, so the facets never settle into one repeating face.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(angle * 0.6F));
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_234338_(this.texture));
        this.model.m_7695_(poseStack, consumer, 0xF000F0, OverlayTexture.f_118083_,
                this.red, this.green, this.blue, 1.0F);
        this.model.renderShell(poseStack, consumer, 0xF000F0, OverlayTexture.f_118083_,
                this.red, this.green, this.blue, SHELL_ALPHA);
        // The pose is popped before the super call, so anything the base renderer draws is not
        // spun or scaled with the bolt.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return this.texture;
    }
}
