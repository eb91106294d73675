package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.util.SummonCircleBoss;
import com.example.goetyastrology.ModEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;

/**
 * The Astral Pontiff's summoning circle. On the server, if the circle has no entity yet,
 * it creates a fresh Astral Pontiff and runs its {@code finalizeSpawn}; the entity is kept
 * on the circle's position before the usual circle tick runs.
 */
public class SummonAstralPontiff extends SummonCircleBoss {
    public SummonAstralPontiff(EntityType<?> type, Level worldIn) {
        super((EntityType) type, worldIn);
    }

    @Override
    public void m_8119_() {
        // The boss is built lazily on the first server tick with no entity. The client never
        // creates one.
        if (!m_9236_().f_46443_ && entity == null && m_9236_() instanceof ServerLevel serverLevel) {
            AstralPontiff boss = (AstralPontiff) ((EntityType<?>) ModEntityTypes.ASTRAL_PONTIFF.get()).m_20615_(serverLevel);
            // If creation returns null, nothing is stored and the next tick tries again.
            if (boss != null) {
                boss.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()),
                        MobSpawnType.MOB_SUMMONED, null, null);
                entity = boss;
            }
        }
        if (entity != null) {
            // Pinned each tick to the circle's position and yaw, with pitch 0, before the circle's
            // own tick runs.
            entity.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0.0F);
        }
        super.m_8119_();
    }
}
