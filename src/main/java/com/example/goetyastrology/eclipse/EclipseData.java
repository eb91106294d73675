/*
 * Stores one level's eclipse state in the level's saved-data storage: whether an eclipse is
 * active, the day time it ends at, a tick count read from older saves, and the last in-game day
 * the natural roll used. Eclipse reads and changes it only through get and the methods below, and
 * each state-changing method calls m_77762_ after updating its fields.
 */
package com.example.goetyastrology.eclipse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class EclipseData extends SavedData {

    private static final String ID = "goety_astrology_eclipse";
    private static final String KEY_ACTIVE = "Active";
    private static final String KEY_END_DAY_TIME = "EndDayTime";
    private static final String KEY_LEGACY_TICKS = "TicksLeft";
    private static final String KEY_ROLLED_DAY = "LastRolledDay";

    private boolean active;
    /**
     * Long.MIN_VALUE means no end time is scheduled. hasEndDayTime and m_7176_ test for it, and
     * stop resets the field to it.
     */
    private long endDayTime = Long.MIN_VALUE;
    private int legacyTicksLeft;
    /**
     * Long.MIN_VALUE means no day has been rolled yet, so canRoll passes for any real day number.
     */
    private long lastRolledDay = Long.MIN_VALUE;

    public static EclipseData get(ServerLevel level) {
        // Returns the instance stored under ID, building it with load or with the no-argument
        // constructor.
        return level.m_8895_().m_164861_(EclipseData::load, EclipseData::new, ID);
    }

    public static EclipseData load(CompoundTag tag) {
        EclipseData data = new EclipseData();
        data.active = tag.m_128471_(KEY_ACTIVE);
        // A missing end-time key leaves the sentinel, which sends Eclipse.shouldStop down its
        // legacy-migration path.
        data.endDayTime = tag.m_128441_(KEY_END_DAY_TIME) ? tag.m_128454_(KEY_END_DAY_TIME) : Long.MIN_VALUE;
        data.legacyTicksLeft = tag.m_128451_(KEY_LEGACY_TICKS);
        data.lastRolledDay = tag.m_128441_(KEY_ROLLED_DAY) ? tag.m_128454_(KEY_ROLLED_DAY) : Long.MIN_VALUE;
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_(KEY_ACTIVE, this.active);
        if (this.endDayTime != Long.MIN_VALUE) {
            tag.m_128356_(KEY_END_DAY_TIME, this.endDayTime);
        }
        tag.m_128356_(KEY_ROLLED_DAY, this.lastRolledDay);
        return tag;
    }

    public boolean isActive() {
        return active;
    }

    public long getEndDayTime() {
        return endDayTime;
    }

    public boolean hasEndDayTime() {
        return endDayTime != Long.MIN_VALUE;
    }

    public int getLegacyTicksLeft() {
        return legacyTicksLeft;
    }

    public int getTicksLeft(long currentDayTime) {
        if (!active || !hasEndDayTime()) {
            return 0;
        }
        // Example: end 12000 at time 11000 gives 1000. A clock past the end gives 0, and very
        // large gaps are clamped to the int range.
        long remaining = Math.max(0L, endDayTime - currentDayTime);
        return (int) Math.min(Integer.MAX_VALUE, remaining);
    }

    public void start(long endDayTime) {
        this.active = true;
        this.endDayTime = endDayTime;
        this.legacyTicksLeft = 0;
        this.m_77762_();
    }

    public void migrateEndDayTime(long endDayTime) {
        // Takes effect at most once per eclipse, because any end time already set blocks later
        // calls.
        if (!this.active || this.hasEndDayTime()) {
            return;
        }
        this.endDayTime = endDayTime;
        this.legacyTicksLeft = 0;
        this.m_77762_();
    }

    public void stop() {
        this.active = false;
        this.endDayTime = Long.MIN_VALUE;
        this.legacyTicksLeft = 0;
        this.m_77762_();
    }

    /** True if the natural scheduler has not yet rolled for the given in-game day. */
    public boolean canRoll(long day) {
        return lastRolledDay != day;
    }

    public void markRolled(long day) {
        this.lastRolledDay = day;
        this.m_77762_();
    }
}
