// Stand-in for Minecraft's TargetingConditions: whether one living entity may target another (alive, attackable,
// not allied, within range, in sight, passing a selector).
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    private final boolean combat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    @Nullable
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) {
        this.combat = combat;
    }

    public static TargetingConditions m_148352_() {
        return new TargetingConditions(true);
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_148355_() {
        checkLineOfSight = false;
        return this;
    }

    /**
     * Does nothing here; in Minecraft it turns off the invisibility test, which otherwise shrinks
     * the range by how visible the target is.
     */
    public TargetingConditions m_26893_() {
        return this;
    }

    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public boolean m_26885_(@Nullable LivingEntity viewer, LivingEntity target) {
        if (viewer == target || !target.m_6084_() || target instanceof Player p && p.m_5833_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (combat && target instanceof Player p && p.m_7500_()) return false;
        if (viewer != null) {
            if (combat && viewer.m_7307_(target)) return false;
            if (range > 0.0D && viewer.m_20280_(target) > Math.max(range, 2.0D) * Math.max(range, 2.0D)) return false;
            if (checkLineOfSight && viewer instanceof Mob mob && !mob.m_21574_().m_148306_(target)) return false;
        }
        return true;
    }
}
