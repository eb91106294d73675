// Stand-in for Minecraft's LevelReader: a block getter that also answers heightmap queries.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);

    default int m_6924_(Heightmap.Types type, int x, int z) {
        return m_5452_(type, new BlockPos(x, 0, z)).m_123342_();
    }
}
