/*
 * Draws the beam as a CelestialBeamModel turned to face its travel direction. heading picks a unit
 * direction, and alignToHeading turns it into two rotations. Every pose change sits between
 * m_85836_ and m_85849_, so the caller's pose comes back unchanged.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.StarRemnantBeam;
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
import net.minecraft.world.phys.Vec3;

public class StarRemnantBeamRenderer extends EntityRenderer<StarRemnantBeam> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("goety_astrology", "textures/entity/star_remnant_projectile.png");
    private final CelestialBeamModel model;

    public StarRemnantBeamRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new CelestialBeamModel(context.m_174023_(CelestialBeamModel.MODEL_LAYER));
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(StarRemnantBeam beam, float yaw, float partialTick, PoseStack stack, MultiBufferSource buffer, int packedLight) {
        stack.m_85836_();
        // Lifts the origin by half of m_20206_ before rotating, so the rotations pivot about that
        // midpoint rather than the base.
        stack.m_252880_(0.0F, beam.m_20206_() * 0.5F, 0.0F);
        alignToHeading(stack, heading(beam, partialTick).m_82490_(-1.0D));
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_234338_(TEXTURE));
        this.model.m_7695_(stack, consumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        stack.m_85849_();
        // Runs after m_85849_, so the base class starts from the caller's pose.
        super.m_7392_(beam, yaw, partialTick, stack, buffer, packedLight);
    }

    private static void alignToHeading(PoseStack stack, Vec3 heading) {
        double yaw = Mth.m_14136_(heading.f_82479_, heading.f_82481_) * 180.0D / Math.PI;
        // The vertical component is clamped to [-1, 1] because Math.asin returns NaN outside it;
        // 0.5 gives asin 30 degrees, so pitch is -30.
        double pitch = -Math.toDegrees(Math.asin(Mth.m_14008_(heading.f_82480_, -1.0D, 1.0D)));
        // Yaw goes before pitch, so pitch turns inside the already-yawed frame; swapping them
        // changes the result.
        stack.m_252781_(Axis.f_252436_.m_252977_((float) yaw));
        stack.m_252781_(Axis.f_252529_.m_252977_((float) pitch));
    }

    private static Vec3 heading(StarRemnantBeam beam, float partialTick) {
        Vec3 delta = beam.m_20184_();
        // Vectors at or under 1.0E-6 are too short to normalize reliably, so the fallback blends
        // the previous and current angles by partialTick.
        if (delta.m_82556_() > 1.0E-6D) return delta.m_82541_();
        float yaw = Mth.m_14189_(partialTick, beam.f_19859_, beam.m_146908_());
        float pitch = Mth.m_14189_(partialTick, beam.f_19860_, beam.m_146909_());
        return Vec3.m_82498_(pitch, yaw);
    }

    @Override
    public ResourceLocation m_5478_(StarRemnantBeam entity) {
        return TEXTURE;
    }
}
