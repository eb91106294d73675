// Stand-in for Minecraft's RandomSpreadType: how a random spread placement picks the chunk within its region.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum RandomSpreadType implements StringRepresentable {
    LINEAR, TRIANGULAR;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
