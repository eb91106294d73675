/*
 * Shared setup for the entity tests. Each test instance boots a dedicated server, removes any
 * entities left in the overworld, and lays a stone floor under the area the tests use. Helpers
 * spawn entities, players and an owned Moon Bomber at y 64 on that floor, advance the server a
 * given number of ticks, and reload an entity from its save. lost gives the amount most assertions
 * compare. Subclasses can override tick, and everything here that waits (the constructor included)
 * goes through it.
 */
package com.example.goetyastrology.entities;

import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.astrology.MoonBomber;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

/** The booted server (one per run, emptied of entities for each test), a stone floor at y 63 and helpers to place, tick and reload entities. */
abstract class EntityTestBase {
    /**
     * Both fields are set as the object is built, before the constructor body runs, so the
     * constructor can already use level.
     */
    final Launcher l = Launcher.boot(Dist.DEDICATED_SERVER);
    final ServerLevel level = l.server.m_129783_();

    EntityTestBase() {
        // Discards every entity inside a box reaching 1.0E7 blocks on each side horizontally and
        // 1.0E4 blocks up and down, then ticks once.
        level.m_45933_(null, new net.minecraft.world.phys.AABB(-1.0E7, -1.0E4, -1.0E7, 1.0E7, 1.0E4, 1.0E7)).forEach(Entity::m_146870_);
        tick(1);
        // Lays a 49 by 49 floor at y 63, from -24 to 24 on both axes. Entities spawned at y 64
        // stand on it.
        for (int x = -24; x <= 24; x++)
            for (int z = -24; z <= 24; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T e = type.m_20615_(level);
        e.m_6034_(x, y, z);
        level.m_7967_(e);
        return e;
    }

    /**
     * Sets both the base value of the attribute Attributes.f_22276_ and the current value to
     * health. With the two equal, lost starts at 0 for a new player.
     */
    ServerPlayer player(double x, double z, double health) {
        ServerPlayer p = new ServerPlayer(level);
        p.m_21051_(Attributes.f_22276_).m_22100_(health);
        p.m_21153_((float) health);
        p.m_6034_(x, 64, z);
        level.m_7967_(p);
        return p;
    }

    MoonBomber servant(LivingEntity owner, double x, double z) {
        MoonBomber b = spawn(ModEntityTypes.MOON_BOMBER.get(), x, 64, z);
        b.setTrueOwner(owner);
        return b;
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) l.server.m_5705_();
    }

    /**
     * Returns the first value minus the second. The tests compare the result with damage amounts
     * such as 7 or 10, and 0 means the entity was untouched.
     */
    float lost(LivingEntity e) {
        return e.m_21233_() - e.m_21223_();
    }

    /** Saves the entity, unloads it and adds a fresh one loaded from the save. */
    @SuppressWarnings("unchecked")
    <T extends Entity> T reload(T e) {
        // The tag is written before the entity is removed, so the fresh copy carries everything
        // the entity saved. Callers must use the returned copy, since the old entity has been
        // removed from the level.
        CompoundTag tag = e.m_20240_(new CompoundTag());
        e.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        T fresh = (T) e.m_6095_().m_20615_(level);
        fresh.m_20258_(tag);
        level.m_7967_(fresh);
        return fresh;
    }
}
