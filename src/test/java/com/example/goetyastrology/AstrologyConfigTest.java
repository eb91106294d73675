/*
 * Checks the black hole config: boots a dedicated-server launcher, reads the default values, then
 * edits the boss target and damage namespace lists and checks that the parsed sets and the
 * player's boss status follow each edit. The finally block writes the default lists back, so the
 * closing assertion sees the player dropped again.
 */
package com.example.goetyastrology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import com.example.goetyastrology.astrology.BossBreaker;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class AstrologyConfigTest {

    @Test
    void defaultsLoadAndAReloadResetsBothCaches() {
        Launcher l = Launcher.boot(Dist.DEDICATED_SERVER);
        assertTrue(AstrologyConfig.blackHoleNamespaces().contains("goety_astrology"));
        assertEquals(999.0, AstrologyConfig.blackHolePerHitCap());
        assertEquals(0.05, AstrologyConfig.blackHoleBossExecuteFraction());
        assertTrue(AstrologyConfig.blackHoleBossTargets().contains("goety_revelation:summon_apollyon"));

        ServerPlayer player = new ServerPlayer(l.server.m_129783_());
        assertFalse(BossBreaker.isTarget(player));
        try {
            // Boss targets come back lowercased with the blank entry dropped, while the namespace
            // "Goety" keeps its case, as the assertions below show.
            l.editConfig("black_hole.bossTargets", List.of("Minecraft:Player", " "));
            l.editConfig("black_hole.damageTypeNamespaces", List.of("Goety"));
            assertEquals(Set.of("minecraft:player"), AstrologyConfig.blackHoleBossTargets());
            assertEquals(Set.of("Goety"), AstrologyConfig.blackHoleNamespaces());
            assertTrue(BossBreaker.isTarget(player));
        } finally {
            l.editConfig("black_hole.bossTargets", List.of("goety_revelation:summon_apollyon", "goetyawaken:nameless_one"));
            l.editConfig("black_hole.damageTypeNamespaces", List.of("minecraft", "goety", "goety_astrology"));
        }
        // Restoring the lists must reach BossBreaker too, not only the config getters.
        assertFalse(BossBreaker.isTarget(player));
    }
}
