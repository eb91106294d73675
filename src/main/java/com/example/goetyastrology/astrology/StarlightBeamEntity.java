/*
 * A visual-only line entity. spawn places it at the start point and syncs the end as an offset
 * plus a colored flag, which the getters read back. It has no physics and no gravity, cannot be
 * picked, saves nothing, and removes itself after LIFE_TICKS.
 */
package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Short-lived cosmetic beam. It runs from this entity's position to a synced end offset and
 * is discarded once it is older than {@link #LIFE_TICKS}.
 */
public class StarlightBeamEntity extends Entity {
    /** Ticks before despawn. */
    public static final int LIFE_TICKS = 12;

    /**
     * Stored as a float offset from the entity's position, which endOffset widens back to doubles.
     */
    private static final EntityDataAccessor<Vector3f> END =
            SynchedEntityData.m_135353_(StarlightBeamEntity.class, EntityDataSerializers.f_268676_);
    private static final EntityDataAccessor<Boolean> COLORED =
            SynchedEntityData.m_135353_(StarlightBeamEntity.class, EntityDataSerializers.f_135035_);

    public StarlightBeamEntity(EntityType<? extends StarlightBeamEntity> type, Level level) {
        super(type, level);
        // Sets the no-physics flag so movement ignores collisions.
        this.f_19794_ = true;
    }

    /** Spawns a beam (server side) positioned at {@code start} pointing at {@code end}. */
    public static void spawn(ServerLevel level, Vec3 start, Vec3 end, boolean colored) {
        StarlightBeamEntity beam = new StarlightBeamEntity(ModEntityTypes.STARLIGHT_BEAM.get(), level);
        beam.m_7678_(start.f_82479_, start.f_82480_, start.f_82481_, 0f, 0f);
        // Example: start (10, 64, 10) and end (14, 66, 10) store the offset (4, 2, 0).
        Vec3 offset = end.m_82546_(start);
        beam.f_19804_.m_135381_(END,
                new Vector3f((float) offset.f_82479_, (float) offset.f_82480_, (float) offset.f_82481_));
        beam.f_19804_.m_135381_(COLORED, colored);
        level.m_7967_(beam);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(END, new Vector3f());
        // The defaults are a zero offset and colored, which a beam keeps if spawn never sets them.
        this.f_19804_.m_135372_(COLORED, true);
    }

    /** Offset from this entity's position to the beam's end point. */
    public Vec3 endOffset() {
        Vector3f end = this.f_19804_.m_135370_(END);
        return new Vec3(end.x(), end.y(), end.z());
    }

    public boolean colored() {
        return this.f_19804_.m_135370_(COLORED);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Checked after the parent tick, so the beam is removed once its tick count exceeds 12.
        if (this.f_19797_ > LIFE_TICKS) {
            this.m_146870_();
        }
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    /**
     * Nothing is saved or loaded, so a reloaded beam falls back to the default offset and color.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
