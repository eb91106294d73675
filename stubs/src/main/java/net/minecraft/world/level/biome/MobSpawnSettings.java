// Stand-in for Minecraft's MobSpawnSettings: the mobs a biome spawns, by category, with their weights.
package net.minecraft.world.level.biome;

import java.util.Map;

import net.minecraft.util.random.WeightedEntry;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final Map<MobCategory, WeightedRandomList<SpawnerData>> spawners;

    public MobSpawnSettings(Map<MobCategory, WeightedRandomList<SpawnerData>> spawners) {
        this.spawners = spawners;
    }

    public WeightedRandomList<SpawnerData> m_151798_(MobCategory category) {
        return spawners.getOrDefault(category, WeightedRandomList.m_146328_(java.util.List.of()));
    }

    public static class SpawnerData extends WeightedEntry.IntrusiveBase {
        public final EntityType<?> f_48404_;

        /**
         * Minecraft's spawner data also takes a least and most group size, but this one takes only
         * a type and a weight.
         */
        public SpawnerData(EntityType<?> type, int weight) {
            super(weight);
            this.f_48404_ = type;
        }
    }
}
