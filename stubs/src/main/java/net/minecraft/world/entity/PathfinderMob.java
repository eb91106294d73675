// Stand-in for Minecraft's PathfinderMob: a mob that walks on its own; spawns where its walk target value is not negative.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public float m_5610_(BlockPos pos, LevelAccessor level) {
        return 0.0F;
    }

    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) {
        return m_5610_(m_20183_(), level) >= 0.0F;
    }
}
