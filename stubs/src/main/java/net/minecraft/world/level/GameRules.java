// Stand-in for Minecraft's GameRules: the per-level rule values the mod reads, at their defaults until set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46134_ = new Key<>("doMobSpawning", true);

    private final Map<Key<BooleanValue>, BooleanValue> values = new HashMap<>();

    public BooleanValue m_46170_(Key<BooleanValue> key) {
        return values.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue));
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public static final class Key<T> {
        private final String id;
        private final boolean defaultValue;

        Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    /**
     * This has no setter, unlike the game's set(value, server), so each rule keeps the default
     * from its key.
     */
    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean m_46223_() {
            return value;
        }

    }
}
