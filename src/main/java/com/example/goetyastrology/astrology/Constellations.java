package com.example.goetyastrology.astrology;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Places the in-season zodiac constellation in the sky. Each day gets a deterministic centre
 * direction, and a sign's stars are spread around that centre from its node offsets.
 */
public final class Constellations {

    /** Scale applied to a sign's node offsets around the centre. */
    public static final double SPREAD = 0.55;

    /** Altitude band, in degrees above the horizon, in which a constellation's centre is placed. */
    private static final double MIN_ALTITUDE = 42.0;
    private static final double MAX_ALTITUDE = 66.0;

    /** Cosine of the angle inside which a look reads as the centre — twenty-six degrees. */
    private static final double AIM_DOT = Math.cos(Math.toRadians(26.0));

    private Constellations() {}

    /** The zodiac sign in season on the level's current day. */
    public static ZodiacSign inSeason(Level level) {
        return ZodiacSign.current(StarChart.day(level));
    }

    /** The constellation centre for {@code day}: a unit vector inside the altitude band. */
    public static Vec3 centre(long day) {
        long h = hash(day);
        double azimuth = Math.toRadians(unit(h, 1) * 360.0);
        // uniform in altitude across the band
        double altitude = Math.toRadians(MIN_ALTITUDE + unit(h, 2) * (MAX_ALTITUDE - MIN_ALTITUDE));
        double flat = Math.cos(altitude);
        return new Vec3(flat * Math.sin(azimuth), Math.sin(altitude), -flat * Math.cos(azimuth)).m_82541_();
    }

    /** The star directions of {@code sign} in this day's sky, one per catalogue node. */
    public static Vec3[] nodes(long day, ZodiacSign sign) {
        Vec3 centre = centre(day);
        // any vector off the centre's axis will do to build the plane the shapes lie in
        Vec3 side = Math.abs(centre.f_82480_) > 0.99
                ? new Vec3(1.0, 0.0, 0.0)
                : new Vec3(0.0, 1.0, 0.0);
        Vec3 east = centre.m_82537_(side).m_82541_();
        Vec3 north = east.m_82537_(centre).m_82541_();
        Vec3[] out = new Vec3[sign.starCount()];
        for (int i = 0; i < out.length; i++) {
            Vec3 pulled = centre.m_82549_(east.m_82490_(sign.nodeX(i) * SPREAD))
                    .m_82549_(north.m_82490_(sign.nodeY(i) * SPREAD));
            out[i] = pulled.m_82541_();
        }
        return out;
    }

    /** True when a look direction is within twenty-six degrees of this day's centre. */
    public static boolean aimedAt(Level level, Vec3 look) {
        return centre(StarChart.day(level)).m_82526_(look.m_82541_()) > AIM_DOT;
    }

    /** Seeds the day's sky placement. */
    private static long hash(long day) {
        long h = 31L * 1125899906842597L + day;
        return 31L * h + 739245797L;
    }

    /** A double in [0, 1) for a sub-index of the seed (SplitMix64-style mixing). */
    private static double unit(long seed, int index) {
        long z = seed + index * -7046029254386353131L;
        z = (z ^ (z >>> 30)) * -4658895280553007687L;
        z = (z ^ (z >>> 27)) * -7723592293110705685L;
        z ^= z >>> 31;
        return (z >>> 11) / (double)(1L << 53);
    }
}
