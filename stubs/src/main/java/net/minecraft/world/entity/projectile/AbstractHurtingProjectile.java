// Stand-in for Minecraft's AbstractHurtingProjectile: flies by its motion each tick, slowed by its
// inertia, hits the first entity or block on its way, and burns unless told not to.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        Entity owner = m_19749_();
        if (!m_9236_().f_46443_ && owner != null && owner.m_213877_()) {
            m_146870_();
            return;
        }
        super.m_8119_();
        if (m_5931_()) m_20254_(1);
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_()) return;
        Vec3 motion = m_20184_();
        m_146884_(m_20182_().m_82549_(motion));
        m_20256_(motion.m_82490_(m_6884_()));
        ParticleOptions trail = m_5967_();
        if (trail != null) m_9236_().m_7106_(trail, m_20185_(), m_20186_() + 0.5D, m_20189_(), 0.0D, 0.0D, 0.0D);
    }

    protected float m_6884_() {
        return 0.95F;
    }

    protected boolean m_5931_() {
        return true;
    }

    protected ParticleOptions m_5967_() {
        return ParticleTypes.f_123762_;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    /** A hit from an entity turns the projectile along that entity's look and makes it the owner. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        Entity attacker = source.m_7639_();
        if (m_6673_(source) || attacker == null) return false;
        m_20256_(attacker.m_20154_().m_82490_(m_20184_().m_82553_()));
        m_5602_(attacker);
        return true;
    }
}
