// Stand-in for Goety's Summoned: a servant that defends and backs up its owner, hunts the owner's enemies (or players,
// when hostile), follows its owner, may have a limited life (then wastes away), and may burn in daylight.
package com.Polarice3.Goety.common.entities.ally;

import java.util.EnumSet;

import javax.annotation.Nullable;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.Polarice3.Goety.utils.MobUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Summoned extends Owned {
    private boolean limitedLifespan;
    private int limitedLifeTicks;

    public Summoned(EntityType<? extends Owned> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(5, new FollowOwnerGoal(this));
        f_21346_.m_25352_(1, new OwnerTargetGoal(this, true));
        f_21346_.m_25352_(2, new OwnerTargetGoal(this, false));
        f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, this::isFoe));
    }

    /**
     * On the hostile side (hostile itself, or serving a hostile master): players and what players own. Otherwise, with an
     * owner: enemy mobs that are not tame servants, and whatever hunts the owner.
     */
    private boolean isFoe(LivingEntity e) {
        if (MobUtil.areAllies(this, e)) return false;
        LivingEntity master = getMasterOwner();
        boolean hostileSide = isHostile() || master != null && !(master instanceof Player) && (master instanceof Enemy || master instanceof IOwned o && o.isHostile());
        if (hostileSide) return e instanceof Player || e instanceof IOwned o && o.getMasterOwner() instanceof Player;
        LivingEntity owner = getTrueOwner();
        return owner != null && (e instanceof Enemy && !(e instanceof IOwned o && !o.isHostile()) || e instanceof Mob m && m.m_5448_() == owner);
    }

    public void setLimitedLife(int ticks) {
        limitedLifespan = true;
        limitedLifeTicks = ticks;
    }

    protected boolean isSunSensitive() {
        return false;
    }

    /** Whether spawning may dress it in armour; the stand-in hands out none. */
    public boolean canSpawnArmor() {
        return true;
    }

    /** Once its life runs out it loses 1 health every second. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_ || !m_6084_()) return;
        if (limitedLifespan && --limitedLifeTicks <= 0) {
            limitedLifeTicks = 20;
            m_6469_(m_9236_().m_269111_().m_269064_(), 1.0F);
        }
        if (isSunSensitive() && m_6844_(EquipmentSlot.HEAD).m_41619_() && m_21527_()) m_20254_(8);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("LimitedLifespan", limitedLifespan);
        tag.m_128405_("LifeTicks", limitedLifeTicks);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        limitedLifespan = tag.m_128471_("LimitedLifespan");
        limitedLifeTicks = tag.m_128451_("LifeTicks");
    }

    /** Takes the owner's attacker (defend) or the owner's latest victim, once per new hit. */
    private static class OwnerTargetGoal extends TargetGoal {
        private static final TargetingConditions CONDITIONS = TargetingConditions.m_148352_().m_148355_();
        private final Summoned summoned;
        private final boolean defend;
        private int timestamp;
        @Nullable
        private LivingEntity chosen;

        OwnerTargetGoal(Summoned summoned, boolean defend) {
            super(summoned, false);
            this.summoned = summoned;
            this.defend = defend;
            this.m_7021_(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity owner = summoned.getTrueOwner();
            if (owner == null) return false;
            chosen = defend ? owner.m_21188_() : owner.m_21214_();
            int time = defend ? owner.m_21213_() : owner.m_21215_();
            return time != timestamp && m_26150_(chosen, CONDITIONS) && !MobUtil.areAllies(summoned, chosen);
        }

        @Override
        public void m_8056_() {
            summoned.m_6710_(chosen);
            LivingEntity owner = summoned.getTrueOwner();
            if (owner != null) timestamp = defend ? owner.m_21213_() : owner.m_21215_();
            super.m_8056_();
        }
    }

    /** Walks back to an owner more than 10 blocks away (jumping to it past 24) until within 3; not while it has a target. */
    private static class FollowOwnerGoal extends Goal {
        private final Summoned summoned;

        FollowOwnerGoal(Summoned summoned) {
            this.summoned = summoned;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        private double ownerDistanceSqr() {
            LivingEntity owner = summoned.getTrueOwner();
            return owner == null || owner.m_9236_() != summoned.m_9236_() ? -1.0D : summoned.m_20280_(owner);
        }

        @Override
        public boolean m_8036_() {
            return summoned.m_5448_() == null && ownerDistanceSqr() > 100.0D;
        }

        @Override
        public boolean m_8045_() {
            return summoned.m_5448_() == null && ownerDistanceSqr() > 9.0D;
        }

        @Override
        public void m_8041_() {
            summoned.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            LivingEntity owner = summoned.getTrueOwner();
            if (owner == null) return;
            summoned.m_21563_().m_24960_(owner, 10.0F, 40.0F);
            if (summoned.m_20280_(owner) > 576.0D) {
                summoned.m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
                summoned.m_21573_().m_26573_();
            } else {
                summoned.m_21573_().m_5624_(owner, 1.0D);
            }
        }
    }

    /** Strolls about while unowned or near its owner. */
    public static class WanderGoal extends WaterAvoidingRandomStrollGoal {
        private final Summoned summoned;

        public WanderGoal(Summoned summoned, double speed, float probability) {
            super(summoned, speed, probability);
            this.summoned = summoned;
        }

        @Override
        public boolean m_8036_() {
            LivingEntity owner = summoned.getTrueOwner();
            return (owner == null || summoned.m_20280_(owner) <= 100.0D) && super.m_8036_();
        }
    }
}
