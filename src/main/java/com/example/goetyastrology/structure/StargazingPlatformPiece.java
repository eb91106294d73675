/*
 * Places the stargazing platform template, then works only inside the overlap of the piece with
 * the area currently being generated: it fills gaps under solid floor columns with a footing
 * block, then gives each container there a loot table. The generation steps run in that order,
 * after the template itself is placed by the superclass. One constructor builds a new piece at a
 * position and the other restores one from saved tag data. Both use the same default placement
 * settings.
 */
package com.example.goetyastrology.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Template piece of the stargazing platform.
 *
 * <p>After the template is placed, the part of the footprint inside the current chunk is
 * underpinned with footing blocks and its containers are given loot tables.
 */
public class StargazingPlatformPiece extends TemplateStructurePiece {

    /**
     * Package-visible so the structure can load this template to measure its size before building
     * the piece.
     */
    static final ResourceLocation TEMPLATE = new ResourceLocation("goety_astrology", "stargazing_platform");
    private static final ResourceLocation LOOT = new ResourceLocation("goety_astrology",
            "chests/stargazing_platform");
    /**
     * Used for every container that is not a barrel.
     */
    private static final ResourceLocation LOOT_SCROLL = new ResourceLocation("goety_astrology",
            "chests/stargazing_platform_scroll");
    /** Block used to underpin the platform; stone if it is not registered. */
    private static final ResourceLocation FOOTING = new ResourceLocation("goety", "highrock");
    /** How far below the platform's floor the underpinning may run. */
    private static final int FOOTING_DEPTH = 24;

    /**
     * Builds a new piece whose template is placed with its corner at the given position.
     */
    public StargazingPlatformPiece(StructureTemplateManager manager, BlockPos position) {
        super(ModStructures.STARGAZING_PLATFORM_PIECE.get(), 0, manager, TEMPLATE,
                TEMPLATE.toString(), makeSettings(), position);
    }

    /**
     * Restores a saved piece; the location passed to the settings function is ignored, so a
     * reloaded piece gets the same settings as a new one.
     */
    public StargazingPlatformPiece(StructureTemplateManager manager, CompoundTag tag) {
        super(ModStructures.STARGAZING_PLATFORM_PIECE.get(), tag, manager,
                loc -> makeSettings());
    }

    private static StructurePlaceSettings makeSettings() {
        return new StructurePlaceSettings();
    }

    /** Data markers are ignored. */
    @Override
    protected void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random,
                             BoundingBox chunkBounds) {
    }

    /**
     * Runs once for each generated area the piece overlaps, so each call handles only its own
     * slice of the footprint.
     */
    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator,
                          RandomSource random, BoundingBox chunkBounds, ChunkPos chunkPos, BlockPos pivot) {
        // The template must be in the world first, because the steps below read its floor blocks
        // and its container block entities.
        super.m_213694_(level, structureManager, chunkGenerator, random, chunkBounds, chunkPos, pivot);

        // Clamp the piece's bounds to the area being generated.
        BoundingBox bounds = m_73547_();
        // Intersecting the two boxes keeps every write inside the area now being generated.
        int x0 = Math.max(chunkBounds.m_162395_(), bounds.m_162395_());
        int y0 = Math.max(chunkBounds.m_162396_(), bounds.m_162396_());
        int z0 = Math.max(chunkBounds.m_162398_(), bounds.m_162398_());
        int x1 = Math.min(chunkBounds.m_162399_(), bounds.m_162399_());
        int y1 = Math.min(chunkBounds.m_162400_(), bounds.m_162400_());
        int z1 = Math.min(chunkBounds.m_162401_(), bounds.m_162401_());

        // No overlap with this area means there is nothing to do here.
        if (x0 > x1 || y0 > y1 || z0 > z1) {
            return;
        }
        // The piece's lowest y is treated as the floor layer.
        underpin(level, chunkBounds, bounds.m_162396_(), x0, z0, x1, z1);

        // Every block in the clamped box is checked, so the cost grows with the overlap's volume.
        List<BlockPos> containers = new ArrayList<>();
        for (BlockPos pos : BlockPos.m_121976_(x0, y0, z0, x1, y1, z1)) {
            if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity) {
                containers.add(pos.m_7949_());
            }
        }

        if (containers.isEmpty()) {
            return;
        }

        // Barrels get the general loot table, every other container the scroll table.
        for (BlockPos pos : containers) {
            // The barrel check uses the block's type, not its block entity type.
            boolean barrel = level.m_8055_(pos).m_60734_() instanceof BarrelBlock;
            setLoot(level, pos, barrel ? LOOT : LOOT_SCROLL, random);
        }
    }

    /**
     * Fills the open space below every solid floor column with footing blocks, down to
     * {@link #FOOTING_DEPTH} blocks below the floor or the bottom of the area being generated.
     */
    private static void underpin(WorldGenLevel level, BoundingBox chunkBounds, int floorY,
                                 int minX, int minZ, int maxX, int maxZ) {
        // Example: floor at 70 and area bottom at -64 give limit max(-64, 46) = 46, so at most 24
        // blocks, y 69 down to 46, are filled.
        int limit = Math.max(chunkBounds.m_162396_(), floorY - FOOTING_DEPTH);
        // The floor sits at or below the area's bottom, so there is no room to fill.
        if (floorY - 1 < limit) {
            return;
        }

        // Falls back to stone only when the lookup returns null.
        Block block = ForgeRegistries.BLOCKS.getValue(FOOTING);
        BlockState footing = (block != null ? block : Blocks.f_50069_).m_49966_();

        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int x = minX; x <= maxX; ++x) {
            for (int z = minZ; z <= maxZ; ++z) {
                // Only columns with a solid floor block are underpinned.
                if (isOpen(level.m_8055_(cursor.m_122178_(x, floorY, z)))) {
                    continue;
                }

                // Filling stops at the first non-open block, so only the gap directly under the
                // floor is filled and existing ground is never replaced.
                for (int y = floorY - 1; y >= limit; --y) {
                    if (!isOpen(level.m_8055_(cursor.m_122178_(x, y, z)))) {
                        break;
                    }

                    level.m_7731_(cursor, footing, 2);
                }
            }
        }
    }

    /**
     * Decides both which floor columns are skipped and which blocks below them are replaced; a
     * state counts as open if either check passes.
     */
    private static boolean isOpen(BlockState state) {
        return state.m_60795_() || !state.m_60819_().m_76178_();
    }

    /**
     * Re-checks the block entity, so a position that no longer holds such a container is left
     * alone.
     */
    private static void setLoot(WorldGenLevel level, BlockPos pos, ResourceLocation table, RandomSource random) {
        if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity container) {
            // Each container gets its own seed drawn from the generation random.
            container.m_59626_(table, random.m_188505_());
            container.m_6596_();
        }
    }
}
