package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.MoonBomber;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Player-model based model for the Moon Bomber. It reuses the standard
 * {@link PlayerModel} skeleton, replaces the legs and adds a few detail parts
 * to the body and head.
 */
public class MoonBomberModel extends PlayerModel<MoonBomber> {

    /**
     * MoonBomberRenderer bakes its model from this location, so both classes must name the same
     * layer.
     */
    public static final ModelLayerLocation MODEL_LAYER = new ModelLayerLocation(
            new ResourceLocation("goety_astrology", "moon_bomber"), "main");

    /** Leg swing amplitude (radians) while walking. */
    private static final float LEG_SWING = 0.3927F; // 22.5°
    /** Limb swing amount above which the walk animation plays. */
    private static final float MOVING_THRESHOLD = 0.02F;
    /** Forward lean of the torso / pitch of the head (radians). */
    private static final float BODY_REST_X = 0.2618F; // ~15°
    /**
     * Same magnitude as BODY_REST_X but negative, and added to the head's pitch, so the head tilts
     * back about 15° while the torso leans forward.
     */
    private static final float HEAD_REST_X = -0.2618F;
    /** Arm pitch (radians) reached at full walking speed: arms stretched out in front. */
    private static final float ARM_REACH_X = -1.4399F; // ~-82.5°
    /** Side-to-side sway of the body while walking (radians). */
    private static final float BODY_SWAY_Z = 0.045F;

    public MoonBomberModel(ModelPart root) {
        super(root, false);
    }

