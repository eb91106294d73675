/*
 * Runs two hostile-mob scenarios on the shared entity test base. Each spawns a mob at height 64
 * over the origin, passes a player victim to m_6710_, advances the world with tick, and then
 * checks the result with lost and level queries. The first checks that a wild moon bomber charges
 * and then blasts. The second checks that an astral pontiff raises a guard of astrologers.
 */
package com.example.goetyastrology.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.astrology.AstralPontiff;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.PontiffAstrologer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class MobsTest extends EntityTestBase {
    /**
     * Box spanning 128 blocks in x and z and 128 in height around the origin column. It is wide
     * enough to gather every PontiffAstrologer raised near the pontiff spawned at 0, 64, 0.
     */
    final AABB all = new AABB(-64, 0, -64, 64, 128, 64);

    @Test
    void wildMoonBomberChargesBesideItsTargetAndBlastsIt() {
        ServerPlayer victim = player(1.5, 0, 100);
        MoonBomber bomber = spawn(ModEntityTypes.MOON_BOMBER.get(), 0, 64, 0);
        bomber.setWild(true);
        // The wild flag is set before reload, and the local is replaced with what reload returns.
        // The charge and the blast checked below must therefore come from the reloaded instance.
        bomber = reload(bomber);
        bomber.m_6710_(victim);
        // After 10 ticks the bomber must already be charging. Fifteen more, 25 in all, is the
        // window in which it must have blasted and its m_213877_ must read true.
        tick(10);
        assertTrue(bomber.isCharging());
        tick(15);
        assertTrue(bomber.m_213877_());
        // The victim must lose exactly 20, within 1e-4, and must carry LUNATICAL afterwards.
        assertEquals(20, lost(victim), 1e-4);
        assertTrue(victim.m_21023_(ModEffects.LUNATICAL.get()));
    }

    @Test
    void astralPontiffSummonsAGuardOfPontiffAstrologersThatShareItsTarget() {
        ServerPlayer victim = player(12, 0, 400);
        AstralPontiff pontiff = spawn(ModEntityTypes.ASTRAL_PONTIFF.get(), 0, 64, 0);
        pontiff.m_6710_(victim);
        tick(40);
        List<PontiffAstrologer> guard = level.m_45976_(PontiffAstrologer.class, all);
        // Forty ticks must yield exactly four astrologers, and exactly two of them must report
        // isHealer.
        assertEquals(4, guard.size());
        assertEquals(2, guard.stream().filter(PontiffAstrologer::isHealer).count());
        for (PontiffAstrologer a : guard) {
            assertTrue(a.belongsTo(pontiff));
            // Each guard member must belong to this pontiff, report 40 for the attribute read
            // here, and return the same victim object from m_5448_.
            assertEquals(40, a.m_21133_(Attributes.f_22277_));
            assertSame(victim, a.m_5448_());
        }
    }
}
