// Stand-in for Goety's HuntingIllagerEntity: a spell-casting illager that hunts players, with room for extra goals and
// an assault upgrade (sturdier when sent against a player).
package com.Polarice3.Goety.common.entities.hostile.illagers;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public abstract class HuntingIllagerEntity extends SpellcasterIllager {
    private static final UUID ASSAULT_HEALTH = UUID.fromString("5d0f3f5e-3b7a-4a6e-9a51-0c7b7d0e2a11");

    protected HuntingIllagerEntity(EntityType<? extends HuntingIllagerEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        extraGoals();
        f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public void extraGoals() {
    }

    public void setConfigurableAttributes() {
    }

    /** With the given chance in 100, half again as much health (refilled), once. */
    public void upgradeAssault(int chance) {
        AttributeInstance health = m_21051_(Attributes.f_22276_);
        if (health == null || health.m_22111_(ASSAULT_HEALTH) != null || f_19796_.m_188503_(100) >= chance) return;
        health.m_22125_(new AttributeModifier(ASSAULT_HEALTH, "Assault upgrade", 0.5D, AttributeModifier.Operation.MULTIPLY_BASE));
        m_21153_(m_21233_());
    }
}
