package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.ally.Summoned;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

/** The servants a caster commands. */
public final class AstrologyServants {

    private AstrologyServants() {
    }

    /** The living servants whose true owner is {@code owner}, within a box {@code radius} around it. */
    public static List<Summoned> nearby(LivingEntity owner, double radius) {
        return owner.m_9236_().m_6443_(Summoned.class, owner.m_20191_().m_82400_(radius),
                servant -> servant.m_6084_() && servant.getTrueOwner() == owner);
    }
}
