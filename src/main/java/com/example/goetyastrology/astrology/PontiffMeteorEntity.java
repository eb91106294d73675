package com.example.goetyastrology.astrology;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A decorative meteor that starts 24 blocks above its target, falls on the client with a particle
 * trail, and is removed after {@value #LIFE} ticks.
 */
public class PontiffMeteorEntity extends Entity {
    private static final int LIFE = 25;
    /**
     * Stays the zero vector until configure, retarget or loading sets it.
     */
    private Vec3 target = Vec3.f_82478_;

    public PontiffMeteorEntity(EntityType<? extends PontiffMeteorEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /** Places the meteor 24 blocks above the target and records the target. */
    public void configure(Vec3 target) {
        this.target = target;
        // 24 blocks is covered by 0.96 per tick over LIFE ticks.
        this.m_6034_(target.f_82479_, target.f_82480_ + 24.0D, target.f_82481_);
        this.m_146867_();
    }

    /** Re-aim mid-flight, preserving Y so the fall distance is unaffected. */
    public void retarget(Vec3 target) {
        this.target = target;
        // On the server the meteor never falls, so here Y stays at the start height.
        this.m_6034_(target.f_82479_, this.m_20186_(), target.f_82481_);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The fall is only simulated on the client.
        if (this.m_9236_().f_46443_) this.m_6034_(this.m_20185_(), this.m_20186_() - 0.96D, this.m_20189_());
        if (this.m_9236_().f_46443_) {
            // Eight particles per tick in a 3-block cube around the meteor; slots 0, 3 and 6 use
            // the other particle type.
            for (int i = 0; i < 8; i++) {
                double ox = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 3.0D;
                double oy = this.m_20186_() + (this.f_19796_.m_188500_() - 0.5D) * 3.0D;
                double oz = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 3.0D;
                this.m_9236_().m_7106_(
                        i % 3 == 0 ? ParticleTypes.f_123756_ : ParticleTypes.f_123744_,
                        ox, oy, oz, 0.0D, 0.12D, 0.0D);
            }
            this.m_9236_().m_7106_(ParticleTypes.f_123755_,
                    this.m_20185_(), this.m_20186_() + 1.5D, this.m_20189_(),
                    0.0D, 0.15D, 0.0D);
        }
        // Only the server removes the meteor, after 25 ticks, by when the client fall has covered
        // the 24 blocks.
        if (!this.m_9236_().f_46443_ && this.f_19797_ >= LIFE) this.m_146870_();
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Missing keys read as 0; only the target is saved, not the fall progress.
        this.target = new Vec3(tag.m_128459_("TargetX"), tag.m_128459_("TargetY"), tag.m_128459_("TargetZ"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128347_("TargetX", this.target.f_82479_);
        tag.m_128347_("TargetY", this.target.f_82480_);
        tag.m_128347_("TargetZ", this.target.f_82481_);
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }
}
