// Stand-in for Minecraft's BakedQuad: one baked face, kept as its four corner positions and facing.
package net.minecraft.client.renderer.block.model;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;

public class BakedQuad {
    private final float[] corners;
    @Nullable
    private final Direction direction;

    /** corners: x, y, z of the four corners in order, in model units (0..1 for a full block). */
    public BakedQuad(float[] corners, @Nullable Direction direction) {
        this.corners = corners.clone();
        this.direction = direction;
    }

    public float[] corners() {
        return corners.clone();
    }

    @Nullable
    public Direction m_111306_() {
        return direction;
    }
}
