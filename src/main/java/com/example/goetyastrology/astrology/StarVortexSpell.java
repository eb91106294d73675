package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.magic.SpellStat;
import com.example.goetyastrology.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A ring of starlight wheels around the caster while the spell is held. Each pulse strikes every foe
 * inside the ring with starlight damage and drags it a little way round, the way the ring turns.
 */
public class StarVortexSpell extends AstrologyEverChargeSpell {
    private static final double BASE_RADIUS = 5.0;
    private static final int CAST_UP = 10;
    private static final int PULSE_INTERVAL = 10;
    private static final int SHOTS = 20;
    private static final float BASE_DAMAGE = 3.0F;
    private static final float DAMAGE_PER_POTENCY = 1.0F;
    /** How far above and below the caster's box the ring reaches. */
    private static final double VERTICAL_REACH = 2.0;
    /** Sideways speed a struck foe is given along the ring. */
    private static final double SWIRL = 0.35;
    private static final int RING_MOTES = 24;
    /** Game ticks for one full turn of the drawn ring. */
    private static final long TURN_TICKS = 60L;

    public int defaultSoulCost() {
        return 12;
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
        return 100;
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        double radius = pulseRadius(spellStat, BASE_RADIUS);
        float damage = scaledDamage(caster, spellStat, BASE_DAMAGE, DAMAGE_PER_POTENCY);
        double cx = caster.m_20185_(), cy = caster.m_20186_(), cz = caster.m_20189_();
        AABB area = caster.m_20191_().m_82377_(radius, VERTICAL_REACH, radius);

        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area, e -> AstrologyTargets.isFoe(caster, e))) {
            double dx = victim.m_20185_() - cx, dz = victim.m_20189_() - cz;
            // The ring is round: the box corners lie outside it.
            if (dx * dx + dz * dz > radius * radius) {
                continue;
            }
            // Pulses fall right on the edge of the hurt cooldown, so it is cleared to let each land.
            victim.f_19802_ = 0;
            if (victim.m_6469_(ModDamageTypes.starlight(level, caster), damage)) {
                double len = Math.sqrt(dx * dx + dz * dz);
                if (len > 1.0e-3) {
                    // (-dz, dx) is the tangent in the direction of rising angle, the way the ring turns.
                    Vec3 motion = victim.m_20184_();
                    victim.m_20334_(motion.f_82479_ - dz / len * SWIRL, motion.f_82480_,
                            motion.f_82481_ + dx / len * SWIRL);
                    victim.f_19864_ = true;
                }
            }
        }

        // The ring of glimmers at the vortex's edge, a little turned on each pulse.
        double baseAngle = (level.m_46467_() % TURN_TICKS) / (double) TURN_TICKS * 2.0 * Math.PI;
        for (int i = 0; i < RING_MOTES; i++) {
            double angle = baseAngle + i * (2.0 * Math.PI / RING_MOTES);
            level.m_8767_(ModParticles.STARLIGHT_GLIMMER.get(),
                    cx + Math.cos(angle) * radius, cy + 0.3, cz + Math.sin(angle) * radius,
                    1, 0.0, 0.1, 0.0, 0.0);
        }
    }
}
