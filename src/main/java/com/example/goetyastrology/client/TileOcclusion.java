package com.example.goetyastrology.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Ray-tests how much of a square patch can be seen from an eye, caching recent results per viewer.
 */
public final class TileOcclusion {

    /* Reuse a cached result for fewer than this many ticks, unless the view moved or turned. */
    private static final int REFRESH_TICKS = 4;
    /**
     * Squared, because it is compared with squared distances: 0.75 blocks of movement.
     */
    private static final double MOVE_SQR = 0.75 * 0.75;
    /**
     * For unit look vectors, a dot of 0.99 allows about 8.1° of turn.
     */
    private static final double TURN_DOT = 0.99;
    /**
     * Entries untouched for over 200 ticks are dropped, but only when a prune runs.
     */
    private static final long STALE_TICKS = 200;

    private TileOcclusion() {}

    /** A cached block-visibility grid or fraction plus the eye/view state it was computed
     *  from and when. */
    private static final class CachedGrid {
        boolean[] grid;
        /**
         * -1 marks a fraction that has not been computed.
         */
        float fraction = -1.0F;
        long gameTick;
        Vec3 eye = Vec3.f_82478_, centre = Vec3.f_82478_, look = Vec3.f_82478_;
        double halfExtent = -1;
    }

    /** Cached results keyed by observing entity. */
    private static final Map<UUID, CachedGrid> GRIDS = new HashMap<>();

    /**
     * {@link #fraction} as a one-element array, cached per viewer and reused
     * while the view stays close to the one it was computed from.
     */
    public static float[] fractionCached(Level level, Vec3 eye, Entity viewer,
                                         Vec3 centre, Vec3 right, Vec3 up,
                                         double halfExtent, int n, double skipRadius, Vec3 look) {
        long now = level.m_46467_();
        CachedGrid cache = GRIDS.get(viewer.m_20148_());
        // Reuse requires all of these: fewer than 4 ticks old, eye and centre each moved at most
        // 0.75 blocks, look turned at most about 8°, and half-extent changed at most 0.25.
        if (cache != null && now - cache.gameTick < REFRESH_TICKS
                && cache.eye.m_82557_(eye) <= MOVE_SQR
                && cache.centre.m_82557_(centre) <= MOVE_SQR
                && cache.look.m_82526_(look) >= TURN_DOT
                && Math.abs(cache.halfExtent - halfExtent) <= 0.25
                && cache.fraction >= 0) {
            // A new array is built on every return, so callers never share the cached value.
            return new float[]{cache.fraction};
        }
        float fraction = fraction(level, eye, viewer, centre, right, up,
                halfExtent, n, skipRadius);
        if (cache == null) {
            cache = new CachedGrid();
            GRIDS.put(viewer.m_20148_(), cache);
        }
        cache.grid = null;
        cache.fraction = fraction;
        cache.gameTick = now;
        cache.eye = eye;
        cache.centre = centre;
        cache.look = look;
        cache.halfExtent = halfExtent;
        // Pruning runs only once more than 8 viewers are cached. The entry just written has
        // gameTick = now and always survives.
        if (GRIDS.size() > 8)
            GRIDS.values().removeIf(g -> now - g.gameTick > STALE_TICKS);
        return new float[]{fraction};
    }

    /**
     * The fraction of an {@code n x n} sample grid on a star's tile square
     * that counts as visible from the eye, by the same test as {@link #visible}.
     */
    public static float fraction(Level level, Vec3 eye, Entity viewer,
                                 Vec3 centre, Vec3 right, Vec3 up,
                                 double halfExtent, int n, double skipRadius) {
        int visible = 0;
        // Samples sit at cell centres and never on the edges. For n = 4, step = 0.5 and a takes
        // -0.75, -0.25, 0.25 and 0.75.
        double step = 2.0 / n;
        double skipSqr = skipRadius * skipRadius;
        for (int i = 0; i < n; ++i) {
            for (int j = 0; j < n; ++j) {
                double a = -1.0 + (i + 0.5) * step;
                double b = -1.0 + (j + 0.5) * step;
                Vec3 sample = centre.m_82549_(right.m_82490_(a * halfExtent)).m_82549_(up.m_82490_(b * halfExtent));
                ClipContext ctx = new ClipContext(eye, sample, ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE, viewer);
                HitResult hit = level.m_45547_(ctx);
                // The cheap checks come first. The block walk runs only when the ray hits a block
                // away from the centre.
                if (hit.m_6662_() == HitResult.Type.MISS
                        || hit.m_82450_().m_82557_(centre) <= skipSqr
                        || crossedLayers(level, eye, sample) <= 1)
                    visible++;
            }
        }
        // n must be positive; n = 0 gives 0/0, which is NaN.
        return (float) visible / (n * n);
    }

