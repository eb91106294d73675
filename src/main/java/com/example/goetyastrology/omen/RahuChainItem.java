package com.example.goetyastrology.omen;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Rahu's chain, an ill omen: used, it calls an {@link IllagerAssault} squad down on the user and
 * is spent. Consumed only when at least one raider was placed, and never in creative mode.
 */
public class RahuChainItem extends Item {
    public RahuChainItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level instanceof ServerLevel server && player instanceof ServerPlayer target) {
            int placed = IllagerAssault.spawnSquad(server, target);
            if (placed == 0) {
                // Nothing could be placed (no room, or every spawn was vetoed); the chain is kept.
                player.m_5661_(Component.m_237115_("info.goety_astrology.rahu_chain.silent"), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            player.m_5661_(Component.m_237115_("info.goety_astrology.rahu_chain.assault")
                    .m_130940_(ChatFormatting.DARK_PURPLE), true);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11794_, player.m_5720_(), 1.0F, 0.6F);
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.goety_astrology.rahu_chain.info").m_130940_(ChatFormatting.DARK_PURPLE));
    }
}
