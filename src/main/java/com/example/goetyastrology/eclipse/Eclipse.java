package com.example.goetyastrology.eclipse;

import com.example.goetyastrology.ModNetwork;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Solar Eclipse: server-side rules plus the client's active flag. */
public final class Eclipse {

    /** Minimum sky darkening applied to natural spawn checks while an eclipse is live. */
    public static final int ECLIPSE_SKY_DARKEN = 11;

    private static final int DAY_LENGTH = 24_000;
    /** Dusk in day-time terms; the eclipse is cut at the dusk that follows the dawn it started in. */
    private static final int DUSK = 12_000;
    /** Dawn-roll chance denominator. */
    private static final int NATURAL_CHANCE = 40;

    private static boolean clientActive;

    private Eclipse() {
    }

    public static boolean isActive(Level level) {
        if (level.f_46443_) {
            // The client holds no saved data, so it trusts the last synced flag but also requires
            // its own clock to be in daylight, so a stale flag never outlasts the day.
            return clientActive && supports(level) && isDaytime(level.m_46468_());
        }
        if (level instanceof ServerLevel server && supports(server)) {
            EclipseData data = EclipseData.get(server);
            // An eclipse past its end counts as inactive here even before the level tick has
            // stopped it.
            return data.isActive() && !shouldStop(server, data);
        }
        return false;
    }

    public static void setClientActive(boolean active) {
        clientActive = active;
    }

    public static boolean supports(Level level) {
        return level.m_46472_() == Level.f_46428_
                && level.m_6042_().f_223549_()
                && !level.m_6042_().f_63856_()
                && !level.m_6042_().m_63967_();
    }

    public static boolean start(ServerLevel level) {
        EclipseData data = EclipseData.get(level);
        if (data.isActive()) {
            return false;
        }
        if (!supports(level) || !isDaytime(level.m_46468_())) {
            return false;
        }

        // Reached only in daytime, so nextDusk is the dusk later that same day.
        data.start(nextDusk(level.m_46468_()));
        ModNetwork.sendEclipseState(level, true);
        return true;
    }

    public static boolean stop(ServerLevel level) {
        EclipseData data = EclipseData.get(level);
        if (!data.isActive()) {
            return false;
        }
        data.stop();
        level.m_46465_();
        ModNetwork.sendEclipseState(level, false);
        return true;
    }

    /**
     * Ends at the scheduled dusk, or as soon as the clock leaves the daylight stretch the eclipse was
     * scheduled for. Saves without an end time are migrated from their legacy tick count.
     */
    public static boolean shouldStop(ServerLevel level, EclipseData data) {
        long now = level.m_46468_();
        if (!data.isActive()) {
            return false;
        }

        if (!data.hasEndDayTime()) {
            if (!isDaytime(now)) {
                return true;
            }

            long dusk = nextDusk(now);
            int legacy = data.getLegacyTicksLeft();
            // Example: at day time 30_000 with 500 legacy ticks the end is min(36_000, 30_500) =
            // 30_500. With no legacy ticks the eclipse runs to dusk at 36_000.
            data.migrateEndDayTime(legacy > 0 ? Math.min(dusk, now + legacy) : dusk);
        }

        // For an end at dusk, subtracting DUSK gives that day's dawn, so a clock set back to an
        // earlier day ends the eclipse.
        long startOfDaylight = data.getEndDayTime() - DUSK;
        return !isDaytime(now)
                || now < startOfDaylight
                || now >= data.getEndDayTime();
    }

    /** Ticks until the scheduled end, or 0 when inactive. */
    public static int ticksLeft(ServerLevel level) {
        return EclipseData.get(level).getTicksLeft(level.m_46468_());
    }

    public static boolean isDaytime(long dayTime) {
        // floorMod keeps negative day times in 0..23_999. For example, -1 maps to 23_999, which is
        // night.
        return Math.floorMod(dayTime, DAY_LENGTH) < DUSK;
    }

    private static long nextDusk(long dayTime) {
        // Example: 30_000 - 6_000 + 12_000 = 36_000. Called at night, it returns the dusk that has
        // already passed.
        return dayTime - Math.floorMod(dayTime, DAY_LENGTH) + DUSK;
    }

    /**
     * True from the tick the clock wraps into a new day until dusk; with the once-per-day roll guard,
     * the first such tick observed is the moment to roll for this morning.
     */
    public static boolean isDawn(ServerLevel level) {
        return isDaytime(level.m_46468_());
    }

    public static long currentDay(ServerLevel level) {
        return Math.floorDiv(level.m_46468_(), DAY_LENGTH);
    }

    /**
     * Rolls for dawn at most once per in-game day, consuming the day no matter the outcome so a single
     * dawn can never be rolled twice.
     */
    public static boolean rollNatural(ServerLevel level) {
        EclipseData data = EclipseData.get(level);
        long day = currentDay(level);
        if (!data.canRoll(day)) {
            return false;
        }
        data.markRolled(day);
        // The day is already consumed, so each dawn has one 1-in-40 chance.
        return level.f_46441_.m_188503_(NATURAL_CHANCE) == 0;
    }
}
