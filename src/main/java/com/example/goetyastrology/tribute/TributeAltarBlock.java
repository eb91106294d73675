package com.example.goetyastrology.tribute;

import com.example.goetyastrology.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * An altar that takes one item as tribute. Using it with an item lays one on the altar; using it
 * with an empty hand takes the tribute back. The base is the block's model, the core, cross and
 * rings above it are drawn by the block entity's renderer.
 *
 * @see TributeAltarBlockEntity
 */
public class TributeAltarBlock extends BaseEntityBlock {
    private static final VoxelShape SHAPE = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 12.0D, 15.0D);

    public TributeAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client only reports success; the tribute changes hands on the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else if (level.m_7702_(pos) instanceof TributeAltarBlockEntity altar) {
            ItemStack held = player.m_21120_(hand);
            if (held.m_41619_() && !altar.getTribute().m_41619_()) {
                ItemStack tribute = altar.getTribute();
                altar.setTribute(ItemStack.f_41583_);
                // A full inventory drops the tribute at the player's feet instead.
                if (!player.m_150109_().m_36054_(tribute)) {
                    player.m_36176_(tribute, false);
                }
                return InteractionResult.CONSUME;
            } else if (!held.m_41619_() && altar.getTribute().m_41619_()) {
                altar.setTribute(held.m_255036_(1));
                held.m_41774_(1);
                return InteractionResult.CONSUME;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Only a real removal drops the tribute, not a change of state.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof TributeAltarBlockEntity altar
                && !altar.getTribute().m_41619_()) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D,
                    pos.m_123343_() + 0.5D, altar.getTribute().m_41777_()));
        }
        super.m_6810_(state, level, pos, newState, moved);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TributeAltarBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The rings only turn for the renderer, so only the client ticks.
        return level.f_46443_
                ? m_152132_(type, ModBlockEntities.TRIBUTE_ALTAR.get(), TributeAltarBlockEntity::tick)
                : null;
    }
}
