package com.example.goetyastrology.astrology;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * The Astral Telescope's lens, held up like a spyglass. While it is the item in use,
 * client.ClientTelescope zooms and draws the scope, and ConstellationWatch, MeteorWatch and
 * CelestialWatch count the gaze as looking through a lens.
 */
public class HeldTelescopeItem extends Item {
    /** How long the glass can stay raised in one go, as for a spyglass: a minute. */
    private static final int USE_DURATION = 1200;

    public HeldTelescopeItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Raised at once and kept up until released; nothing happens on release.
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPYGLASS;
    }
}
