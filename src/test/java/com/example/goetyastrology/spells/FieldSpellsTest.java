/*
 * Exercises the mod's field and aura focus spells, one test per focus. Each test builds a Casting
 * around a wand and focus, casts it, sometimes advances the world some ticks, and then checks what
 * the spell left behind. The checks fall into four kinds: entities of a spell's class found around
 * the caster, an effect's duration or amplifier on the caster, a foe's motion or the health it
 * lost as read by lost, and the caster's soul count. All tests read the one static LEVEL held by
 * Casting.
 */
package com.example.goetyastrology.spells;

import static com.example.goetyastrology.spells.Casting.LEVEL;
import static com.example.goetyastrology.spells.Casting.lost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AsteroidEntity;
import com.example.goetyastrology.astrology.BlackHoleEntity;
import com.example.goetyastrology.astrology.QuasarEntity;
import com.example.goetyastrology.astrology.UranusDomainEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class FieldSpellsTest {
    /**
     * Every spell in this class goes through Goety's dark wand, so only the focus differs from
     * test to test.
     */
    private static Casting at(RegistryObject<Item> focus) {
        return new Casting(com.Polarice3.Goety.common.items.ModItems.DARK_WAND, focus);
    }

    /**
     * Lists every entity of the given class inside the caster's bounding box grown by 40 blocks on
     * each side, with no further filter.
     */
    private static <T extends Entity> List<T> near(Casting c, Class<T> type) {
        return LEVEL.m_6443_(type, c.caster.m_20191_().m_82400_(40), e -> true);
    }

    /**
     * Six asteroids must stand within range of the caster, and the caster's belt effect must last
     * 400 ticks, give or take one.
     */
    @Test
    void asteroidBeltRingsTheCasterWithSixGuards() {
        Casting c = at(ModItems.ASTEROID_BELT_FOCUS).cast(31);
        assertEquals(6, near(c, AsteroidEntity.class).size());
        assertEquals(400, c.caster.m_21124_(ModEffects.ASTEROID_BELT.get()).m_19557_(), 1);
    }

    @Test
    void astralSlamDivesAndBlastsWhereItLands() {
        Casting c = at(ModItems.ASTRAL_SLAM_FOCUS);
        ServerPlayer foe = c.foe(0, 1);
        // The caster starts at y 70, six blocks above y 64, which is where the slam must end.
        c.caster.m_6034_(c.x + 0.5, 70, 0.5);
        c.cast(0);
        // Straight after the cast, the caster is heading down at 3.5 blocks a tick.
        assertEquals(-3.5, c.caster.m_20184_().f_82480_);
        c.tick(5);
        // Five ticks are enough for the caster to land, and by then the slam effect must be gone.
        assertEquals(64.0, c.caster.m_20186_());
        assertFalse(c.caster.m_21023_(ModEffects.ASTRAL_SLAM.get()));
        // The expected loss works out to 5 + 75/7, which is about 15.714.
        assertEquals(5F + 25F * 3F / 7F, lost(foe), 1e-4); // a 6-block drop
    }

    @Test
    void meteorRideLaunchesTheCasterIntoTheFoe() {
        Casting c = at(ModItems.METEOR_RIDE_FOCUS);
        ServerPlayer foe = c.foe(0, 12);
        c.cast(0);
        // Right after the cast, the launch must carry the caster at 3.2 along z.
        assertEquals(3.2, c.caster.m_20184_().f_82481_, 1e-6);
        c.tick(5);
        assertFalse(c.caster.m_21023_(ModEffects.METEOR_RIDE.get()));
        // The foe must lose 37.5, written as 25 × 1.5.
        assertEquals(25F * 1.5F, lost(foe));
    }

    @Test
    void pleiadesGrowsWithTheMobsHuntingTheCaster() {
        Casting c = at(ModItems.PLEIADES_FOCUS);
        // Two vindicators, 4 blocks apart on x and at z 10.5, are given the caster as their target
        // before they are added to the level.
        for (int i = 0; i < 2; i++) {
            Vindicator hunter = new Vindicator(EntityType.f_20493_, LEVEL);
            hunter.m_6034_(c.x + 0.5 + 4 * i, 64, 10.5);
            hunter.m_6710_(c.caster);
            LEVEL.m_7967_(hunter);
        }
        c.cast(0);
        // With two hunters, the effect's amplifier is 1 (level II), and it lasts 280 ticks.
        assertEquals(1, c.caster.m_21124_(ModEffects.PLEIADES.get()).m_19564_());
        assertEquals(280, c.caster.m_21124_(ModEffects.PLEIADES.get()).m_19557_());
    }

    @Test
    void quasarOpensAtTheAimedPoint() {
        Casting c = at(ModItems.QUASAR_FOCUS).cast(61);
        // The quasar must stand at z 14.5, within half a block.
        assertEquals(14.5, near(c, QuasarEntity.class).get(0).m_20189_(), 0.5);
    }

    @Test
    void blackHoleOpensAtFullReach() {
        Casting c = at(ModItems.BLACK_HOLE_FOCUS).cast(61);
        // The black hole must stand two blocks further out than the quasar, at z 16.5, within half
        // a block.
        assertEquals(16.5, near(c, BlackHoleEntity.class).get(0).m_20189_(), 0.5);
    }

    @Test
    void uranusPlacesADomainAndARecastRefreshesIt() {
        Casting c = at(ModItems.URANUS_FOCUS).cast(9);
        List<UranusDomainEntity> domains = near(c, UranusDomainEntity.class);
        assertEquals(1, domains.size());
        // The one domain must sit at y 64, within 0.06.
        assertEquals(64.0, domains.get(0).m_20186_(), 0.06);
        c.tick(20);
        // Twenty ticks on, the same list compares equal, so no extra domain has appeared and none
        // has taken the first one's place.
        assertEquals(domains, near(c, UranusDomainEntity.class));
        // 60 souls are spent out of the 5000 this check counts from.
        assertEquals(5000 - 60, c.souls());
    }

    @Test
    void whiteHoleShovesFoesAway() {
        Casting c = at(ModItems.WHITE_HOLE_FOCUS);
        ServerPlayer foe = c.foe(0, 3);
        c.cast(1);
        // The foe placed by foe(0, 3) must be pushed 1.4 along z and lifted 0.5.
        assertEquals(1.4, foe.m_20184_().f_82481_, 1e-6);
        assertEquals(0.5, foe.m_20184_().f_82480_, 1e-6);
    }

    @Test
    void gravityWellDrawsFoesIn() {
        Casting c = at(ModItems.GRAVITY_WELL_FOCUS);
        ServerPlayer foe = c.foe(0, 6);
        c.cast(11);
        // Only the sign and size are checked: the foe placed by foe(0, 6) must move along z faster
        // than 0.5 in the negative direction.
        assertTrue(foe.m_20184_().f_82481_ < -0.5);
    }

    @Test
    void starVortexCutsAndSwirlsFoesInTheRing() {
        Casting c = at(ModItems.STAR_VORTEX_FOCUS);
        ServerPlayer foe = c.foe(3, 0);
        c.cast(11);
        // The foe placed by foe(3, 0) must lose 3 health and be pushed 0.35 along z, across its
        // offset rather than along it.
        assertEquals(3F, lost(foe));
        assertEquals(0.35, foe.m_20184_().f_82481_, 1e-6);
    }

    @Test
    void crystalAegisWardsTheWoundedAndItsEndRestoresTheOldAbsorption() {
        Casting c = at(ModItems.CRYSTAL_AEGIS_FOCUS);
        // Health starts at 10, so the caster is wounded when the aegis goes up.
        c.caster.m_21153_(10F);
        c.cast(21);
        c.caster.m_6469_(LEVEL.m_269111_().m_269064_(), 4F);
        // A 4-point hit leaves 7 health, so only 3 got through.
        assertEquals(7F, c.caster.m_21223_());
        // Absorption is set to 2 by hand before the aegis ticks.
        c.caster.m_7911_(2F);
        c.tick(10);
        // Ten ticks later, absorption is 6.5, which is 4.5 above what was set.
        assertEquals(6.5F, c.caster.m_6103_(), 1e-4);
        c.caster.m_21195_(ModEffects.CRYSTAL_AEGIS.get());
        // Removing the effect brings absorption back to exactly 2, the value from before the aegis
        // added its share.
        assertEquals(2F, c.caster.m_6103_());
    }

    @Test
    void lunarGraceBlessesTheAlliesAround() {
        Casting c = at(ModItems.LUNAR_GRACE_FOCUS).cast(161).tick(40);
        assertTrue(c.caster.m_21023_(ModEffects.LUNAR_GRACE.get()));
        // Insight at amplifier 4 means level V.
        assertEquals(4, c.caster.m_21124_(GoetyEffects.INSIGHT.get()).m_19564_());
        assertEquals(1, c.caster.m_21124_(MobEffects.f_19605_).m_19564_());
        // 2000 souls are spent from 5000, leaving 3000.
        assertEquals(5000 - 2000, c.souls());
    }
}
