// Stand-in for Minecraft's ServerChunkCache: hands out the chunks of a server level (every chunk is present here) and,
// as its chunks tick, now and then spawns a monster near a player (NaturalSpawner's part).
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.ForgeEventFactory;

public class ServerChunkCache {
    /** Monsters within 128 blocks of a player past which none more spawn near them (the game counts 70 per player). */
    private static final int MONSTER_CAP = 8;

    private final ServerLevel level;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    @Nullable
    public LevelChunk m_7131_(int x, int z) {
        return new LevelChunk(level, new ChunkPos(x, z));
    }

    /**
     * The natural spawns, plainly: unless peaceful or doMobSpawning is off, one try a tick near each player (not a
     * spectator) with fewer than MONSTER_CAP monsters around: a spot on the surface 24 to 128 blocks from the nearest
     * player with a floor below, a monster from the biome's list, its registered spawn placement rule, room for its box,
     * Forge's position check (by default the mob's own rules: a monster wants the dark), then finalizeSpawn through
     * Forge's event, and the mob is added unless a listener cancelled the spawn.
     */
    void tickChunks() {
        if (level.m_46791_() == Difficulty.PEACEFUL || !level.m_46469_().m_46207_(GameRules.f_46134_)) return;
        RandomSource random = level.f_46441_;
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_5833_() || level.m_45976_(Monster.class, player.m_20191_().m_82400_(128.0D)).size() >= MONSTER_CAP) continue;
            BlockPos pos = level.m_5452_(Heightmap.Types.WORLD_SURFACE,
                    player.m_20183_().m_7918_(random.m_188503_(257) - 128, 0, random.m_188503_(257) - 128));
            double x = pos.m_123341_() + 0.5D, y = pos.m_123342_(), z = pos.m_123343_() + 0.5D;
            double nearest = level.m_6907_().stream().mapToDouble(p -> p.m_20275_(x, y, z)).min().orElseThrow();
            if (nearest < 24.0D * 24.0D || nearest > 128.0D * 128.0D || !level.m_8055_(pos.m_7495_()).blocksMotion()) continue;
            MobSpawnSettings.SpawnerData data = level.m_204166_(pos).m_203334_().m_47518_().m_151798_(MobCategory.MONSTER)
                    .m_216829_(random).orElse(null);
            if (data == null || !SpawnPlacements.m_217074_(data.f_48404_, level, MobSpawnType.NATURAL, pos, random)
                    || !level.m_45772_(data.f_48404_.m_20585_(x, y, z)) || !(data.f_48404_.m_20615_(level) instanceof Mob mob)) continue;
            mob.m_7678_(x, y, z, random.m_188501_() * 360.0F, 0.0F);
            if (!ForgeEventFactory.checkSpawnPosition(mob, level, MobSpawnType.NATURAL)) continue;
            ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(mob.m_20183_()), MobSpawnType.NATURAL, null, null);
            if (!mob.isSpawnCancelled()) level.m_7967_(mob);
        }
    }
}
