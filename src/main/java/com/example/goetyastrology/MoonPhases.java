package com.example.goetyastrology;

import net.minecraft.world.level.Level;

/** Moon-phase rules. */
public final class MoonPhases {

    /** Chance that plain bone meal brings up a moonflower under a full moon. */
    private static final float FULL_MOON_MOONFLOWER_CHANCE = 0.4F;

    /** How much of the moon shows in each phase, from full (0) through new (4) and back. */
    private static final float[] MOON_SHOWING = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    private MoonPhases() {
    }

    /**
     * The night chance that plain bone meal on grass brings up a moonflower: the full-moon chance
     * scaled by how much of the moon shows, so 0 under a new moon.
     */
    public static float moonflowerChance(Level level) {
        return FULL_MOON_MOONFLOWER_CHANCE * MOON_SHOWING[level.m_46941_()];
    }
}
