// Stand-in for Minecraft's DimensionType: a fixed time or none, whether it has a ceiling, whether it has sky light;
// the moon phase follows the day count.
package net.minecraft.world.level.dimension;

import java.util.OptionalLong;

public record DimensionType(OptionalLong fixedTime, boolean f_63856_, boolean f_223549_) {
    public static final DimensionType OVERWORLD = new DimensionType(OptionalLong.empty(), false, true);

    public boolean m_63967_() {
        return fixedTime.isPresent();
    }

    public int m_63936_(long dayTime) {
        return (int) (dayTime / 24000L % 8L + 8L) % 8;
    }
}
