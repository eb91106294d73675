package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A four-stage star crystal crop. It grows on a single kind of block, by random ticks or
 * through {@link #feed}, and cannot be bone-mealed.
 */
public class StarCrystalCropBlock extends CropBlock {

    /**
     * Ages run 0–3, which also indexes SHAPES.
     */
    public static final int MAX_AGE = 3;
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;

    public static final double GROWTH_RADIUS = 8.0;
    /** One in this many random ticks grows the crop a stage. */
    private static final int GROWTH_CHANCE = 5;

    private static final VoxelShape[] SHAPES = {
            Block.m_49796_(4, 0, 4, 12, 3, 12),
            Block.m_49796_(4, 0, 4, 12, 7, 12),
            Block.m_49796_(3, 0, 3, 13, 12, 13),
            Block.m_49796_(2, 0, 2, 14, 16, 14),
    };

    public StarCrystalCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return MAX_AGE;
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.STAR_CRYSTAL.get();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The clamp keeps any out-of-range age within the array.
        return SHAPES[Math.min(state.m_61143_(AGE), SHAPES.length - 1)];
    }

    /** Ticks randomly until fully grown. */
    @Override
    public boolean m_6724_(BlockState state) {
        // Random ticks stop at full growth.
        return state.m_61143_(AGE) < MAX_AGE;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(AGE) < MAX_AGE && random.m_188503_(GROWTH_CHANCE) == 0) {
            feed(level, pos, state);
        }
    }

    /** Bone meal has no effect. */
    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return false;
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Only this one block counts as soil. The survival check applies the same test to the
        // block below.
        return state.m_60713_(Blocks.f_152491_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        final BlockPos below = pos.m_7495_();
        return m_6266_(level.m_8055_(below), level, below);
    }

    /**
     * Advances the crop at {@code pos} by one growth stage. Returns false if it is already fully
     * grown.
     */
    public static boolean feed(Level level, BlockPos pos, BlockState state) {
        // Works from the given state rather than re-reading the world, so callers must pass the
        // crop's current state at pos.
        final int age = state.m_61143_(AGE);
        if (age >= MAX_AGE) return false;
        // Flag 2: send the change to clients.
        level.m_7731_(pos, state.m_61124_(AGE, age + 1), 2);
        return true;
    }
}
