// Stand-in for Minecraft's LevelAccessor: a level as seen by spawn rules and blocks, with its local difficulty.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;

public interface LevelAccessor {
    DifficultyInstance m_6436_(BlockPos pos);
}
