/*
 * Shapes terrain by hand and asks the registered stargazing platform structure to generate for one
 * chunk. It then places the resulting start into a box around that chunk. Finally it checks that
 * the platform moved to the nearest flat site, that the ditch under it was filled and that its
 * barrel names the platform's loot table.
 */
package com.example.goetyastrology.rituals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.example.goetyastrology.structure.ModStructures;
import com.example.goetyastrology.structure.StargazingPlatformPiece;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class StargazingPlatformTest {
    /**
     * One level from the booted server holds both the hand-built terrain and the placed structure.
     */
    private final ServerLevel level = Launcher.boot(Dist.DEDICATED_SERVER).server.m_129783_();

    @Test
    void platformTakesTheNearestFlatSiteUnderpinsItAndFillsItsBarrel() {
        // Ground from y 80 up: a steep slope west of x 3210 (the chunk-centred site, x 3206..3210, is too rough),
        // flat at 89 from there east, with a ditch down to 85 at x 3211.
        for (int x = 3180; x <= 3240; x++) {
            // West of 3210 the top rises 3 per block, for example x 3206 gives 89 + 4 × 3 = 101
            // and x 3209 gives 92. x 3210 and east stay at 89, except the ditch at 3211, which
            // tops out at 85.
            int top = x < 3210 ? 89 + (3210 - x) * 3 : x == 3211 ? 85 : 89;
            for (int z = 140; z <= 196; z++) {
                // Every column is filled solid from y 80 to its top, so the surface is the only
                // variation.
                for (int y = 80; y <= top; y++) level.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_());
            }
        }
        // Its two values, 384 and -64, match the -64 to 319 vertical span of the placement box
        // below.
        LevelHeightAccessor worldgen = new LevelHeightAccessor() {
            public int m_141928_() {
                return 384;
            }

            public int m_141937_() {
                return -64;
            }
        };
        // Chunk 200 spans x 3200 to 3215, so its centre at x 3208 falls on the rough slope.
        ChunkPos chunk = new ChunkPos(200, 10);
        // The platform as world generation reads it: its structure file by the registered type's codec, in a
        // structure set with a placement.
        ResourceLocation id = new ResourceLocation("goety_astrology", "stargazing_platform");
        Structure platform = level.m_9598_().m_175515_(Registries.f_256944_).m_246971_(ResourceKey.m_135785_(Registries.f_256944_, id)).m_203334_();
        level.m_9598_().m_175515_(Registries.f_256998_).m_246971_(ResourceKey.m_135785_(Registries.f_256998_, id));
        // The fixed seed of 1 keeps generation repeatable from run to run.
        StructureStart start = platform.generate(new Structure.GenerationContext(new ChunkGenerator(level), new RandomState(1L),
                new StructureTemplateManager(), chunk, worldgen));
        assertTrue(start.isValid());
        // The first piece must be of the piece type the mod registers, and of the platform piece
        // class.
        assertSame(ModStructures.STARGAZING_PLATFORM_PIECE.get(), start.getPieces().get(0).getType());
        assertTrue(start.getPieces().get(0) instanceof StargazingPlatformPiece);
        // The box spans x 3200 to 3231 and z 144 to 191 around the chunk, and vertically the full
        // -64 to 319.
        start.placeInChunk(level, new StructureManager(level), new ChunkGenerator(level), RandomSource.m_216335_(1L),
                new BoundingBox(3200, -64, 144, 3231, 319, 191), chunk);

        // The nearest flat site east of the centre: floor on the ground at 89, the barrel on it.
        assertTrue(level.m_8055_(new BlockPos(3212, 90, 164)).m_60713_(Blocks.f_50618_));
        // Under the ditch at x 3211 the gap from 86 to 88 is filled with highrock, so the platform
        // rests on an underpinning.
        for (int y = 86; y <= 88; y++) assertTrue(level.m_8055_(new BlockPos(3211, y, 164)).m_60713_(ModBlocks.HIGHROCK.get()));
        // The ditch's original top at 85 stays as laid, so the underpinning stops at existing
        // ground.
        assertTrue(level.m_8055_(new BlockPos(3211, 85, 164)).m_60713_(Blocks.f_50069_));
        BarrelBlockEntity barrel = (BarrelBlockEntity) level.m_7702_(new BlockPos(3212, 90, 164));
        // The barrel's saved data names the loot table, and the JSON for that table must exist on
        // the classpath.
        assertEquals("goety_astrology:chests/stargazing_platform", barrel.m_187482_().m_128461_("LootTable"));
        assertNotNull(getClass().getClassLoader().getResource("data/goety_astrology/loot_tables/chests/stargazing_platform.json"));
    }
}
