/*
 * Checks that the celestial awakening rite at a dark altar streams particles, flashes the sky and
 * flips CelestialActivity. It also checks that Goety's own rite at the same altar keeps its usual
 * finish. Particles are counted from the level's sentParticles and packets from
 * ModNetwork.CHANNEL.sent, and both are cleared before each rite so the counts belong to that rite
 * alone.
 */
package com.example.goetyastrology.rituals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.utils.ColorUtil;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.ModNetwork;
import com.example.goetyastrology.celestial.CelestialActivity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class CelestialAwakeningTest {
    private final MinecraftServer server = Launcher.boot(Dist.DEDICATED_SERVER).server;
    private final ServerLevel level = server.m_129783_();

    /** God-ray particles of the colour sent since the list was last cleared. */
    private long rays(int rgb) {
        // Counts DustColorTransitionOptions whose m_252837_ colour matches the red, green and blue
        // ColorUtil gives for rgb; other particle types are skipped.
        ColorUtil c = new ColorUtil(rgb);
        return level.sentParticles.stream().filter(p -> p instanceof DustColorTransitionOptions d
                && d.m_252837_().x() == c.red && d.m_252837_().y() == c.green && d.m_252837_().z() == c.blue).count();
    }

    private boolean shown(ServerPlayer player, String key) {
        return player.shownMessages.stream().anyMatch(m -> m.getString().equals(key));
    }

    @Test
    void awakeningStreamsFlashesAndTogglesTheSkyWhileOtherMagicRitesStayMagic() {
        BlockPos at = new BlockPos(2000, 64, 0);
        DarkAltarBlockEntity altar = Rites.altar(level, at, ModItems.STAR_CRYSTAL.get());
        ServerPlayer player = Rites.player(level, at.m_7918_(0, 0, 2));
        // The same rite runs twice: the first run must wake the sky and the second must make it
        // quiet again.
        for (boolean awake : List.of(true, false)) {
            level.sentParticles.clear();
            ModNetwork.CHANNEL.sent.clear();
            assertEquals("", Rites.use(player, at, ModItems.ASTROLOGY_CORE.get()));
            Rites.tick(server, 99);
            // After 99 of 100 ticks there must be at least 19 times 16, or 304, rays of 0x5FE8FF
            // along with the COLD mote, and none of 0x9E4BD9.
            assertTrue(rays(0x5FE8FF) >= 19 * 16 && level.sentParticles.contains(AstralMoteOptions.COLD));
            assertEquals(0, rays(0x9E4BD9));
            // before is taken just ahead of the final tick, which must add at least 16 rays of
            // 0x2FB8D9, set the awake state and send a SkyFlashPacket.
            long before = rays(0x2FB8D9);
            Rites.tick(server, 1);
            assertTrue(rays(0x2FB8D9) >= before + 16);
            assertEquals(awake, CelestialActivity.isAwake(level));
            assertTrue(ModNetwork.CHANNEL.sent.stream().anyMatch(m -> m instanceof ModNetwork.SkyFlashPacket));
            // The omen message is not shown on the finishing tick but appears within the next 100
            // ticks.
            String omen = awake ? CelestialActivity.awakenMessage() : CelestialActivity.quietMessage();
            assertFalse(shown(player, omen));
            Rites.tick(server, 100);
            assertTrue(shown(player, omen), omen);
            ((com.Polarice3.Goety.common.blocks.entities.PedestalBlockEntity) level.m_7702_(at.m_7918_(2, 0, 0)))
                    .setItem(new net.minecraft.world.item.ItemStack(ModItems.STAR_CRYSTAL.get()));
        }

        // Goety's own magic rite at the same altar: its purple finish ray and its output, no stream and no flash.
        ((com.Polarice3.Goety.common.blocks.entities.PedestalBlockEntity) level.m_7702_(at.m_7918_(2, 0, 0)))
                .setItem(new net.minecraft.world.item.ItemStack(ModBlocks.HIGHROCK.get()));
        level.sentParticles.clear();
        ModNetwork.CHANNEL.sent.clear();
        // With HIGHROCK on the pedestal and HAUNTED_GLASS as the core, 20 ticks finish the rite.
        // It must leave exactly 16 rays of 0x9E4BD9 and none of 0x5FE8FF, send no packets, and
        // leave the sky quiet from the second run.
        assertEquals("", Rites.use(player, at, ModBlocks.HAUNTED_GLASS.get().m_5456_()));
        Rites.tick(server, 20);
        assertTrue(altar.getCurrentRitualRecipe() == null && rays(0x9E4BD9) == 16 && rays(0x5FE8FF) == 0);
        assertTrue(ModNetwork.CHANNEL.sent.isEmpty() && !CelestialActivity.isAwake(level));
        // The drops are the two cores from the awakening runs, followed by ROYAL_THRONE from the
        // magic rite.
        assertEquals(List.of(ModItems.ASTROLOGY_CORE.get(), ModItems.ASTROLOGY_CORE.get(), ModBlocks.ROYAL_THRONE.get().m_5456_()), Rites.drops(level, at));
    }
}
