package com.example.goetyastrology.celestial;

import com.example.goetyastrology.ModNetwork;
import com.example.goetyastrology.eclipse.Eclipse;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * A falsified sky kept alive by a beacon stamping the server clock, which holds back Lunatic
 * Moons and eclipses.
 *
 * <ul>
 *   <li><b>Server</b>: active while the last {@link #markBeacon stamp} is recent enough.</li>
 *   <li><b>Client</b>: obeys {@link #setClientActive}, the state last set from the server.</li>
 * </ul>
 */
public final class FalseSky {

    private FalseSky() { }

    private static final int DAY_LENGTH = 24000;
    /** Game ticks the false sky survives without a fresh beacon stamp. */
    private static final long STAMP_GRACE = 3L;

    /** Overworld game time of the most recent beacon stamp. */
    private static long lastBeaconTick = Long.MIN_VALUE;
    /** Which server {@link #lastBeaconTick} belongs to, so a stamp from a closed world is never
     * read against the one now running. */
    private static MinecraftServer stampServer;

    /** The last state synced to this client. */
    private static boolean clientActive;

    /**
     * Called by the beacon while it works. Ignored on the client; on the server it records the
     * Overworld game time.
     */
    public static void markBeacon(Level level) {
        // Client calls stamp nothing; the client learns the state only through setClientActive.
        if (level.f_46443_) {
            return;
        }
        MinecraftServer server = level.m_7654_();
        if (server == null) {
            return;
        }
        // The server is stored with the tick so isActive can reject a stamp left from a server
        // that has since closed.
        stampServer = server;
        // Stamps the Overworld clock whatever level the beacon is in, so isActive compares against
        // the same clock from any dimension.
        lastBeaconTick = server.m_129783_().m_46467_();
    }

    /** Sets the client-side state. */
    public static void setClientActive(boolean active) {
        clientActive = active;
    }

    /** Whether the sky is being falsified; false for a null level. */
    public static boolean isActive(Level level) {
        if (level == null) {
            return false;
        }
        if (level.f_46443_) {
            return clientActive;
        }
        // Example: stamped at 1000, read at 1003 gives 3 ≤ 3, active; read at 1004 gives inactive.
        // Before any stamp, stampServer is null, so the Long.MIN_VALUE subtraction is never
        // reached.
        MinecraftServer server = level.m_7654_();
        // Only the server whose beacon stamped the clock speaks for it.
        return server != null && server == stampServer
                && server.m_129783_().m_46467_() - lastBeaconTick <= STAMP_GRACE;
    }

    /** The in-game day number {@code level} is on. */
    private static long currentDay(ServerLevel level) {
        // floorDiv keeps negative times on the right day: -1 is day -1, not day 0.
        return Math.floorDiv(level.m_46468_(), DAY_LENGTH);
    }

    /**
     * Whether moon events should be held back in {@code level}: the sky is being falsified, or the
     * current day is not past the last day it was. Server-only.
     */
    public static boolean suppressesEvents(ServerLevel level) {
        if (isActive(level)) {
            return true;
        }
        FalseSkyData data = FalseSkyData.get(level);
        // Example: last falsified on day 5 means events stay held through day 5 and resume on day
        // 6. hasResumeAfterDay guards the Long.MIN_VALUE sentinel.
        return data.hasResumeAfterDay() && currentDay(level) <= data.getResumeAfterDay();
    }

    /**
     * Server-side maintenance. Records the current day every tick the false sky is live, on each
     * off -> on edge ends any running moon events, and tells the clients of each edge.
     */
    public static void serverTick(ServerLevel level) {
        FalseSkyData data = FalseSkyData.get(level);

        boolean active = isActive(level);
        boolean wasActive = data.wasActive();

        if (active) {
            // Refreshed every live tick, so the hold-back always covers the last day the false sky
            // was seen.
            data.setResumeAfterDay(currentDay(level));

            // Only on the off to on edge, so running events end once per activation, not every
            // tick.
            if (!wasActive) {
                data.setActive(true);
                ModNetwork.sendFalseSkyState(true);
                // wasActive is persisted, so a sky already live when saved does not end events
                // again after reload.
                endStuckEvents(level);
            }
        } else if (wasActive) {
            data.setActive(false);
            ModNetwork.sendFalseSkyState(false);
        }
    }

    /** Stops a running Lunatic Moon and eclipse. */
    private static void endStuckEvents(ServerLevel level) {
        if (LunaticMoon.isActive(level)) {
            LunaticMoon.stop(level);
        }
        if (Eclipse.isActive(level)) {
            Eclipse.stop(level);
        }
    }
}
