package com.example.goetyastrology.client;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractIllager;

/**
 * The plain illager body and pose under this mod's own layer, shared by the Astrologer and the
 * Pontiff Astrologer. ClientSetup registers the inherited IllagerModel mesh for MODEL_LAYER.
 */
public class AstrologerModel<T extends AbstractIllager> extends IllagerModel<T> {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "astrologer"), "main");

    public AstrologerModel(ModelPart root) {
        super(root);
    }
}
