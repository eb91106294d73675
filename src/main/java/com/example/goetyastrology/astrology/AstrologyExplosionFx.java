package com.example.goetyastrology.astrology;

import com.example.goetyastrology.AstralSparkOptions;
import com.example.goetyastrology.ModParticles;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;

/**
 * Shared blast particles for the astrology explosions: a flash, a smoke cloud,
 * a ring of starlight at the blast radius so the extent reads, and a spray of
 * solar sparks.
 */
public final class AstrologyExplosionFx {
    private AstrologyExplosionFx() {
    }

    public static void burst(ServerLevel level, double x, double y, double z, double radius) {
        // Clamp to at least 0.5 so no count or spread below can reach zero or go negative on a
        // tiny or negative radius.
        radius = Math.max(0.5, radius);
        level.m_8767_(ParticleTypes.f_123812_, x, y, z, 1, 0d, 0d, 0d, 0d);
        // Smoke count grows with radius squared, clamped to 6..40; radius 2 gives 4, raised to 6.
        level.m_8767_(ParticleTypes.f_123813_, x, y + radius * 0.15, z,
                Mth.m_14045_((int) Math.round(radius * radius), 6, 40), radius * 0.5, radius * 0.4, radius * 0.5, 0d);

        // Ring density scales with circumference: radius 6 gives 24 points, radius 3 gives 12,
        // raised to the 16 minimum.
        int ring = Mth.m_14045_((int) Math.round(radius * 4), 16, 48);
        for (int i = 0; i < ring; i++) {
            // Points are spaced evenly, so the ring closes with no gap or overlap.
            double angle = i * (Math.PI * 2d / ring);
            level.m_8767_(ModParticles.STARLIGHT_GLIMMER.get(), x + Math.cos(angle) * radius,
                    y + 0.2, z + Math.sin(angle) * radius, 1, 0d, 0.05, 0d, 0d);
        }

        // Sparks scale with radius squared times 1.5, clamped to 12..64; radius 4 gives 24.
        int sparks = Mth.m_14045_((int) Math.round(radius * radius * 1.5), 12, 64);
        level.m_8767_(AstralSparkOptions.SOLAR, x, y + radius * 0.1, z, sparks,
                radius * 0.28, radius * 0.18, radius * 0.28, 0.35);
    }
}
