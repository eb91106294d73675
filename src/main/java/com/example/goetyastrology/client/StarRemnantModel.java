/*
 * Builds and poses the star remnant's body. createBodyLayer defines the part tree on a 64x64
 * texture, and the constructor looks up the parts that m_6973_ moves. Each frame m_6973_ resets
 * every part and sets limb swing. It then layers keyframe clips, always the ring spin and then
 * either the attack or idle clip. Head turning from the look angles is added last. All instances
 * share one static scratch vector for the keyframe sampling.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.StarRemnant;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class StarRemnantModel extends HierarchicalModel<StarRemnant> {
    public static final ModelLayerLocation MODEL_LAYER = new ModelLayerLocation(new ResourceLocation("goety_astrology", "star_remnant"), "main");
    /**
     * Scratch vector shared by every instance and handed to each keyframe call, so no new vector
     * is created per frame.
     */
    private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    /**
     * These lookup names must match the names given in createBodyLayer.
     */
    public StarRemnantModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.root = root;
        this.head = root.m_171324_("head");
        this.leftArm = root.m_171324_("left_arm");
        this.rightArm = root.m_171324_("right_arm");
        this.leftLeg = root.m_171324_("left_leg");
        this.rightLeg = root.m_171324_("right_leg");
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(24, 12).m_171488_(-2.0F, -6.0F, -4.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, -1.0F, 1.0F));
        // star_ring is a child of head and the orbit pieces are children of star_ring. Anything
        // that moves the ring or the head also carries the orbits. The zero-height cubes make them
        // flat planes.
        PartDefinition ring = head.m_171599_("star_ring", CubeListBuilder.m_171558_().m_171514_(1, 48).m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, -3.0F, -1.0F));
        ring.m_171599_("orbit_a", CubeListBuilder.m_171558_().m_171514_(40, 31).m_171488_(-8.0F, -0.1F, 4.0F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
        ring.m_171599_("orbit_b", CubeListBuilder.m_171558_().m_171514_(40, 35).m_171488_(-8.0F, 0.1F, -8.0F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
        ring.m_171599_("orbit_c", CubeListBuilder.m_171558_().m_171514_(8, 42).m_171488_(6.0F, -0.2F, -8.0F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(16, 28).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        PartDefinition rightArm = root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(16, 28).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 28).m_171488_(-2.0F, 5.9F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.1F)).m_171514_(24, 24).m_171488_(-2.5F, 11.9F, -2.5F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(8, 38).m_171488_(-1.0F, 12.0F, -3.9F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        // Turned 3.1416 radians, a half turn, so this cube faces the opposite way from its
        // siblings.
        rightArm.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(8, 38).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 3.1F, 0.0F, 3.1416F, 0.0F));
        // Has an empty cube list, so it adds only a pose point 14.2 down the right arm and no
        // geometry.
        rightArm.m_171599_("right_muzzle", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 14.2F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-1.0F, 0.0F, -1.1F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 12.0F, 0.1F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-1.0F, 0.0F, -1.1F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 12.0F, 0.1F));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(StarRemnant entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Keyframe results and the += head terms build on the current pose. The reset stops them
        // piling up from one frame to the next.
        this.root.m_171331_().forEach(ModelPart::m_233569_);
        // Fraction of the way into the current tick. For example, ageInTicks 105.4 with f_19797_
        // 105 gives 0.4, and the clamp keeps it within [0, 1].
        float frameTime = Mth.m_14036_(ageInTicks - entity.f_19797_, 0.0F, 1.0F);
        // Adding 3.1415927 puts each limb half a cycle out of step with its partner. Legs swing
        // with factor 1.4, and arms with 2.0 * 0.5 = 1.0.
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount * 0.5F;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
        AnimationUtils.m_102082_(this.rightArm, this.leftArm, ageInTicks);
        // Played every frame first, so the attack or idle clip below is layered on top of the ring
        // spin.
        this.animate(StarRemnantAnimations.RING_SPIN, ageInTicks);
        if (entity.isAttacking()) {
            // Time since the attack began. Tick 110 with start 105 and frameTime 0.4 gives 5.4,
            // and a start tick ahead of f_19797_ is floored at 0.
            float attackTime = Math.max(0.0F, entity.f_19797_ - entity.getAttackStartTick()) + frameTime;
            this.animate(StarRemnantAnimations.ATTACK, attackTime);
        } else {
            this.animate(StarRemnantAnimations.IDLE, ageInTicks);
        }
        // Applied after the clips with +=, so look direction adds to the animated head. A yaw of
        // 60 is clamped to 45, then times 0.017453292 gives about 0.785 radians.
        this.head.f_104204_ += Mth.m_14036_(netHeadYaw, -45.0F, 45.0F) * 0.017453292F;
        this.head.f_104203_ += Mth.m_14036_(headPitch, -35.0F, 35.0F) * 0.017453292F;
    }

    private void animate(AnimationDefinition animation, float ageInTicks) {
        // Ticks become milliseconds at 50 per tick, so 5.4 ticks is 270. The long cast drops any
        // fraction.
        KeyframeAnimations.m_232319_(this, animation, (long) (ageInTicks * 50.0F), 1.0F, ANIMATION_VECTOR_CACHE);
    }
}
