// Stand-in for Minecraft's TerrainAdjustment: how the terrain is fitted around a structure ("terrain_adaptation" in its data).
package net.minecraft.world.level.levelgen.structure;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum TerrainAdjustment implements StringRepresentable {
    NONE, BURY, BEARD_THIN, BEARD_BOX;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
