package com.example.goetyastrology.celestial;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Server-side, level-scoped record of the in-game day on which the moon was taken.
 */
public class MoonHarvestData extends SavedData {

    private static final String ID = "goety_astrology_moon_harvest";
    private static final String KEY_TAKEN_DAY = "TakenDay";

    /** In-game day the moon was taken on, or {@link Long#MIN_VALUE} for none. */
    private long takenDay = Long.MIN_VALUE;

    public static MoonHarvestData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                MoonHarvestData::load, MoonHarvestData::new, ID);
    }

    public static MoonHarvestData load(CompoundTag tag) {
        MoonHarvestData data = new MoonHarvestData();
        // A missing key loads as the Long.MIN_VALUE sentinel; 0 would read as taken on day 0.
        data.takenDay = tag.m_128441_(KEY_TAKEN_DAY)
                ? tag.m_128454_(KEY_TAKEN_DAY) : Long.MIN_VALUE;
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // The sentinel is left out of the save, so a cleared record reloads as not taken.
        if (takenDay != Long.MIN_VALUE) {
            tag.m_128356_(KEY_TAKEN_DAY, takenDay);
        }
        return tag;
    }

    /** Whether a taken day is recorded. */
    public boolean isTaken() {
        return takenDay != Long.MIN_VALUE;
    }

    public long getTakenDay() {
        return takenDay;
    }

    public void setTakenDay(long day) {
        // Marks dirty on every call, even when the day is unchanged.
        takenDay = day;
        m_77762_();
    }

    public void clear() {
        takenDay = Long.MIN_VALUE;
        m_77762_();
    }
}
