package com.example.goetyastrology.celestial;

import java.util.List;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.example.goetyastrology.ModEvents;
import com.example.goetyastrology.ModNetwork;
import com.example.goetyastrology.eclipse.Eclipse;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge glue for {@link LunaticMoon}: rolls and ends it, spreads the lunatical aura, swaps natural
 * spawns for wild servants (see {@link WildServants}), and brings late-arriving clients up to date.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class LunaticMoonEvents {

    private LunaticMoonEvents() { }

    /**
     * Chances passed to {@link WildServants#roll} for swapping a natural spawn during a Lunatic Moon.
     */
    private static final float ZOMBIE_REPLACE_CHANCE = 0.55F;
    private static final float SKELETON_REPLACE_CHANCE = 0.5F;

    /** Interval, in game ticks, between aura pulses. */
    private static final int AURA_INTERVAL = 40;

    /** Radius (blocks) around each player in which mobs get the aura. */
    private static final double AURA_RADIUS = 64.0;

    /** Amplifier passed when refreshing the lunatical aura. */
    private static final int AURA_AMPLIFIER = 0;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // The event fires on both sides. Only the server END phase runs this, once per level per
        // tick.
        if (event.side != LogicalSide.SERVER || event.phase != TickEvent.Phase.END) {
            return;
        }
        if (!(event.level instanceof ServerLevel level)) {
            return;
        }
        // The false sky is kept up first, so it can hold back or end this tick's moon.
        FalseSky.serverTick(level);
        LunaticMoonData data = LunaticMoonData.get(level);
        // An active moon in a level that no longer qualifies is stopped without an announcement.
        if (!LunaticMoon.supports(level)) {
            if (data.isActive()) {
                LunaticMoon.stop(level);
            }
            return;
        }

        // rollNatural spends the day's roll, so it sits last in the chain and runs only on the
        // nightfall tick after every other check passes.
        if (!data.isActive()) {
            // Natural roll at nightfall, only while the bodies are awake and no eclipse or false sky
            // holds it back.
            if (CelestialActivity.isAwake(level) && !Eclipse.isActive(level)
                    && !FalseSky.suppressesEvents(level)
                    && LunaticMoon.isNightfall(level) && LunaticMoon.rollNatural(level)) {
                // start re-checks its own conditions and can still refuse, so the announcement
                // waits for its result.
                if (LunaticMoon.start(level)) {
                    announce(level, "info.goety_astrology.lunatic_moon.begin");
                }
            }
            return;
        }

        // Checked before the aura, so no pulse runs on the tick the night ends.
        if (LunaticMoon.shouldStop(level, data)) {
            LunaticMoon.stop(level);
            announce(level, "info.goety_astrology.lunatic_moon.end");
            return;
        }

        // Every 40th tick of the clock, i.e. every 2 seconds at the standard 20 ticks per second.
        if (level.m_46467_() % AURA_INTERVAL == 0) {
            spreadMadness(level);
        }
    }

    /**
     * Refreshes the lunatical aura (amplifier {@link #AURA_AMPLIFIER}) on every mob within
     * {@link #AURA_RADIUS} of each non-spectator player in this level.
     */
    private static void spreadMadness(ServerLevel level) {
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_5833_()) {
                continue;
            }
            List<Mob> nearby = level.m_45976_(
                    Mob.class,
                    player.m_20191_().m_82400_(AURA_RADIUS));
            // Areas around nearby players overlap, so a mob near two players is refreshed once per
            // player in the same pulse.
            for (Mob mob : nearby) {
                ModEvents.refreshLunatical(mob, AURA_AMPLIFIER);
            }
        }
    }

    /**
     * Swaps a natural spawn into its wild-servant counterpart during an active Lunatic Moon, per
     * the chances above.
     */
    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Any spawn type other than NATURAL is left alone, as is a spawn already cancelled.
        if (event.getSpawnType() != MobSpawnType.NATURAL || event.isSpawnCancelled()) {
            return;
        }
        ServerLevel level = event.getLevel().m_6018_();
        // isActive also applies the dimension and shouldStop checks, so spawns elsewhere or after
        // the night ends are untouched.
        if (!LunaticMoon.isActive(level)) {
            return;
        }
        EntityType<? extends Owned> replacement = WildServants.roll(
                level, event.getEntity().m_6095_(),
                ZOMBIE_REPLACE_CHANCE, SKELETON_REPLACE_CHANCE);
        // A null from roll keeps the original spawn.
        if (replacement != null) {
            WildServants.replace(event, level, replacement);
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            // Without this, a client joining mid-night keeps its default false until the next
            // start or stop broadcast.
            ModNetwork.sendLunaticMoonState(player, LunaticMoon.isActive(level));
            ModNetwork.sendFalseSkyState(player, FalseSky.isActive(level));
        }
    }

    @SubscribeEvent
    public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            // Sends the destination level's state, so a true from the previous dimension does not
            // linger.
            ModNetwork.sendLunaticMoonState(player, LunaticMoon.isActive(level));
            ModNetwork.sendFalseSkyState(player, FalseSky.isActive(level));
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            // A respawn may land in another dimension without a dimension change event.
            ModNetwork.sendLunaticMoonState(player, LunaticMoon.isActive(level));
            ModNetwork.sendFalseSkyState(player, FalseSky.isActive(level));
        }
    }

    /**
     * Shows the Lunatic Moon's begin/end line to every player in this level on the action bar.
     */
    private static void announce(ServerLevel level, String key) {
        for (ServerPlayer player : level.m_6907_()) {
            player.m_5661_(Component.m_237115_(key), true);
        }
    }
}
