package com.example.goetyastrology.astrology;

import com.example.goetyastrology.OpenSky;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Records a meteor sighting for a player who keeps one streak of a
 * shower in view through a spyglass or telescope for long enough.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class MeteorWatch {
    private MeteorWatch() {
    }

    /** Ticks one streak must stay in view through the lens before it is recorded. */
    private static final int WATCH_FOR = 20;

    /** Minimum dot product between the look vector and a streak's head for it to count as in view. */
    private static final double VIEW_DOT = Math.cos(Math.toRadians(24));

    /** Ticks a streak may go missing from view before its watch forgets. */
    private static final int FORGET_AFTER = 3;

    /**
     * Keyed by player UUID and touched only from server player ticks. An entry is dropped on
     * logout, on recording, off shower nights and when the lens is lowered.
     */
    private static final Map<UUID, Watch> WATCHES = new HashMap<>();

    private static final class Watch {
        /**
         * These sentinels never match a real night or a slot (slots are ≥ 0), so the first
         * settled() call always starts a fresh watch.
         */
        private long night = Long.MIN_VALUE;
        private int slot = -1;
        private int ticks;
        private long seenAt;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        if (!MeteorShower.tonight(level) || !StarChart.skyIsReadable(level)) {
            WATCHES.remove(player.m_20148_());
            return;
        }
        // Already recorded; nothing left to watch for.
        if (AstrologySightings.has(player, CelestialBody.METEOR)) return;
        // Only a spyglass or telescope in use can follow a streak.
        if (!throughLens(player)) {
            WATCHES.remove(player.m_20148_());
            return;
        }
        // The server has no partial tick, so the full tick is used.
        List<MeteorShower.Meteor> falling = MeteorShower.active(level, 1.0f);
        // Returning here keeps the watch without refreshing seenAt. A gap longer than FORGET_AFTER
        // then restarts it.
        if (falling.isEmpty() || !OpenSky.above(level, player.m_20183_())) return;
        Watch watch = WATCHES.get(player.m_20148_());
        // Both vectors are unit length, so the dot product is the cosine of the angle; the cone is
        // 24° wide.
        MeteorShower.Meteor watched = inView(falling, player.m_20252_(1.0f), watch);
        if (watched == null) return;
        if (watch == null) {
            watch = new Watch();
            WATCHES.put(player.m_20148_(), watch);
        }
        if (!settled(level, watch, StarChart.day(level), watched)) return;
        // The watch is removed before recording, so no state outlives the sighting.
        WATCHES.remove(player.m_20148_());
        AstrologySightings.record(player, CelestialBody.METEOR);
        player.m_5661_(Component.m_237110_("info.goety_astrology.meteor.recorded",
                Component.m_237115_(CelestialBody.METEOR.nameKey()).m_130940_(ChatFormatting.GOLD),
                AstrologySightings.all(player).size(), CelestialBody.values().length), false);
        player.m_5661_(Component.m_237115_(CelestialBody.METEOR.loreKey()).m_130940_(ChatFormatting.DARK_AQUA), true);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144243_, player.m_5720_(), 0.8f, 1.7f);
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        WATCHES.remove(event.getEntity().m_20148_());
    }

    private static boolean throughLens(ServerPlayer player) {
        if (!player.m_6117_()) return false;
        ItemStack lens = player.m_21211_();
        return lens.m_150930_(Items.f_151059_) || lens.m_41720_() instanceof HeldTelescopeItem;
    }

    /**
     * The streak this gaze is on: the one the watch is already watching
     * if it is still in view, or failing that the one whose head lies
     * nearest the gaze itself.
     */
    @Nullable
    private static MeteorShower.Meteor inView(List<MeteorShower.Meteor> falling, Vec3 look, @Nullable Watch watch) {
        MeteorShower.Meteor best = null;
        double bestDot = VIEW_DOT;
        for (MeteorShower.Meteor meteor : falling) {
            double dot = meteor.head().m_82526_(look);
            if (dot < VIEW_DOT) continue;
            // The streak already being watched wins even if another lies nearer the gaze, so
            // attention does not hop between streaks.
            if (watch != null && watch.slot == meteor.slot()) return meteor;
            if (dot > bestDot) {
                bestDot = dot;
                best = meteor;
            }
        }
        return best;
    }

    /**
     * Grow the watch by one tick, or restart it. A new night, a different
     * streak, or losing sight of it for more than FORGET_AFTER ticks
     * restarts the watch. True once it has lasted WATCH_FOR ticks.
     */
    private static boolean settled(ServerLevel level, Watch watch, long night, MeteorShower.Meteor meteor) {
        long now = level.m_46467_();
        // If last seen at tick 100, tick 103 continues the watch but tick 104 restarts it.
        if (watch.night != night || watch.slot != meteor.slot()
                || now - watch.seenAt > FORGET_AFTER) {
            watch.night = night;
            watch.slot = meteor.slot();
            // The first tick counts as 1, so the 20th consecutive call returns true.
            watch.ticks = 1;
            watch.seenAt = now;
            return false;
        }
        watch.seenAt = now;
        return ++watch.ticks >= WATCH_FOR;
    }
}
