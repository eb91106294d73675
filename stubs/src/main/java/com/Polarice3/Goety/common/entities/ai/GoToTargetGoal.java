// Stand-in for Goety's GoToTargetGoal: walks the mob toward its live target until within a given distance.
package com.Polarice3.Goety.common.entities.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class GoToTargetGoal extends Goal {
    private final Mob mob;
    private final float stopDistance;
    private final double speed;
    private int delay;

    public GoToTargetGoal(Mob mob, float stopDistance, double speed) {
        this.mob = mob;
        this.stopDistance = stopDistance;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    private boolean farFromTarget() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && mob.m_20280_(target) > stopDistance * stopDistance;
    }

    @Override
    public boolean m_8036_() {
        return farFromTarget();
    }

    @Override
    public boolean m_8045_() {
        return farFromTarget();
    }

    @Override
    public void m_8056_() {
        delay = 0;
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--delay <= 0) {
            delay = 10;
            mob.m_21573_().m_5624_(target, speed);
        }
    }
}
