// Stand-in for Goety's SEHelper: a player's soul energy (kept in its persistent data, every change
// passing through ChangeSoulEnergyEvent), the souls Goety gives for kills (bound on the Forge bus as
// Goety loads) and Goety's per-item cooldowns (the player's item cooldowns).
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.common.events.spell.ChangeSoulEnergyEvent;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "goety")
public class SEHelper {
    private static final String SOULS = "GoetySoulEnergy";
    /** Souls a player gains for a kill. */
    public static final int SOULS_PER_KILL = 5;

    public static int getSoulAmount(Player player) {
        return player.getPersistentData().m_128451_(SOULS);
    }

    /** True when the player has at least that many souls. */
    public static boolean getSoulsAmount(Player player, int souls) {
        return getSoulAmount(player) >= souls;
    }

    public static void setSoulsAmount(Player player, int souls) {
        player.getPersistentData().m_128405_(SOULS, Math.max(0, souls));
    }

    public static void increaseSouls(Player player, int souls) {
        change(player, souls);
    }

    public static void decreaseSouls(Player player, int souls) {
        change(player, -souls);
    }

    private static void change(Player player, int souls) {
        ChangeSoulEnergyEvent event = new ChangeSoulEnergyEvent(player, souls);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getSoulChange() != 0) setSoulsAmount(player, getSoulAmount(player) + event.getSoulChange());
    }

    /** A kill by a player feeds it souls, after the mod's own death listeners. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof Player player && player != event.getEntity()) increaseSouls(player, SOULS_PER_KILL);
    }

    public static void addCooldown(Player player, Item item, int ticks) {
        player.m_36335_().m_41524_(item, ticks);
    }

    public static void addSpecificCooldown(Player player, ItemStack stack, int ticks) {
        addCooldown(player, stack.m_41720_(), ticks);
    }

    public static boolean isOnCooldown(Player player, ItemStack stack) {
        return player.m_36335_().m_41519_(stack.m_41720_());
    }
}
