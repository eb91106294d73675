package com.example.goetyastrology.celestial;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Delayed warning messages: a message is queued for a level and delivered to that level's players
 * after a number of server ticks.
 *
 * <p>Keyed by level only: queuing the same message again for a level keeps the longer of the two
 * delays, while a different message for the same level replaces the pending one.
 *
 * <p>Pending warnings live in memory only, so a restart drops them.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class CelestialOmen {

    private CelestialOmen() { }

    /**
     * One queued warning per level. ticksLeft is changed in place by queue and by the tick
     * handler.
     */
    private static final class Pending {
        final String levelKey;   // dimension id
        int ticksLeft;
        final String messageKey;

        Pending(String levelKey, int ticksLeft, String messageKey) {
            this.levelKey = levelKey;
            this.ticksLeft = ticksLeft;
            this.messageKey = messageKey;
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so warnings due on the same tick go out in the order
     * their levels were first queued. Re-putting an existing level keeps its original position.
     */
    private static final Map<String, Pending> PENDING = new LinkedHashMap<>();

    /** Queues a warning to fire after {@code delayTicks} server ticks (at least one), or extends the
     * wait if the same message is already pending for this level. */
    public static void queue(ServerLevel level, int delayTicks, String messageKey) {
        // The dimension id string is the key, not the ServerLevel itself, so the level object is
        // never held past this call.
        String levelKey = level.m_46472_().m_135782_().toString();
        Pending pending = PENDING.get(levelKey);
        if (pending != null && pending.messageKey.equals(messageKey)) {
            // Same message keeps the longer wait. Example: 40 pending, requeued with 10 stays 40;
            // requeued with 100 becomes 100.
            pending.ticksLeft = Math.max(pending.ticksLeft, Math.max(1, delayTicks));
        } else {
            // A different message replaces the pending one outright and drops its remaining wait.
            PENDING.put(levelKey, new Pending(levelKey, Math.max(1, delayTicks), messageKey));
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick decrements once.
        if (event.phase != TickEvent.Phase.END || PENDING.isEmpty()) {
            return;
        }
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            PENDING.clear(); // no server to deliver to
            return;
        }
        Iterator<Pending> it = PENDING.values().iterator();
        while (it.hasNext()) {
            Pending pending = it.next();
            // Pre-decrement: a delay of 1 fires on the first END tick after queueing.
            if (--pending.ticksLeft > 0) {
                continue;
            }
            // Removed through the iterator before delivery, so the map stays consistent
            // mid-iteration.
            it.remove();
            deliver(server, pending);
        }
    }

    private static void deliver(MinecraftServer server, Pending pending) {
        for (ServerLevel level : server.m_129785_()) {
            // Matched by id string. If no loaded level matches, the warning is dropped without
            // delivery.
            if (!level.m_46472_().m_135782_().toString().equals(pending.levelKey)) {
                continue;
            }
            for (ServerPlayer player : level.m_6907_()) {
                player.m_5661_(Component.m_237115_(pending.messageKey), false);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11860_,
                        SoundSource.AMBIENT, 0.35F, 1.8F);
            }
            // Stops at the first matching level.
            return;
        }
    }
}
