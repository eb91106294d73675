package com.example.goetyastrology.client;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;

/** What the server would have synced to the client: a value written under the entity class's own data key. */
final class ClientJobs {
    private ClientJobs() {
    }

    @SuppressWarnings("unchecked")
    static void sync(Entity e, String key, Object value) {
        for (Class<?> c = e.getClass(); c != Entity.class; c = c.getSuperclass()) {
            try {
                var f = c.getDeclaredField(key);
                f.setAccessible(true);
                e.m_20088_().m_135381_((EntityDataAccessor<Object>) f.get(null), value);
                return;
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
}
