package com.example.goetyastrology;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Drives the Lunatic plush's squeeze. The animation is a countdown started by a click and run down
 * by the ticker on each side; it is not saved, so a reloaded plush is at rest.
 *
 * @see LunaticRingPlushBlock
 */
public class LunaticRingPlushBlockEntity extends BlockEntity {

    /** Length of one squeeze, in ticks. */
    private static final int SQUEEZE_TICKS = 10;

    /** Ticks left of the current squeeze, 0 at rest; the previous tick's value is kept for smoothing. */
    private int animation;
    private int prevAnimation;

    public LunaticRingPlushBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LUNATIC_RING_PLUSH.get(), pos, state);
    }

    /** Starts the squeeze over, even if one is still running. */
    public static void startAnimating(LunaticRingPlushBlockEntity plush) {
        plush.animation = SQUEEZE_TICKS;
        plush.prevAnimation = SQUEEZE_TICKS;
    }

    public static void animation(LunaticRingPlushBlockEntity plush) {
        plush.prevAnimation = plush.animation;
        if (plush.animation > 0) {
            plush.animation--;
        }
    }

    /** How much of the squeeze is left: 1 just after the click, down to 0 at rest. */
    public float getAnimation(float partialTicks) {
        return Mth.m_14179_(partialTicks, this.prevAnimation, this.animation) / SQUEEZE_TICKS;
    }
}
