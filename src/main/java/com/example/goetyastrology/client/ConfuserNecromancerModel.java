/*
 * Builds and animates the Confuser Necromancer's part tree. createBodyLayer defines the mesh on an
 * 80 by 128 texture. The constructor takes the baked root and caches the chain of parts from
 * skeleton down to deep_space_eye. Each frame, m_6973_ picks one keyframe animation from the
 * entity's action, alert flag and limb movement, and run turns that animation's tick time into
 * milliseconds for KeyframeAnimations. translateToStaffCore then replays the cached chain onto a
 * PoseStack, so anything drawn afterwards lands at the staff's core in its current animated pose.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.ConfuserNecromancer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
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

/** Programmatic rig for the Confuser Necromancer. */
public class ConfuserNecromancerModel extends HierarchicalModel<ConfuserNecromancer> {
    /**
     * The renderer fetches the baked root for this model under this id with the layer name main.
     */
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "confuser_necromancer"),
                    "main");
    /**
     * Scratch vector handed to every keyframe pass; being static, every instance of this model
     * writes into the same object.
     */
    private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

    private final ModelPart root;
    /**
     * Parts from skeleton down to deep_space_eye in parent-to-child order, resolved once here so
     * translateToStaffCore needs no name lookups per frame.
     */
    private final ModelPart[] staffCorePath;

    public ConfuserNecromancerModel(ModelPart bakedRoot) {
        super(RenderType::m_110458_);
        root = bakedRoot;
        // Each name must be a direct child of the one before it, as nested in createBodyLayer
        // (handle under staff, orb_mount under handle and so on); renaming or re-parenting one of
        // these bones there without changing this list breaks the walk below.
        String[] bones = {
                "skeleton", "upper_body", "right_shoulder", "right_arm", "staff", "handle", "orb_mount",
                "deep_space_eye"
        };
        staffCorePath = new ModelPart[bones.length];
        ModelPart part = bakedRoot;
        // Each step resolves the next name on the part found by the previous step, starting at the
        // root, so index 0 holds skeleton and the last index holds deep_space_eye.
        for (int i = 0; i < bones.length; ++i) {
            part = part.m_171324_(bones[i]);
            staffCorePath[i] = part;
        }
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Applies m_104299_ for the root and then for each cached part, parent before child, so the
     * result reflects whatever pose the last m_6973_ call left on the parts; nothing is pushed or
     * popped here, so a caller that needs the stack restored must wrap the call.
     */
    public void translateToStaffCore(PoseStack poseStack) {
        root.m_104299_(poseStack);
        for (ModelPart part : staffCorePath) {
            part.m_104299_(poseStack);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Empty anchor bone that every other bone hangs from, so changing its offset moves the
        // whole model.
        PartDefinition skeleton = root.m_171599_("skeleton", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0, 24, 0));

        // upper_body turns by -0.2618 and its child head by +0.2618 on the same middle rotation
        // value, so the head's net turn is 0 while the torso is turned about 15 degrees.
        PartDefinition upperBody = skeleton.m_171599_("upper_body", CubeListBuilder.m_171558_()
                        .m_171514_(35, 106)
                        .m_171488_(-4.0F, -12.0F, -1.0F, 8.0F, 18.0F, 4.0F, new CubeDeformation(-0.1F)),
                PartPose.m_171423_(0, -12, 0, 0, -0.2618F, 0));

        PartDefinition head = upperBody.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(0, 4)
                        .m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.1F))
                        .m_171514_(9, 115)
                        .m_171488_(-3.0F, -5.0F, -3.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(41, 18)
                        .m_171488_(-4.0F, -5.5F, -4.0F, 8.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0, -12, 1, 0, 0.2618F, 0));

        head.m_171599_("cube_r1", CubeListBuilder.m_171558_()
                        .m_171514_(4, 21)
                        .m_171488_(-9.0F, -4.05F, -0.6F, 10.0F, 3.0F, 5.0F,
                                new CubeDeformation(-0.975F, -0.4F, -0.4F)),
                PartPose.m_171423_(4, -2, 3, -0.2793F, 0, 0));

        PartDefinition planet = head.m_171599_("planet", CubeListBuilder.m_171558_()
                        .m_171514_(29, 40)
                        .m_171488_(-2.0F, -1.75F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0, -11.25F, 0));

        planet.m_171599_("star_ring", CubeListBuilder.m_171558_()
                        .m_171514_(62, 120)
                        .m_171488_(0.0F, 0.0F, -4.0F, 5.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(66, 115)
                        .m_171488_(-4.0F, 0.1F, 0.5F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(68, 110)
                        .m_171488_(-5.0F, -0.1F, -4.5F, 4.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0, -0.25F, 0));

        PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_()
                        .m_171514_(35, 2)
                        .m_171488_(-4.0F, -8.4F, -4.0F, 8.0F, 7.0F, 5.0F, new CubeDeformation(0.5F)),
                PartPose.m_171419_(0, 0, 0));

        // horns sit 24 down from hat but their cubes are placed near -32.5, so relative to hat
        // they end near -8.5; cube_r2 and cube_r3 share texture offset 36,92 and mirror each other
        // at x -6 and 6 with tilts of -0.1309 and +0.1309.
        PartDefinition horns = hat.m_171599_("horns", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0, 24, 0));

        horns.m_171599_("cube_r2", CubeListBuilder.m_171558_()
                        .m_171514_(36, 92).m_171480_()
                        .m_171488_(-3.0F, -2.8F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-6, -32.5F, 0, 0, 0, -0.1309F));

        horns.m_171599_("cube_r3", CubeListBuilder.m_171558_()
                        .m_171514_(36, 92)
                        .m_171488_(-3.0F, -3.0F, 0.0F, 6.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(6, -32.3F, 0, 0, 0, 0.1309F));

        hat.m_171599_("left_leg", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(2, 12, -1, 0, 0, -0.1309F));

        PartDefinition rightShoulder = upperBody.m_171599_("right_shoulder", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-5, -10, 0, -1.3963F, 0.2618F, 0));

        PartDefinition rightPauldron = rightShoulder.m_171599_("right_pauldron", CubeListBuilder.m_171558_()
                        .m_171514_(0, 48)
                        .m_171488_(-4.0F, -4.0F, -2.5F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0, 0, 1, 1.0472F, -0.0873F, -0.2618F));

        rightPauldron.m_171599_("ribbon_f", CubeListBuilder.m_171558_()
                        .m_171514_(64, 101)
                        .m_171488_(-0.5F, -0.5F, 0.0F, 1.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.5F, 1.4F, -2.5F));

        rightPauldron.m_171599_("ribbon_e", CubeListBuilder.m_171558_()
                        .m_171514_(67, 101)
                        .m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.5F, 0.8F, -2.5F));

        rightPauldron.m_171599_("ribbon_d", CubeListBuilder.m_171558_()
                        .m_171514_(64, 101)
                        .m_171488_(-0.5F, -0.5F, 0.0F, 1.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-1.5F, 1.3F, -2.5F));

        // The x offset of right_arm (21.2) is cancelled by staff's (-21.2), so the staff pivot
        // sits at x 0 in right_shoulder space even though the arm cubes are modelled out near x
        // -24.
        PartDefinition rightArm = rightShoulder.m_171599_("right_arm", CubeListBuilder.m_171558_()
                        .m_171514_(0, 115)
                        .m_171488_(-22.5F, -24.0F, 1.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 97)
                        .m_171488_(-24.0F, -23.5F, 0.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(-0.3F))
                        .m_171514_(0, 78)
                        .m_171488_(-24.2F, -24.5F, 0.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(21.2F, 24, -2));

        PartDefinition staff = rightArm.m_171599_("staff", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-21.2F, -11, 6.5F, 1.4399F, 0, 0));

        PartDefinition handle = staff.m_171599_("handle", CubeListBuilder.m_171558_()
                        .m_171514_(50, 58)
                        .m_171488_(-1.0F, -17.0F, -19.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                        .m_171514_(62, 40)
                        .m_171488_(0.0F, -16.0F, -18.5F, 1.0F, 24.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(52, 51)
                        .m_171488_(-0.5F, -15.75F, -19.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(52, 51)
                        .m_171488_(-0.5F, -13.75F, -19.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(52, 51)
                        .m_171488_(-0.5F, 5.25F, -19.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(21, 106)
                        .m_171488_(1.9F, -17.0F, -18.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(2, 1)
                        .m_171488_(3.0F, -19.0F, -18.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(2, 1)
                        .m_171488_(-3.0F, -19.0F, -18.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(23, 100)
                        .m_171488_(2.5F, -21.0F, -18.0F, 4.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(23, 100).m_171480_()
                        .m_171488_(-5.5F, -21.0F, -18.0F, 4.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(-1, 7, 19));

        handle.m_171599_("cube_r4", CubeListBuilder.m_171558_()
                        .m_171514_(21, 106)
                        .m_171488_(-1.1F, -1.0F, -1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2, -16, -18.5F, 0, 3.1416F, 0));

        // orb_mount and deep_space_eye carry no cubes and serve as the end of staffCorePath; in
        // handle space the eye ends at (-1 + 1.5, -1 - 18.5, 0 - 18) = (0.5, -19.5, -18).
        PartDefinition orbMount = handle.m_171599_("orb_mount", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-1, -1, 0));

        orbMount.m_171599_("deep_space_eye", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, -18.5F, -18));

        PartDefinition leftShoulder = upperBody.m_171599_("left_shoulder", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(5, -10, 0, 0, 0, -0.0873F));

        leftShoulder.m_171599_("leftItem", CubeListBuilder.m_171558_(), PartPose.m_171419_(1, 7, 1));

        PartDefinition leftPauldron = leftShoulder.m_171599_("left_pauldron", CubeListBuilder.m_171558_()
                        .m_171514_(0, 48).m_171480_()
                        .m_171488_(-1.0F, -4.0F, -3.5F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(0, 0, 1));

        leftPauldron.m_171599_("ribbon_c", CubeListBuilder.m_171558_()
                        .m_171514_(64, 101)
                        .m_171488_(0.0F, -0.1F, 0.5F, 1.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-1, 1, -4));

        leftPauldron.m_171599_("ribbon_b", CubeListBuilder.m_171558_()
                        .m_171514_(64, 101)
                        .m_171488_(-0.5F, -0.5F, 0.0F, 1.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(1.5F, 1.4F, -3.5F));

        leftPauldron.m_171599_("ribbon_a", CubeListBuilder.m_171558_()
                        .m_171514_(67, 101)
                        .m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(3.5F, 0.9F, -3.5F));

        // Mirrors right_arm: cubes spanning x 17.9 to 22 are pulled back by the -18.4 offset,
        // ending roughly between -0.5 and 3.6 around left_shoulder.
        leftShoulder.m_171599_("left_arm", CubeListBuilder.m_171558_()
                        .m_171514_(0, 115)
                        .m_171488_(19.5F, -24.0F, 1.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 78)
                        .m_171488_(18.0F, -24.5F, 0.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 97)
                        .m_171488_(17.9F, -23.5F, 0.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(-0.3F)),
                PartPose.m_171419_(-18.4F, 24, -2));

        upperBody.m_171599_("cape", CubeListBuilder.m_171558_()
                        .m_171514_(24, 64)
                        .m_171488_(-8.0F, 0.0F, -2.0F, 16.0F, 24.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0, -12, 1));

        upperBody.m_171599_("ribs", CubeListBuilder.m_171558_()
                        .m_171514_(0, 115)
                        .m_171488_(-0.5F, -3.0F, 0.0F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 63)
                        .m_171488_(-3.0F, -1.0F, -3.3F, 6.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0, -8, 1));

        return LayerDefinition.m_171565_(mesh, 80, 128);
    }

    @Override
    public void m_6973_(ConfuserNecromancer entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Applied to every part before any animation runs; keep it first so whatever it sets is in
        // place before run writes this frame's pose.
        m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Fraction by which ageInTicks exceeds the entity's f_19797_ counter, e.g. 100.4 against
        // 100 gives 0.4; the clamp holds it within 0 to 1 if the two drift apart.
        float partialTick = Mth.m_14036_(ageInTicks - entity.f_19797_, 0.0F, 1.0F);
        int action = entity.getAction();
        // A nonzero action overrides alert, walk and idle, and the return below keeps those from
        // being applied on top of it.
        if (action != 0) {
            // Ticks since getActionStartTick plus the partial tick; the max keeps a start tick
            // ahead of f_19797_ from giving negative time. Example: f_19797_ 120, start 110,
            // partial 0.4 gives 10.4.
            float actionAge = Math.max(0.0F, entity.f_19797_ - entity.getActionStartTick()) + partialTick;
            // Each action animation is capped at its end time, so once finished its last frame is
            // held until the action changes, e.g. ATTACK at 27.0 ticks plays at 20.0; any other
            // nonzero action falls back to IDLE on the entity's age.
            switch (action) {
                case 1 -> run(
                        ConfuserNecromancerAnimations.SUMMON, Math.min(actionAge, 35.834F));
                case 3 -> run(
                        ConfuserNecromancerAnimations.ATTACK, Math.min(actionAge, 20.0F));
                case 2, 4 -> run(
                        ConfuserNecromancerAnimations.SPELL, Math.min(actionAge, 60.0F));
                default -> run(ConfuserNecromancerAnimations.IDLE, ageInTicks);
            }
            return;
        }

        // Alert wins over walking; WALK is timed by limbSwing instead of age, so it only advances
        // as limbSwing grows, and limbSwingAmount at or below 0.001 counts as standing still.
        if (entity.isAlerting())
            run(ConfuserNecromancerAnimations.ALERT, ageInTicks);
        else if (limbSwingAmount > 0.001F)
            run(ConfuserNecromancerAnimations.WALK, limbSwing);
        else
            run(ConfuserNecromancerAnimations.IDLE, ageInTicks);
    }

    /**
     * Multiplies ticks by 50 for milliseconds at 20 ticks per second and truncates, e.g. the
     * SUMMON cap of 35.834 becomes 1791.
     */
    private void run(AnimationDefinition animation, float ticks) {
        KeyframeAnimations.m_232319_(this, animation, (long) (ticks * 50.0F), 1.0F, ANIMATION_VECTOR_CACHE);
    }
}
