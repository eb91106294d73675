package com.example.goetyastrology.astrology;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Meteor showers: nights on which shooting stars fall across the sky.
 * Deterministic from the day count, so every side computes identical
 * trajectories without syncing them.
 */
public final class MeteorShower {
    private MeteorShower() {
    }

    /**
     * One falling star's line through the sky: where its streak starts
     * and where it ends, both on the unit sky-sphere, plus how far
     * through it is right now.
     */
    public record Meteor(Vec3 from, Vec3 to, float progress, float scale, int slot) {
        public Vec3 head() {
            // Moves along the chord from `from` to `to` by progress, then renormalizes so the head
            // sits back on the unit sky-sphere.
            return from.m_82549_(to.m_82546_(from).m_82490_(progress)).m_82541_();
        }
    }

    /** Roughly one night in four is a shower night. */
    private static final int NIGHT_ODDS = 4;

    /** Stream slots across the night; the peak lands mid-night. */
    private static final int SLOTS = 500;

    /** Independent streams per slot — the sky's maximum crowdedness. */
    private static final int LANES = 16;

    /** Chance a stream rains at the very height of the shower. */
    private static final double PEAK_FILL = 0.85;

    /** Lifetime of one stream, as a fraction of the whole night. */
    private static final double LIFETIME = 0.01;

    /** Fractions of the night between which the shower falls. */
    private static final double SHOWER_FROM = 0.15;
    private static final double SHOWER_TO = 0.85;

    /** Exponent sharpening the mid-night peak. */
    private static final double PEAK_SHARPNESS = 1.6;

    /** How many slots back a streak may still be burning. */
    private static final int LOOKBACK =
            (int) Math.ceil(LIFETIME * SLOTS) + 2;

    /** How many days ahead nightsUntilNext searches. */
    private static final int FORECAST_DAYS = NIGHT_ODDS * 4;

    /** Is tonight — the night that starts at {@code day} — a shower? */
    public static boolean isMeteorNight(long day) {
        // Hash index 0 is kept for the night choice. floorMod keeps the result in 0..3 even when
        // the hash is negative.
        return Math.floorMod(hash(day, 0), NIGHT_ODDS) == 0;
    }

    public static boolean tonight(Level level) {
        return isMeteorNight(StarChart.day(level));
    }

    /**
     * Days until the next shower night, counting from {@code day} — or
     * -1 when none falls within {@link #FORECAST_DAYS}.
     */
    public static int nightsUntilNext(long day) {
        // ahead starts at 0, so a shower night returns 0. The inclusive bound checks 17 days in
        // all.
        for (int ahead = 0; ahead <= FORECAST_DAYS; ahead++) {
            if (isMeteorNight(day + ahead)) return ahead;
        }
        return -1;
    }

    /**
     * The streaks burning overhead on the current night — none while
     * the shower is off, the sky is unreadable, or it isn't night.
     */
    public static List<Meteor> active(Level level, float partialTick) {
        List<Meteor> meteors = new ArrayList<>();
        long day = StarChart.day(level);
        if (!isMeteorNight(day) || !StarChart.skyIsReadable(level)) return meteors;
        double night = StarChart.nightProgress(level, partialTick);
        if (night < 0) return meteors; // Not night right now.
        // Current slot: night 0.5 gives slot 250.
        int first = (int) (night * SLOTS);
        // Clamped at slot 0, so streaks from before the night began are never looked up.
        for (int slot = Math.max(0, first - LOOKBACK); slot <= first; slot++) {
            for (int lane = 0; lane < LANES; lane++) {
                Meteor meteor = meteor(day, slot, lane, night);
                if (meteor != null) meteors.add(meteor);
            }
        }
        return meteors;
    }

