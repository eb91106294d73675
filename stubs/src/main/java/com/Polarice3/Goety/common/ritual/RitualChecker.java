// Stand-in for Goety's RitualChecker: counts the blocks around a ritual spot (a cube of the given range) that fit a test.
package com.Polarice3.Goety.common.ritual;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RitualChecker {
    protected final Level level;
    protected final BlockPos pos;
    protected final Predicate<BlockState> predicate;
    protected final int range;
    protected final int count;

    /** count is how many fitting blocks checkBlocks wants; the spot itself never counts. */
    public RitualChecker(Level level, BlockPos pos, Predicate<BlockState> predicate, int range, int count) {
        this.level = level;
        this.pos = pos;
        this.predicate = predicate;
        this.range = range;
        this.count = count;
    }

    public boolean isCorrectBlock(BlockState state, BlockPos searchPos) {
        return predicate.test(state);
    }

    /** At least count blocks in range for which isCorrectBlock holds (and at least one). */
    public boolean checkBlocks() {
        return count(this::isCorrectBlock, Math.max(1, count));
    }

    /** At least amount blocks in range pass the given test, whatever this checker's own test. */
    public boolean hasBlocks(Predicate<BlockState> test, int amount) {
        return count((state, at) -> test.test(state), amount);
    }

    private boolean count(java.util.function.BiPredicate<BlockState, BlockPos> test, int amount) {
        int found = 0;
        for (BlockPos at : BlockPos.m_121976_(pos.m_123341_() - range, pos.m_123342_() - range, pos.m_123343_() - range,
                pos.m_123341_() + range, pos.m_123342_() + range, pos.m_123343_() + range)) {
            if (!at.equals(pos) && test.test(level.m_8055_(at), at.m_7949_()) && ++found >= amount) return true;
        }
        return amount <= 0;
    }
}
