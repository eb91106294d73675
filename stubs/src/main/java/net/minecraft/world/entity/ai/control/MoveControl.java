// Stand-in for Minecraft's MoveControl: walks the mob straight toward a wanted point at its speed, no collision.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_;
    protected double f_24978_;
    private boolean wanted;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        wanted = true;
    }

    /** One step per wanted position, as in vanilla: ground walking settles near 2.2 * speed^2 blocks a tick. */
    public void m_8126_() {
        if (!wanted) return;
        wanted = false;
        Vec3 delta = new Vec3(f_24975_, f_24976_, f_24977_).m_82546_(f_24974_.m_20182_());
        double dist = delta.m_82553_();
        double speed = f_24978_ * f_24974_.m_21133_(Attributes.f_22279_);
        double step = Math.min(dist, 2.2D * speed * speed);
        if (dist < 1.0E-4D || step <= 0.0D) return;
        if (delta.m_165925_() > 1.0E-6D) {
            float yaw = (float) (Mth.m_14136_(delta.f_82481_, delta.f_82479_) * (180.0D / Math.PI)) - 90.0F;
            f_24974_.m_146922_(yaw);
            f_24974_.f_20883_ = yaw;
        }
        f_24974_.m_6478_(MoverType.SELF, delta.m_82490_(step / dist));
    }
}
