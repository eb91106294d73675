/*
 * Builds and animates the Lunatic Gargoyle's hierarchical mesh. createBodyLayer lays out a body
 * box, a cubeless head pivot whose top and jaw halves carry the horns, and arms, legs and two
 * wings that each hold a web. The constructor then fetches the baked parts by those same names.
 * Every frame, m_6973_ resets the tree, applies a breathing bob and a halved head look, then picks
 * a fixed or beat-driven pose from the integer getGargoylePose returns. Because the parts nest, a
 * rotation set on body or head carries all of that part's children with it.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.LunaticGargoyle;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * The Lunatic Gargoyle: stone body, horned crown, bat-like wings and heavy legs. Each pose the
 * entity reports is set as plain rotations in {@link #m_6973_}; the renderer adds a trembling
 * on top while the gargoyle is waking.
 */
public class LunaticGargoyleModel<T extends LunaticGargoyle> extends HierarchicalModel<T> {
    /**
     * The renderer passes this location to its context to obtain the root part handed to the
     * constructor.
     */
    public static final ModelLayerLocation MODEL_LAYER = new ModelLayerLocation(
            new ResourceLocation("goety_astrology", "lunatic_gargoyle"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart top;
    private final ModelPart jaw;
    private final ModelPart hornRight;
    private final ModelPart hornLeft;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart rightWing;
    private final ModelPart leftWing;

    /**
     * Each name must match one given in createBodyLayer and must be asked of the right parent:
     * horns hang from top, top and the jaw from head, and head and the limbs from body. The jaw
     * field is found under the name "bottom".
     */
    public LunaticGargoyleModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = body.m_171324_("head");
        this.top = head.m_171324_("top");
        this.jaw = head.m_171324_("bottom");
        this.hornRight = top.m_171324_("right_horn");
        this.hornLeft = top.m_171324_("left_horn");
        this.rightArm = body.m_171324_("right_arm");
        this.leftArm = body.m_171324_("left_arm");
        this.rightLeg = body.m_171324_("right_leg");
        this.leftLeg = body.m_171324_("left_leg");
        this.rightWing = body.m_171324_("right_wing");
        this.leftWing = body.m_171324_("left_wing");
    }

    /**
     * Parts are placed relative to their parents' pivots. The body box spans y -24 to 0 from a
     * pivot 6 down, so head's pivot at -24 sits on the body's top face and the arms at -22 hang
     * just below it.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-8.0F, -24.0F, -5.0F, 16.0F, 24.0F, 10.0F),
                PartPose.m_171419_(0.0F, 6.0F, 0.0F));

        // Head holds no cubes; it is only a shared pivot, so turning it swings top, jaw and both
        // horns together.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        PartDefinition top = head.m_171599_("top", CubeListBuilder.m_171558_()
                        .m_171514_(128, 0).m_171481_(-7.0F, -12.5F, -10.0F, 14.0F, 15.5F, 10.5F),
                PartPose.m_171419_(0.0F, -5.0F, 4.5F));
        // The horns mirror each other: their pivots are at x -13.375 and 13.375, and each left box
        // is the right one reflected about the pivot, e.g. -3.625 to 6.375 against -6.375 to
        // 3.625.
        top.m_171599_("right_horn", CubeListBuilder.m_171558_()
                        .m_171514_(128, 62).m_171481_(-3.625F, 0.25F, -3.25F, 10.0F, 6.5F, 6.5F)
                        .m_171514_(164, 62).m_171481_(-3.625F, -7.25F, -3.25F, 4.5F, 7.5F, 6.5F),
                PartPose.m_171419_(-13.375F, -11.75F, -4.25F));
        top.m_171599_("left_horn", CubeListBuilder.m_171558_()
                        .m_171514_(128, 80).m_171481_(-6.375F, 0.25F, -3.25F, 10.0F, 6.5F, 6.5F)
                        .m_171514_(164, 80).m_171481_(-0.875F, -7.25F, -3.25F, 4.5F, 7.5F, 6.5F),
                PartPose.m_171419_(13.375F, -11.75F, -4.25F));

        // The jaw shares top's pivot (0, -5, 4.5), so opening it hinges where the top half rests.
        // Its second box has zero height, a flat plane 3.5 below the pivot.
        head.m_171599_("bottom", CubeListBuilder.m_171558_()
                .m_171514_(128, 30).m_171481_(-7.0F, 0.0F, -10.0F, 14.0F, 5.0F, 10.5F)
                .m_171514_(128, 48).m_171481_(-7.0F, 3.5F, -10.0F, 14.0F, 0.0F, 10.5F),
                PartPose.m_171419_(0.0F, -5.0F, 4.5F));

        body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                        .m_171514_(56, 66).m_171481_(-2.5F, -2.0F, -2.5F, 5.0F, 22.0F, 5.0F),
                PartPose.m_171419_(-10.0F, -22.0F, 0.0F));
        body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                        .m_171514_(78, 66).m_171480_().m_171481_(-2.5F, -2.0F, -2.5F, 5.0F, 22.0F, 5.0F),
                PartPose.m_171419_(10.0F, -22.0F, 0.0F));

        body.m_171599_("right_leg", CubeListBuilder.m_171558_()
                        .m_171514_(0, 62).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 16.0F, 6.0F),
                PartPose.m_171419_(-4.0F, 0.0F, 0.0F));
        body.m_171599_("left_leg", CubeListBuilder.m_171558_()
                        .m_171514_(26, 62).m_171480_().m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 16.0F, 6.0F),
                PartPose.m_171419_(4.0F, 0.0F, 0.0F));

        // Wings are built already angled, the left with the right's last two rotation values
        // sign-flipped. Each web is a child offset 0.5 in z, so it follows any rotation the
        // animation puts on its wing.
        PartDefinition rightWing = body.m_171599_("right_wing", CubeListBuilder.m_171558_()
                        .m_171514_(100, 52).m_171481_(-1.5F, -26.0F, -1.5F, 3.0F, 26.0F, 3.0F),
                PartPose.m_171423_(-7.0F, -22.0F, 4.0F, 0.0F, -0.25F, -0.55F));
        rightWing.m_171599_("right_web", CubeListBuilder.m_171558_()
                        .m_171514_(0, 86).m_171481_(-20.0F, -25.0F, 0.0F, 20.0F, 24.0F, 1.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.5F));

        PartDefinition leftWing = body.m_171599_("left_wing", CubeListBuilder.m_171558_()
                        .m_171514_(114, 52).m_171480_().m_171481_(-1.5F, -26.0F, -1.5F, 3.0F, 26.0F, 3.0F),
                PartPose.m_171423_(7.0F, -22.0F, 4.0F, 0.0F, 0.25F, 0.55F));
        leftWing.m_171599_("left_web", CubeListBuilder.m_171558_()
                        .m_171514_(44, 86).m_171480_().m_171481_(0.0F, -25.0F, 0.0F, 20.0F, 24.0F, 1.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.5F));

        return LayerDefinition.m_171565_(mesh, 256, 256);
    }

    /**
     * Root of the tree, which m_6973_ uses to reach every part.
     */
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float age,
                        float netHeadYaw, float headPitch) {
        // Every part goes back to its built pose before posing. The cases below assign only some
        // values, so without this a rotation set in one pose would stay on later frames of
        // another.
        m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // A slow breathing bob of the whole body.
        float breathe = Mth.m_14031_(age * 0.06F);
        // Offsets the body from the 6.0 it was built with by breathe; only pose 0 sets it back to
        // a flat 6.0.
        body.f_104201_ = 6.0F + breathe * 1.0F;
        // Look angles arrive in degrees and are turned into radians, then halved, so the head
        // follows the gaze only partly: a netHeadYaw of 40 gives 40 × π/180 × 0.5 ≈ 0.35.
        head.f_104203_ = headPitch * ((float) Math.PI / 180.0F) * 0.5F;
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180.0F) * 0.5F;

