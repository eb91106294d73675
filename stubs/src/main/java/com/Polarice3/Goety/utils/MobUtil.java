// Stand-in for Goety's MobUtil: allegiance between entities (one owns the other, or both serve the same master),
// settling a summon onto the ground below it, and a summon's random life span.
package com.Polarice3.Goety.utils;

import javax.annotation.Nullable;

import com.Polarice3.Goety.api.entities.IOwned;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class MobUtil {
    public static boolean areAllies(@Nullable Entity entity, @Nullable Entity other) {
        if (entity == null || other == null) return false;
        if (entity == other) return true;
        Entity a = master(entity), b = master(other);
        return a == b || a == other || b == entity;
    }

    /** The top of the entity's chain of owners, or the entity itself when unowned. */
    private static Entity master(Entity entity) {
        if (entity instanceof IOwned owned) {
            Entity master = owned.getMasterOwner();
            if (master != null) return master;
        }
        return entity;
    }

    /** Down onto the first block below that stops motion (not below the world's floor); left in place when there is none. */
    public static void moveDownToGround(Entity entity) {
        if (entity.m_20068_()) return;
        BlockPos pos = entity.m_20183_();
        for (BlockPos p = pos; p.m_123342_() > -64; p = p.m_7495_()) {
            if (entity.m_9236_().m_8055_(p.m_7495_()).blocksMotion()) {
                entity.m_6034_(entity.m_20185_(), p.m_123342_(), entity.m_20189_());
                return;
            }
        }
    }

    /** 30 to 119 seconds, in ticks. */
    public static int getSummonLifespan(Level level) {
        return 20 * (30 + level.f_46441_.m_188503_(90));
    }
}
