// Stand-in for Minecraft's LookControl: turns the mob's head (yaw and pitch, within per-tick limits) toward a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    protected float f_24938_, f_24939_;
    protected int f_186068_;
    protected double f_24941_, f_24942_, f_24943_;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24960_(Entity entity, float yMax, float xMax) {
        m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMax, xMax);
    }

    /**
     * Uses fixed 10 and 40 degree limits, where Minecraft asks the mob for its own.
     */
    public void m_24946_(double x, double y, double z) {
        m_24950_(x, y, z, 10.0F, 40.0F);
    }

    public void m_24950_(double x, double y, double z, float yMax, float xMax) {
        f_24941_ = x;
        f_24942_ = y;
        f_24943_ = z;
        f_24938_ = yMax;
        f_24939_ = xMax;
        f_186068_ = 2;
    }

    /**
     * With no look pending the head stays put; Minecraft turns it back toward the body.
     */
    public void m_8128_() {
        if (f_186068_ <= 0) return;
        --f_186068_;
        double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
        double flat = Math.sqrt(dx * dx + dz * dz);
        if (flat > 1.0E-5D || Math.abs(dy) > 1.0E-5D) {
            float yaw = (float) (Mth.m_14136_(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            float pitch = (float) -(Mth.m_14136_(dy, flat) * (180.0D / Math.PI));
            f_24937_.f_20885_ = rotateTowards(f_24937_.f_20885_, yaw, f_24938_);
            f_24937_.m_146926_(rotateTowards(f_24937_.m_146909_(), pitch, f_24939_));
        }
    }

    protected float rotateTowards(float from, float to, float maxDelta) {
        return from + Mth.m_14036_(Mth.m_14177_(to - from), -maxDelta, maxDelta);
    }
}
