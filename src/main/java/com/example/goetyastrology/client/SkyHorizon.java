package com.example.goetyastrology.client;

import java.util.Arrays;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * The local sky line: the highest blockage rising from the eye in each compass
 * octant.
 */
final class SkyHorizon {

    /** Blocks sampled in each direction from the eye. */
    private static final int HALF = 16;
    /** Ticks before the horizon is sampled again. */
    private static final int REFILL_TICKS = 20;
    /** Refresh sooner than the window if the eye has really moved. */
    private static final double RECENTER_SQR = 1.0;
    /** Blocks of ceiling over the eye beyond which the column sweep is skipped. */
    private static final double COVERED_RISE = 2.0;
    /** Starting angle of every octant before the sweep. */
    private static final double EMPTY_ANGLE = Math.toRadians(-90.0);
    /** Angle set in every octant while covered, without the column sweep. */
    private static final double COVERED_ANGLE = Math.toRadians(90.0);

    /** Highest blockage angle per octant, in radians. */
    private static final float[] OCTANT_ANGLE = new float[8];

    /** Eye and time the sweep above was sampled at. */
    private static double sampledX;
    private static double sampledY;
    private static double sampledZ;
    private static ResourceKey<Level> sampledDimension = Level.f_46428_;
    private static long lastFillTick = Long.MIN_VALUE;
    private static long lastFrame = Long.MIN_VALUE;
    /** Counts update calls. */
    private static long frameCounter;
    /** False until the sweep above has ever run - everything is open until then. */
    private static boolean ready;

    private SkyHorizon() {
    }

    /** Refresh the horizon for this frame. */
    static void update(ClientLevel level, Vec3 eye) {
        long frame = ++frameCounter;
        if (ready && frame == lastFrame) {
            return;
        }
        long now = level.m_46467_();
        // A sample is reused only if it is in the same dimension, under 20 ticks old, and the eye
        // has moved less than 1 block (squared distance below 1.0).
        boolean fresh = ready
                && level.m_46472_() == sampledDimension
                && now - lastFillTick < REFILL_TICKS
                && eye.m_82531_(sampledX, sampledY, sampledZ) < RECENTER_SQR;
        lastFrame = frame;
        if (fresh) {
            return;
        }
        // The sample position, dimension and tick are recorded after the sweep, and ready is set
        // last.
        refill(level, eye);
        sampledX = eye.f_82479_;
        sampledY = eye.f_82480_;
        sampledZ = eye.f_82481_;
        sampledDimension = level.m_46472_();
        lastFillTick = now;
        ready = true;
    }

    /**
     * Whether a point is open sky along this world-space direction. Until the
     * horizon has ever been sampled, every direction reads as open.
     */
    static boolean isAboveHorizon(double dx, double dy, double dz) {
        if (!ready) {
            return true;
        }
        // Directions at or below the horizontal are never open, whatever the octant holds.
        if (dy <= 0.0) {
            return false;
        }
        double angle = Math.atan2(dy, Math.sqrt(dx * dx + dz * dz));
        return angle > OCTANT_ANGLE[octantOf(dx, dz)];
    }

    /**
     * Fraction of a small disc along this world-space direction that is open
     * sky, 0..1, measured across the disc's whole angular footprint rather than
     * only its center.
     */
    static float sight(double dx, double dy, double dz, double angularRadius) {
        if (!ready) {
            return 1.0F;
        }
        if (dy <= 0.0) {
            return 0.0F;
        }
        double elevation = Math.atan2(dy, Math.sqrt(dx * dx + dz * dz));
        double line = OCTANT_ANGLE[octantOf(dx, dz)];
        // The clamp keeps the divisor below above zero.
        double radius = Mth.m_14008_(angularRadius, 0.0001, Math.PI / 2.0);
        // The disc reads 0.5 open when its center sits on the line, 1 at radius above it and 0 at
        // radius below it.
        return Mth.m_14036_((float) ((elevation - (line - radius)) / (2.0 * radius)), 0.0F, 1.0F);
    }

    private static void refill(ClientLevel level, Vec3 eye) {
        // First blocking top over the eye: if it is well above the eye, the
        // whole sky counts as covered and the column sweep is skipped.
        int blockX = Mth.m_14107_(eye.f_82479_);
        int blockZ = Mth.m_14107_(eye.f_82481_);
        double ceiling = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, blockX, blockZ);
        // Example: eye at y 64 under a ceiling at 67 rises 3 > 2, so the sky counts as covered. No
        // elevation from atan2 with dy > 0 exceeds the float of 90 degrees.
        if (ceiling - eye.f_82480_ > COVERED_RISE) {
            Arrays.fill(OCTANT_ANGLE, (float) COVERED_ANGLE);
            return;
        }
        Arrays.fill(OCTANT_ANGLE, (float) EMPTY_ANGLE);
        // 33 x 33 = 1089 columns per refill.
        for (int dx = -HALF; dx <= HALF; dx++) {
            for (int dz = -HALF; dz <= HALF; dz++) {
                int x = blockX + dx;
                int z = blockZ + dz;
                int top = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z);
                double run = Math.sqrt(
                        (x + 0.5 - eye.f_82479_) * (x + 0.5 - eye.f_82479_)
                                + (z + 0.5 - eye.f_82481_) * (z + 0.5 - eye.f_82481_));
                // The 0.5 floor on run caps the angle from the eye's own column. Tops below the
                // eye give negative angles, which still beat the -90 degree start.
                double angle = Math.atan2(top - eye.f_82480_, Math.max(run, 0.5));
                int octant = octantOf(x + 0.5 - eye.f_82479_, z + 0.5 - eye.f_82481_);
                if (angle > OCTANT_ANGLE[octant]) {
                    OCTANT_ANGLE[octant] = (float) angle;
                }
            }
        }
    }

    /** The 45-degree sector a horizontal direction points into - 0 is +Z. */
    private static int octantOf(double dx, double dz) {
        // atan2(dx, dz) puts bearing 0 along +Z and increases toward +X.
        double bearing = Math.atan2(dx, dz);
        if (bearing < 0.0) {
            bearing += 2.0 * Math.PI;
        }
        // Example: +X gives pi/2, octant 2, and -X gives 3pi/2, octant 6. The & 7 folds a bearing
        // of exactly 2pi back to 0.
        return (int) Math.floor(bearing / Math.PI * 4.0) & 7;
    }
}
