package com.example.goetyastrology.celestial;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Server-side, level-scoped persistence for the Lunatic Moon.
 *
 * <p>{@link #endDayTime} is the day time the night ends at. Saves without it hold
 * {@link #legacyTicksLeft} instead, which {@link #migrateEndDayTime} converts once.
 * {@link #lastRolledDay} limits the natural roll to one per in-game day.
 */
public class LunaticMoonData extends SavedData {

    private static final String ID = "goety_astrology_lunatic_moon";
    private static final String KEY_ACTIVE = "Active";
    private static final String KEY_END_DAY_TIME = "EndDayTime";
    /** Older saves: ticks left instead of an end time. Only read, never written. */
    private static final String KEY_LEGACY_TICKS = "TicksLeft";
    private static final String KEY_ROLLED_DAY = "LastRolledDay";

    private boolean active;
    /** Level day time this night runs until, or {@link Long#MIN_VALUE} for none — see
     * {@link #hasEndDayTime}. */
    private long endDayTime = Long.MIN_VALUE;
    /** Only meaningful until the end time has been migrated. */
    private int legacyTicksLeft;
    /** In-game day of the last natural roll, or {@link Long#MIN_VALUE} if none yet. */
    private long lastRolledDay = Long.MIN_VALUE;

    public static LunaticMoonData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                LunaticMoonData::load, LunaticMoonData::new, ID);
    }

    public static LunaticMoonData load(CompoundTag tag) {
        LunaticMoonData data = new LunaticMoonData();
        data.active = tag.m_128471_(KEY_ACTIVE);
        // A missing end time loads as the sentinel, which is what marks a legacy night for
        // migration.
        data.endDayTime = tag.m_128441_(KEY_END_DAY_TIME)
                ? tag.m_128454_(KEY_END_DAY_TIME) : Long.MIN_VALUE;
        // Read only, never written back, so the legacy count does not survive the next save.
        data.legacyTicksLeft = tag.m_128451_(KEY_LEGACY_TICKS);
        data.lastRolledDay = tag.m_128441_(KEY_ROLLED_DAY)
                ? tag.m_128454_(KEY_ROLLED_DAY) : Long.MIN_VALUE;
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_(KEY_ACTIVE, active);
        if (endDayTime != Long.MIN_VALUE) {
            tag.m_128356_(KEY_END_DAY_TIME, endDayTime);
        }
        // Written even when it is the sentinel. load reads it back as Long.MIN_VALUE, which
        // canRoll never matches for a real day.
        tag.m_128356_(KEY_ROLLED_DAY, lastRolledDay);
        return tag;
    }

    public boolean isActive() {
        return active;
    }

    public long getEndDayTime() {
        return endDayTime;
    }

    /**
     * Whether an end time is stored. False for a night loaded from an older save until
     * {@link #migrateEndDayTime} has run.
     */
    public boolean hasEndDayTime() {
        return endDayTime != Long.MIN_VALUE;
    }

    public int getLegacyTicksLeft() {
        return legacyTicksLeft;
    }

    /**
     * Day-time ticks remaining until the end time, clamped to the int range; 0 when inactive or
     * without an end time.
     */
    public int getTicksLeft(long currentDayTime) {
        return !active || !hasEndDayTime()
                ? 0 : (int) Math.min(Integer.MAX_VALUE, Math.max(0, endDayTime - currentDayTime));
    }

    /** Begins a night that ends at the given day time. */
    public void start(long endDayTime) {
        this.active = true;
        this.endDayTime = endDayTime;
        // Cleared so a stale legacy count can't feed a later migration.
        this.legacyTicksLeft = 0;
        this.m_77762_();
    }

    /**
     * Sets the end time of an active night that has none yet; ignored otherwise.
     */
    public void migrateEndDayTime(long endDayTime) {
        // The guard makes migration one-shot: once an end time is set, later calls do nothing.
        if (this.active && !hasEndDayTime()) {
            this.endDayTime = endDayTime;
            this.legacyTicksLeft = 0;
            this.m_77762_();
        }
    }

    /** Ends the night and clears its end time. */
    public void stop() {
        this.active = false;
        this.endDayTime = Long.MIN_VALUE;
        this.legacyTicksLeft = 0;
        this.m_77762_();
    }

    /** Whether this day's natural roll is still unspent. */
    public boolean canRoll(long day) {
        // Plain inequality, so any other day, earlier or later, may roll again.
        return this.lastRolledDay != day;
    }

    /** Records a spent natural roll for the given day. */
    public void markRolled(long day) {
        this.lastRolledDay = day;
        this.m_77762_();
    }
}
