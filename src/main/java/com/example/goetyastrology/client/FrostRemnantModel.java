package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.FrostRemnant;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The star remnant's rig under its own layer, posed by a {@link StarRemnantModel} over the same
 * parts. It is a separate class only because the renderer's model must be typed to FrostRemnant.
 */
public class FrostRemnantModel extends HierarchicalModel<FrostRemnant> {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "frost_remnant"), "main");

    private final ModelPart root;
    /** Shares the baked parts, so its animation moves this model too. */
    private final StarRemnantModel pose;

    public FrostRemnantModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.root = root;
        this.pose = new StarRemnantModel(root);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    public static LayerDefinition createBodyLayer() {
        return StarRemnantModel.createBodyLayer();
    }

    @Override
    public void m_6973_(FrostRemnant entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        this.pose.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
