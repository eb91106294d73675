// Stand-in for Minecraft's ThrowableProjectile: flies by its motion, hits the first thing in its way,
// slows by air drag and falls by its gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_()) return;
        Vec3 motion = m_20184_();
        m_146884_(m_20182_().m_82549_(motion));
        motion = motion.m_82490_(0.99D);
        if (!m_20068_()) motion = motion.m_82520_(0.0D, -m_7139_(), 0.0D);
        m_20256_(motion);
    }

    protected float m_7139_() {
        return 0.03F;
    }
}
