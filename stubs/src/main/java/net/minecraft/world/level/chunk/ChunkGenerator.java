// Stand-in for Minecraft's ChunkGenerator: no terrain is generated here, so ground heights are read from a level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final LevelReader terrain;

    public ChunkGenerator(LevelReader terrain) {
        this.terrain = terrain;
    }

    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor heightAccessor, RandomState randomState) {
        return terrain.m_6924_(type, x, z);
    }
}
