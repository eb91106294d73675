/*
 * Builds the four mesh layers of a biped armour model, one per armour piece, and the model class
 * that wraps a baked root. Each create method starts from emptyBiped, so the mesh always holds the
 * seven part names HumanoidModel reads. It then gives cubes only to the parts its piece covers and
 * hangs small child parts off them for angled pieces. The ModelLayerLocation constants name these
 * layers, and TaisuiArmorModels bakes a root from them and passes it to the constructor.
 */
package com.example.goetyastrology.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * The Taisui armour set's models. Each layer fills in only the biped parts
 * its piece covers; every other part stays empty.
 *
 * No setupAnim override is needed: the parts keep the standard biped names,
 * so {@link HumanoidModel} poses them.
 */
public class TaisuiArmorModel<T extends LivingEntity> extends HumanoidModel<T> {

    /**
     * Shared by all four locations, which differ only in their resource path.
     */
    private static final String LAYER = "taisui_armor";
    public static final ModelLayerLocation HELMET_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "taisui_helmet"), LAYER);
    public static final ModelLayerLocation CHEST_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "taisui_chestplate"), LAYER);
    public static final ModelLayerLocation LEGGINGS_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "taisui_leggings"), LAYER);
    public static final ModelLayerLocation BOOTS_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "taisui_boots"), LAYER);

    /**
     * HumanoidModel's constructor looks up head, hat, body and the four limbs by name on root,
     * which is why every layer keeps all seven parts even when they are empty.
     */
    public TaisuiArmorModel(ModelPart root) {
        super(root);
    }

    /** A full biped mesh with every segment empty, for the selected parts to overwrite. */
    private static MeshDefinition emptyBiped() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeListBuilder none = CubeListBuilder.m_171558_();
        // All seven parts share the one empty builder, so none of them gets a cube here.
        root.m_171599_("head", none, PartPose.m_171419_(0f, 0f, 0f));
        root.m_171599_("hat", none, PartPose.m_171419_(0f, 0f, 0f));
        root.m_171599_("body", none, PartPose.m_171419_(0f, 0f, 0f));
        // Limb pivots follow the standard biped: arms 5 units to either side and 2 down, legs 1.9
        // to either side at y 12. Cube coordinates in the create methods are relative to these
        // points.
        root.m_171599_("right_arm", none, PartPose.m_171419_(-5f, 2f, 0f));
        root.m_171599_("left_arm", none, PartPose.m_171419_(5f, 2f, 0f));
        root.m_171599_("right_leg", none, PartPose.m_171419_(-1.9f, 12f, 0f));
        root.m_171599_("left_leg", none, PartPose.m_171419_(1.9f, 12f, 0f));
        return mesh;
    }

    /**
     * Only the head and its two children get cubes; the hat part stays empty.
     */
    public static LayerDefinition createHelmetLayer() {
        MeshDefinition mesh = emptyBiped();
        // The first cube spans -4..4 on each axis like the standard head. The 9-unit shell sits
        // 0.5 out from it on every side, plus 0.01 inflation. The last cube has zero width in x,
        // making it a flat 10 by 10 sheet at x 0, centred in the 3-wide cube before it.
        PartDefinition head = mesh.m_171576_().m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 19).m_171481_(-4f, -8f, -4f, 8f, 8f, 8f)
                        .m_171514_(0, 0).m_171488_(-4.5f, -8.5f, -4.5f, 9f, 9f, 9f, new CubeDeformation(0.01f))
                        .m_171514_(34, 69).m_171481_(4f, -5.5f, 0.5f, 1f, 3f, 3f)
                        .m_171514_(34, 69).m_171481_(-5f, -5.5f, 0.5f, 1f, 3f, 3f)
                        .m_171514_(66, 24).m_171481_(-1.5f, -11.25f, 0.25f, 3f, 7f, 7f)
                        .m_171514_(25, 48).m_171481_(0f, -14.25f, 0.25f, 0f, 10f, 10f),
                PartPose.m_171419_(0f, 0f, 0f));

        // As a child of head it moves with the head. The 9-wide cube is centred on x 0, turned
        // -0.3927 about x around the pivot 0,-6.5,-1.5, and inflated by 0.3.
        head.m_171599_("head_r0",
                CubeListBuilder.m_171558_().m_171514_(33, 35).m_171488_(-4.5f, -2f, -3.5f, 9f, 5f, 7f,
                        new CubeDeformation(0.3f)),
                PartPose.m_171423_(0f, -6.5f, -1.5f, -0.3927f, 0f, 0f));
        // The cube spans -0.5..0.5, -1.5..1.5, -1.5..1.5, so its centre sits on the pivot 0,-9,1
        // and both turns spin it in place.
        head.m_171599_("head_r1",
                CubeListBuilder.m_171558_().m_171514_(34, 69).m_171481_(-0.5f, -1.5f, -1.5f, 1f, 3f, 3f),
                PartPose.m_171423_(0f, -9f, 1f, 0.7854f, 0f, -1.5708f));
        // Every m_171514_ offset in this file stays within 128 by 128, the largest being 89 across
        // and 91 down, which matches the size passed to each m_171565_ call.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    public static LayerDefinition createChestLayer() {
        MeshDefinition mesh = emptyBiped();
        PartDefinition root = mesh.m_171576_();
        // The inner cube matches the standard torso box, 8 by 12 by 4. The 10x9x6 cube wraps it
        // from y -0.25 to 8.75.
        root.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 36).m_171481_(-4f, 0f, -2f, 8f, 12f, 4f).m_171514_(33, 19).m_171481_(-5f, -0.25f, -3f, 10f, 9f, 6f),
                PartPose.m_171419_(0f, 0f, 0f));
        // Relative to the shoulder pivot at x -5, the base box at -3..1 sits at -8..-4 in model
        // space. The left arm's -1..3 from pivot 5 gives 4..8, its mirror.
        PartDefinition right = root.m_171599_("right_arm",
                CubeListBuilder.m_171558_().m_171514_(46, 67)
                        .m_171481_(-3f, -2, -2, 4, 12, 4)
                        .m_171514_(46, 48).m_171488_(-3.5F, -2.25F, -2.5F, 5.0F, 13.0F, 5.0F, new CubeDeformation(0.01F))
                        .m_171514_(84, 50).m_171481_(-5.0F, -3.0F, -3.0F, 5.0F, 4.0F, 6.0F)
                        .m_171514_(80, 87).m_171481_(-4.0F, 3.75F, -3.0F, 4.0F, 5.0F, 6.0F)
                        .m_171514_(55, 91).m_171481_(-0.25F, -3.75F, -3.5F, 1.0F, 5.0F, 7.0F),
                PartPose.m_171419_(-5f, 2f, 0f));

        // With zero depth this is an 8 by 17 flat sheet. Pivot x -1 plus the cube's -7..1 gives
        // -8..0 in arm space, while larm_r0's pivot 6 plus -6..2 gives 0..8, with the opposite y
        // turn.
        right.m_171599_("rarm_r0",
                CubeListBuilder.m_171558_().m_171514_(67, 39).m_171481_(-7.0F, -7.0F, 0.0F, 8.0F, 17.0F, 0.0F),
                PartPose.m_171423_(-1.0F, 0.0F, 0.0F, 0.0F, 0.08727F, 0.0F));

        PartDefinition left = root.m_171599_("left_arm",
                CubeListBuilder.m_171558_().m_171514_(67, 57).m_171481_(-1f, -2, -2, 4, 12, 4)
                        .m_171514_(37, 0).m_171488_(-1.5F, -2.25F, -2.5F, 5.0F, 13.0F, 5.0F, new CubeDeformation(0.01F))
                        .m_171514_(84, 39).m_171481_(0.0F, -3.0F, -3.0F, 5.0F, 4.0F, 6.0F)
                        .m_171514_(87, 24).m_171481_(0.0F, 3.75F, -3.0F, 4.0F, 5.0F, 6.0F)
                        .m_171514_(89, 0).m_171481_(-0.75F, -3.75F, -3.5F, 1.0F, 5.0F, 7.0F),
                PartPose.m_171419_(5f, 2f, 0f));
        left.m_171599_("larm_r0",
                CubeListBuilder.m_171558_().m_171514_(0, 67).m_171481_(-6.0F, -7.0F, 0.0F, 8.0F, 17.0F, 0.0F),
                PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, -0.08727F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    public static LayerDefinition createLeggingsLayer() {
        MeshDefinition mesh = emptyBiped();
        PartDefinition root = mesh.m_171576_();
        // The cube covers only y 8..12, the lower band of the 0..12 torso, inflated by 0.1. The
        // 3x3x1 cube sits in front of it at z -3.25.
        root.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(58, 0).m_171488_(-4.5F, 8.0F, -2.5F, 9.0F, 4.0F, 5.0F, new CubeDeformation(0.1F))
                        .m_171514_(34, 76).m_171481_(-1.5f, 9.25f, -3.25f, 3f, 3f, 1f),
                PartPose.m_171419_(0f, 0f, 0f));
        // Pivot -1.9 plus -2.1..1.9 puts the right leg box at -4..0. The left leg's pivot 1.9 plus
        // -1.9..2.1 gives 0..4, so the two meet at x 0.
        PartDefinition right = root.m_171599_("right_leg",
                CubeListBuilder.m_171558_().m_171514_(63, 74).m_171481_(-2.1F, 0, -2, 4, 12, 4)
                        .m_171514_(34, 84).m_171481_(-2.85F, -0.25F, -2.5F, 5.0F, 7.0F, 5.0F),
                PartPose.m_171419_(-1.9f, 12f, 0f));
        // lleg_r0 negates this pivot x and z turn and moves the cube to 0..4, so the two tilt as
        // mirror images.
        right.m_171599_("rleg_r0",
                CubeListBuilder.m_171558_().m_171514_(84, 61).m_171481_(-4.0F, 0.0F, -3.0F, 4.0F, 6.0F, 6.0F),
                PartPose.m_171423_(0.9F, -0.75F, 0F, 0.0F, 0.0F, 0.1309F));
        PartDefinition left = root.m_171599_("left_leg",
                CubeListBuilder.m_171558_().m_171514_(17, 69).m_171481_(-1.9F, 0, -2, 4, 12, 4)
                        .m_171514_(80, 74).m_171481_(-2.15F, -0.25F, -2.5F, 5.0F, 7.0F, 5.0F),
                PartPose.m_171419_(1.9f, 12f, 0f));
        left.m_171599_("lleg_r0",
                CubeListBuilder.m_171558_().m_171514_(0, 86).m_171481_(0.0F, 0.0F, -3.0F, 4.0F, 6.0F, 6.0F),
                PartPose.m_171423_(-0.9F, -0.75F, 0F, 0.0F, 0.0F, -0.1309F));
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * Only the legs get cubes here; the head, hat, body and arms stay empty.
     */
    public static LayerDefinition createBootsLayer() {
        MeshDefinition mesh = emptyBiped();
        PartDefinition root = mesh.m_171576_();
        // Boots: 5x7x6 blocks at the foot of each leg, slightly inflated.
        PartDefinition right = root.m_171599_("right_leg",
                CubeListBuilder.m_171558_().m_171514_(66, 10)
                        .m_171488_(-2.85F, 5.25F, -3.0F, 5.0F, 7.0F, 6.0F, new CubeDeformation(0.05F)),
                PartPose.m_171419_(-1.9f, 12f, 0f));
        // The flat 3 by 5 sheet is pivoted at the boot's outer side, x -2.85, near its bottom at y
        // 11. The left sheet shares the -0.08727 x tilt but takes the opposite y turn, so the pair
        // splay apart symmetrically.
        right.m_171599_("rleg_r0",
                CubeListBuilder.m_171558_().m_171514_(25, 42).m_171481_(-3.0F, -5.0F, 0.0F, 3.0F, 5.0F, 0.0F),
                PartPose.m_171423_(-2.85F, 11.0F, 0.0F, -0.08727F, 0.7854F, 0.0F));
        PartDefinition left = root.m_171599_("left_leg",
                CubeListBuilder.m_171558_().m_171514_(0, 53)
                        .m_171488_(-2.15F, 5.25F, -3.0F, 5.0F, 7.0F, 6.0F, new CubeDeformation(0.05F)),
                PartPose.m_171419_(1.9f, 12f, 0f));
        left.m_171599_("lleg_r0",
                CubeListBuilder.m_171558_().m_171514_(25, 36).m_171481_(0.0F, -5.0F, 0.0F, 3.0F, 5.0F, 0.0F),
                PartPose.m_171423_(2.85F, 11.0F, 0.0F, -0.08727F, -0.7854F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
