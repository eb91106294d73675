package com.example.goetyastrology.structure;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Places the stargazing platform on high ground.
 *
 * <p>In a server level the platform is set on the surface at the centre of its footprint.
 * Otherwise the ground is sampled from the chunk generator: the chunk-centred site is
 * surveyed first and, if it is not flat enough, nearby sites on a grid are tried and the
 * flattest one wins. Where the ground is lower than {@link #MIN_SURFACE_Y} nothing is built.
 */
public class StargazingPlatformStructure extends Structure {

    public static final Codec<StargazingPlatformStructure> CODEC = m_226607_(StargazingPlatformStructure::new);

    /** How far the sweep may shift the site from the chunk-centred one. */
    private static final int SEARCH_RADIUS = 16;
    /** A site scoring at most this is accepted without further search. */
    private static final double FLAT_ACCEPT = 6.0d;
    /** Lowest ground height the platform is built on. */
    private static final int MIN_SURFACE_Y = 88;
    /** Spacing of the sweep grid. */
    private static final int SAMPLE_STEP = 4;
    /** Most sites the sweep surveys. */
    private static final int SWEEP_SURVEYS = 25;
    /** How far below the site's highest sample the platform may sink. */
    private static final int MAX_BURY = 4;

    /** Heightmap the ground is sampled from. */
    private static final Heightmap.Types GROUND = Heightmap.Types.OCEAN_FLOOR_WG;

    public StargazingPlatformStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context) {
        StructureTemplateManager templateManager = context.f_226625_();
        StructureTemplate template = templateManager.m_230359_(StargazingPlatformPiece.TEMPLATE);
        Vec3i size = template.m_163801_();
        ChunkPos chunkPos = context.f_226628_();
        // Centre the template on the chunk.
        int minX = chunkPos.m_151390_() - size.m_123341_() / 2;
        int minZ = chunkPos.m_151393_() - size.m_123343_() / 2;
        LevelHeightAccessor accessor = context.f_226629_();

        // In a live server level, build on the surface at the footprint's centre.
        if (accessor instanceof ServerLevel) {
            // Width 15 gives (15 - 1) / 2 = 7, so the centre is at minX + 7.
            int midX = minX + (size.m_123341_() - 1) / 2;
            int midZ = minZ + (size.m_123343_() - 1) / 2;
            int anchor = ((ServerLevel) accessor).m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, midX, midZ);
            // The surface heightmap gives the first free y, so one lower sets the bottom layer on
            // the top ground block.
            BlockPos start = new BlockPos(minX, anchor - 1, minZ);
            return Optional.of(new Structure.GenerationStub(start,
                    (StructurePiecesBuilder builder) -> builder.m_142679_(new StargazingPlatformPiece(templateManager, start))));
        }

        // Ground heights already sampled, keyed by column.
        Map<Long, Integer> columns = new HashMap<>();

        // Skip chunks whose ground at the footprint's centre is too low.
        int anchor = groundAt(context, columns, minX + (size.m_123341_() - 1) / 2, minZ + (size.m_123343_() - 1) / 2);
        if (anchor < MIN_SURFACE_Y) {
            return Optional.empty();
        }

        // Sweep nearby sites until one is flat enough or the survey limit is reached.
        Site best = survey(context, columns, minX, minZ, size, 0);
        if (best.score() > FLAT_ACCEPT) {
            int surveyed = 0;
            // Rings of growing distance, so the survey limit is spent on the nearest sites on every
            // side.
            outer:
            for (int ring = SAMPLE_STEP; ring <= SEARCH_RADIUS; ring += SAMPLE_STEP)
            for (int dx = -ring; dx <= ring; dx += SAMPLE_STEP) {
                for (int dz = -ring; dz <= ring; dz += SAMPLE_STEP) {
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != ring) {
                        continue;
                    }
                    // Drift is the offset's Manhattan distance, which costs 1/64 per block in the
                    // score.
                    Site site = survey(context, columns, minX + dx, minZ + dz, size, Math.abs(dx) + Math.abs(dz));
                    // Strict comparison keeps the earlier site on a tie.
                    if (site.score() < best.score()) {
                        best = site;
                    }
                    if (best.score() <= FLAT_ACCEPT || ++surveyed >= SWEEP_SURVEYS) {
                        break outer;
                    }
                }
            }
        }

        // Only the highest sample must reach 88, so part of the site may sit lower.
        if (best.high() < MIN_SURFACE_Y) {
            return Optional.empty();
        }

        // Sink at most MAX_BURY below the highest sample but never below the lowest,
        // then one block further down.
        int base = Math.max(best.low(), best.high() - MAX_BURY) - 1;
        BlockPos start = new BlockPos(best.minX(), base, best.minZ());
        return Optional.of(new Structure.GenerationStub(start,
                (StructurePiecesBuilder builder) -> builder.m_142679_(new StargazingPlatformPiece(templateManager, start))));
    }

    /** Sampled extremes of one site, plus how far it sits from the chunk-centred site. */
    private record Site(int minX, int minZ, int low, int high, int drift) {

        private double score() {
            // A spread of 5 with drift 16 scores 5.25, which is still above the 6.0 accept mark
            // only if the spread grows.
            return (high - low) + drift / 64.0d;
        }
    }

    /** Samples the ground at the corners, edge midpoints and centre of the footprint. */
    private static Site survey(Structure.GenerationContext context, Map<Long, Integer> columns,
                               int minX, int minZ, Vec3i size, int drift) {
        int lowX = size.m_123341_() - 1;
        int lowZ = size.m_123343_() - 1;
        int low = Integer.MAX_VALUE;
        int high = Integer.MIN_VALUE;
        for (int cx = 0; cx <= 2; ++cx) {
            for (int cz = 0; cz <= 2; ++cz) {
                // Multiplying before halving gives offsets 0, 7 and 14 for size 15, so both far
                // edges are sampled exactly.
                int y = groundAt(context, columns, minX + cx * lowX / 2, minZ + cz * lowZ / 2);
                low = Math.min(low, y);
                high = Math.max(high, y);
            }
        }
        return new Site(minX, minZ, low, high, drift);
    }

    /** Ground height of a column from the chunk generator, cached in {@code columns}. */
    private static int groundAt(Structure.GenerationContext context, Map<Long, Integer> columns, int x, int z) {
        // Keys pack block x and z the way chunk coordinates are packed, so each column gets its
        // own key.
        return columns.computeIfAbsent(ChunkPos.m_45589_(x, z), key ->
                context.f_226622_().m_214096_(x, z, GROUND,
                        context.f_226629_(), context.f_226624_()));
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.STARGAZING_PLATFORM.get();
    }
}
