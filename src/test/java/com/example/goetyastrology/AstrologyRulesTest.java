/*
 * Checks the mod's server-side rules one at a time against a level from a booted dedicated server.
 * The rules covered are the registered player attributes, ally and foe under shared ownership, the
 * open-sky check over a block, the moonflower chance across moon phases, the knockback vector, and
 * the damage-source factories with their tags. Each test sets only the blocks, time or positions
 * it needs on the shared level and asserts on what the rule code returns.
 */
package com.example.goetyastrology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.goetyastrology.astrology.AstrologyKnockback;
import com.example.goetyastrology.astrology.AstrologyTargets;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.ModAttributes;
import com.example.goetyastrology.astrology.ModDamageTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class AstrologyRulesTest {
    /**
     * This initialiser runs for each test instance, so every test takes its level from a fresh
     * call to the launcher boot.
     */
    private final ServerLevel level = Launcher.boot(Dist.DEDICATED_SERVER).server.m_129783_();

    @Test
    void playersCarryTheFourStarcallingAttributes() {
        ServerPlayer player = new ServerPlayer(level);
        // Loops over every entry in the attribute register, so an attribute added there is checked
        // without changing this test; the entry id in the message names any that is missing.
        for (var attribute : ModAttributes.ATTRIBUTES.getEntries()) {
            assertNotNull(player.m_21051_(attribute.get()), attribute.getId().toString());
        }
        // A fresh player must hold the discount at exactly 0.0, not merely carry the attribute.
        assertEquals(0.0, player.m_21133_(ModAttributes.STARCALLING_DISCOUNT.get()));
    }

    @Test
    void servantsOfOneOwnerAreAlliesAndStrangersAreFoes() {
        ServerPlayer owner = new ServerPlayer(level);
        ServerPlayer stranger = new ServerPlayer(level);
        MoonBomber first = new MoonBomber(ModEntityTypes.MOON_BOMBER.get(), level);
        MoonBomber second = new MoonBomber(ModEntityTypes.MOON_BOMBER.get(), level);
        // Both bombers get the same owner while the stranger gets none, which is what separates
        // the ally cases from the foe cases below.
        first.setTrueOwner(owner);
        second.setTrueOwner(owner);
        assertTrue(AstrologyTargets.isAlly(owner, first));
        assertTrue(AstrologyTargets.isAlly(first, second));
        // Self checks: the owner is its own ally and never its own foe, and a servant does not
        // count its owner as a foe.
        assertTrue(AstrologyTargets.isAlly(owner, owner));
        assertFalse(AstrologyTargets.isFoe(owner, owner));
        assertFalse(AstrologyTargets.isFoe(first, owner));
        // The stranger is a foe both to the owner directly and to the owner's servant.
        assertTrue(AstrologyTargets.isFoe(owner, stranger));
        assertTrue(AstrologyTargets.isFoe(first, stranger));
    }

    @Test
    void openSkyIsLostUnderARoofButNotToTheBlockItself() {
        BlockPos altar = new BlockPos(40, 64, 40);
        // The altar block stands at the tested position itself, yet the check still passes, so the
        // block at that position is not counted as cover.
        level.m_46597_(altar, Blocks.f_50069_.m_49966_());
        assertTrue(OpenSky.above(level, altar));
        // A second block at an offset of 5 from the altar is enough to make the check fail.
        level.m_46597_(altar.m_6630_(5), Blocks.f_50069_.m_49966_());
        assertFalse(OpenSky.above(level, altar));
    }

    @Test
    void moonflowerChanceFollowsTheMoonAndVanishesAtNewMoon() {
        // The three values share the 18000 remainder and step by 2 and then 4 multiples of 24000;
        // the expected chance falls 0.4, 0.2, 0.0 along them.
        level.m_8615_(18000L);
        assertEquals(0.4F, MoonPhases.moonflowerChance(level));
        level.m_8615_(2 * 24000L + 18000L);
        assertEquals(0.2F, MoonPhases.moonflowerChance(level));
        level.m_8615_(4 * 24000L + 18000L);
        assertEquals(0.0F, MoonPhases.moonflowerChance(level));
    }

    @Test
    void shoveAwayThrowsTheVictimFromTheSourceAndLiftsIt() {
        ServerPlayer source = new ServerPlayer(level);
        ServerPlayer victim = new ServerPlayer(level);
        // The two positions differ by (3, 0, 4), whose length is 5, so the unit direction from
        // source to victim is (0.6, 0, 0.8); the 1.0 strength keeps those as the asserted x and z,
        // and the 0.5 argument becomes the y component directly.
        source.m_6034_(0, 64, 0);
        victim.m_6034_(3, 64, 4);
        AstrologyKnockback.shoveAway(source, victim, 1.0, 0.5);
        Vec3 motion = victim.m_20184_();
        assertEquals(0.6, motion.f_82479_, 1e-9);
        assertEquals(0.5, motion.f_82480_, 1e-9);
        assertEquals(0.8, motion.f_82481_, 1e-9);
        assertTrue(victim.f_19864_);
    }

    @Test
    void damageFactoriesCarryTheirTypesAndTags() {
        ServerPlayer caster = new ServerPlayer(level);
        // starlight takes only the level and caster; the caster must come back as the very same
        // object, and the source must carry both the starcalling and magic tags.
        DamageSource starlight = ModDamageTypes.starlight(level, caster);
        assertTrue(starlight.m_276093_(ModDamageTypes.STARLIGHT));
        assertSame(caster, starlight.m_7639_());
        assertTrue(starlight.m_269533_(ModTags.IS_STARCALLING));
        assertTrue(starlight.m_269533_(ModTags.IS_MAGIC));
        // swordWave gets null as its middle argument; it keeps its own type key but lacks the
        // starcalling tag, so tag checks can tell the two kinds apart.
        DamageSource wave = ModDamageTypes.swordWave(level, null, caster);
        assertTrue(wave.m_276093_(ModDamageTypes.SWORD_WAVE));
        assertFalse(wave.m_269533_(ModTags.IS_STARCALLING));
        // everyType must include at least one source of the TRUE_CUT type; anyMatch passes as soon
        // as one is found.
        assertTrue(ModDamageTypes.everyType(level, null, caster).stream().anyMatch(s -> s.m_276093_(ModDamageTypes.TRUE_CUT)));
    }
}
