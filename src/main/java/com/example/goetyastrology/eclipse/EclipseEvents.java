/*
 * Drives the eclipse on the server through Forge event hooks. Each level tick either tears down an
 * eclipse in a level that no longer supports one, rolls for a natural start when none is active,
 * ends the eclipse once Eclipse.shouldStop says so, or else tops up hostile spawns around players.
 * While an eclipse is live, other hooks put out burning undead under open sky. They also let
 * natural spawns pass their checks with a darkened sky and swap some natural spawns for wild
 * servants. Login, dimension change and respawn each resend the state of the player's current
 * level, because the client keeps a single active flag.
 */
package com.example.goetyastrology.eclipse;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModNetwork;
import com.example.goetyastrology.celestial.CelestialActivity;
import com.example.goetyastrology.celestial.FalseSky;
import com.example.goetyastrology.celestial.WildServants;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class EclipseEvents {

    /**
     * These replacement chances go to WildServants.roll both for boosted spawns and for natural
     * spawns in onFinalizeSpawn.
     */
    private static final float ZOMBIE_REPLACE_CHANCE = 0.45F;
    private static final float SKELETON_REPLACE_CHANCE = 0.40F;
    /**
     * A boost attempt below this roll spawns a servant type, chosen 50/50, instead of consulting
     * the biome's monster list.
     */
    private static final float BOOST_SERVANT_CHANCE = 0.55F;

    /**
     * Boosting runs on game-time ticks divisible by 100. Each eligible player then proceeds when
     * the float roll is at or below 0.60, so a roll of 0.7 skips that player.
     */
    private static final int BOOST_INTERVAL = 100;
    private static final float BOOST_CHANCE = 0.60F;
    private static final int BOOST_ATTEMPTS = 8;
    /**
     * Spawn points fall on a ring 24 to 44 blocks from the player.
     */
    private static final int MIN_DISTANCE = 24;
    private static final int MAX_DISTANCE = 44;
    /**
     * A player is skipped when 16 or more Monster entities are inside the player's bounding box
     * grown by 48 blocks.
     */
    private static final int NEARBY_CAP = 16;
    private static final double CAP_RADIUS = 48.0D;

    /**
     * Only entities whose m_20094_ value is at least this threshold are considered.
     */
    private static final int SUNBURN_FIRE_TICKS = 150;

    private EclipseEvents() {
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Acts once per level per tick: on the server only, at the end phase.
        if (event.side != LogicalSide.SERVER || event.phase != TickEvent.Phase.END) {
            return;
        }
        if (!(event.level instanceof ServerLevel level)) {
            return;
        }

        EclipseData data = EclipseData.get(level);

        if (!Eclipse.supports(level)) {
            // Tear down an eclipse left active in a level that no longer supports one.
            if (data.isActive()) {
                Eclipse.stop(level);
            }
            return;
        }

        if (!data.isActive()) {
            // Natural eclipses are only rolled at dawn.
            if (CelestialActivity.isAwake(level) && !FalseSky.suppressesEvents(level) && Eclipse.isDawn(level)) {
                // rollNatural uses up the day before start runs, so the roll is spent even if
                // start then refuses. start is reached only when the roll wins.
                if (Eclipse.rollNatural(level) && Eclipse.start(level)) {
                    announce(level, "info.goety_astrology.eclipse.begin");
                }
            }
            return;
        }

        // shouldStop may first give a legacy save an end time, so it runs before any boosting. The
        // end message reaches only the players in this level.
        if (Eclipse.shouldStop(level, data)) {
            Eclipse.stop(level);
            announce(level, "info.goety_astrology.eclipse.end");
            return;
        }

        // Reached only while the eclipse is active and not ending this tick.
        boostSpawns(level);
    }

    /**
     * During an eclipse the sun does not burn the undead: a burning undead entity under open sky in
     * daytime is put out, unless it stands in lava or another fire source.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Only the server extinguishes. On the server, Eclipse.isActive reads the saved data
        // rather than the client flag.
        if (entity.m_9236_().f_46443_) {
            return;
        }
        // The cheap entity checks come before the eclipse lookup, which needs the saved data.
        if (entity.m_20094_() < SUNBURN_FIRE_TICKS) {
            return;
        }
        if (entity.m_6336_() != MobType.f_21641_) {
            return;
        }

        Level level = entity.m_9236_();
        // Both the level's own m_46461_ test and a live eclipse are required.
        if (!level.m_46461_() || !Eclipse.isActive(level)) {
            return;
        }

        BlockPos pos = entity.m_20183_();
        // Entities failing m_45527_ at their position, or standing in a fire source, keep burning.
        if (!level.m_45527_(pos) || standingInFire(level, entity, pos)) {
            return;
        }

        entity.m_20095_();
    }

    /** Fire sources that keep the entity burning regardless of the sun. */
    private static boolean standingInFire(Level level, LivingEntity entity, BlockPos pos) {
        return entity.m_20077_()
                || level.m_8055_(pos).m_204336_(BlockTags.f_13076_)
                || level.m_8055_(pos).m_60713_(Blocks.f_49991_)
                || level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50450_);
    }

    /** Periodically tops up hostile spawns near players while the eclipse lasts. */
    private static void boostSpawns(ServerLevel level) {
        // Uses m_46467_, so the 100-tick interval follows game time.
        if (level.m_46467_() % BOOST_INTERVAL != 0) {
            return;
        }
        if (!spawningAllowed(level)) {
            return;
        }

        for (ServerPlayer player : level.m_6907_()) {
            // The 60% chance is rolled separately for each player, so on a given interval only
            // some players get a spawn.
            if (player.m_5833_() || level.f_46441_.m_188501_() > BOOST_CHANCE) {
                continue;
            }
            if (level.m_45976_(
                    Monster.class,
                    player.m_20191_().m_82400_(CAP_RADIUS)).size() >= NEARBY_CAP) {
                continue;
            }
            spawnNear(level, player);
        }
    }

    private static boolean spawningAllowed(ServerLevel level) {
        return level.m_46791_() != Difficulty.PEACEFUL
                && level.m_46469_().m_46207_(GameRules.f_46134_);
    }

    private static void spawnNear(ServerLevel level, ServerPlayer player) {
        RandomSource random = level.f_46441_;

        // Tries up to 8 random spots and stops at the first successful spawn, so each boost adds
        // at most one mob per player.
        for (int attempt = 0; attempt < BOOST_ATTEMPTS; attempt++) {
            double angle = random.m_188500_() * Math.PI * 2.0D;
            // The angle and distance are uniform. For example, a roll of 0.5 puts the spot 24 +
            // 0.5 × 20 = 34 blocks away.
            double distance = MIN_DISTANCE + random.m_188500_() * (MAX_DISTANCE - MIN_DISTANCE);
            int x = Mth.m_14107_(player.m_20185_() + Math.cos(angle) * distance);
            int z = Mth.m_14107_(player.m_20189_() + Math.sin(angle) * distance);
            // The player's m_146904_ height is used only for the m_46805_ test. The spawn height
            // comes from the heightmap column below.
            BlockPos near = new BlockPos(x, player.m_146904_(), z);
            if (!level.m_46805_(near)) {
                continue;
            }

            BlockPos surface = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
            if (!level.m_45527_(surface)) {
                continue;
            }

            EntityType<? extends Owned> servant = rollServant(level);
            // When no servant is rolled and the biome lists no monsters, candidate is null and the
            // attempt is retried.
            EntityType<?> candidate = servant != null ? servant : pickMonster(level, surface);
            if (candidate == null) {
                continue;
            }
            // The placement and collision checks use candidate, even if a servant from
            // WildServants.roll later replaces it.
            if (!SpawnPlacements.m_217074_(candidate, level, MobSpawnType.EVENT, surface, random)) {
                continue;
            }
            if (!level.m_45772_(candidate.m_20585_(x + 0.5, surface.m_123342_(), z + 0.5))) {
                continue;
            }

            // A biome monster can still be swapped for a servant, using the same zombie and
            // skeleton chances as natural spawns.
            if (servant == null) {
                servant = WildServants.roll(level, candidate, ZOMBIE_REPLACE_CHANCE, SKELETON_REPLACE_CHANCE);
            }
            Entity entity = (servant != null ? servant : candidate).m_20615_(level);
            if (!(entity instanceof Mob mob)) {
                // Not a mob: drop the half-built entity and try another spot.
                if (entity != null) {
                    entity.m_146870_();
                }
                continue;
            }

            // Centres the mob on the block column at the surface height and gives it a random yaw
            // from 0 to 360 degrees.
            mob.m_7678_(x + 0.5, surface.m_123342_(), z + 0.5, random.m_188501_() * 360.0F, 0.0F);
            if (mob instanceof Owned owned) {
                // Marking happens before m_6518_ and before the mob is added with m_7967_.
                WildServants.markWild(owned);
            }
            mob.m_6518_(level, level.m_6436_(surface), MobSpawnType.EVENT, null, null);
            level.m_7967_(mob);
            return;
        }
    }

    /** Picks a monster from the biome's natural monster spawn list. */
    @Nullable
    private static EntityType<?> pickMonster(ServerLevel level, BlockPos pos) {
        WeightedRandomList<MobSpawnSettings.SpawnerData> options =
                level.m_204166_(pos).m_203334_().m_47518_().m_151798_(MobCategory.MONSTER);
        // Makes a weighted pick from the list, and an empty list yields null.
        MobSpawnSettings.SpawnerData picked = options.m_216829_(level.f_46441_).orElse(null);
        return picked == null ? null : picked.f_48404_;
    }

    @Nullable
    private static EntityType<? extends Owned> rollServant(ServerLevel level) {
        // A float roll below 0.55 picks a servant, and m_188499_ then picks between the two types.
        if (level.f_46441_.m_188501_() >= BOOST_SERVANT_CHANCE) {
            return null;
        }
        return level.f_46441_.m_188499_()
                ? ModEntityTypes.MOON_BOMBER.get()
                : ModEntityTypes.CELESTIAL_CONFUSER.get();
    }

    // =====================================================================
    //  Sync & reconciliation
    // =====================================================================

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            // The client flag is a single value, so it must be reset to the state of whichever
            // level the player is in.
            ModNetwork.sendEclipseState(player, Eclipse.isActive(level));
        }
    }

    @SubscribeEvent
    public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            // The new dimension may have no eclipse, or cannot support one, so the old flag is
            // overwritten.
            ModNetwork.sendEclipseState(player, Eclipse.isActive(level));
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && player.m_9236_() instanceof ServerLevel level) {
            // The client flag is replaced by the state of the level respawned into.
            ModNetwork.sendEclipseState(player, Eclipse.isActive(level));
        }
    }

    // =====================================================================
    //  Spawn hazard polish
    // =====================================================================

    /**
     * Runs the natural spawn checks with the sky darkened to at least the eclipse level, so monsters
     * can spawn on the surface in daylight while an eclipse is active. The real value is restored
     * afterwards.
     */
    @SubscribeEvent
    public static void onPositionCheck(MobSpawnEvent.PositionCheck event) {
        // Only natural spawns whose result no other handler has already decided are evaluated
        // here.
        if (event.getSpawnType() != MobSpawnType.NATURAL || event.getResult() != Event.Result.DEFAULT) {
            return;
        }
        ServerLevelAccessor access = event.getLevel();
        ServerLevel level = access.m_6018_();
        if (!Eclipse.isActive(level)) {
            return;
        }

        Mob mob = event.getEntity();
        int real = level.f_46425_;
        // Raises f_46425_ to at least 11 during the checks. For example, a real value of 0 becomes
        // 11 and 13 stays 13.
        level.f_46425_ = Math.max(real, Eclipse.ECLIPSE_SKY_DARKEN);
        boolean ok;
        try {
            ok = mob.m_5545_(access, MobSpawnType.NATURAL) && mob.m_6914_(access);
        } finally {
            // The finally block restores the real value even if a spawn check throws.
            level.f_46425_ = real;
        }
        // Sets an explicit ALLOW or DENY, so the spawn uses this check's outcome.
        event.setResult(ok ? Event.Result.ALLOW : Event.Result.DENY);
    }

    /** During an eclipse, some natural spawns are replaced with wild servants. */
    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Spawns already cancelled are not replaced.
        if (event.getSpawnType() != MobSpawnType.NATURAL || event.isSpawnCancelled()) {
            return;
        }

        ServerLevel level = event.getLevel().m_6018_();
        if (!Eclipse.isActive(level)) {
            return;
        }

        // The spawning mob's type decides, through WildServants.roll, whether and with what it is
        // replaced.
        EntityType<?> baseline = event.getEntity().m_6095_();
        EntityType<? extends Owned> servant = WildServants.roll(
                level, baseline, ZOMBIE_REPLACE_CHANCE, SKELETON_REPLACE_CHANCE);
        if (servant != null) {
            WildServants.replace(event, level, servant);
        }
    }

    // =====================================================================
    //  Feedback
    // =====================================================================

    private static void announce(ServerLevel level, String translationKey) {
        for (ServerPlayer player : level.m_6907_()) {
            // Every player in the level gets the translated message plus an ambient sound at their
            // own position, at volume 0.6 and pitch 1.4.
            player.m_5661_(Component.m_237115_(translationKey), true);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_,
                    SoundSource.AMBIENT, 0.6F, 1.4F);
        }
    }
}
