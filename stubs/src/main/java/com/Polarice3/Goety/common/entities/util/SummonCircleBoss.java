// Stand-in for Goety's SummonCircleBoss: a boss's summoning circle that, after 60 ticks, lets the boss it holds
// into the level at its spot and goes out.
package com.Polarice3.Goety.common.entities.util;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SummonCircleBoss extends Entity {
    @Nullable
    public LivingEntity entity;
    protected int lifeSpan = 60;

    public SummonCircleBoss(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || f_19797_ < lifeSpan) return;
        if (entity != null) {
            entity.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0.0F);
            m_9236_().m_7967_(entity);
        }
        m_146870_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
