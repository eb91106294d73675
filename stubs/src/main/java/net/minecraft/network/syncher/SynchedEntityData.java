// Stand-in for Minecraft's SynchedEntityData: an entity's synced values, defined once, then read and set.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** Ids run on from the highest id any superclass has defined, as each class's own come after its parent's. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = NEXT_ID.getOrDefault(owner, -1);
        if (id < 0) {
            id = 0;
            for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (NEXT_ID.containsKey(c)) {
                    id = NEXT_ID.get(c);
                    break;
                }
            }
        }
        NEXT_ID.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.f_135010_())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.f_135010_() + " in " + entity.getClass().getName());
        }
        values.put(key.f_135010_(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.f_135010_())) {
            throw new IllegalArgumentException("Unknown data id " + key.f_135010_() + " in " + entity.getClass().getName());
        }
        return (T) values.get(key.f_135010_());
    }

    /**
     * Unlike the game, every call stores the value, and the entity's onSyncedDataUpdated is never
     * called; the game does both only when the value changes.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        values.put(key.f_135010_(), key.f_135011_().m_7020_(value));
    }
}
