package com.example.goetyastrology.omen;

import com.Polarice3.Goety.common.entities.ai.HuntDownPlayerGoal;
import com.Polarice3.Goety.common.entities.hostile.illagers.HuntingIllagerEntity;
import com.Polarice3.Goety.common.events.IllagerSpawner;
import com.Polarice3.Goety.common.listeners.IllagerAssaultListener;
import com.Polarice3.Goety.config.MobsConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Spawns an illager squad around a player.
 *
 * <p>The squad is drawn from the raiders listed by {@link IllagerAssaultListener}. Each member
 * is fitted with a {@link HuntDownPlayerGoal}, upgraded by {@link IllagerSpawner} and pointed
 * at the player.
 */
public final class IllagerAssault {

    /** Hard cap on the squad size. */
    private static final int SQUAD_LIMIT = 16;
    /** Minimum and extra distance of the spawn ring from the player. */
    private static final int MIN_DISTANCE = 24;
    /**
     * Each axis lands 24 to 47 blocks from the player (24 plus 0..23), with a random sign.
     */
    private static final int EXTRA_DISTANCE = 24;

    private IllagerAssault() {
    }

    /** Spawns a raid squad aimed at {@code target}. Returns how many were actually placed. */
    public static int spawnSquad(ServerLevel level, ServerPlayer target) {
        // Draws from the level's own random, so ring, scatter and facing share one sequence.
        RandomSource random = level.f_46441_;
        BlockPos ring = ringPosition(level, target, random);
        IllagerSpawner upgrader = new IllagerSpawner();
        // The config value is read once per call, so every member of one squad gets the same
        // limit.
        int seLimit = MobsConfig.IllagerAssaultSELimit.get();
        int placed = 0;

        for (Entry entry : pool()) {
            if (placed >= SQUAD_LIMIT) {
                break;
            }
            // An entry whose amount is zero or negative still sends one raider.
            int amount = Math.max(1, entry.amount());
            for (int i = 0; i < amount && placed < SQUAD_LIMIT; i++) {
                BlockPos at = scatter(level, ring, random);
                // If a type does not create a PathfinderMob, the rest of that entry is skipped and
                // the next entry is tried.
                if (!(entry.type().m_20615_(level) instanceof PathfinderMob raider)) {
                    break;
                }
                raider.m_7678_(at.m_123341_() + 0.5D, at.m_123342_(),
                        at.m_123343_() + 0.5D, random.m_188501_() * 360.0F, 0.0F);
                // A spawn cancelled by a listener discards the raider, and it does not count toward
                // the squad. (The returned group data is no sign: raiders hand back the null passed in.)
                ForgeEventFactory.onFinalizeSpawn(raider, level,
                        level.m_6436_(at), MobSpawnType.EVENT, null, null);
                if (raider.isSpawnCancelled()) {
                    raider.m_146870_();
                    continue;
                }
                // Top-priority goal: hunt the target player down.
                raider.f_21345_.m_25352_(0, new HuntDownPlayerGoal(raider));
                if (raider instanceof HuntingIllagerEntity hunter) {
                    hunter.upgradeAssault(100);
                }
                // The target is set and the raider added only after every upgrade, so it enters
                // the level fully set up.
                upgrader.upgradeIllagers(raider, seLimit);
                raider.m_6710_(target);
                level.m_47205_(raider);
                placed++;
            }
        }
        // This can be below the planned total, or zero, when the cap, a non-pathfinding type or a
        // cancelled spawn cuts spawns.
        return placed;
    }

    /** Goety's assault roster, or two vanilla raider types when it yields nothing. */
    private static List<Entry> pool() {
        // Entries follow the listener map's order, so when the cap of 16 is hit, later entries are
        // the ones cut short.
        List<Entry> entries = new ArrayList<>();
        for (IllagerAssaultListener.IllagerData data : IllagerAssaultListener.ILLAGER_LIST.values()) {
            if (data == null || data.raider == null) {
                continue;
            }
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(data.raider);
            if (type != null && type != EntityType.f_20510_) {
                // An entry's amount is the sum of both extra amounts, e.g. 2 + 3 sends 5.
                entries.add(new Entry(type, data.initExtraAmount + data.maxExtraAmount));
            }
        }
        if (entries.isEmpty()) {
            // The fallback roster sends 4 + 3 = 7 raiders.
            entries.add(new Entry(EntityType.f_20513_, 4));
            entries.add(new Entry(EntityType.f_20493_, 3));
        }
        return entries;
    }

    private static BlockPos ringPosition(ServerLevel level, ServerPlayer target, RandomSource random) {
        int dx = (MIN_DISTANCE + random.m_188503_(EXTRA_DISTANCE)) * (random.m_188499_() ? -1 : 1);
        int dz = (MIN_DISTANCE + random.m_188503_(EXTRA_DISTANCE)) * (random.m_188499_() ? -1 : 1);
        // The y offset is zero because the heightmap lookup below replaces it.
        BlockPos guided = target.m_20183_().m_7918_(dx, 0, dz);
        return level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, guided);
    }

    private static BlockPos scatter(ServerLevel level, BlockPos ring, RandomSource random) {
        // Each raider lands within 4 blocks of the ring point on each axis (-4..4).
        int dx = random.m_188503_(9) - 4;
        int dz = random.m_188503_(9) - 4;
        BlockPos guided = ring.m_7918_(dx, 0, dz);
        return level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, guided);
    }

    /** One raider type and how many to send for it. */
    private record Entry(EntityType<?> type, int amount) {
    }
}
