/*
 * Stores one awake flag per server level as saved data. get hands the level's data storage load
 * and the constructor under ID; load and m_7176_ copy the flag to and from the Awake tag. setAwake
 * changes it only on a real change.
 */
package com.example.goetyastrology.celestial;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Server-side persistence for {@link CelestialActivity}: whether the celestial bodies are awake.
 */
public class CelestialActivityData extends SavedData {

    /**
     * The level's data storage keeps this data under this key, so renaming it would lose the saved
     * flag, and a fresh instance starts at false.
     */
    private static final String ID = "goety_astrology_celestial_activity";
    private static final String KEY_AWAKE = "Awake";

    private boolean awake;

    public static CelestialActivityData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                CelestialActivityData::load, CelestialActivityData::new, ID);
    }

    public static CelestialActivityData load(CompoundTag tag) {
        CelestialActivityData data = new CelestialActivityData();
        data.awake = tag.m_128471_(KEY_AWAKE);
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_(KEY_AWAKE, awake);
        return tag;
    }

    public boolean isAwake() {
        return awake;
    }

    /** Returns false, and marks nothing dirty, when the state already matches. */
    public boolean setAwake(boolean awake) {
        if (this.awake == awake) {
            return false;
        }
        this.awake = awake;
        // Marks the data dirty so the new flag is written out with the level.
        m_77762_();
        return true;
    }
}
