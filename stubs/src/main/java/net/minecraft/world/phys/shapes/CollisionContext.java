// Stand-in for Minecraft's CollisionContext: who a shape is asked for (an entity, or nobody).
package net.minecraft.world.phys.shapes;

import java.util.Optional;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    Optional<Entity> entity();

    static CollisionContext m_82749_() {
        return Optional::empty;
    }

    static CollisionContext m_82750_(Entity entity) {
        return () -> Optional.of(entity);
    }
}
