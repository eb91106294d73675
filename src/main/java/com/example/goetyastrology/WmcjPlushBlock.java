/*
 * Defines a plush block that can be placed in water and worn in the head slot. At placement, the
 * angle from the placement context is turned into one of 16 ROTATION steps, and rotation and
 * mirroring remap that step within the same 16-step range. Using the block starts the animation on
 * its WmcjPlushBlockEntity. The ticker from m_142354_ then advances that animation through
 * WmcjPlushBlockEntity.animation. Both state properties must be registered in m_7926_ before the
 * constructor's default state can set them.
 */
package com.example.goetyastrology;

import com.Polarice3.Goety.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * A plush block that animates when used and can be worn on the head.
 * It has a 16-step rotation, can be waterlogged, and uses a ticking
 * block entity to drive its animation.
 */
public class WmcjPlushBlock extends BaseEntityBlock implements SimpleWaterloggedBlock, Equipable {
    /**
     * Holds a step from 0 to 15, and placement, rotation and mirroring all use a count of 16, so
     * each step covers 360 / 16 = 22.5 degrees.
     */
    public static final IntegerProperty ROTATION = BlockStateProperties.f_61390_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * A box spanning 3 to 13 on x and z and 0 to 15 on y, centred horizontally in the block; both
     * shape methods below return it.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 15.0D, 13.0D);

    public WmcjPlushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is step 0 and not waterlogged, and m_5573_ replaces both values when
        // the block is placed.
        m_49959_(this.f_49792_.m_61090_().m_61124_(ROTATION, 0).m_61124_(WATERLOGGED, Boolean.FALSE));
    }

    @Override
    public EquipmentSlot m_40402_() {
        // Head is the only slot this Equipable reports.
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // The animation starts before the f_46443_ check, so it runs whichever way that branch
        // goes; the squeeze sound and the game event happen only when f_46443_ is false.
        if (level.m_7702_(pos) instanceof WmcjPlushBlockEntity plush) {
            WmcjPlushBlockEntity.startAnimating(plush);
        }
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        level.m_5594_(null, pos, ModSounds.PLUSHIE_SQUEEZE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        level.m_142346_(player, GameEvent.f_157792_, pos);
        return InteractionResult.CONSUME;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Checks the fluid already at the target position, so placing the plush into
        // Fluids.f_76193_ makes it waterlogged.
        boolean waterlogged = level.m_6425_(pos).m_76152_() == Fluids.f_76193_;
        // The angle is scaled into 22.5-degree steps with 0.5 added, and the & 15 wraps any result
        // into 0..15; for example, a step of 16 becomes 0 and -4 becomes 12.
        return this.m_49966_()
                .m_61124_(ROTATION, Mth.m_14107_(context.m_7074_() * 16.0F / 360.0F + 0.5D) & 15)
                .m_61124_(WATERLOGGED, waterlogged);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // The current step is passed with a count of 16, which keeps the result in the same range
        // that placement produces.
        return state.m_61124_(ROTATION, rotation.m_55949_(state.m_61143_(ROTATION), 16));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_61124_(ROTATION, mirror.m_54843_(state.m_61143_(ROTATION), 16));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState,
                              LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        // While the block is waterlogged, a fluid tick for Fluids.f_76193_ is scheduled at this
        // position, delayed by that fluid's m_6718_ value, before the superclass handles the
        // neighbour change.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, facing, facingState, level, pos, facingPos);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Reports the fluid from m_76068_(false) only while WATERLOGGED is true, which matches the
        // placement check and the tick scheduled in m_7417_.
        return state.m_61143_(WATERLOGGED)
                ? Fluids.f_76193_.m_76068_(false)
                : super.m_5888_(state);
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Returns false for every path computation type.
        return false;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ROTATION, WATERLOGGED);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WmcjPlushBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // The same ticker is returned for any level and block entity type, and the instanceof
        // check ensures that only plush block entities are animated.
        return (world, pos, blockState, blockEntity) -> {
            if (blockEntity instanceof WmcjPlushBlockEntity plush) {
                WmcjPlushBlockEntity.animation(plush);
            }
        };
    }
}
