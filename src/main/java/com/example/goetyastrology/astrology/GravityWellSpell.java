package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.magic.SpellStat;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/**
 * The White Hole turned inside out: pulses every 2 ticks, up to 300 shots, drawing foes in toward the
 * caster. Needs a black hole sighting.
 */
public class GravityWellSpell extends AstrologyEverChargeSpell {
    private static final double BASE_RADIUS = 8.0;
    private static final int CAST_UP = 10;
    private static final int PULSE_INTERVAL = 2;
    private static final int SHOTS = 300;
    private static final double PULL_STRENGTH = 0.9;
    /** Foes this close are already at the bottom of the well and are left be, so they don't overshoot. */
    private static final double HOLD_DISTANCE = 1.5;

    public int defaultSoulCost() {
        return 1;
    }

    public int defaultCastUp() {
        return CAST_UP;
    }

    public int Cooldown() {
        return PULSE_INTERVAL;
    }

    public int shotsNumber() {
        return SHOTS;
    }

    public int defaultSpellCooldown() {
        return 60;
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        double radius = pulseRadius(spellStat, BASE_RADIUS);
        AABB area = caster.m_20191_().m_82400_(radius);

        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area, e -> AstrologyTargets.isFoe(caster, e))) {
            double distance = victim.m_20270_(caster);
            if (distance <= HOLD_DISTANCE) {
                continue;
            }
            // The pull eases off near the caster: full strength at the edge, 0.9 * 2 / 8 = 0.225 at
            // two blocks. A negative strength makes the shove draw the victim in; a lift of 0 leaves
            // its fall alone.
            double strength = PULL_STRENGTH * Math.min(1.0, distance / radius);
            AstrologyKnockback.shoveAway(caster, victim, -strength, 0.0);
        }

        // The same spokes as the White Hole's, flying inward.
        WhiteHoleForces.burst(level, caster.m_20185_(), caster.m_20186_() + 1.0, caster.m_20189_(),
                radius, -PULL_STRENGTH);
    }

    @Nullable
    @Override
    protected CelestialBody requiredSighting() {
        return CelestialBody.BLACK_HOLE;
    }
}
