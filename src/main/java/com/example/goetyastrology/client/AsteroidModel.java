/*
 * A boulder model for an entity, made of one part named "rock" that holds four boxes on a 64 by 32
 * texture. createBodyLayer builds the mesh, the constructor takes the baked part by name, and
 * rendering draws that part as it was built, with no per-frame posing.
 */
package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A half-block boulder of a few uneven boxes. It is centred 8 pixels up, where PontiffMeteorRenderer
 * shifts its pivot, so its tumble turns about the rock's middle.
 */
public class AsteroidModel<T extends Entity> extends EntityModel<T> {
    /**
     * The root handed to the constructor must be baked from createBodyLayer's mesh, or the "rock"
     * lookup finds no child.
     */
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "asteroid"), "main");

    private final ModelPart rock;

    public AsteroidModel(ModelPart root) {
        this.rock = root.m_171324_("rock");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The first box, 8 by 7 by 8, is the body, running from -4 to 4 across; the three smaller
        // boxes jut out from its top, lower front and side.
        root.m_171599_("rock", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -3.5F, -4.0F, 8.0F, 7.0F, 8.0F)
                .m_171514_(32, 0).m_171481_(-3.0F, -5.5F, -2.0F, 5.0F, 4.0F, 5.0F)
                .m_171514_(32, 9).m_171481_(0.5F, 1.5F, -3.0F, 4.0F, 3.0F, 4.0F)
                .m_171514_(0, 15).m_171481_(-5.5F, -1.0F, 0.5F, 3.0F, 3.0F, 3.0F), PartPose.m_171419_(0.0F, 8.0F, 0.0F));
        // The UV origins stack: the 8x7x8 box fills rows 0 to 14, so the next box starts at row
        // 15, and the 5x4x5 box ends at row 8, so the next box starts at row 9.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** No animation: the renderer tumbles the whole rock. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        this.rock.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
