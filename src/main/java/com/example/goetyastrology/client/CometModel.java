/*
 * Builds the comet layer as two separate root parts: a core made of one cube with two smaller
 * lumps, and a slightly larger shell cube. They are drawn through two methods, so the caller can
 * give each its own alpha, colour and pose. The regular model render call draws only the core; the
 * shell appears only when renderShell is called as well.
 */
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
 * A lumpy comet core centred on the origin, and a plain shell around it drawn through
 * {@link #renderShell}. CometRenderer scales and fades the shell itself.
 */
public class CometModel extends Model {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "comet"), "main");

    private final ModelPart core;
    private final ModelPart shell;

    public CometModel(ModelPart root) {
        super(RenderType::m_234338_);
        this.core = root.m_171324_("core");
        this.shell = root.m_171324_("shell");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Two lumps stick out of opposite corners, so the tumble reads as a turning rock.
        root.m_171599_("core", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F)
                .m_171514_(32, 0).m_171481_(1.5F, 1.5F, -5.5F, 4.0F, 4.0F, 4.0F)
                .m_171514_(48, 0).m_171481_(-5.0F, -5.0F, 2.0F, 3.0F, 3.0F, 3.0F), PartPose.f_171404_);
        // The shell reaches 4.5 from the centre, half a pixel past the core's faces, but the lumps
        // reach 5.5 and 5, so they poke out through it.
        root.m_171599_("shell", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171481_(-4.5F, -4.5F, -4.5F, 9.0F, 9.0F, 9.0F), PartPose.f_171404_);
        // The UVs fit a 64-by-64 sheet: the 8-pixel core unwraps to 32 by 16 at the top left, so
        // the lumps start at u 32 and 48 and the shell at v 16.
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
