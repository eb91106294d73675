// Stand-in for Minecraft's PatrolSpawner: from day 5, in the daytime, now and then sends a pillager patrol (a leader
// and a few more, by regional difficulty) 24 to 47 blocks from a random player.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Pillager;

public class PatrolSpawner {
    private int nextTick;

    public int m_7995_(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies) {
        if (!spawnEnemies) return 0;
        RandomSource random = level.f_46441_;
        if (--nextTick > 0) return 0;
        nextTick += 12000 + random.m_188503_(1200);
        long time = level.m_46468_();
        if (time / 24000L < 5L || time % 24000L >= 12000L || random.m_188503_(5) != 0) return 0;
        List<ServerPlayer> players = level.m_6907_();
        if (players.isEmpty()) return 0;
        // Unlike the game, a spectator may be picked, and neither a nearby village nor the
        // doPatrolSpawning rule stops a patrol here.
        ServerPlayer player = players.get(random.m_188503_(players.size()));
        int dx = (24 + random.m_188503_(24)) * (random.m_188499_() ? -1 : 1);
        int dz = (24 + random.m_188503_(24)) * (random.m_188499_() ? -1 : 1);
        BlockPos at = player.m_20183_().m_7918_(dx, 0, dz);
        int size = (int) Math.ceil(level.m_6436_(at).m_19056_()) + 1;
        int spawned = 0;
        for (int i = 0; i < size; i++) {
            at = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, at.m_7918_(random.m_188503_(5) - random.m_188503_(5), 0, random.m_188503_(5) - random.m_188503_(5)));
            if (m_224532_(level, at, random, i == 0)) ++spawned;
        }
        return spawned;
    }

    private boolean m_224532_(ServerLevel level, BlockPos pos, RandomSource random, boolean leader) {
        Pillager pillager = EntityType.f_20513_.m_20615_(level);
        // The leader flag is ignored here; the game makes the first pillager the patrol leader and
        // also rejects unfit spawn spots.
        if (pillager == null) return false;
        pillager.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        pillager.m_6518_(level, level.m_6436_(pos), MobSpawnType.PATROL, null, null);
        level.m_47205_(pillager);
        return true;
    }
}
