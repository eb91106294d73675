// Stand-in for Minecraft's Raider: a monster that can join village raids, with raid buffs and a celebration sound.
package net.minecraft.world.entity.raid;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Raider extends Monster {
    private boolean canJoinRaid;

    protected Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }

    public abstract void m_7895_(int wave, boolean unused);

    public abstract SoundEvent m_7930_();

    public boolean m_37882_() {
        return canJoinRaid;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // This stub stops every naturally spawned raider from joining raids; Minecraft stops only
        // naturally spawned witches.
        canJoinRaid = reason != MobSpawnType.NATURAL;
        return super.m_6518_(level, difficulty, reason, spawnData, tag);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("CanJoinRaid", canJoinRaid);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        canJoinRaid = tag.m_128471_("CanJoinRaid");
    }
}
