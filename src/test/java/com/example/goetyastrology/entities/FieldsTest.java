/*
 * Tests the mod's area and projectile entities. Each test spawns them on the base class's floor,
 * advances the server tick by tick, and checks damage taken (with lost), positions, removal and
 * sizes. Most tests also reload an entity in the middle of its run, so the ticks left afterward
 * prove its saved timers and targets carry over. One caster player, far from the action, owns most
 * of the fields; checks that it lost nothing show the fields spare their owner.
 */
package com.example.goetyastrology.entities;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AsteroidEntity;
import com.example.goetyastrology.astrology.AstralPontiff;
import com.example.goetyastrology.astrology.BlackHoleEntity;
import com.example.goetyastrology.astrology.NeptuneSpotEntity;
import com.example.goetyastrology.astrology.QuasarEntity;
import com.example.goetyastrology.astrology.SpaceRiftEntity;
import com.example.goetyastrology.astrology.StarlightBeamEntity;
import com.example.goetyastrology.astrology.UranusDomainEntity;
import com.example.goetyastrology.astrology.UranusSpikeEntity;
import com.example.goetyastrology.taisui.TaisuiDaggerEntity;
import com.example.goetyastrology.taisui.TaisuiHaulEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.junit.jupiter.api.Test;

class FieldsTest extends EntityTestBase {
    /**
     * The caster stands at (0, -40) with 20 health, forty blocks from the fields spawned near the
     * origin.
     */
    final ServerPlayer caster = player(0, -40, 20);
    /**
     * The box spans 128 blocks on each horizontal axis and covers y 0 to 128, the whole floor and
     * the air above it; the tests use it to find entities the code under test spawned.
     */
    final AABB all = new AABB(-64, 0, -64, 64, 128, 64);

    /**
     * Registered on the Forge event bus, it adds every entity named in a death event to the list,
     * so the test can check who died and how many times.
     */
    public record DeathLog(List<LivingEntity> dead) {
        @SubscribeEvent
        public void onDeath(LivingDeathEvent e) {
            dead.add(e.getEntity());
        }
    }

    Pillager pillager(double x, double z) {
        return spawn(EntityType.f_20513_, x, 64, z);
    }

    @Test
    void asteroidOrbitsItsOwnerStrikesFoesAndItsGuardBeltTakesABlow() {
        AsteroidEntity rock = spawn(ModEntityTypes.ASTEROID.get(), 0, 64, 0);
        // Configured with the caster as owner and 7 as damage. The rock must orbit 2.5 blocks from
        // the caster, measured across x and z.
        rock.configure(caster, 0, 7, 400);
        assertEquals(2.5, Math.hypot(rock.m_20185_() - caster.m_20185_(), rock.m_20189_() - caster.m_20189_()), 1e-6);
        // The foe stands exactly where the rock is, so the very next tick's strike must cost it 7.
        ServerPlayer foe = player(rock.m_20185_(), rock.m_20189_(), 40);
        tick(1);
        assertEquals(7, lost(foe), 1e-4);
        // After a reload and 10 more ticks, the rock is still 2.5 blocks out and not removed, so
        // its orbit survived the save.
        rock = reload(rock);
        tick(10);
        assertEquals(2.5, Math.hypot(rock.m_20185_() - caster.m_20185_(), rock.m_20189_() - caster.m_20189_()), 1e-6);
        assertFalse(rock.m_213877_());

        caster.m_7292_(new MobEffectInstance(ModEffects.ASTEROID_BELT.get(), 400));
        AsteroidEntity guard = spawn(ModEntityTypes.ASTEROID.get(), 0, 64, 0);
        guard.configure(caster, 180, 7, 400);
        guard.setGuardBelt(true);
        // With the belt effect and a guard rock present, a hit of 5 returns false and costs
        // nothing, and the guard is spent on it. Once the guard and the effect are gone, the same
        // hit returns true.
        assertFalse(caster.m_6469_(level.m_269111_().m_269333_(foe), 5));
        assertEquals(0, lost(caster));
        assertTrue(guard.m_213877_());
        assertFalse(caster.m_21023_(ModEffects.ASTEROID_BELT.get()));
        assertTrue(caster.m_6469_(level.m_269111_().m_269333_(foe), 5));
    }

