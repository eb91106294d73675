package com.example.goetyastrology.celestial;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Server-side persistence for {@link FalseSky}: the sky's last known state, plus the last in-game
 * day on which it was falsified.
 */
public class FalseSkyData extends SavedData {

    /**
     * Saved data id; data stored under another id is not loaded.
     */
    private static final String ID = "goety_astrology_false_sky";
    private static final String KEY_ACTIVE = "Active";
    private static final String KEY_RESUME_AFTER_DAY = "ResumeAfterDay";

    /** Whether the false sky was live the last time the level was ticked. */
    private boolean active;

    /**
     * The last in-game day on which the sky was falsified; moon events stay held back through this
     * day. {@link Long#MIN_VALUE} for none.
     */
    private long resumeAfterDay = Long.MIN_VALUE;

    public static FalseSkyData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                FalseSkyData::load, FalseSkyData::new, ID);
    }

    public static FalseSkyData load(CompoundTag tag) {
        FalseSkyData data = new FalseSkyData();
        data.active = tag.m_128471_(KEY_ACTIVE);
        // A missing key loads as the Long.MIN_VALUE sentinel rather than 0, since 0 is a real day.
        data.resumeAfterDay = tag.m_128441_(KEY_RESUME_AFTER_DAY)
                ? tag.m_128454_(KEY_RESUME_AFTER_DAY) : Long.MIN_VALUE;
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_(KEY_ACTIVE, active);
        // The sentinel is not written, so "no falsified day" round-trips back to the sentinel
        // through load.
        if (resumeAfterDay != Long.MIN_VALUE) {
            tag.m_128356_(KEY_RESUME_AFTER_DAY, resumeAfterDay);
        }
        return tag;
    }

    public boolean wasActive() {
        return active;
    }

    public void setActive(boolean active) {
        // Marks dirty only on a real change.
        if (this.active != active) {
            this.active = active;
            m_77762_();
        }
    }

    public boolean hasResumeAfterDay() {
        return resumeAfterDay != Long.MIN_VALUE;
    }

    public long getResumeAfterDay() {
        return resumeAfterDay;
    }

    public void setResumeAfterDay(long resumeAfterDay) {
        // serverTick calls this every live tick. Skipping unchanged values avoids marking the data
        // dirty each tick.
        if (this.resumeAfterDay != resumeAfterDay) {
            this.resumeAfterDay = resumeAfterDay;
            m_77762_();
        }
    }
}
