/*
 * Gated by a black hole sighting, each SpellResult shoves every foe of the caster inside the pulse
 * area away at a fixed strength, then draws the WhiteHoleForces burst. The area comes from
 * pulseRadius with a base of 6.0, and the burst is drawn even when nothing is in range. Apart from
 * using that scaled radius and AstrologyTargets.isFoe as the target test, it matches
 * WhiteHoleForces.full.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.magic.SpellStat;
import com.example.goetyastrology.TyrEdgeItem;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public class WhiteHoleSpell extends AstrologyEverChargeSpell {
    private static final double BASE_RADIUS = 6.0;
    private static final int CAST_UP = 0;
    private static final int PULSE_INTERVAL = 2;
    private static final int SHOTS = 300;
    private static final double PUSH_STRENGTH = 1.4;
    private static final double LIFT = 0.5;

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
        // The caster's bounding box is grown on every side and no distance check follows, so
        // entities near the box corners are pushed too.
        AABB area = caster.m_20191_().m_82400_(radius);

        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area,
                e -> AstrologyTargets.isFoe(caster, e) && !TyrEdgeItem.ignoresWhiteHole(e))) {
            AstrologyKnockback.shoveAway(caster, victim, PUSH_STRENGTH, LIFT);
        }

        // The burst ring is sized from the same scaled radius as the push area.
        WhiteHoleForces.burst(level, caster.m_20185_(), caster.m_20186_() + 1.0, caster.m_20189_(),
                radius, PUSH_STRENGTH);
    }

    @Nullable
    @Override
    protected CelestialBody requiredSighting() {
        return CelestialBody.BLACK_HOLE;
    }
}
