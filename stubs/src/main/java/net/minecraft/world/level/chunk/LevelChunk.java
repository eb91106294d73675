// Stand-in for Minecraft's LevelChunk: a 16-wide column of a level, split into 16-high sections from the
// level's lowest y.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;
    private final LevelChunkSection[] sections;

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
        this.sections = new LevelChunkSection[level.m_141928_() >> 4];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = new LevelChunkSection(level, pos.m_45604_(), level.m_141937_() + (i << 4), pos.m_45605_());
        }
    }

    public LevelChunkSection[] m_7103_() {
        return sections;
    }

    public LevelChunkSection m_183278_(int index) {
        return sections[index];
    }

    public int m_151566_(int sectionY) {
        return sectionY - (level.m_141937_() >> 4);
    }

    public BlockState m_8055_(BlockPos pos) {
        // Reads the level at any position, even outside this chunk; the game's LevelChunk reads
        // its own sections using the position's low four bits.
        return level.m_8055_(pos);
    }
}
