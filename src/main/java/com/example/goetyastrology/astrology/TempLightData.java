package com.example.goetyastrology.astrology;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The temporary light blocks placed in a level, each with the game time it expires. Saved, so
 * lights still standing when the world closed are swept after it loads again.
 */
public class TempLightData extends SavedData {

    private static final String ID = "goety_astrology_temp_lights";
    private static final String KEY_LIGHTS = "Lights";

    private final Map<BlockPos, Long> expiries = new HashMap<>();

    public static TempLightData get(ServerLevel level) {
        return level.m_8895_().m_164861_(TempLightData::load, TempLightData::new, ID);
    }

    public static TempLightData load(CompoundTag tag) {
        TempLightData data = new TempLightData();
        ListTag list = tag.m_128437_(KEY_LIGHTS, 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag light = list.m_128728_(i);
            data.expiries.put(new BlockPos(light.m_128451_("X"), light.m_128451_("Y"), light.m_128451_("Z")),
                    light.m_128454_("Expiry"));
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        expiries.forEach((pos, expiry) -> {
            CompoundTag light = new CompoundTag();
            light.m_128405_("X", pos.m_123341_());
            light.m_128405_("Y", pos.m_123342_());
            light.m_128405_("Z", pos.m_123343_());
            light.m_128356_("Expiry", expiry);
            list.add(light);
        });
        tag.m_128365_(KEY_LIGHTS, list);
        return tag;
    }

    /** Records a light; a position already recorded takes the new expiry. */
    public void add(BlockPos pos, long expiryGameTime) {
        expiries.put(pos.m_7949_(), expiryGameTime);
        m_77762_();
    }

    public boolean isEmpty() {
        return expiries.isEmpty();
    }

    /** Removes the lights whose expiry has come; a position no longer holding a light is only forgotten. */
    public void sweep(ServerLevel level) {
        long now = level.m_46467_();
        Iterator<Map.Entry<BlockPos, Long>> it = expiries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<BlockPos, Long> entry = it.next();
            if (entry.getValue() > now) continue;
            clear(level, entry.getKey());
            it.remove();
            m_77762_();
        }
    }

    /** Removes every recorded light. */
    public void removeAll(ServerLevel level) {
        if (expiries.isEmpty()) return;
        expiries.keySet().forEach(pos -> clear(level, pos));
        expiries.clear();
        m_77762_();
    }

    private static void clear(ServerLevel level, BlockPos pos) {
        if (level.m_8055_(pos).m_60713_(Blocks.f_152480_)) {
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        }
    }
}
