// Stand-in for Goety's CycloneModel: a whirlwind of three stacked rings, each wider than the one below, spinning
// with age (the upper faster).
package com.Polarice3.Goety.client.render.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class CycloneModel<T extends Entity> extends HierarchicalModel<T> {
    private static final String[] RINGS = {"bottom", "middle", "top"};
    private final ModelPart root;

    public CycloneModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        for (int i = 0; i < RINGS.length; i++) {
            float half = 4 + 4 * i;
            root.m_171599_(RINGS[i], CubeListBuilder.m_171558_().m_171514_(0, 16 * i).m_171481_(-half, -8, -half, 2 * half, 8, 2 * half),
                    PartPose.m_171419_(0, 24 - 8 * i, 0));
        }
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (int i = 0; i < RINGS.length; i++) root.m_171324_(RINGS[i]).f_104204_ = ageInTicks * 0.3F * (i + 1);
    }
}
