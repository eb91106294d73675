// Stand-in for Goety's HuntDownPlayerGoal: marches a mob from afar toward the player it targets, leaving the last
// 8 blocks to its fighting goals.
package com.Polarice3.Goety.common.entities.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class HuntDownPlayerGoal extends Goal {
    private final Mob mob;
    private int delay;

    public HuntDownPlayerGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    private boolean huntingFrom(double distance) {
        return mob.m_5448_() instanceof Player player && player.m_6084_() && !player.m_5833_() && !player.m_7500_()
                && mob.m_20280_(player) > distance * distance;
    }

    @Override
    public boolean m_8036_() {
        return huntingFrom(16.0D);
    }

    @Override
    public boolean m_8045_() {
        return huntingFrom(8.0D);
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
        if (--delay <= 0 && mob.m_5448_() != null) {
            delay = 20;
            mob.m_21573_().m_5624_(mob.m_5448_(), 1.0D);
        }
    }
}
