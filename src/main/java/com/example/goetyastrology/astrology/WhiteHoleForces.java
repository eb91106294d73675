/*
 * Static helpers that shove entities away from a caster and draw a ring-shaped mote burst. weak
 * pushes targets near the caster with strength falling off by horizontal distance, and draws the
 * burst only if something moved. full pushes every target in a wider box at a fixed strength and
 * always draws the burst. Both skip entities for which TyrEdgeItem.ignoresWhiteHole returns true,
 * and hand the pushing to AstrologyKnockback.shoveAway.
 */
package com.example.goetyastrology.astrology;

import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.TyrEdgeItem;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

import org.joml.Vector3f;

public final class WhiteHoleForces {
    private static final double WEAK_RADIUS = 3.5;
    private static final double WEAK_PUSH = 0.75;
    private static final double WEAK_LIFT = 0.2;

    private static final double FULL_RADIUS = 6.0;
    private static final double FULL_PUSH = 1.4;
    private static final double FULL_LIFT = 0.5;

    private static final Vector3f BURST_CORE = new Vector3f(0.92F, 0.98F, 1.0F);
    private static final Vector3f BURST_EDGE = new Vector3f(0.52F, 0.82F, 1.0F);
    private static final int BURST_SPOKES = 12;

    private WhiteHoleForces() {
    }

    /**
     * Draws four core motes stacked 0.12 apart, then twelve edge motes on a ring at 40% of radius.
     * The edge motes are sent with a count of 0, so the three offset values act as a direction
     * scaled by the final 1.0, sending each spoke outward at half the strength.
     */
    public static void burst(ServerLevel level, double cx, double cy, double cz,
                             double radius, double strength) {
        for (int i = 0; i < 4; i++) {
            level.m_8767_(new AstralMoteOptions(BURST_CORE, 1.5F),
                    cx, cy + i * 0.12, cz, 1, 0.12, 0.18, 0.12, 0.02);
        }
        // The ring of spokes slowly rotates with game time.
        double baseAngle = (level.m_46467_() % 40L) / 40.0 * 2.0 * Math.PI;
        double ringR = radius * 0.4;
        for (int i = 0; i < BURST_SPOKES; i++) {
            double angle = baseAngle + i * (2.0 * Math.PI / BURST_SPOKES);
            double dx = Math.cos(angle), dz = Math.sin(angle);
            level.m_8767_(new AstralMoteOptions(BURST_EDGE, 1.1F),
                    cx + dx * ringR, cy, cz + dz * ringR,
                    0, dx * strength * 0.5, 0.04, dz * strength * 0.5, 1.0);
        }
    }

    public static void weak(ServerLevel level, LivingEntity caster,
                            Predicate<LivingEntity> targets, @Nullable LivingEntity exempt) {
        AABB area = caster.m_20191_().m_82400_(WEAK_RADIUS);
        boolean pushed = false;
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area,
                e -> e != exempt && targets.test(e) && !TyrEdgeItem.ignoresWhiteHole(e))) {
            // Uses the victim's x and z but the caster's own y, so height difference does not
            // weaken the push.
            double distance = Math.sqrt(caster.m_20275_(victim.m_20185_(), caster.m_20186_(), victim.m_20189_()));
            double falloff = 1.0 - Math.min(1.0, distance / WEAK_RADIUS);
            // Ranges from 0.3 at the edge (0.75 × 0.4) up to 0.75 at zero distance. At 1.75
            // blocks, falloff is 0.5, giving 0.75 × 0.7 = 0.525.
            double strength = WEAK_PUSH * (0.4 + 0.6 * falloff);
            AstrologyKnockback.shoveAway(caster, victim, strength, WEAK_LIFT);
            pushed = true;
        }
        if (pushed) {
            burst(level, caster.m_20185_(), caster.m_20186_() + 1.0, caster.m_20189_(), WEAK_RADIUS, WEAK_PUSH);
        }
    }

    public static void full(ServerLevel level, LivingEntity caster, Predicate<LivingEntity> targets) {
        AABB area = caster.m_20191_().m_82400_(FULL_RADIUS);
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area,
                e -> targets.test(e) && !TyrEdgeItem.ignoresWhiteHole(e))) {
            AstrologyKnockback.shoveAway(caster, victim, FULL_PUSH, FULL_LIFT);
        }
        burst(level, caster.m_20185_(), caster.m_20186_() + 1.0, caster.m_20189_(), FULL_RADIUS, FULL_PUSH);
    }
}
