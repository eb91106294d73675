package com.example.goetyastrology.celestial;

import com.example.goetyastrology.ModNetwork;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * "Lunatic Moon" — a night event rolled once per in-game day at nightfall in the Overworld. An
 * active Lunatic Moon lasts until its stored end time (normally the next dawn).
 *
 * <p>While active, {@link LunaticMoonEvents} swaps natural spawns for wild servants and spreads
 * the lunatical aura around players.
 */
public final class LunaticMoon {

    private LunaticMoon() { }

    private static final int DAY_LENGTH = 24000;
    /** Day time at which night starts. */
    private static final int NIGHTFALL = 13000;
    /** Chance per nightfall roll on an ordinary night. */
    private static final float NATURAL_CHANCE = 0.05F;
    /** Chance per nightfall roll on a full moon night. */
    private static final float FULL_MOON_CHANCE = 0.25F;

    /** Client-only flag mirroring the state last synced from the server. */
    private static boolean clientActive;

    /**
     * Whether a Lunatic Moon is currently active in {@code level}.
     *
     * <p>On a client this returns the last synced value, AND-ed with the dimension and nighttime
     * checks.
     */
    public static boolean isActive(Level level) {
        if (level.f_46443_) {
            // The synced flag alone can outlast the night or a dimension change, so the local
            // checks are applied again.
            return clientActive && supports(level) && isNighttime(level.m_46468_());
        }
        if (level instanceof ServerLevel sl && supports(sl)) {
            LunaticMoonData data = LunaticMoonData.get(sl);
            // shouldStop makes an expired night read inactive before the tick handler has stopped
            // it. It may also migrate a legacy save and mark it dirty.
            return data.isActive() && !shouldStop(sl, data);
        }
        return false;
    }

    /** Updates this client's cached flag. */
    public static void setClientActive(boolean active) {
        clientActive = active;
    }

    /** Only the Overworld with a sky, no ceiling and a moving clock participates. */
    public static boolean supports(Level level) {
        return level.m_46472_() == Level.f_46428_
                && level.m_6042_().f_223549_()
                && !level.m_6042_().f_63856_()
                && !level.m_6042_().m_63967_();
    }

    /**
     * Starts a Lunatic Moon that lasts until the next dawn. Returns false if one is
     * already underway, the dimension can't support it, or it is not night.
     */
    public static boolean start(ServerLevel level) {
        LunaticMoonData data = LunaticMoonData.get(level);
        long now = level.m_46468_();
        if (data.isActive() || !supports(level) || !isNighttime(now)) {
            return false;
        }
        // Example: start at day time 13000 ends at 24000; start at 37000 ends at 48000.
        data.start(nextDawn(now));
        ModNetwork.sendLunaticMoonState(level, true);
        return true;
    }

    /** Stops any active Lunatic Moon immediately. */
    public static boolean stop(ServerLevel level) {
        LunaticMoonData data = LunaticMoonData.get(level);
        if (!data.isActive()) {
            return false;
        }
        data.stop();
        ModNetwork.sendLunaticMoonState(level, false);
        return true;
    }

    /**
     * True once an active Lunatic Moon should end: it is no longer night, or the current time lies
     * outside the night that ends at the stored end time.
     *
     * <p>A save without an end time is migrated once: to the next dawn, or earlier if its legacy
     * tick count runs out first. If it is already day, the night simply ends.
     */
    public static boolean shouldStop(ServerLevel level, LunaticMoonData data) {
        long now = level.m_46468_();
        if (!data.isActive()) {
            return false;
        }
        if (!data.hasEndDayTime()) { // migrate a save without an end time once
            // A legacy night found after dawn is reported finished, and no end time is written.
            if (!isNighttime(now)) {
                return true;
            }
            long dawn = nextDawn(now);
            int ticksLeft = data.getLegacyTicksLeft();
            // A legacy count of zero or less falls back to dawn. Example: now 15000 with 2000 left
            // ends at 17000; with 20000 left it is capped at 24000.
            data.migrateEndDayTime(ticksLeft > 0 ? Math.min(dawn, now + ticksLeft) : dawn);
        }
        // Start of the night that ends at the stored end time.
        long nightStart = data.getEndDayTime() - (DAY_LENGTH - NIGHTFALL);
        // Example: end 48000 gives nightStart 37000, so the moon stays active for 37000 ≤ now <
        // 48000 while it is night. Moving the clock before 37000 or to 48000 or later ends it.
        return !isNighttime(now) || now < nightStart || now >= data.getEndDayTime();
    }

    /** Day-time ticks remaining until the active Lunatic Moon ends, or 0. */
    public static int ticksLeft(ServerLevel level) {
        return LunaticMoonData.get(level).getTicksLeft(level.m_46468_());
    }

    /** True from nightfall until the end of the in-game day. */
    public static boolean isNighttime(long dayTime) {
        // floorMod maps negative times into 0..23999. Example: 13000 and 37000 are night; 12999 is
        // not.
        return Math.floorMod(dayTime, DAY_LENGTH) >= NIGHTFALL;
    }

    /** The next in-game dawn strictly after {@code dayTime}. */
    private static long nextDawn(long dayTime) {
        // Example: 15000 gives 24000; exactly 24000 gives 48000, hence "strictly after".
        return dayTime - Math.floorMod(dayTime, DAY_LENGTH) + DAY_LENGTH;
    }

    /** True only on the single day-time tick nightfall begins. */
    public static boolean isNightfall(ServerLevel level) {
        // Equality: a clock that skips past 13000 without landing on it gives no nightfall tick
        // that day.
        return Math.floorMod(level.m_46468_(), DAY_LENGTH) == NIGHTFALL;
    }

    /** The in-game day number {@code level} is on (day 0, day 1, …). */
    public static long currentDay(ServerLevel level) {
        return Math.floorDiv(level.m_46468_(), DAY_LENGTH);
    }

    /**
     * Rolls for a natural Lunatic Moon, at most once per in-game day: 25% on a full moon, 5%
     * otherwise. Returns true if a fresh Lunatic Moon should begin.
     */
    public static boolean rollNatural(ServerLevel level) {
        LunaticMoonData data = LunaticMoonData.get(level);
        long day = currentDay(level);
        if (!data.canRoll(day)) {
            return false;
        }
        // Marked before rolling, so a failed roll still spends the day.
        data.markRolled(day);
        // A result of 0 selects FULL_MOON_CHANCE, matching the 25% case above.
        float chance = level.m_46941_() == 0 ? FULL_MOON_CHANCE : NATURAL_CHANCE;
        return level.f_46441_.m_188501_() < chance;
    }
}
