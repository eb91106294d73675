// Stand-in for Minecraft's EntityModelSet: the client's entity model layers; the definitions registered
// (EntityRenderersEvent.RegisterLayerDefinitions) are kept, and each bake makes a fresh part tree.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    // Static: the game has one model set, and the layers may be registered before the client exists.
    private static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new ConcurrentHashMap<>();

    public static void register(ModelLayerLocation layer, LayerDefinition definition) {
        LAYERS.put(layer, definition);
    }

    public ModelPart m_171103_(ModelLayerLocation layer) {
        LayerDefinition definition = LAYERS.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        return definition.m_171564_();
    }
}