    @Test
    void blackHoleGrowsHaulsAndGrindsFoesHoardsDropsMergesAndReleasesThem() {
        // The owned hole lives 40 ticks. After 10 ticks its radius must be at MAX_RADIUS, and the
        // drop of three items 3 blocks away must have been taken in.
        BlackHoleEntity hole = spawn(ModEntityTypes.BLACK_HOLE.get(), 0, 70, 0).setOwner(caster).setLifetime(40);
        Pillager foe = pillager(12, 0);
        ItemEntity drop = spawn(EntityType.f_20461_, 3, 70, 0);
        drop.m_32045_(new ItemStack(Items.f_42418_, 3));
        tick(10);
        assertEquals(BlackHoleEntity.MAX_RADIUS, hole.radius(), 1e-6);
        assertTrue(drop.m_213877_());
        // A second hole spawned 4 blocks away is gone one tick later.
        BlackHoleEntity late = spawn(ModEntityTypes.BLACK_HOLE.get(), 4, 70, 0).setLifetime(60);
        tick(1);
        assertTrue(late.m_213877_());
        tick(10);
        assertTrue(foe.m_21224_() || foe.m_213877_());
        assertEquals(0, lost(caster));
        tick(10);
        hole = reload(hole);
        // 71 + 15 - 31 = 55. The ticks before the reload were 10 + 1 + 10 + 10 = 31, so this
        // checks the hole 86 ticks after it spawned, and the reloaded hole must be gone by then.
        tick(71 + 15 - 31);
        assertTrue(hole.m_213877_());
        // The three items the hole took in must be back in the world as item entities, still three
        // in all.
        assertEquals(3, level.m_45976_(ItemEntity.class, all).stream().mapToInt(i -> i.m_32055_().m_41613_()).sum());
    }

    @Test
    void blackHoleGrindsAConfiguredBossDownAndItDies() {
        AstralPontiff boss = spawn(ModEntityTypes.ASTRAL_PONTIFF.get(), 3, 70, 0);
        boss.m_21153_(60);
        List<LivingEntity> dead = new ArrayList<>();
        MinecraftForge.EVENT_BUS.register(new DeathLog(dead));
        // The test puts the pontiff on the boss list. The finally block restores the list in every
        // case, so no other test sees the edited config.
        l.editConfig("black_hole.bossTargets", List.of("goety_astrology:astral_pontiff"));
        try {
            spawn(ModEntityTypes.BLACK_HOLE.get(), 0, 70, 0).setOwner(caster).setLifetime(200);
            tick(60);
        } finally {
            l.editConfig("black_hole.bossTargets", List.of("goety_revelation:summon_apollyon", "goetyawaken:nameless_one"));
        }
        // The boss, set to 60 health, must be the one and only death logged in the 60 ticks.
        assertEquals(List.of(boss), dead);
        tick(20);
        assertTrue(boss.m_213877_());
    }

    @Test
    void quasarBurnsFoesInItsLightLightsTheAirAndCollapses() {
        ServerPlayer seen = player(5, 0, 40);
        ServerPlayer hidden = player(-5, 0, 40);
        // Builds a stone column at x = -3, y 64 to 71, between the quasar and the player at x =
        // -5. That player must take nothing, while the one at x = 5 is burned and set alight.
        for (int y = 64; y < 72; y++) level.m_46597_(new BlockPos(-3, y, 0), Blocks.f_50069_.m_49966_());
        QuasarEntity.open(level, caster, new Vec3(0, 66, 0), 8, 24, 4);
        // The entity created by open is found through the level, since open does not return it.
        QuasarEntity quasar = level.m_45976_(QuasarEntity.class, all).get(0);
        tick(20);
        assertEquals(8, quasar.radius(), 1e-6);
        assertTrue(lost(seen) >= 12, () -> "lost " + lost(seen));
        assertTrue(seen.m_6060_());
        assertEquals(0, lost(hidden));
        assertEquals(0, lost(caster));
        // The block above the quasar's position must become Blocks.f_152480_.
        assertSame(Blocks.f_152480_, level.m_8055_(quasar.m_20183_().m_7494_()).m_60734_());
        tick(24);
        assertTrue(quasar.m_213877_());
    }

    @Test
    void neptuneSpotLashesTheThreeNearestFoesItCanSee() {
        // The foes stand 2, 2, 3 and 5 blocks from the spot. The three nearest are lashed;
        // foes[3], at 5 blocks, must take nothing. Target slot 2 holds foes[2], the one at 3
        // blocks.
        ServerPlayer[] foes = {player(2, 0, 40), player(-2, 0, 40), player(0, 3, 40), player(0, -5, 40)};
        NeptuneSpotEntity spot = spawn(ModEntityTypes.NEPTUNE_SPOT.get(), 0, 64, 0);
        spot.m_5602_(caster);
        spot.setDamage(8).setLifetime(20);
        tick(1);
        assertEquals(8, lost(foes[0]), 1e-4);
        assertEquals(8, lost(foes[2]), 1e-4);
        assertEquals(0, lost(foes[3]));
        assertEquals(foes[2].m_19879_(), spot.getTargetId(2));
        spot = reload(spot);
        tick(20);
        assertTrue(spot.m_213877_());
        // After the reload and 20 more ticks, the nearest foe has lost 32, four lashes of 8, the
        // first of them taken before the reload.
        assertEquals(8 * 4, lost(foes[0]), 1e-4);
        assertEquals(0, lost(caster));
    }

