// Stand-in for Goety's PedestalBlock: using it sets one of the held item on an empty pedestal, or takes its item back.
package com.Polarice3.Goety.common.blocks;

import javax.annotation.Nullable;

import com.Polarice3.Goety.common.blocks.entities.PedestalBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class PedestalBlock extends BaseEntityBlock {
    public PedestalBlock(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.m_7702_(pos) instanceof PedestalBlockEntity pedestal)) return InteractionResult.PASS;
        if (level.f_46443_) return InteractionResult.SUCCESS;
        ItemStack held = player.m_21120_(hand);
        if (pedestal.getItem().m_41619_()) {
            if (held.m_41619_()) return InteractionResult.PASS;
            pedestal.setItem(held.m_255036_(1));
            if (!player.m_150110_().f_35937_) held.m_41774_(1);
        } else {
            ItemStack taken = pedestal.getItem();
            pedestal.setItem(ItemStack.f_41583_);
            if (!player.m_150109_().m_36054_(taken)) player.m_36176_(taken, false);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PedestalBlockEntity(pos, state);
    }
}
