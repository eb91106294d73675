// Stand-in for Minecraft's LevelAccessor: a level as seen by spawn rules and blocks: its local difficulty,
// its side, its random source, block writes, scheduled ticks and game events.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    DifficultyInstance m_6436_(BlockPos pos);

    RandomSource m_213780_();

    boolean m_5776_();

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** Asks for a fluid tick after the delay; no fluid flows here, so nothing comes of it. */
    default void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    /** Game events reach vibration listeners (sculk); there are none here. */
    default void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
    }
}
