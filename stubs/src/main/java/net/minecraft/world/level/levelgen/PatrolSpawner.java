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

    private boolean spawnPatrolMember(ServerLevel level, BlockPos pos, RandomSource random, boolean leader) {
        Pillager pillager = EntityType.f_20513_.m_20615_(level);
        if (pillager == null) return false;
        pillager.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        pillager.m_6518_(level, level.m_6436_(pos), MobSpawnType.PATROL, null, null);
        level.m_47205_(pillager);
        return true;
    }
}
