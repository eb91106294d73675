package com.example.goetyastrology.astrology;

import com.example.goetyastrology.celestial.FalseSky;
import com.example.goetyastrology.celestial.MoonHarvest;
import com.example.goetyastrology.eclipse.Eclipse;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Where each sigil body stands in the sky right now. Position is a pure function of the world
 * state, so there is nothing to store and nothing to sync: server and client simply agree.
 */
public final class StarChart {

    public static final double SKY_DISTANCE = 96.0;
    /**
     * Cosine of about 3.1°. The look must fall within that angle of a body to aim at it.
     */
    private static final double AIM_DOT = 0.9985;

    /**
     * Night spans day-time ticks 12800–23200, which is 10400 ticks.
     */
    private static final double NIGHT_START = 12800.0;
    private static final double NIGHT_END = 23200.0;
    /**
     * Directions with y at or below 0.01 (about 0.6°) count as under the horizon.
     */
    private static final double HORIZON = 0.01;

    /** Fixed direction of the pole body. */
    private static final Vec3 POLE = new Vec3(0.0, 0.5, -1.0).m_82541_();

    private StarChart() {}

    public static long day(Level level) {
        // Integer division: time 30000 is day 1.
        return level.m_46468_() / 24000L;
    }

    public static @Nullable Vec3 direction(Level level, CelestialBody body, float partialTick) {
        if (FalseSky.isActive(level)) return null;
        if (body.course() == CelestialBody.Course.METEOR) return null;

        // A taken moon is gone from the sky for the rest of its day.
        if (body.course() == CelestialBody.Course.MOON && (level instanceof ServerLevel server
                ? MoonHarvest.isHidden(server) : MoonHarvest.isClientHidden())) return null;
        if (body.course() == CelestialBody.Course.SUN || body.course() == CelestialBody.Course.MOON) {
            return vanillaDirection(level, body, partialTick);
        }

        final long day = day(level);
        if (!body.isRisen(day)) return null;

        final double night = nightProgress(level, partialTick);
        if (night < 0.0) return null;

        if (body.course() == CelestialBody.Course.POLE) return POLE;

        final long h = seed(body);
        // Rise falls in [0.02, 0.24) and set in [0.76, 0.98), so set − rise is at least 0.52 and
        // never zero.
        final double rise = 0.02 + unit(h, 1) * 0.22;
        final double set = 0.76 + unit(h, 2) * 0.22;
        final double progress = (night - rise) / (set - rise);
        if (progress <= 0.0 || progress >= 1.0) return null;

        // Peak altitude is 26–78°, reached at mid-course through sin(π·progress).
        final double maxAlt = 26.0 + unit(h, 3) * 52.0;
        final double startAz = unit(h, 4) * 360.0;
        // Sweep is 90–240°, and its sign is drawn separately.
        final double sweep = (90.0 + unit(h, 5) * 150.0) * (unit(h, 6) < 0.5 ? -1 : 1);
        // Up to ±2° per day, so the path creeps across nights.
        final double drift = (unit(h, 7) - 0.5) * 4.0;

        final double alt = Math.toRadians(maxAlt * Math.sin(Math.PI * progress));
        final double az = Math.toRadians(startAz + sweep * progress + drift * day);

        final double y = Math.sin(alt);
        if (y <= HORIZON) return null;
        final double horiz = Math.cos(alt);
        // Azimuth 0 points to -z and 90° to +x.
        return new Vec3(horiz * Math.sin(az), y, -horiz * Math.cos(az)).m_82541_();
    }

    private static @Nullable Vec3 vanillaDirection(Level level, CelestialBody body, float partialTick) {
        final double angle = level.m_46490_(partialTick);
        double y = Math.cos(angle);
        double x = -Math.sin(angle);
        if (body.course() == CelestialBody.Course.MOON) {
            // The moon stands opposite the sun.
            x = -x;
            y = -y;
        }
        if (y <= HORIZON) return null;
        return new Vec3(x, y, 0.0).m_82541_();
    }

    public static double nightProgress(Level level, float partialTick) {
        // floorMod keeps negative times within 0–23999.
        final double time = Math.floorMod(level.m_46468_(), 24000L) + partialTick;
        if (time >= NIGHT_START && time <= NIGHT_END) {
            return (time - NIGHT_START) / (NIGHT_END - NIGHT_START);
        }
        if (!Eclipse.isActive(level)) return -1.0;
        // During an eclipse the daytime stretch, from the end of one night to the start of the
        // next, is read as night as well.
        final double lit = time < NIGHT_START ? time + (24000.0 - NIGHT_END) : time - NIGHT_END;
        // The stretch from 23200 to the next 12800 is 13600 ticks. For example, time 0 gives 800 /
        // 13600 ≈ 0.059.
        return lit / (24000.0 - NIGHT_END + NIGHT_START);
    }

    private static long seed(CelestialBody body) {
        // Depends only on the id string, so it is stable across runs. Changing an id moves that
        // body's path.
        long h = 1125899906842597L;
        final String id = body.id();
        for (int i = 0; i < id.length(); i++) h = 31 * h + id.charAt(i);
        return h;
    }

    private static double unit(long seed, int salt) {
        long h = seed + salt * 0x9E3779B97F4A7C15L;
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        h ^= h >>> 31;
        // The top 53 bits give a double in [0, 1).
        return (h >>> 11) / (double) (1L << 53);
    }

    public static @Nullable Vec3 skyPos(Level level, CelestialBody body, float partialTick) {
        final Vec3 dir = direction(level, body, partialTick);
        return dir == null ? null : dir.m_82490_(SKY_DISTANCE);
    }

    /**
     * The body aimed at by {@code look} (a normalised eye direction). Bodies that need a lens are
     * only considered when {@code lensed} is set.
     */
    public static @Nullable CelestialBody aimedAt(Level level, Vec3 look, boolean lensed, float partialTick) {
        CelestialBody best = null;
        // A body must beat AIM_DOT strictly. The closest match wins.
        double bestDot = AIM_DOT;
        for (CelestialBody body : CelestialBody.values()) {
            if (body.needsLens() && !lensed) continue;
            final Vec3 dir = direction(level, body, partialTick);
            if (dir == null) continue;
            final double dot = dir.m_82526_(look);
            if (dot > bestDot) {
                bestDot = dot;
                best = body;
            }
        }
        return best;
    }

    public static boolean skyIsClear(Level level) {
        return level.m_6042_().f_223549_() && !level.m_46471_();
    }

    /** Whether the sky can be studied at all right now. */
    public static boolean skyIsReadable(Level level) {
        return !FalseSky.isActive(level) && skyIsClear(level) && nightProgress(level, 0.0F) >= 0.0;
    }
}
