package com.example.goetyastrology;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Whether a spot lies under open sky. Works on either side. */
public final class OpenSky {

    private OpenSky() {
    }

    /**
     * True when nothing stands over the position. The check starts one block up, so the block at
     * the position itself (a player's feet, an altar) does not count as a roof.
     */
    public static boolean above(Level level, BlockPos pos) {
        return level.m_45527_(pos.m_7494_());
    }
}
