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

/**
 * A faceted core centred on the origin, plus a slightly larger shell drawn separately through
 * {@link #renderShell}, so callers can give the shell its own render type and alpha.
 */
public class BoltModel extends Model {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "bolt"), "main");

    private final ModelPart core;
    private final ModelPart shell;

    public BoltModel(ModelPart root) {
        super(RenderType::m_234338_);
        this.core = root.m_171324_("core");
        this.shell = root.m_171324_("shell");
    }

    /**
     * The shell is 10 pixels across: BlackHoleRenderer scales the model by radius * 3.2, which
     * makes the shell exactly as wide as the hole.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition core = root.m_171599_("core", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.f_171404_);
        // Turned 45 degrees on two axes, so its corners poke out between the core's faces.
        core.m_171599_("facet", CubeListBuilder.m_171558_()
                .m_171514_(32, 0).m_171481_(-3.5F, -3.5F, -3.5F, 7.0F, 7.0F, 7.0F),
                PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.7853982F, 0.7853982F, 0.0F));
        root.m_171599_("shell", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171481_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        this.core.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void renderShell(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                            float red, float green, float blue, float alpha) {
        this.shell.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