    public static LayerDefinition createBodyLayer() {
        // The skeleton and createBodyLayer both pass false, so the baked parts match the mesh
        // built here.
        MeshDefinition mesh = PlayerModel.m_170825_(CubeDeformation.f_171458_, false);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");
        PartDefinition head = root.m_171597_("head");

        // Replace the stock player legs, anchored at the hips.
        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(16, 48).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        // Both legs use the same UV origin, so they sample the same texels. A 4x12x4 box at
        // (16,48) spans u 16–32 and v 48–64, which ends exactly at the edge of the 64x64 texture.
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(16, 48).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        // Detail parts attached to the body and head so they follow every animation.
        body.m_171599_("belt", CubeListBuilder.m_171558_()
                        .m_171514_(27, 40).m_171481_(-3.9F, 8.7F, -0.4F, 4.0F, 4.0F, 2.0F),
                PartPose.f_171404_);
        body.m_171599_("chest_strap", CubeListBuilder.m_171558_()
                        .m_171514_(41, 37).m_171481_(-4.2F, 0.7F, -1.2F, 4.0F, 6.0F, 3.0F),
                PartPose.f_171404_);
        // At UV (1,48) this 4x4x2 box covers u 1–13 and v 48–54, away from the legs' u 16–32.
        head.m_171599_("head_band", CubeListBuilder.m_171558_()
                        .m_171514_(1, 48).m_171481_(-4.4F, -5.3F, 0.2F, 4.0F, 4.0F, 2.0F),
                PartPose.m_171423_(0.0F, -4.0F, 0.0F, -0.349F, 0.0F, 0.0F));
        // Shares UV origin (1,48) with head_band, so the two parts show the same texels. The pitch
        // of 1.353 rad is about 77.5°.
        head.m_171599_("head_horn", CubeListBuilder.m_171558_()
                        .m_171514_(1, 48).m_171481_(1.6F, -1.3F, -0.8F, 3.0F, 2.0F, 3.0F),
                PartPose.m_171423_(3.1F, -0.3F, 0.7F, 1.353F, 0.0F, 0.0F));
        // Every UV origin above must fit inside this 64x64 size.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(MoonBomber entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // The parent pose is set first and then partly overwritten. The head pitch is added to
        // with +=, so the look rotation from the parent is kept.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Outer layers are shown unless the bomber is wild.
        this.setOuterLayerVisible(!entity.isWild());

        boolean charging = entity.isCharging();
        // Called with 0.0F, unlike the renderer, which passes partialTickTime.
        float fuse = entity.getChargeProgress(0.0F);
        // Clamped to 1 so that leg swing never exceeds LEG_SWING and arm reach never exceeds
        // ARM_REACH_X.
        float speed = Math.min(limbSwingAmount, 1.0F);
        boolean shuffling = speed > MOVING_THRESHOLD;

        // --- Stooped walk: lean forward, head low. ---
        this.f_102810_.f_104203_ = BODY_REST_X;  // body lean
        // Reset every frame, because the sway below is assigned only while shuffling. Without
        // this, the last sway value would persist when the mob stands still.
        this.f_102810_.f_104205_ = 0.0F;
        this.f_102808_.f_104203_ += HEAD_REST_X; // head tilted back against the lean
        if (shuffling) {
            float swing = limbSwing * 0.6662F;
            // The PI offset puts the legs in antiphase. At speed 1 each leg swings within ±0.3927
            // rad.
            this.f_102814_.f_104203_ = Mth.m_14089_(swing + (float) Math.PI) * LEG_SWING * speed;
            this.f_102813_.f_104203_ = Mth.m_14089_(swing) * LEG_SWING * speed;
            this.f_102814_.f_104205_ = 0.0F;
            this.f_102813_.f_104205_ = 0.0F;
            // 0.3331 is half of 0.6662, so one sway cycle lasts two leg cycles.
            this.f_102810_.f_104205_ =
                    Mth.m_14031_(limbSwing * 0.3331F) * BODY_SWAY_Z * speed; // side sway
        } else {
            // Zeroed when idle so the legs do not freeze mid-stride.
            this.f_102814_.f_104203_ = 0.0F;
            this.f_102813_.f_104203_ = 0.0F;
        }

        // --- Arms ---
        if (charging) {
            // Build-up: arms raised and spread, body leans further and the head
            // shakes harder as the fuse burns down.
            this.f_102812_.f_104203_ = -0.9F;
            this.f_102811_.f_104203_ = -0.9F;
            this.f_102812_.f_104205_ = 0.25F;
            this.f_102811_.f_104205_ = -0.25F;
            this.f_102812_.f_104204_ = 0.0F;
            this.f_102811_.f_104204_ = 0.0F;
            // This overwrites the rest lean, adding 0.1 rad per unit of fuse; at fuse 1 the lean
            // is 0.3618 rad.
            this.f_102810_.f_104203_ = BODY_REST_X + 0.1F * fuse;
            // The shake amplitude scales with fuse, so the head is still at fuse 0.
            this.f_102808_.f_104205_ = Mth.m_14031_(ageInTicks * 1.5F) * 0.1F * fuse;
            this.f_102808_.f_104203_ += 0.15F * fuse;
        } else if (shuffling) {
            // Arms reach further forward the faster it walks.
            this.f_102812_.f_104203_ = Mth.m_14179_(speed, 0, ARM_REACH_X);
            this.f_102811_.f_104203_ = Mth.m_14179_(speed, 0, ARM_REACH_X);
            this.f_102812_.f_104205_ = 0.0F;
            this.f_102811_.f_104205_ = 0.0F;
            this.f_102812_.f_104204_ = 0.0F;
            this.f_102811_.f_104204_ = 0.0F;
        } else {
            this.f_102812_.f_104203_ = 0.0F;
            this.f_102811_.f_104203_ = 0.0F;
            this.f_102812_.f_104204_ = 0.0F;
            this.f_102811_.f_104204_ = 0.0F;
            this.f_102812_.f_104205_ = 0.0F;
            this.f_102811_.f_104205_ = 0.0F;
            // The arms are zeroed first so the idle bob is applied on top of a neutral pose, not a
            // leftover walk or charge pose.
            AnimationUtils.m_102102_(this.f_102812_, this.f_102811_, true, this.f_102608_, ageInTicks);
        }

        // Keep the sleeve and pant overlays in step with the limbs.
        this.f_103374_.m_104315_(this.f_102812_);
        this.f_103375_.m_104315_(this.f_102811_);
        this.f_103376_.m_104315_(this.f_102814_);
        this.f_103377_.m_104315_(this.f_102813_);
    }

    /**
     * All six overlay parts are switched together, so none is left out of step.
     */
    private void setOuterLayerVisible(boolean visible) {
        this.f_102809_.f_104207_ = visible;
        this.f_103378_.f_104207_ = visible;
        this.f_103374_.f_104207_ = visible;
        this.f_103375_.f_104207_ = visible;
        this.f_103376_.f_104207_ = visible;
        this.f_103377_.f_104207_ = visible;
    }
}
