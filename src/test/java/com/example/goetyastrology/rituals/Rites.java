package com.example.goetyastrology.rituals;

import java.util.List;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.blocks.entities.PedestalBlockEntity;
import com.example.goetyastrology.FocusLensBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** What a player does at an altar: builds it with a pedestal, places blocks, uses the altar holding an item. */
final class Rites {
    private Rites() {
    }

    /** A dark altar at the spot and a pedestal two blocks east holding the ingredient. */
    static DarkAltarBlockEntity altar(ServerLevel level, BlockPos at, Item ingredient) {
        level.m_46597_(at, ModBlocks.DARK_ALTAR.get().m_49966_());
        level.m_46597_(at.m_7918_(2, 0, 0), ModBlocks.PEDESTAL.get().m_49966_());
        ((PedestalBlockEntity) level.m_7702_(at.m_7918_(2, 0, 0))).setItem(new ItemStack(ingredient));
        return (DarkAltarBlockEntity) level.m_7702_(at);
    }

    static ServerPlayer player(ServerLevel level, BlockPos at) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(at.m_123341_() + 0.5D, at.m_123342_(), at.m_123343_() + 0.5D);
        level.m_7967_(player);
        return player;
    }

    /** Both halves of a focus lens, its mount holding the given lens item. */
    static void lens(ServerLevel level, BlockPos at, Item lens) {
        var state = com.example.goetyastrology.ModBlocks.FOCUS_LENS.get().m_49966_();
        level.m_46597_(at, state);
        state.m_60734_().m_6402_(level, at, state, null, ItemStack.f_41583_);
        ((FocusLensBlockEntity) level.m_7702_(at)).setLens(new ItemStack(lens));
    }

    /** Right-clicks the altar's top holding one of the item; returns the last message the player was shown, if any. */
    static String use(ServerPlayer player, BlockPos altar, Item held) {
        player.shownMessages.clear();
        ItemStack stack = new ItemStack(held);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.f_8941_.m_7179_(player, player.m_284548_(), stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(altar), Direction.UP, altar, false));
        List<Component> shown = player.shownMessages;
        return shown.isEmpty() ? "" : shown.get(shown.size() - 1).getString();
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.m_5705_();
    }

    /** The items lying within two blocks of the altar. */
    static List<Item> drops(ServerLevel level, BlockPos altar) {
        return level.m_45976_(ItemEntity.class, new AABB(altar).m_82400_(2.0D)).stream().map(e -> e.m_32055_().m_41720_()).toList();
    }
}
