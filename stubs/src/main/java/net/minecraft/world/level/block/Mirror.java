// Stand-in for Minecraft's Mirror: mirroring across x or z, applied to an n-step rotation value.
package net.minecraft.world.level.block;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public int m_54843_(int rotation, int positions) {
        int half = positions / 2;
        int signed = rotation > half ? rotation - positions : rotation;
        return switch (this) {
            case FRONT_BACK -> (positions - signed) % positions;
            case LEFT_RIGHT -> (half - signed + positions) % positions;
            default -> rotation;
        };
    }
}
