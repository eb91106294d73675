/*
 * Draws a celestial beam entity as a CelestialBeamModel lifted to the entity's mid-height and
 * turned to point against its heading. The heading comes from the entity's motion when it is
 * moving and from its rotation otherwise, and alignToHeading turns that vector into a yaw and a
 * pitch rotation. Special beams are scaled by 1.35 and use the second texture, which m_5478_
 * selects.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.CelestialBeamEntity;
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

/**
 * Draws a {@link CelestialBeamEntity} as a column oriented along its
 * direction of travel.
 */
public class CelestialBeamRenderer extends EntityRenderer<CelestialBeamEntity> {
    /**
     * Texture for ordinary beams; SPECIAL_TEXTURE is returned instead when isSpecial is true.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/celestial_beam.png");
    private static final ResourceLocation SPECIAL_TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/celestial_beam_special.png");
    private final CelestialBeamModel model;

    public CelestialBeamRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new CelestialBeamModel(context.m_174023_(CelestialBeamModel.MODEL_LAYER));
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(CelestialBeamEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Lift the origin to the entity's middle.
        poseStack.m_252880_(0.0F, entity.m_20206_() * 0.5F, 0.0F);
        if (entity.isSpecial()) {
            // The scale comes after the lift, so a special beam grows about its middle rather than
            // its base.
            poseStack.m_85841_(1.35F, 1.35F, 1.35F);
        }
        // The model's +Z axis is turned to point against the heading.
        Vec3 visualUp = heading(entity, partialTick).m_82490_(-1.0D);
        // For a beam moving straight down, visualUp is (0, 1, 0), and the model's +Z is aligned to
        // point up.
        alignToHeading(poseStack, visualUp);

        VertexConsumer consumer = buffer.m_6299_(RenderType.m_234338_(this.m_5478_(entity)));
        this.model.m_7695_(poseStack, consumer, 0xF000F0, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F);
        // Popped before the parent call, so the parent sees the caller's stack without this beam's
        // transforms.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /** Aligns +Z to {@code direction} with a yaw then a pitch rotation. */
    private static void alignToHeading(PoseStack stack, Vec3 direction) {
        // Yaw is Mth.m_14136_ of x and z, converted to degrees. y is clamped to [-1, 1] before
        // asin, so a slightly over-long vector cannot yield NaN; straight up gives a pitch of -90.
        double yaw = Mth.m_14136_(direction.f_82479_, direction.f_82481_) * 180.0D / Math.PI;
        double pitch = -Math.toDegrees(Math.asin(Mth.m_14008_(direction.f_82480_, -1.0D, 1.0D)));
        // Yaw is applied before pitch, so the pitch turns about the already-yawed axis.
        stack.m_252781_(Axis.f_252436_.m_252977_((float) yaw));
        stack.m_252781_(Axis.f_252529_.m_252977_((float) pitch));
    }

    /** Uses the motion when moving, otherwise the interpolated rotation. */
    private static Vec3 heading(CelestialBeamEntity entity, float partialTick) {
        Vec3 motion = entity.m_20184_();
        // A squared length above 1e-6 means a speed over 0.001; a motion of 0.0005 gives 2.5e-7
        // and falls back to the rotation.
        if (motion.m_82556_() > 1.0E-6D) {
            return motion.m_82541_();
        }
        float yaw = Mth.m_14189_(partialTick, entity.f_19859_, entity.m_146908_());
        float pitch = Mth.m_14189_(partialTick, entity.f_19860_, entity.m_146909_());
        return Vec3.m_82498_(pitch, yaw);
    }

    @Override
    public ResourceLocation m_5478_(CelestialBeamEntity entity) {
        return entity.isSpecial() ? SPECIAL_TEXTURE : TEXTURE;
    }
}