        // Poses 0 and 2 to 6 have their own case; 1 and any other value fall through to the idle
        // default.
        int pose = entity.getGargoylePose();
        // Cases 2, 3 and 4 and the default all read beat, so its rate sets the flap speed for each
        // of them.
        float beat = Mth.m_14031_(age * 0.35F);
        switch (pose) {
            case 0 -> {
                // Sitting still, wings held out and slightly swept back.
                body.f_104201_ = 6.0F;
                // In every case below, the right and left wing values are equal with opposite
                // signs, which keeps the wings symmetric, so change them in pairs.
                rightWing.f_104205_ = -0.5F;
                leftWing.f_104205_ = 0.5F;
                rightWing.f_104204_ = -0.15F;
                leftWing.f_104204_ = 0.15F;
                rightArm.f_104203_ = leftArm.f_104203_ = 0.05F;
            }
            case 2 -> {
                // Wings beating steadily, body tipped back, arms and legs tucked forward.
                body.f_104203_ = -0.25F;
                // For example, when beat is 0.5 the right wing sits at -1.0 + 0.2 = -0.8 and the
                // left at 0.8.
                rightWing.f_104205_ = -1.0F + beat * 0.4F;
                leftWing.f_104205_ = 1.0F - beat * 0.4F;
                rightArm.f_104203_ = leftArm.f_104203_ = 0.4F;
                rightLeg.f_104203_ = leftLeg.f_104203_ = 0.5F;
            }
            case 3 -> {
                // Arms raised high, hard wing-beats, head up and jaw open.
                body.f_104203_ = 0.25F;
                rightArm.f_104203_ = leftArm.f_104203_ = -2.6F;
                rightWing.f_104205_ = -1.35F + beat * 0.15F;
                leftWing.f_104205_ = 1.35F - beat * 0.15F;
                rightWing.f_104204_ = -0.6F;
                leftWing.f_104204_ = 0.6F;
                rightLeg.f_104203_ = leftLeg.f_104203_ = -0.6F;
                // Subtracts from the look-driven pitch set above instead of replacing it, so the
                // head still follows headPitch: at 20 degrees it ends near 0.17 - 0.4 = -0.23.
                head.f_104203_ -= 0.4F;
                jaw.f_104203_ = 0.5F;
            }
            case 4 -> {
                // Jaw wide open, head up, arms reaching forward.
                jaw.f_104203_ = 0.9F;
                head.f_104203_ -= 0.4F;
                rightArm.f_104203_ = leftArm.f_104203_ = -0.7F;
                rightWing.f_104205_ = -0.85F + beat * 0.2F;
                leftWing.f_104205_ = 0.85F - beat * 0.2F;
                rightLeg.f_104203_ = leftLeg.f_104203_ = 0.25F;
            }
            case 5 -> {
                // Arms swinging alternately in a raking motion.
                float swing = Mth.m_14031_(age * 0.55F);
                rightArm.f_104203_ = -1.4F + swing * 1.0F;
                leftArm.f_104203_ = -1.4F - swing * 1.0F;
                rightArm.f_104205_ = 0.2F;
                leftArm.f_104205_ = -0.2F;
                rightWing.f_104205_ = -0.8F;
                leftWing.f_104205_ = 0.8F;
                rightLeg.f_104203_ = 0.2F;
                leftLeg.f_104203_ = -0.2F;
                jaw.f_104203_ = 0.35F;
                body.f_104203_ = 0.15F;
            }
            case 6 -> {
                // Hunched forward: wings wrapped forward, arms raised, legs bent.
                body.f_104203_ = 0.6F;
                rightWing.f_104205_ = -0.3F;
                leftWing.f_104205_ = 0.3F;
                // The wings' f_104204_ reaches ±1.4 here, against at most ±0.6 in other cases,
                // which is what wraps them forward.
                rightWing.f_104204_ = -1.4F;
                leftWing.f_104204_ = 1.4F;
                rightArm.f_104203_ = leftArm.f_104203_ = -1.9F;
                rightLeg.f_104203_ = leftLeg.f_104203_ = 0.8F;
                jaw.f_104203_ = 0.6F;
            }
            default -> {
                // Idle: wings beating slowly, limbs and horns swaying with the breath. The
                // wake-up trembling is added by the renderer.
                body.f_104203_ = 0.08F;
                rightWing.f_104205_ = -0.85F + beat * 0.35F;
                leftWing.f_104205_ = 0.85F - beat * 0.35F;
                rightArm.f_104203_ = 0.15F + breathe * 0.08F;
                leftArm.f_104203_ = 0.15F - breathe * 0.08F;
                rightLeg.f_104203_ = 0.2F + breathe * 0.06F;
                leftLeg.f_104203_ = 0.2F - breathe * 0.06F;
                hornRight.f_104205_ = breathe * 0.03F;
                hornLeft.f_104205_ = -breathe * 0.03F;
            }
        }
    }
}