    @Test
    void spaceRiftOpensStrikesItsSlabOnceAndCloses() {
        ServerPlayer ahead = player(6, 0, 40);
        ServerPlayer behind = player(-6, 0, 40);
        SpaceRiftEntity rift = spawn(ModEntityTypes.SPACE_RIFT.get(), 0, 64, 0);
        // A yaw of -90 faces +x, so the player at x = 6 is in front of the rift and the one at x =
        // -6 behind it.
        rift.m_146922_(-90);
        rift.configure(caster, 10);
        tick(3);
        assertEquals(0, lost(ahead));
        tick(1);
        // The strike lands on the fourth tick, not before. After the reload and 30 more ticks the
        // loss is still 10, so the slab strikes only once.
        assertEquals(10, lost(ahead), 1e-4);
        assertEquals(0, lost(behind));
        assertEquals(0.8, rift.openness(), 1e-6);
        rift = reload(rift);
        tick(30);
        assertEquals(10, lost(ahead), 1e-4);
        tick(11);
        // Openness reads 0.8 at the strike and 0.5 once the rift is closing; three ticks after
        // that the rift is gone.
        assertEquals(0.5, rift.openness(), 1e-6, "closing");
        tick(3);
        assertTrue(rift.m_213877_());
    }

    @Test
    void uranusDomainFollowsItsOwnerAndSpikesFoesInside() {
        ServerPlayer foe = player(4, 0, 40);
        UranusDomainEntity domain = spawn(ModEntityTypes.URANUS_DOMAIN.get(), 0, 64, 0);
        domain.m_5602_(caster);
        domain.setRadius(6).setDamage(7);
        // The owner moves to x = 1, and the domain must follow it there while its spike hits the
        // foe 4 blocks away for 7.
        caster.m_6034_(1, 64, 0);
        tick(16);
        assertEquals(1, domain.m_20185_(), 1e-6);
        assertEquals(7, lost(foe), 1e-4);
        UranusSpikeEntity spike = level.m_45976_(UranusSpikeEntity.class, all).get(0);
        assertTrue(spike.m_20182_().m_82554_(foe.m_20182_()) < 1);
        domain = reload(domain);
        tick(12);
        assertTrue(spike.m_213877_());
        domain.refresh();
        // After refresh, the domain stays through 39 ticks and is gone on the 40th.
        tick(39);
        assertFalse(domain.m_213877_());
        tick(1);
        assertTrue(domain.m_213877_());
        assertEquals(0, lost(caster));
    }

    @Test
    void starlightBeamCarriesItsEndAndFades() {
        // The beam stores its end as an offset from its start: (13, 66, 6) - (10, 64, 10) = (3, 2,
        // -4).
        StarlightBeamEntity.spawn(level, new Vec3(10, 64, 10), new Vec3(13, 66, 6), true);
        StarlightBeamEntity beam = level.m_45976_(StarlightBeamEntity.class, all).get(0);
        assertEquals(new Vec3(3, 2, -4), beam.endOffset());
        assertTrue(beam.colored());
        // The beam still exists after LIFE_TICKS ticks and is removed on the next one.
        tick(StarlightBeamEntity.LIFE_TICKS);
        assertFalse(beam.m_213877_());
        tick(1);
        assertTrue(beam.m_213877_());
    }

    @Test
    void taisuiHaulOpensWithItsDaggerHoldingTheFleshAndBothCloseTogether() {
        // The haul opens on block (0, 63, 0). Its dagger stands at (0.5, 64, 0.5), the centre of
        // the block above, at the haul's own position.
        TaisuiHaulEntity.open(level, new BlockPos(0, 63, 0), new ItemStack(ModItems.TAISUI_FLESH.get()));
        TaisuiHaulEntity haul = level.m_45976_(TaisuiHaulEntity.class, all).get(0);
        TaisuiDaggerEntity dagger = level.m_45976_(TaisuiDaggerEntity.class, all).get(0);
        assertEquals(new Vec3(0.5, 64, 0.5), dagger.m_20182_());
        assertEquals(haul.m_20182_(), dagger.m_20182_());
        TaisuiDaggerEntity copy = ModEntityTypes.TAISUI_DAGGER.get().m_20615_(level);
        // A dagger loaded from the first dagger's save must still carry the flesh item.
        copy.m_20258_(dagger.m_20240_(new CompoundTag()));
        assertSame(ModItems.TAISUI_FLESH.get(), copy.getPayload().m_41720_());
        // The haul outlasts DURATION ticks, and within two more ticks both it and its dagger are
        // gone.
        tick(TaisuiHaulEntity.DURATION);
        assertFalse(haul.m_213877_());
        tick(2);
        assertTrue(haul.m_213877_());
        assertTrue(dagger.m_213877_());
    }
}
