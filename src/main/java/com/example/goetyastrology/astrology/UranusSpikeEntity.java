/*
 * Short-lived marker spawned where a Uranus domain strikes, holding no saved or synced data. When
 * f_46443_ is set, each m_8119_ call emits one rising particle near a random spot within 0.25 of
 * the spike. Otherwise the spike waits until f_19797_ reaches 12, then bursts five particles and
 * removes itself.
 */
package com.example.goetyastrology.astrology;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class UranusSpikeEntity extends Entity {
    /**
     * Compared with >=, so removal happens on the first update where f_19797_ is 12 or more.
     */
    private static final int LIFETIME = 12;

    public UranusSpikeEntity(EntityType<? extends UranusSpikeEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_175821_,
                    this.m_20208_(0.25), this.m_20186_() + 0.5, this.m_20262_(0.25),
                    0.0, 0.02, 0.0);
        } else if (this.f_19797_ >= LIFETIME) {
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_175821_,
                    this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                    5, 0.2, 0.4, 0.2, 0.02);
            this.m_146870_();
        }
    }
}
