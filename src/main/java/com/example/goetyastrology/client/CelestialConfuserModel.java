/*
 * Builds the confuser's layer as a body with a head, two arms and a two-piece tail hung from it,
 * and poses those parts each frame from the entity's age, movement and look angles. The head, arms
 * and tail are children of the body, and the tip is a child of the tail, so every bob and lean of
 * the body carries them along and their own rotations add on top. Each pose pass first resets all
 * parts and then sets only the angles it needs. The arms take one of two branches, depending on
 * whether the entity is aggressive.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.CelestialConfuser;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * A hooded, legless wraith: the body hovers and bobs, a two-piece robe tail trails behind it, and
 * the long arms reach forward while it is aggressive.
 */
public class CelestialConfuserModel extends HierarchicalModel<CelestialConfuser> {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "celestial_confuser"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart tail;
    private final ModelPart tailTip;

    /**
     * The part names must match those in createBodyLayer, including the nesting: head, arms and
     * tail are looked up under body, and the tip under tail.
     */
    public CelestialConfuserModel(ModelPart root) {
        super(RenderType::m_110473_);
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = this.body.m_171324_("head");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftArm = this.body.m_171324_("left_arm");
        this.tail = this.body.m_171324_("tail");
        this.tailTip = this.tail.m_171324_("tail_tip");
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 18).m_171481_(-4.0F, 0.0F, -2.5F, 8.0F, 11.0F, 5.0F), PartPose.f_171404_);
        body.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F), PartPose.f_171404_);
        body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(36, 0).m_171481_(-1.5F, -1.5F, -1.5F, 3.0F, 13.0F, 3.0F), PartPose.m_171419_(-5.5F, 1.5F, 0.0F));
        // Uses the same texture region as the right arm, mirrored for the left side.
        body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(36, 0).m_171480_().m_171481_(-1.5F, -1.5F, -1.5F, 3.0F, 13.0F, 3.0F), PartPose.m_171419_(5.5F, 1.5F, 0.0F));
        // The tip ends two pixels above the feet, so the wraith never quite touches the ground.
        PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_()
                .m_171514_(26, 18).m_171481_(-3.5F, 0.0F, -2.5F, 7.0F, 6.0F, 5.0F), PartPose.m_171419_(0.0F, 11.0F, 0.0F));
        // The tip's pivot sits at the tail's lower end: the tail pivot at 11 plus 6 puts it at 17,
        // and its 5-pixel box ends at 22.
        tail.m_171599_("tail_tip", CubeListBuilder.m_171558_()
                .m_171514_(0, 34).m_171481_(-2.5F, 0.0F, -1.5F, 5.0F, 5.0F, 3.0F), PartPose.m_171419_(0.0F, 6.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(CelestialConfuser entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Every part is reset to its layer pose first, because each branch below sets only some
        // angles. The idle branch never sets arm yaw and the aggressive one never sets arm roll,
        // so stale values would otherwise remain.
        this.root.m_171331_().forEach(ModelPart::m_233569_);
        // At 0.1 per tick, the drift sine repeats about every 63 ticks.
        float drift = ageInTicks * 0.1F;
        // A one-pixel hover bob, and a forward lean that grows with speed.
        this.body.f_104201_ = Mth.m_14031_(drift);
        this.body.f_104203_ = limbSwingAmount * 0.3F;
        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        // The head is a child of the body, so subtracting the body's lean keeps the head's pitch
        // at the value the look angle asks for.
        this.head.f_104203_ = headPitch * 0.017453292F - this.body.f_104203_;
        // The tip lags the tail by the same phase step, so the robe ripples downwards.
        this.tail.f_104203_ = 0.1F + 0.08F * Mth.m_14031_(drift - 0.6F) + limbSwingAmount * 0.6F;
        this.tailTip.f_104203_ = 0.1F + 0.1F * Mth.m_14031_(drift - 1.2F) + limbSwingAmount * 0.4F;
        if (entity.m_5912_()) {
            // Both hands reach towards the target, slightly apart, trembling as it channels.
            float tremble = 0.08F * Mth.m_14031_(ageInTicks * 0.9F);
            // About -80°, so the arms point nearly straight forward; the tremble adds up to 0.08
            // rad either way and repeats about every 7 ticks.
            this.rightArm.f_104203_ = this.leftArm.f_104203_ = -1.4F + tremble;
            this.rightArm.f_104204_ = -0.15F;
            this.leftArm.f_104204_ = 0.15F;
        } else {
            // The idle arms swing slowly, about once every 94 ticks, and splay outwards by 0.04 to
            // 0.12 rad, the left mirroring the right.
            this.rightArm.f_104203_ = this.leftArm.f_104203_ = 0.1F * Mth.m_14031_(drift * 0.67F);
            this.rightArm.f_104205_ = 0.08F + 0.04F * Mth.m_14031_(drift);
            this.leftArm.f_104205_ = -this.rightArm.f_104205_;
        }
    }
}
