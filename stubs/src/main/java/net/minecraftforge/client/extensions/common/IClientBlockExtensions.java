// Stand-in for Forge's IClientBlockExtensions: client-side hooks a block hands out from initializeClient; of()
// collects and keeps them per block.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface IClientBlockExtensions {
    IClientBlockExtensions DEFAULT = new IClientBlockExtensions() {
    };

    static IClientBlockExtensions of(Block block) {
        return Cache.BY_BLOCK.computeIfAbsent(block, b -> {
            IClientBlockExtensions[] found = {DEFAULT};
            b.initializeClient(ext -> found[0] = ext);
            return found[0];
        });
    }

    /** True when the block made its own break particles, so the default ones are skipped. */
    default boolean addDestroyEffects(BlockState state, Level level, BlockPos pos, ParticleEngine engine) {
        return false;
    }

    final class Cache {
        private static final Map<Block, IClientBlockExtensions> BY_BLOCK = new ConcurrentHashMap<>();

        private Cache() {
        }
    }
}
