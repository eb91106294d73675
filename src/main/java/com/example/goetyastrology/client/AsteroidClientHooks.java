package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.AsteroidEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;

/**
 * Client-side feel of falling asteroids:
 * <ul>
 *   <li>{@link #shouldHideSelfOwned(AsteroidEntity)} tells whether the local
 *       player is watching their own asteroid in first person, so
 *       {@link AsteroidRenderer} can dim it;</li>
 *   <li>{@link #onStrike(AsteroidEntity)} is the impact feel - a quick spark
 *       puff.</li>
 * </ul>
 */
public final class AsteroidClientHooks {
    /**
     * Static hooks only; never instantiated.
     */
    private AsteroidClientHooks() {}

    /**
     * Whether the asteroid belongs to the local player while they view the
     * world in first person from their own body.
     */
    public static boolean shouldHideSelfOwned(AsteroidEntity e) {
        Minecraft mc = Minecraft.m_91087_();
        // All four checks must hold. With no local player this is false before ownership is asked,
        // so nothing is dimmed or skipped.
        return mc.f_91074_ != null
                && mc.m_91288_() == mc.f_91074_
                && mc.f_91066_.m_92176_().m_90612_()
                && e.isOwnedBy(mc.f_91074_);
    }

    /** Impact feel. Skipped for the local player's own asteroid in first person. */
    public static void onStrike(AsteroidEntity e) {
        // Same test the renderer uses to dim the orb, so the dimmed orb and the skipped sparks
        // always agree.
        if (shouldHideSelfOwned(e)) return;

        RandomSource rng = e.m_9236_().m_213780_();

        // Spark puff at the impact point - small, bright, bounded.
        for (int i = 0; i < 8; i++) {
            // Each offset lies in [-0.2, 0.2). The velocity is 0.15 of it plus 0.05 upward, so a
            // 0.2 offset drifts at 0.03.
            double vx = (rng.m_188500_() - 0.5) * 0.4;
            double vy = (rng.m_188500_() - 0.5) * 0.4;
            double vz = (rng.m_188500_() - 0.5) * 0.4;
            e.m_9236_().m_7106_(ParticleTypes.f_123797_,
                    e.m_20185_() + vx, e.m_20186_() + vy, e.m_20189_() + vz,
                    vx * 0.15, vy * 0.15 + 0.05, vz * 0.15);
        }
    }
}
