package com.example.goetyastrology;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Read on use: names tonight's moon phase and the moonflower chance it gives plain bone meal
 * ({@link MoonPhases#moonflowerChance}).
 */
public class MoonPhaseDial extends Item {
    public MoonPhaseDial() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The reading is sent from the server, the side the bone meal roll runs on.
        if (!level.f_46443_) {
            player.m_5661_(reading(level), true);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private static Component reading(Level level) {
        // Same test as the festival moon mixin: without sky light, or with a fixed time, the
        // phase has no meaning here.
        if (!level.m_6042_().f_223549_() || level.m_6042_().m_63967_()) {
            return Component.m_237115_("info.goety_astrology.moon_phase_dial.no_moon").m_130940_(ChatFormatting.GRAY);
        }
        // Phase 0 is full, 4 is new; during the festival the mixin pins it to 0.
        int phase = level.m_46941_();
        int chance = Math.round(MoonPhases.moonflowerChance(level) * 100.0F);
        return Component.m_237110_("info.goety_astrology.moon_phase_dial.reading",
                Component.m_237115_("info.goety_astrology.moon_phase." + phase).m_130940_(ChatFormatting.AQUA),
                chance).m_130940_(ChatFormatting.GRAY);
    }
}
