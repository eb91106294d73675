// Stand-in for Minecraft's Raid: only its list of raider types, which Forge lets mods extend.
package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;

public class Raid {
    public static final class RaiderType {
        private static final List<RaiderType> VALUES = new ArrayList<>();
        public static final RaiderType VINDICATOR = create("VINDICATOR", EntityType.f_20493_, new int[]{0, 0, 2, 0, 1, 4, 2, 5});
        public static final RaiderType PILLAGER = create("PILLAGER", EntityType.f_20513_, new int[]{0, 4, 3, 3, 4, 4, 4, 2});

        private final String name;
        final EntityType<? extends Raider> f_37813_;
        final int[] f_37814_;

        private RaiderType(String name, EntityType<? extends Raider> type, int[] spawnsPerWave) {
            this.name = name;
            this.f_37813_ = type;
            this.f_37814_ = spawnsPerWave;
        }

        /** Forge's extension point: a new raider type with its spawn count for each wave. */
        public static RaiderType create(String name, EntityType<? extends Raider> type, int[] spawnsPerWave) {
            RaiderType t = new RaiderType(name, type, spawnsPerWave.clone());
            VALUES.add(t);
            return t;
        }

        public static RaiderType[] values() {
            return VALUES.toArray(new RaiderType[0]);
        }

        public String name() {
            return name;
        }
    }
}
