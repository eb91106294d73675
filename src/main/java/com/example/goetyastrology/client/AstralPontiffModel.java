package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.AstralPontiff;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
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

import org.joml.Vector3f;

/**
 * Robed, hooded rig for the Astral Pontiff, 3.5 blocks tall, posed only by the four
 * AstralPontiff*Animations clips. Bone names must match the strings in those clips.
 */
public class AstralPontiffModel extends HierarchicalModel<AstralPontiff> {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "astral_pontiff"), "main");
    private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();
    /**
     * Clip ticks per unit of limbSwing. At its pace (about 0.2 blocks a tick) limbSwing gains about
     * 0.8 a tick, so the 56-tick stride pair plays in 14 ticks, over about three blocks.
     */
    private static final float WALK_SPEED = 5.0F;

    private final ModelPart root;
    private final ModelPart head;

    public AstralPontiffModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.root = root;
        this.head = root.m_171324_("body").m_171324_("chest").m_171324_("head");
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    /**
     * Rest pose is arms down and staff along the hand's grip axis: every clip itself adds the
     * (-2, 0, -1) arm, -4 forearm and ~90 staff offsets, so none of them is baked in here.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(38, 23).m_171481_(-6.5F, -6.0F, -4.0F, 13.0F, 6.0F, 8.0F), PartPose.f_171404_);
        body.m_171599_("robe_tier_1", CubeListBuilder.m_171558_()
                .m_171514_(44, 0).m_171481_(-7.0F, 0.0F, -4.5F, 14.0F, 14.0F, 9.0F), PartPose.f_171404_);
        body.m_171599_("robe_pleat_right", CubeListBuilder.m_171558_()
                .m_171514_(8, 55).m_171481_(-2.5F, 0.0F, -0.5F, 5.0F, 19.0F, 1.0F), PartPose.m_171419_(-4.0F, 0.0F, -4.6F));
        body.m_171599_("robe_pleat_left", CubeListBuilder.m_171558_()
                .m_171514_(8, 55).m_171480_().m_171481_(-2.5F, 0.0F, -0.5F, 5.0F, 19.0F, 1.0F), PartPose.m_171419_(4.0F, 0.0F, -4.6F));

        PartDefinition chest = body.m_171599_("chest", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-7.0F, -15.0F, -4.0F, 14.0F, 15.0F, 8.0F), PartPose.m_171419_(0.0F, -6.0F, 0.0F));
        PartDefinition head = chest.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(90, 0).m_171481_(-4.0F, -9.0F, -4.0F, 8.0F, 9.0F, 8.0F), PartPose.m_171419_(0.0F, -15.0F, 0.0F));
        // Starts behind the face, so the face stays uncovered.
        head.m_171599_("hood", CubeListBuilder.m_171558_()
                .m_171514_(0, 23).m_171481_(-5.0F, -10.5F, -3.5F, 10.0F, 10.0F, 9.0F), PartPose.f_171404_);
        chest.m_171599_("astrolabe", CubeListBuilder.m_171558_()
                .m_171514_(20, 55).m_171481_(-2.5F, 0.0F, -0.5F, 5.0F, 5.0F, 1.0F), PartPose.m_171419_(0.0F, -12.0F, -4.2F));
        // The three cape pieces hang in a chain, so each one swings from the end of the one above.
        PartDefinition cape1 = chest.m_171599_("cape_1", CubeListBuilder.m_171558_()
                .m_171514_(48, 56).m_171481_(-7.0F, 0.0F, 0.0F, 14.0F, 10.0F, 1.0F), PartPose.m_171419_(0.0F, -14.0F, 4.2F));
        PartDefinition cape2 = cape1.m_171599_("cape_2", CubeListBuilder.m_171558_()
                .m_171514_(78, 56).m_171481_(-7.0F, 0.0F, 0.0F, 14.0F, 10.0F, 1.0F), PartPose.m_171419_(0.0F, 10.0F, 0.0F));
        cape2.m_171599_("cape_3", CubeListBuilder.m_171558_()
                .m_171514_(48, 67).m_171481_(-7.0F, 0.0F, 0.0F, 14.0F, 9.0F, 1.0F), PartPose.m_171419_(0.0F, 10.0F, 0.0F));
        // A flat glyph in front of the chest, facing forward so the cast clip's Z spin turns it in
        // its own plane.
        chest.m_171599_("cast_focus", CubeListBuilder.m_171558_()
                .m_171514_(32, 56).m_171481_(-4.0F, -4.0F, 0.0F, 8.0F, 8.0F, 0.0F), PartPose.m_171419_(0.0F, -11.0F, -8.0F));
        // A halo plane behind the head; every current clip holds it at scale 0.
        chest.m_171599_("starlight_fx", CubeListBuilder.m_171558_()
                .m_171514_(78, 67).m_171481_(-7.0F, -7.0F, 0.0F, 14.0F, 14.0F, 0.0F), PartPose.m_171419_(0.0F, -20.0F, 6.0F));

        for (int side = -1; side <= 1; side += 2) {
            String s = side < 0 ? "right" : "left";
            boolean mirror = side > 0;
            PartDefinition arm = chest.m_171599_(s + "_arm", CubeListBuilder.m_171558_()
                    .m_171514_(80, 23).m_171555_(mirror).m_171481_(side < 0 ? -3.0F : -2.0F, -2.0F, -3.0F, 5.0F, 11.0F, 6.0F),
                    PartPose.m_171419_(side * 9.0F, -13.0F, 0.0F));
            PartDefinition forearm = arm.m_171599_(s + "_forearm", CubeListBuilder.m_171558_()
                    .m_171514_(8, 42).m_171555_(mirror).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F),
                    PartPose.m_171419_(side * 0.5F, 9.0F, 0.0F));
            forearm.m_171599_(s + "_lower_sleeve", CubeListBuilder.m_171558_()
                    .m_171514_(24, 42).m_171555_(mirror).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 7.0F, 6.0F),
                    PartPose.m_171419_(0.0F, 1.0F, 0.0F));
            PartDefinition hand = forearm.m_171599_(s + "_hand", CubeListBuilder.m_171558_()
                    .m_171514_(88, 42).m_171555_(mirror).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 3.0F, 3.0F),
                    PartPose.m_171419_(0.0F, 9.0F, 0.0F));
            if (side < 0) {
                // The clips turn "staff" about 90 degrees on X; staff_pole undoes that at rest, so
                // the pole stands upright in the fist and staff_core's Y spin turns about the pole.
                PartDefinition staff = hand.m_171599_("staff", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.5F, 0.0F));
                PartDefinition pole = staff.m_171599_("staff_pole", CubeListBuilder.m_171558_()
                        .m_171514_(0, 42).m_171481_(-1.0F, -26.0F, -1.0F, 2.0F, 38.0F, 2.0F)
                        .m_171514_(112, 42).m_171481_(-3.5F, -31.0F, -0.5F, 7.0F, 5.0F, 1.0F),
                        PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.5707964F, 0.0F, 0.0F));
                pole.m_171599_("staff_core", CubeListBuilder.m_171558_()
                        .m_171514_(100, 42).m_171481_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F), PartPose.m_171419_(0.0F, -34.0F, 0.0F));
            }
            PartDefinition leg = root.m_171599_(s + "_leg", CubeListBuilder.m_171558_()
                    .m_171514_(102, 23).m_171555_(mirror).m_171481_(-2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F),
                    PartPose.m_171419_(side * 3.5F, 0.0F, 0.0F));
            PartDefinition shin = leg.m_171599_(s + "_shin", CubeListBuilder.m_171558_()
                    .m_171514_(48, 42).m_171555_(mirror).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F),
                    PartPose.m_171419_(0.0F, 12.0F, 0.0F));
            shin.m_171599_(s + "_foot", CubeListBuilder.m_171558_()
                    .m_171514_(64, 42).m_171555_(mirror).m_171481_(-2.5F, 0.0F, -5.0F, 5.0F, 2.0F, 7.0F),
                    PartPose.m_171419_(0.0F, 10.0F, 0.0F));
        }
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * Plays exactly one clip a frame: the clips carry their rest offsets (staff ~90 degrees,
     * hidden parts at scale 0), so two at once would add those twice.
     */
    @Override
    public void m_6973_(AstralPontiff entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        this.root.m_171331_().forEach(ModelPart::m_233569_);
        float partialTick = Mth.m_14036_(ageInTicks - entity.f_19797_, 0.0F, 1.0F);
        int action = entity.getAction();
        if (action != AstralPontiff.ACTION_NONE) {
            float actionAge = Math.max(0.0F, entity.f_19797_ - entity.getActionStartTick()) + partialTick;
            // Clamped to the clip lengths (64 and 37 ticks), so a late stop holds the last frame.
            if (action == AstralPontiff.ACTION_CAST)
                run(AstralPontiffCastAnimations.ANIMATION, Math.min(actionAge, 64.0F));
            else
                run(AstralPontiffMeleeAnimations.ANIMATION, Math.min(actionAge, 37.0F));
        } else if (limbSwingAmount > 0.001F) {
            run(AstralPontiffWalkAnimations.ANIMATION, limbSwing * WALK_SPEED);
        } else {
            run(AstralPontiffIdleAnimations.ANIMATION, ageInTicks);
        }
        // The look goes on top of whatever the clip did to the head.
        this.head.f_104204_ += Mth.m_14036_(netHeadYaw, -45.0F, 45.0F) * 0.017453292F;
        this.head.f_104203_ += Mth.m_14036_(headPitch, -30.0F, 30.0F) * 0.017453292F;
    }

    private void run(AnimationDefinition animation, float ticks) {
        KeyframeAnimations.m_232319_(this, animation, (long) (ticks * 50.0F), 1.0F, ANIMATION_VECTOR_CACHE);
    }
}
