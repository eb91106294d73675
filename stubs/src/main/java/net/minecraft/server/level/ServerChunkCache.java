// Stand-in for Minecraft's ServerChunkCache: hands out the chunks of a server level; every chunk is present here.
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    private final ServerLevel level;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    @Nullable
    public LevelChunk m_7131_(int x, int z) {
        return new LevelChunk(level, new ChunkPos(x, z));
    }
}
