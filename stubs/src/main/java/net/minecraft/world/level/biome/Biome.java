// Stand-in for Minecraft's Biome: whether it rains there and which mobs spawn there. The stand-in world is
// all one plains-like biome.
package net.minecraft.world.level.biome;

import java.util.Map;

import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class Biome {
    public static final Biome PLAINS = new Biome(true, new MobSpawnSettings(Map.of(MobCategory.MONSTER, WeightedRandomList.m_146330_(
            new MobSpawnSettings.SpawnerData(EntityType.f_20501_, 95),
            new MobSpawnSettings.SpawnerData(EntityType.f_20524_, 100)))));

    private final boolean precipitation;
    private final MobSpawnSettings mobSettings;

    public Biome(boolean precipitation, MobSpawnSettings mobSettings) {
        this.precipitation = precipitation;
        this.mobSettings = mobSettings;
    }

    public boolean m_264473_() {
        return precipitation;
    }

    public MobSpawnSettings m_47518_() {
        return mobSettings;
    }
}
