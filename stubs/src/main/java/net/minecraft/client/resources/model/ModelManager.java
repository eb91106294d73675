// Stand-in for Minecraft's ModelManager: the baked models by id; an id never registered gets the missing model
// (a unit cube, as the missing-texture cube is).
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private static final BakedModel MISSING = cube();
    private final Map<ResourceLocation, BakedModel> models = new ConcurrentHashMap<>();

    public BakedModel m_119422_(ModelResourceLocation id) {
        return models.getOrDefault(id, MISSING);
    }

    public BakedModel m_119409_() {
        return MISSING;
    }

    /**
     * Vanilla has no such method and fills its models only on a resource reload. Here the missing
     * cube is built once at class load, and models arrive only through this method.
     */
    public void register(ResourceLocation id, BakedModel model) {
        models.put(id, model);
    }

    public boolean has(ResourceLocation id) {
        return models.containsKey(id);
    }

    /** A 1x1x1 cube, one quad per side. */
    public static BakedModel cube() {
        Map<Direction, BakedQuad> faces = new ConcurrentHashMap<>();
        for (Direction d : Direction.values()) {
            float[] c = new float[12];
            int axis = d.m_122429_() != 0 ? 0 : d.m_122430_() != 0 ? 1 : 2;
            float fixed = d.m_122429_() + d.m_122430_() + d.m_122431_() > 0 ? 1 : 0;
            int[][] uv = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
            for (int i = 0; i < 4; i++) {
                int a = (axis + 1) % 3, b = (axis + 2) % 3;
                c[i * 3 + axis] = fixed;
                c[i * 3 + a] = uv[i][0];
                c[i * 3 + b] = uv[i][1];
            }
            faces.put(d, new BakedQuad(c, d));
        }
        return (state, side, random) -> side == null ? List.of() : new ArrayList<>(List.of(faces.get(side)));
    }
}
