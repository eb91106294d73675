package com.example.goetyastrology;

import com.Polarice3.Goety.utils.CuriosFinder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The Lunatic Halo's active skill, kept per player on the server.
 * <p>
 * The halo key lights it while the halo is worn; it then burns for {@link #BURN_TICKS}, each kill
 * feeds it more, and once it goes out (burnt down, put out by the key, or the halo taken off) it
 * recharges for {@link #RECHARGE_TICKS} before it can be lit again. While it burns, ModEvents
 * raises the player's direct hits and halves the target's hurt cooldown.
 */
public final class HaloSkill {
    /** Ticks one lighting burns: 10 seconds. */
    private static final int BURN_TICKS = 200;
    /** Ticks each kill adds while it burns. */
    private static final int KILL_FEED_TICKS = 40;
    /** Kills can feed it up to this much left: 20 seconds. */
    private static final int MAX_BURN_TICKS = 400;
    /** Ticks it must rest after going out: 30 seconds. */
    private static final int RECHARGE_TICKS = 600;

    /**
     * Keyed by player UUID and touched only on the server thread (ticks, events and the toggle
     * packet's enqueued work). An entry exists while the skill burns or recharges.
     */
    private static final Map<UUID, State> STATES = new HashMap<>();

    private static final class State {
        private int burning;
        private int recharging;
    }

    private HaloSkill() {
    }

    /** The halo key: lights the skill, or puts it out when it already burns. */
    public static void toggle(ServerPlayer player) {
        State state = STATES.get(player.m_20148_());
        if (state != null && state.burning > 0) {
            goOut(player, state);
            return;
        }
        // The key does nothing without the halo on.
        if (!CuriosFinder.hasCurio(player, ModItems.LUNATIC_HALO.get())) return;
        if (state != null && state.recharging > 0) {
            // Rounded up, so the last partial second still reads 1.
            player.m_5661_(Component.m_237110_("info.goety_astrology.lunatic_halo.recharging",
                    (state.recharging + 19) / 20).m_130940_(ChatFormatting.GRAY), true);
            return;
        }
        if (state == null) {
            state = new State();
            STATES.put(player.m_20148_(), state);
        }
        state.burning = BURN_TICKS;
        state.recharging = 0;
        // The halo rises across the screen the way a totem does.
        ModNetwork.sendItemActivation(player, new ItemStack(ModItems.LUNATIC_HALO.get()));
        play(player, SoundEvents.f_11736_, 1.4F);
    }

    /** Burns the skill down, or counts the recharge, once per server tick. */
    public static void tick(ServerPlayer player) {
        State state = STATES.get(player.m_20148_());
        if (state == null) return;
        if (state.burning > 0) {
            // Taking the halo off puts the skill out at once.
            if (--state.burning <= 0 || !CuriosFinder.hasCurio(player, ModItems.LUNATIC_HALO.get())) {
                goOut(player, state);
            }
        } else if (--state.recharging <= 0) {
            // Rested: the entry goes, so an idle player costs nothing.
            STATES.remove(player.m_20148_());
        }
    }

    public static boolean isActive(Player player) {
        State state = STATES.get(player.m_20148_());
        return state != null && state.burning > 0;
    }

    /** A kill while the skill burns feeds it, and cuts across the killer's screen. */
    public static void onKill(Player player) {
        State state = STATES.get(player.m_20148_());
        if (state == null || state.burning <= 0) return;
        state.burning = Math.min(MAX_BURN_TICKS, state.burning + KILL_FEED_TICKS);
        if (player instanceof ServerPlayer serverPlayer) {
            // Any slant from flat to upright, either way.
            ModNetwork.sendScreenCut(serverPlayer, player.m_217043_().m_188501_() * 180.0F - 90.0F);
        }
    }

    /** Forgets the player, burning or not; on logout. */
    public static void clear(Player player) {
        STATES.remove(player.m_20148_());
    }

    private static void goOut(ServerPlayer player, State state) {
        state.burning = 0;
        state.recharging = RECHARGE_TICKS;
        play(player, SoundEvents.f_11738_, 1.4F);
    }

    private static void play(ServerPlayer player, SoundEvent sound, float pitch) {
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                sound, player.m_5720_(), 0.8F, pitch);
    }
}
