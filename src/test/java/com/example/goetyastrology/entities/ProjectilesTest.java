/*
 * Checks the astrology projectiles in flight. Each test spawns one, passes caster to m_5602_, sets
 * damage and motion, advances time with tick and measures harm with lost. The caster and its
 * servant ally form the friendly pair that most tests require to stay at zero loss, while a foe
 * player sits in the projectile's path. Several tests call reload before or during flight, so
 * owner, damage and motion must survive on the instance reload returns.
 */
package com.example.goetyastrology.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.astrology.CelestialBeamEntity;
import com.example.goetyastrology.astrology.CelestialConfuser;
import com.example.goetyastrology.astrology.CometProjectile;
import com.example.goetyastrology.astrology.MadnessBoltEntity;
import com.example.goetyastrology.astrology.MercuryBoltEntity;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.SandPelletEntity;
import com.example.goetyastrology.astrology.SandWhirlEntity;
import com.example.goetyastrology.astrology.SaturnWheelEntity;
import com.example.goetyastrology.astrology.SolarBoltEntity;
import com.example.goetyastrology.astrology.StarRemnantBeam;
import com.example.goetyastrology.astrology.SwordWaveEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ProjectilesTest extends EntityTestBase {
    /**
     * JUnit's default per-method lifecycle runs these initialisers again for every test method.
     * Each test therefore gets its own caster and an ally built from it through servant with 0 and
     * 3.
     */
    final ServerPlayer caster = player(0, 0, 20);
    final MoonBomber ally = servant(caster, 0, 3);

    @Test
    void madnessBoltFliesPastAlliesAndMaddensTheFirstFoe() {
        ServerPlayer foe = player(0, 6, 20);
        // The bolt starts at z 1 and moves toward positive z. It reaches the ally's spot before
        // the foe created with 0, 6. Zero loss for the ally and exactly 5 for the foe show that
        // the ally is passed over and the first foe takes the hit.
        MadnessBoltEntity bolt = spawn(ModEntityTypes.MADNESS_BOLT.get(), 0, 64.5, 1);
        bolt.m_5602_(caster);
        bolt.m_6686_(0, 0, 1, 1.1F, 0);
        bolt.setDamage(5);
        tick(8);
        assertEquals(0, lost(ally));
        assertEquals(5, lost(foe), 1e-4);
        assertTrue(foe.m_21023_(ModEffects.LUNATICAL.get()));
        assertTrue(bolt.m_213877_());
    }

    @Test
    void mercuryBoltBurstsOnItsFoeAndCarriesItsEffects() {
        ServerPlayer foe = player(0, 8, 20);
        MercuryBoltEntity bolt = spawn(ModEntityTypes.MERCURY_BOLT.get(), 0, 64.5, 1);
        bolt.m_5602_(caster);
        // setEffects returns the bolt, so setDamage can be chained. The one 100-tick effect listed
        // here must end up on the foe along with the 8 damage.
        bolt.setEffects(List.of(new MobEffectInstance(MobEffects.f_19597_, 100))).setDamage(8);
        bolt.m_20256_(new Vec3(0, 0, 1));
        // Reload happens after owner, effects, damage and motion are set, so all four must survive
        // it for the foe to lose 8 while the ally loses nothing.
        bolt = reload(bolt);
        tick(10);
        assertEquals(8, lost(foe), 1e-4);
        assertTrue(foe.m_21023_(MobEffects.f_19597_));
        assertEquals(0, lost(ally));
        assertTrue(bolt.m_213877_());
    }

    @Test
    void solarBoltHomesOntoItsTargetOrBurnsAnAllyWithFriendlyFire() {
        ServerPlayer foe = player(8, 4, 40);
        SolarBoltEntity bolt = spawn(ModEntityTypes.SOLAR_BOLT.get(), 1, 64.5, 0);
        bolt.m_5602_(caster);
        // The bolt starts moving along +x from x 1, while the foe is placed with 8, 4, off that
        // line. A homing strength of 0.3 must bend it onto the foe within 20 ticks. The damage of
        // 12 must show up exactly, along with RUIN from the 60 ruin ticks and a true m_6060_.
        bolt.setDamage(12).setRuinTicks(60).setHomingTarget(foe).setHomingStrength(0.3);
        bolt.m_20256_(new Vec3(0.8, 0, 0));
        tick(20);
        assertEquals(12, lost(foe), 1e-4);
        assertTrue(foe.m_21023_(ModEffects.RUIN.get()));
        assertTrue(foe.m_6060_());

        // This bolt has friendly fire on and moves +z from z 1, so the ally is the first thing in
        // its path. Exactly its 4 damage must land on the ally, which the madness and mercury
        // bolts above never harm.
        SolarBoltEntity wild = spawn(ModEntityTypes.SOLAR_BOLT.get(), 0, 64.5, 1);
        wild.m_5602_(caster);
        wild.setDamage(4).setFriendlyFire(true);
        wild.m_20256_(new Vec3(0, 0, 0.5));
        tick(6);
        assertEquals(4, lost(ally), 1e-4);
    }

    @Test
    void sandWhirlChurnsAndLobsPelletsAtTheNearestFoe() {
        ServerPlayer foe = player(6, 0, 100);
        SandWhirlEntity whirl = spawn(ModEntityTypes.SAND_WHIRL.get(), 4, 64, 0);
        whirl.m_5602_(caster);
        whirl.setDamage(6);
        whirl.aim(new Vec3(1, 0, 0));
        whirl.setLifetime(40);
        tick(1);
        // One tick after spawning, the whirl must already have made exactly 3 pellets within 8
        // blocks of its box. The foe must also already have lost 3, half of the configured 6.
        assertEquals(3, level.m_45976_(SandPelletEntity.class, whirl.m_20191_().m_82400_(8)).size());
        assertEquals(3, lost(foe), 1e-4);
        // The reload comes mid-life, so lifetime, aim and damage must carry over. The whirl has to
        // be gone within the 40 ticks that follow and must have taken the foe past 6 in total.
        whirl = reload(whirl);
        tick(40);
        assertTrue(whirl.m_213877_());
        assertTrue(lost(foe) > 6);
        assertEquals(0, lost(caster));
        assertEquals(0, lost(ally));
    }

    @Test
    void sandPelletFallsOntoFoesOnlyAndKeepsItsOwnerThroughASave() {
        ServerPlayer foe = player(0, 6, 20);
        // The pellet starts at y 66 and z 4, higher than the other spawns, and is launched at 0.5
        // toward +z. Within 6 ticks it must drop onto the foe created with 0, 6, deal exactly 5
        // and be removed.
        SandPelletEntity pellet = spawn(ModEntityTypes.SAND_PELLET.get(), 0, 66, 4);
        pellet.m_5602_(caster);
        pellet.setDamage(5);
        pellet.launch(new Vec3(0, 0, 0.5));
        tick(6);
        assertEquals(5, lost(foe), 1e-4);
        assertTrue(pellet.m_213877_());

        // This pellet is thrown back toward negative z, with a small upward part, across the spots
        // where the ally and caster stand. It is reloaded before flying, so zero loss for both
        // proves that the owner kept through the save still keeps it from hitting friends.
        SandPelletEntity back = spawn(ModEntityTypes.SAND_PELLET.get(), 0, 65, 6);
        back.m_5602_(caster);
        back.launch(new Vec3(0, 0.08, -0.6));
        back = reload(back);
        tick(12);
        assertEquals(0, lost(caster));
        assertEquals(0, lost(ally));
    }

    @Test
    void saturnWheelCutsOutAndBackAndNeverItsCaster() {
        ServerPlayer foe = player(6, 0, 40);
        SaturnWheelEntity wheel = spawn(ModEntityTypes.SATURN_WHEEL.get(), 0, 65, 0);
        wheel.m_5602_(caster);
        // send takes the start point 0, 65, 0, the +x direction and 12. After 20 ticks the foe at
        // x 6 must have been cut once for 6. After 30 more it must have been cut a second time on
        // the return, for 12, while the caster it heads back toward loses nothing.
        wheel.setDamage(6).send(new Vec3(0, 65, 0), new Vec3(1, 0, 0), 12);
        tick(20);
        assertEquals(6, lost(foe), 1e-4);
        wheel = reload(wheel);
        tick(30);
        assertEquals(12, lost(foe), 1e-4);
        assertEquals(0, lost(caster));
        assertTrue(wheel.m_213877_());
    }

    @Test
    void swordWaveCutsEachFoeOnceAndBreaksOnAWall() {
        ServerPlayer foe = player(5, 0, 20);
        // The block at x 9 stands in the wave's path. The wave starts at x 1 heading +x and passes
        // the foe at x 5, so it must finish removed with its x below 9.1.
        level.m_46597_(new BlockPos(9, 64, 0), Blocks.f_50069_.m_49966_());
        SwordWaveEntity wave = spawn(ModEntityTypes.SWORD_WAVE.get(), 1, 64, 0);
        wave.m_5602_(caster);
        wave.setDamage(8).m_20256_(new Vec3(1, 0, 0));
        tick(12);
        // Exactly 8, not a multiple of it, shows that the foe is cut only once even though the
        // wave may overlap it on several ticks.
        assertEquals(8, lost(foe), 1e-4);
        assertTrue(foe.m_21023_(ModEffects.LUNATICAL.get()));
        assertTrue(wave.m_213877_());
        assertTrue(wave.m_20185_() < 9.1);

        // setSlash returns the wave. A slash must live exactly SLASH_LIFE ticks: it is still
        // present after that many and removed one tick later.
        SwordWaveEntity slash = spawn(ModEntityTypes.SWORD_WAVE.get(), 0, 64, 0).setSlash();
        tick(SwordWaveEntity.SLASH_LIFE);
        assertFalse(slash.m_213877_());
        tick(1);
        assertTrue(slash.m_213877_());
    }

    @Test
    void cometBlastsFoesAndInPontiffModeOnlyPlayersThroughWalls() {
        ServerPlayer foe = player(0, 8, 100);
        CometProjectile comet = spawn(ModEntityTypes.COMET.get(), 0, 64.5, 4);
        comet.m_5602_(caster);
        comet.setDamage(30);
        comet.m_20256_(new Vec3(0, 0, 1));
        tick(6);
        assertTrue(comet.m_213877_());
        // Only a lower bound of 30 is asserted. The message supplier reports the real loss when
        // the check fails.
        assertTrue(lost(foe) >= 30, () -> "lost " + lost(foe));
        // The foe's velocity from m_20184_ must have a z part above 1 after the blast, besides the
        // damage.
        assertTrue(foe.m_20184_().f_82481_ > 1);
        assertEquals(0, lost(ally));

        ServerPlayer target = player(-8, 8, 20);
        // The block at -8, 64, 4 sits between the side comet at z 0 and the target at z 8. In
        // player-side-only mode, homing on target, the comet must still be removed and deal
        // exactly 10 to the target despite the wall.
        level.m_46597_(new BlockPos(-8, 64, 4), Blocks.f_50069_.m_49966_());
        CometProjectile side = spawn(ModEntityTypes.COMET.get(), -8, 64.5, 0);
        side.setPlayerSideOnly(true);
        side.setDamage(10);
        side.setHomingTarget(target);
        side.m_20256_(new Vec3(0.1, 0, 1));
        tick(12);
        assertTrue(side.m_213877_());
        assertEquals(10, lost(target), 1e-4);
    }

    @Test
    void celestialBeamHitsFoesOfItsShooterWithItsAspectAndStarRemnantBeamKeepsSpeed() {
        ServerPlayer foe = player(0, 10, 40);
        CelestialBeamEntity beam = spawn(ModEntityTypes.CELESTIAL_BEAM.get(), 0, 65, 1);
        // The 6 given to configure reappears as the foe's exact loss. The ECLIPSE aspect must
        // bring both of the effects checked below.
        beam.configure(ally, caster, CelestialConfuser.Aspect.ECLIPSE, 6, beam.m_20182_());
        beam.m_20256_(new Vec3(0, 0, 1.5));
        tick(10);
        assertEquals(6, lost(foe), 1e-4);
        assertTrue(foe.m_21023_(MobEffects.f_19610_) && foe.m_21023_(MobEffects.f_19613_));

        ServerPlayer swapped = player(-6, 10, 40);
        CelestialBeamEntity special = spawn(ModEntityTypes.CELESTIAL_BEAM.get(), -6, 65, 4);
        special.configure(ally, caster, CelestialConfuser.Aspect.LUNATIC_MOON, 4, special.m_20182_());
        special.setSpecial(true);
        special.m_20256_(new Vec3(0, 0, 1.5));
        // The ally's position is saved before ticking. Afterwards the struck player must stand
        // within 1 block of it, and the ally must have moved near z 10, where that player started,
        // so the special LUNATIC_MOON beam swaps them.
        Vec3 shooterAt = ally.m_20182_();
        tick(5);
        assertEquals(4, lost(swapped), 1e-4);
        assertTrue(swapped.m_20182_().m_82554_(shooterAt) < 1);
        assertEquals(10, ally.m_20189_(), 0.5);
        assertTrue(swapped.m_21023_(ModEffects.HALLUCINATION_ADDICTION.get()));

        StarRemnantBeam plain = spawn(ModEntityTypes.STAR_REMNANT_BEAM.get(), 0, 70, 0);
        plain.configure(ally, caster, CelestialConfuser.Aspect.STARLIGHT, 4, plain.m_20182_());
        plain.m_20256_(new Vec3(1.2, 0, 0));
        tick(5);
        // After 5 ticks the StarRemnantBeam's speed must still be exactly the 1.2 it was given,
        // within 1e-6. Within 40 more ticks it must be removed.
        assertEquals(1.2, plain.m_20184_().m_82553_(), 1e-6);
        tick(40);
        assertTrue(plain.m_213877_());
    }
}
