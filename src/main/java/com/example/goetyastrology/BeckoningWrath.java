package com.example.goetyastrology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Lightning punishment for repeated rites: a per-player streak of completed rites, and
 * timed lightning strikes on players locked on near an altar.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class BeckoningWrath {

    /** Ticks within which a further rite continues the streak. */
    public static final int WINDOW = 6000;
    /** Streak length that calls the wrath down. */
    public static final int WRATH_STREAK = 3;
    /** Strikes per lock. */
    private static final int BARRAGE = 6;
    /** Ticks between strikes. */
    private static final int GAP = 4;
    /** Damage per strike. */
    private static final float DAMAGE = 16.0F;
    /** Radius around the altar in which players are locked on. */
    private static final double LOCK_RANGE = 16.0;
    private static final String WARNING_KEY = "info.goety_astrology.ritual.beckoning_wrath";

    // Per-player streak state.
    private static final Map<UUID, Long> LAST_RITE = new HashMap<>();
    /**
     * These are unsynchronized collections, so they must be used from a single thread. Per-player
     * entries are never removed until the server stops.
     */
    private static final Map<UUID, Integer> STREAK = new HashMap<>();
    private static final List<Lock> LOCKS = new ArrayList<>();

    private BeckoningWrath() {
    }

    /**
     * Counts a completed rite and returns the caster's streak. A rite more than
     * {@link #WINDOW} game ticks after the previous one starts afresh.
     */
    public static int record(ServerLevel level, Player caster) {
        // A null caster always yields 1 and records nothing, so it never builds a streak.
        if (caster == null) return 1;
        long now = level.m_46467_();
        Long last = LAST_RITE.get(caster.m_20148_());
        // The window runs from the previous rite, not the first. Rites at ticks 0, 5000 and 10500
        // give streaks 1, 2 and 3, while a gap of 6001 resets to 1.
        int streak = (last != null && now - last <= WINDOW)
                ? STREAK.getOrDefault(caster.m_20148_(), 1) + 1
                : 1;
        LAST_RITE.put(caster.m_20148_(), now);
        STREAK.put(caster.m_20148_(), streak);
        return streak;
    }

    private static final class Lock {
        private final ServerLevel level;
        private final UUID target;
        private int left;
        private int delay;

        private Lock(ServerLevel level, UUID target) {
            this.level = level;
            this.target = target;
            this.left = BARRAGE;
            this.delay = GAP;
        }
    }

    public static void lockOn(ServerLevel level, BlockPos altar) {
        // A player within range of two rites gets two locks and two barrages. Players skipped by
        // the two checks get neither a lock nor the warning.
        for (Player p : level.m_45976_(Player.class, new AABB(altar).m_82400_(LOCK_RANGE))) {
            if (p.m_7500_() || p.m_5833_()) continue;
            LOCKS.add(new Lock(level, p.m_20148_()));
            p.m_5661_(Component.m_237115_(WARNING_KEY), false);
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if ((event.side != LogicalSide.SERVER) || (event.phase != TickEvent.Phase.END) || !(event.level instanceof ServerLevel level) || LOCKS.isEmpty()) return;
        for (Iterator<Lock> it = LOCKS.iterator(); it.hasNext();) {
            Lock lock = it.next();
            // Each lock advances only on its own level's tick, so it moves once per game tick.
            if (lock.level != level) continue;
            Player target = level.m_46003_(lock.target);
            // A target that is absent from this level or no longer alive loses its lock and any
            // remaining strikes.
            if (target == null || !target.m_6084_()) {
                it.remove();
                continue;
            }
            // The delay starts at GAP, so the first strike lands 4 ticks after locking. Six
            // strikes 4 ticks apart end 24 ticks in, at up to 96 damage before armour.
            if (--lock.delay > 0) continue;
            strike(level, target);
            lock.delay = GAP;
            if (--lock.left <= 0) {
                it.remove();
            }
        }
    }

    /**
     * Strikes the target once: a lightning bolt, thunder, and a hit taken with its
     * invulnerability ticks cleared first.
     */
    private static void strike(ServerLevel level, Player target) {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            bolt.m_20874_(true);
            level.m_7967_(bolt);
        }
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_12089_, SoundSource.WEATHER, 4.0F, 1.0F);
        DamageSource source = level.m_269111_().m_269548_();
        // Strikes come every 4 ticks, which is shorter than the usual post-hit immunity. Without
        // this reset most strikes would be ignored.
        target.f_19802_ = 0;
        target.m_6469_(source, DAMAGE);
        if (target instanceof ServerPlayer sp) {
            sp.m_183634_();
        }
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // All of this state is static and would otherwise carry over into the next world started
        // in the same process.
        LAST_RITE.clear();
        STREAK.clear();
        LOCKS.clear();
    }
}
