// Stand-in for Minecraft's Rotation: quarter turns about the vertical axis, applied to an n-step rotation value.
package net.minecraft.world.level.block;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public int m_55949_(int rotation, int positions) {
        return (rotation + positions * ordinal() / 4) % positions;
    }
}
