package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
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
 * A big-headed plush with a ring floating over its head, standing on the model origin; negative Y
 * is up, as the plush renderers flip Y. The WMCJ plush draws the same mesh with its own texture,
 * so both textures share this UV layout.
 */
public class LunaticRingPlushModel extends Model {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "lunatic_ring_plush"), "main");

    private final ModelPart root;
    private final ModelPart plush;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public LunaticRingPlushModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.root = root;
        this.plush = root.m_171324_("plush");
        this.rightArm = this.plush.m_171324_("right_arm");
        this.leftArm = this.plush.m_171324_("left_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Everything hangs off one part whose pivot is the floor, so the squeeze flattens the plush
        // down onto where it stands.
        PartDefinition plush = root.m_171599_("plush", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -16.0F, -4.0F, 8.0F, 8.0F, 8.0F)
                .m_171514_(32, 0).m_171481_(-3.0F, -8.0F, -2.5F, 6.0F, 5.0F, 5.0F)
                .m_171514_(40, 10).m_171481_(-3.1F, -3.0F, -1.5F, 3.0F, 3.0F, 3.0F)
                .m_171514_(40, 10).m_171480_().m_171481_(0.1F, -3.0F, -1.5F, 3.0F, 3.0F, 3.0F).m_171555_(false)
                .m_171514_(0, 16).m_171481_(-5.0F, -17.5F, -5.0F, 10.0F, 0.0F, 10.0F), PartPose.f_171404_);
        plush.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(32, 10).m_171481_(-2.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171419_(-3.0F, -7.5F, 0.0F));
        plush.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(32, 10).m_171480_().m_171481_(0.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171419_(3.0F, -7.5F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * @param animation squeeze left, 1 just after a click down to 0 at rest
     * @param rotateYDegrees the plush's yaw
     * @param unused always 0 from the current callers
     */
    public void setupAnim(float animation, float rotateYDegrees, float unused) {
        this.plush.f_104204_ = rotateYDegrees * 0.017453292F;
        // sin(π·animation) is 0 at both ends of the squeeze and 1 halfway, so it presses in and
        // springs back without a jump.
        float squeeze = Mth.m_14031_(animation * 3.1415927F);
        this.plush.f_233554_ = 1.0F - 0.25F * squeeze;
        this.plush.f_233553_ = this.plush.f_233555_ = 1.0F + 0.15F * squeeze;
        // The arms flap outwards with the squeeze.
        this.rightArm.f_104205_ = 0.6F * squeeze;
        this.leftArm.f_104205_ = -0.6F * squeeze;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
