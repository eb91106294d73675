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
 * A bright head with a tapering sheath trailing along +Z. The renderers turn +Z against the
 * heading, so the head leads and the sheath trails. Not tied to an entity type, so both the
 * celestial and the star-remnant beam can use it.
 */
public class CelestialBeamModel extends Model {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "celestial_beam"), "main");

    private final ModelPart root;

    public CelestialBeamModel(ModelPart root) {
        super(RenderType::m_234338_);
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Core and sheath are boxes along +Y, turned a quarter about X to lie along +Z.
        PartPose along = PartPose.m_171423_(0.0F, 0.0F, 0.0F, (float) Math.PI / 2.0F, 0.0F, 0.0F);
        root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 20).m_171481_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F), PartPose.f_171404_);
        root.m_171599_("core", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 14.0F, 2.0F), along);
        // Drawn over the core, so its texture should be mostly transparent.
        root.m_171599_("sheath", CubeListBuilder.m_171558_()
                .m_171514_(8, 0).m_171481_(-2.0F, -2.0F, -2.0F, 4.0F, 16.0F, 4.0F), along);
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
