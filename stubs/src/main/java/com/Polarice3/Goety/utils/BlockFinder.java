// Stand-in for Goety's BlockFinder: where a summon may appear.
package com.Polarice3.Goety.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class BlockFinder {
    /** A random spot up to 3 blocks from pos whose block and the one above are air; pos itself if none is found in 16 tries. */
    public static BlockPos SummonRadius(BlockPos pos, Entity summon, Level level) {
        RandomSource random = level.f_46441_;
        for (int i = 0; i < 16; i++) {
            BlockPos p = pos.m_7918_(random.m_188503_(7) - 3, 0, random.m_188503_(7) - 3);
            if (level.m_8055_(p).m_60795_() && level.m_8055_(p.m_7494_()).m_60795_()) return p;
        }
        return pos;
    }
}
