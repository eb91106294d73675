// Stand-in for Minecraft's DefaultRandomPos: a random open spot around a mob (optionally on the far side from a point),
// at the mob's height; no path check.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    @Nullable
    public static Vec3 m_148403_(PathfinderMob mob, int horizontal, int vertical) {
        // Both entry points ignore the vertical range, and every spot stays at the mob's own
        // height; Minecraft's DefaultRandomPos also varies the height within that range.
        return find(mob, horizontal, null);
    }

    @Nullable
    public static Vec3 m_148407_(PathfinderMob mob, int horizontal, int vertical, Vec3 awayFrom) {
        return find(mob, horizontal, mob.m_20182_().m_82546_(awayFrom));
    }

    @Nullable
    private static Vec3 find(PathfinderMob mob, int horizontal, @Nullable Vec3 away) {
        RandomSource random = mob.m_217043_();
        for (int i = 0; i < 10; i++) {
            double dx = random.m_188503_(2 * horizontal + 1) - horizontal;
            double dz = random.m_188503_(2 * horizontal + 1) - horizontal;
            if (dx == 0 && dz == 0 || away != null && dx * away.f_82479_ + dz * away.f_82481_ <= 0.0D) continue;
            Vec3 spot = mob.m_20182_().m_82520_(dx, 0.0D, dz);
            BlockPos pos = BlockPos.m_274446_(spot);
            if (!mob.m_9236_().m_8055_(pos).blocksMotion() && !mob.m_9236_().m_8055_(pos.m_7494_()).blocksMotion()) return spot;
        }
        return null;
    }
}