    @Nullable
    private static Meteor meteor(long day, int slot, int lane, double night) {
        // Fill is sampled at the slot's midpoint. Slot 250 sits at 0.501, close to the full 0.85.
        double fill = PEAK_FILL * intensity((slot + 0.5) / SLOTS);
        if (fill <= 0) return null;
        // The +1 keeps streak seeds off index 0, which the night choice uses. slot × LANES + lane
        // is distinct for every pair.
        long seed = hash(day, slot * LANES + lane + 1);
        if (unit(seed, 1) >= fill) return null;
        // Start time is spread within the slot. With start 0.500 and night 0.505, progress is
        // 0.005 / 0.01 = 0.5.
        double start = (slot + unit(seed, 2)) / SLOTS;
        double progress = (night - start) / LIFETIME;
        if (progress <= 0 || progress >= 1) return null;
        // Every streak of the night shares one fall direction.
        Vec3 fall = fallDirection(day);
        // Each streak enters at a random point above the horizon.
        double azimuth = unit(seed, 3) * 360.0;
        // Entry altitude is 10°–38°, so the entry point is never vertical and the fallback below
        // always has a nonzero length.
        double altitude = 10.0 + unit(seed, 4) * 28.0;
        Vec3 enter = onSphere(azimuth, altitude);
        // The fall direction projected onto the sphere's tangent plane at
        // the entry point; straight up is used when the two are parallel.
        Vec3 tangent = fall.m_82546_(enter.m_82490_(fall.m_82526_(enter)));
        if (tangent.m_82556_() < 1.0E-6) tangent = new Vec3(0, 1, 0).m_82546_(enter.m_82490_(enter.f_82480_));
        tangent = tangent.m_82541_();
        // Turn the path by up to ±4° around the entry point.
        double sway = (unit(seed, 6) - 0.5) * Math.toRadians(8);
        // Rotates the tangent about the entry axis. The cross product is also perpendicular to
        // enter, so the path stays in the tangent plane.
        tangent = tangent.m_82490_(Math.cos(sway))
                .m_82549_(enter.m_82537_(tangent).m_82490_(Math.sin(sway)))
                .m_82541_();
        double arc = Math.toRadians(30.0 + unit(seed, 5) * 40.0);
        Vec3 from = enter;
        // enter and tangent are orthonormal, so cos·enter + sin·tangent is a unit point on the
        // great circle `arc` radians away. arc runs 30°–70°.
        Vec3 to = enter.m_82490_(Math.cos(arc)).m_82549_(tangent.m_82490_(Math.sin(arc)));
        float scale = (float) (0.8 + unit(seed, 8) * 0.9);
        // The slot id is unique within the night. MeteorWatch uses it to tell streaks apart.
        return new Meteor(from, to, (float) progress, scale, slot * LANES + lane);
    }

    /**
     * The unit direction every stream of the shower falls on the given
     * night. Seeded by the day, pointing 40°–60° below the horizon.
     */
    public static Vec3 fallDirection(long day) {
        long seed = hash(day, 7777);
        double azimuth = unit(seed, 1) * 360.0;
        double altitude = -40.0 - unit(seed, 2) * 20.0; // 40°–60° below the horizon.
        return onSphere(azimuth, altitude);
    }

    /** 0 outside the shower window; swells to a peak mid-night. */
    private static double intensity(double night) {
        if (night < SHOWER_FROM || night > SHOWER_TO) return 0;
        // phase runs 0..1 across the window. Phase 0.5 gives 1, and phase 0.25 gives 0.707^1.6 ≈
        // 0.57.
        double phase = (night - SHOWER_FROM) / (SHOWER_TO - SHOWER_FROM);
        return Math.pow(Math.sin(Math.PI * phase), PEAK_SHARPNESS);
    }

    /** Unit vector for an azimuth and altitude given in degrees. */
    private static Vec3 onSphere(double azimuthDegrees, double altitudeDegrees) {
        double azimuth = Math.toRadians(azimuthDegrees);
        double altitude = Math.toRadians(altitudeDegrees);
        double cosAlt = Math.cos(altitude);
        // Azimuth 0 points toward −Z and azimuth 90 toward +X.
        return new Vec3(cosAlt * Math.sin(azimuth), Math.sin(altitude), -cosAlt * Math.cos(azimuth));
    }

    /** SplitMix64-style finalizer. */
    private static long hash(long day, int slot) {
        // Long overflow wraps, and the hash depends on that wrapping. slot is widened to long
        // before the multiply.
        long value = day * 0x5851F42D4C957F2DL + slot * 0x9E3779B97F4A7C15L + 0x14057B7EF767814FL;
        value = (value ^ (value >>> 29)) * 0xBF58476D1CE4E5B9L;
        value = (value ^ (value >>> 32)) * 0x94D049BB133111EBL;
        return value ^ (value >>> 31);
    }

    /** Deterministic value in [0, 1) for a seed and draw index. */
    private static double unit(long seed, int draw) {
        // Each draw index offsets the seed before mixing, so draws from one seed come out
        // independent.
        long value = seed + draw * 0x9E3779B97F4A7C15L;
        value = (value ^ (value >>> 30)) * 0xBF58476D1CE4E5B9L;
        value = (value ^ (value >>> 27)) * 0x94D049BB133111EBL;
        value = value ^ (value >>> 31);
        // The top 53 bits divided by 2^53 give an exact double in [0, 1).
        return (value >>> 11) / (double) (1L << 53);
    }
}
