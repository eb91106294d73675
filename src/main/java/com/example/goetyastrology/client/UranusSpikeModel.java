/*
 * Describes a static cluster of shards for the spike entity. createBodyLayer builds eleven rotated
 * boxes under a single empty parent named spikes and bakes them onto a 128 by 128 texture sheet.
 * The constructor fetches that parent from the baked root, and rendering draws only that parent.
 * The animation hook does nothing, so every change of size, yaw or orientation comes from the pose
 * stack that the spike renderer sets up.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.UranusSpikeEntity;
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

public class UranusSpikeModel extends EntityModel<UranusSpikeEntity> {
    public static final ModelLayerLocation MODEL_LAYER = new ModelLayerLocation(
            new ResourceLocation("goety_astrology", "uranus_spike"), "main");
    /**
     * Largest pivot Y among the shards, held by shard_6; model Y grows downward, so this is the
     * cluster's foot. The renderer shifts by 29/16, about 1.81 blocks, so that this line lands at
     * the entity's position.
     */
    public static final float BASE_MODEL_Y = 29.0F;

    /**
     * The only part drawn; its children carry all the geometry.
     */
    private final ModelPart spikes;

    /**
     * The child name must match the one given in createBodyLayer.
     */
    public UranusSpikeModel(ModelPart root) {
        this.spikes = root.m_171324_("spikes");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.m_171576_();
        // Parent with no cubes and an identity pose, so each shard's pivot is measured from the
        // model origin.
        PartDefinition spikes = root.m_171599_("spikes", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // Each shard sets its texture corner, then a box by corner and size in pixels, then a
        // pivot and X, Y, Z rotation in radians; here 0.08727 tilts the tallest, 35-pixel shard by
        // about 5 degrees around Z.
        spikes.m_171599_("shard_0", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-10.0F, -13.0F, -13.0F, 18.0F, 35.0F, 18.0F), PartPose.m_171423_(1.0F, 5.0F, 4.0F, 0.0F, 0.0F, 0.08727F));
        spikes.m_171599_("shard_1", CubeListBuilder.m_171558_().m_171514_(0, 53).m_171481_(-8.0F, -15.0F, -1.0F, 10.0F, 15.0F, 10.0F), PartPose.m_171423_(-6.0F, 25.0F, 5.0F, -0.13090F, 0.0F, -0.17453F));
        spikes.m_171599_("shard_2", CubeListBuilder.m_171558_().m_171514_(40, 77).m_171481_(-1.0F, -8.0F, -1.0F, 7.0F, 14.0F, 7.0F), PartPose.m_171423_(4.0F, 21.0F, 7.0F, -0.17453F, 0.0F, 0.34907F));
        spikes.m_171599_("shard_3", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171481_(-2.0F, -12.0F, -8.0F, 9.0F, 12.0F, 9.0F), PartPose.m_171423_(2.0F, 26.0F, 8.0F, 0.30236F, -0.02825F, 0.39089F));
        spikes.m_171599_("shard_4", CubeListBuilder.m_171558_().m_171514_(40, 53).m_171481_(-2.0F, -15.0F, -1.0F, 9.0F, 15.0F, 9.0F), PartPose.m_171423_(-4.0F, 25.0F, 4.0F, -0.74176F, 0.0F, 0.0F));
        spikes.m_171599_("shard_5", CubeListBuilder.m_171558_().m_171514_(72, 21).m_171481_(-2.0F, -13.0F, -7.0F, 8.0F, 13.0F, 8.0F), PartPose.m_171423_(1.0F, 25.0F, -1.0F, 0.26647F, -0.22731F, 0.71234F));
        spikes.m_171599_("shard_6", CubeListBuilder.m_171558_().m_171514_(76, 42).m_171481_(-6.0F, -17.0F, -6.0F, 7.0F, 17.0F, 7.0F), PartPose.m_171423_(-6.0F, 29.0F, 4.0F, -0.03835F, -0.02791F, -0.30391F));
        spikes.m_171599_("shard_7", CubeListBuilder.m_171558_().m_171514_(0, 78).m_171481_(-6.0F, -14.0F, -6.0F, 7.0F, 14.0F, 7.0F), PartPose.m_171423_(7.0F, 28.0F, -7.0F, 0.17193F, 0.03016F, -0.17193F));
        spikes.m_171599_("shard_8", CubeListBuilder.m_171558_().m_171514_(76, 66).m_171481_(-6.0F, -16.0F, -6.0F, 7.0F, 16.0F, 7.0F), PartPose.m_171423_(-6.0F, 28.0F, -7.0F, 0.04260F, 0.00944F, -0.21797F));
        spikes.m_171599_("shard_9", CubeListBuilder.m_171558_().m_171514_(68, 89).m_171481_(-5.0F, -16.0F, -5.0F, 6.0F, 16.0F, 6.0F), PartPose.m_171423_(-6.0F, 28.0F, -2.0F, 0.00319F, -0.01095F, -0.47949F));
        spikes.m_171599_("shard_10", CubeListBuilder.m_171558_().m_171514_(92, 89).m_171481_(-5.0F, -13.0F, -5.0F, 6.0F, 13.0F, 6.0F), PartPose.m_171423_(0.0F, 27.0F, -8.0F, 0.25597F, 0.04496F, -0.25800F));
        // UV coordinates are divided by 128 in both directions; shard_10's box starts at 92 and
        // spans 2 × (6 + 6) = 24 pixels across, ending at 116, inside the sheet.
        return LayerDefinition.m_171565_(meshDefinition, 128, 128);
    }

    /**
     * No animation here: growth, shrinking and yaw are applied by the renderer before drawing.
     */
    @Override
    public void m_6973_(UranusSpikeEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * Colour and light pass straight through to the parent, which draws every shard.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.spikes.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