    /**
     * {@link #visible}, cached per viewer and reused while the view stays
     * close to the one it was computed from.
     */
    public static boolean[] visibleCached(Level level, Vec3 eye, Entity viewer,
                                          Vec3 centre, Vec3 right, Vec3 up,
                                          double halfExtent, int n, double skipRadius, Vec3 look) {
        long now = level.m_46467_();
        CachedGrid cache = GRIDS.get(viewer.m_20148_());
        if (cache != null && now - cache.gameTick < REFRESH_TICKS
                && cache.eye.m_82557_(eye) <= MOVE_SQR
                && cache.centre.m_82557_(centre) <= MOVE_SQR
                && cache.look.m_82526_(look) >= TURN_DOT
                && Math.abs(cache.halfExtent - halfExtent) <= 0.25
                && cache.grid != null)
            return cache.grid;
        boolean[] grid = visible(level, eye, viewer, centre, right, up, halfExtent, n, skipRadius);
        if (cache == null) {
            cache = new CachedGrid();
            GRIDS.put(viewer.m_20148_(), cache);
        }
        cache.grid = grid;
        cache.fraction = -1.0F;
        cache.gameTick = now;
        cache.eye = eye;
        cache.centre = centre;
        cache.look = look;
        cache.halfExtent = halfExtent;
        if (GRIDS.size() > 8)
            GRIDS.values().removeIf(g -> now - g.gameTick > STALE_TICKS);
        return grid;
    }

    /**
     * Per-sample visibility on the {@code n x n} grid covering a square of
     * half-extent {@code halfExtent} centred on {@code centre}, spanned by the
     * {@code right}/{@code up} axes. A sample counts as visible when the ray
     * from the eye hits no block, hits within {@code skipRadius} of the centre,
     * or crosses at most one solid block.
     */
    public static boolean[] visible(Level level, Vec3 eye, Entity viewer,
                                    Vec3 centre, Vec3 right, Vec3 up,
                                    double halfExtent, int n, double skipRadius) {
        // Row-major layout: i runs along right and j along up, so cell (i, j) is at i·n + j.
        boolean[] grid = new boolean[n * n];
        double step = 2.0 / n;
        double skipSqr = skipRadius * skipRadius;
        for (int i = 0; i < n; ++i) {
            for (int j = 0; j < n; ++j) {
                double a = -1.0 + (i + 0.5) * step;
                double b = -1.0 + (j + 0.5) * step;
                Vec3 sample = centre.m_82549_(right.m_82490_(a * halfExtent))
                        .m_82549_(up.m_82490_(b * halfExtent));
                ClipContext ctx = new ClipContext(eye, sample, ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE, viewer);
                HitResult hit = level.m_45547_(ctx);
                grid[i * n + j] = hit.m_6662_() == HitResult.Type.MISS
                        || hit.m_82450_().m_82557_(centre) <= skipSqr
                        || crossedLayers(level, eye, sample) <= 1;
            }
        }
        return grid;
    }

    /** Whether any cell of a {@link #visibleCached} grid is visible. */
    public static boolean any(boolean[] grid) {
        // An empty grid has no visible cell and returns false.
        for (boolean visible : grid) if (visible) return true;
        return false;
    }

    /** The grid coordinate, in -1..1, of edge {@code k} of an {@code n}-cell grid. */
    public static float edge(int k, int n) {
        // k = 0 gives -1 and k = n gives 1. Cell i spans edge(i, n)..edge(i+1, n), and its centre
        // is the sample point used in visible.
        return (float) (-1.0 + k * (2.0 / n));
    }

    /**
     * Distinct solid blocks along the ray from {@code eye} to {@code sample},
     * walked in half-block steps and deduplicated by block position. Stops
     * counting once more than one is found.
     */
    public static int crossedLayers(Level level, Vec3 eye, Vec3 sample) {
        Vec3 dir = sample.m_82546_(eye);
        double dist = dir.m_82553_();
        // Coincident points have no ray to walk. This check also keeps the division on the next
        // line away from zero.
        if (dist < 1.0E-4) return 0;
        Vec3 step = dir.m_82490_(0.5 / dist);
        int layers = 0;
        BlockPos last = null;
        // k = 0 tests the eye's own block, so an eye inside a solid block already counts one
        // layer.
        for (int k = 0; k <= Mth.m_14165_(dist * 2.0); k++) {
            Vec3 p = eye.m_82549_(step.m_82490_(k));
            BlockPos pos = BlockPos.m_274446_(p);
            // Only back-to-back repeats are skipped. A block left and then re-entered is counted
            // again.
            if (pos.equals(last)) continue;
            last = pos;
            // The walk returns as soon as a second block counts, because callers only test for at
            // most one.
            if (!level.m_8055_(pos).m_60812_(level, pos).m_83281_()
                    && ++layers > 1)
                return layers;
        }
        return layers;
    }

}
