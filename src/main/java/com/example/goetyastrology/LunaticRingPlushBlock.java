/*
 * Places a small plush block whose state stores a sixteen-step facing and a waterlogged flag, and
 * attaches a block entity that holds the squeeze animation. A right-click starts that animation on
 * client and server alike, and only the server plays the squeeze sound. The ticker returned here
 * then calls the block entity's animation step on every tick. When waterlogged, the block keeps
 * its water flowing. The Equipable interface puts the plush in the head slot.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * The placed Lunatic plush. It can be waterlogged, rotated in sixteen steps and worn on the
 * head. Right-clicking it starts the block entity's squeeze animation and plays a squeeze sound;
 * the ticker advances the animation every tick.
 *
 * @see LunaticRingPlushBlockEntity
 * @see LunaticRingPlushBlockItem
 */
public class LunaticRingPlushBlock extends BaseEntityBlock implements SimpleWaterloggedBlock, Equipable {
    /**
     * Facing index from 0 to 15, each step one sixteenth of a turn, as the placement mask and the
     * rotate and mirror calls with 16 require.
     */
    public static final IntegerProperty ROTATION;
    public static final BooleanProperty WATERLOGGED;
    protected static final VoxelShape SHAPE;

    public LunaticRingPlushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is rotation 0 and not waterlogged. Both properties must be in the
        // definition built in m_7926_, or setting them here fails.
        this.m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(ROTATION, 0)).m_61124_(WATERLOGGED, false));
    }

    /**
     * Through Equipable, the plush can be worn in the head slot.
     */
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand pHand, BlockHitResult pHit) {
        // Runs on both sides, so each side's block entity starts its own animation without waiting
        // for a sync.
        if (level.m_7702_(pos) instanceof LunaticRingPlushBlockEntity plushBlockEntity) {
            LunaticRingPlushBlockEntity.startAnimating(plushBlockEntity);
        }

        // The client returns SUCCESS so the hand swings, while the server makes the sound and
        // returns CONSUME.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            // A null player sends the sound to every nearby listener, the clicking player
            // included.
            level.m_5594_((net.minecraft.world.entity.player.Player)null, pos, ModSounds.PLUSHIE_SQUEEZE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            // Emits a game event at the plush with the clicking player as its source, so
            // game-event listeners can react to the squeeze.
            level.m_142346_(player, GameEvent.f_157792_, pos);
            return InteractionResult.CONSUME;
        }
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor levelaccessor = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        // Only a still water source matches, because flowing water has a different fluid type and
        // leaves the plush dry.
        boolean flag = levelaccessor.m_6425_(blockpos).m_76152_() == Fluids.f_76193_;
        // Turns the placer's yaw into a sixteenth-turn index, rounded to nearest and wrapped by
        // &15. For example, yaw 90 gives 4.5, which floors to 4. Yaw -90 gives -3.5, which floors
        // to -4 and masks to 12. Yaw 355 gives about 16.28, which floors to 16 and masks to 0.
        return (BlockState)((BlockState)this.m_49966_().m_61124_(ROTATION, Mth.m_14107_((double)((context.m_7074_() * 16.0F / 360.0F) + 0.5)) & 15)).m_61124_(WATERLOGGED, flag);
    }

    /**
     * Shifts the sixteen-step index, so a clockwise quarter turn adds 4 modulo 16.
     */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return (BlockState)state.m_61124_(ROTATION, rotation.m_55949_((Integer)state.m_61143_(ROTATION), 16));
    }

    /**
     * Reflects the index across the mirror's axis, staying within 0 to 15.
     */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return (BlockState)state.m_61124_(ROTATION, mirror.m_54843_((Integer)state.m_61143_(ROTATION), 16));
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor levelAccessor, BlockPos currentPos, BlockPos facingPos) {
        // Scheduling a water tick lets the held water spread toward a neighbour that just changed.
        if ((Boolean)state.m_61143_(WATERLOGGED)) {
            levelAccessor.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }
        return super.m_7417_(state, facing, facingState, levelAccessor, currentPos, facingPos);
    }

    /**
     * Drawn by the block entity renderer instead of a static model, so the squeeze can animate.
     */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Outline shape, the same box as the collision shape below.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @SuppressWarnings("deprecation")
    public FluidState m_5888_(BlockState state) {
        // Reports a still water source while waterlogged, matching the source check made at
        // placement.
        return (Boolean)state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    /**
     * Mobs never plan a path through the plush, even though it is smaller than a full block.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return false;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{ROTATION, WATERLOGGED});
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed plush gets its own block entity to hold its animation state.
        return new LunaticRingPlushBlockEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The same ticker is returned for every block entity type and on both sides. The
        // instanceof check makes it act only on a plush.
        return (world, pos, blockState, blockEntity) -> {
            if (blockEntity instanceof LunaticRingPlushBlockEntity plush) {
                LunaticRingPlushBlockEntity.animation(plush);
            }
        };
    }

    static {
        ROTATION = BlockStateProperties.f_61390_;
        WATERLOGGED = BlockStateProperties.f_61362_;
        // Pixel coordinates, with x and z from 3 to 13 and y from 0 to 15: a 10 by 15 by 10 box
        // centred on the block floor.
        SHAPE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 15.0, 13.0);
    }
}
