/*
 * Checks what stopping a dedicated server must undo. A temporary light placed with a 100000-tick
 * lifetime must be gone once the server stops. A player killed by its own damage next to a star
 * crystal crop leaves a pending soul claim. After the stop, adding 5 souls must read back as
 * exactly 5, so no claim from before the stop is applied to the player.
 */
package com.example.goetyastrology.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.utils.SEHelper;
import com.example.goetyastrology.ModBlocks;
import com.example.goetyastrology.astrology.AstrologyEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

/** Stopping the server takes down the temporary lights and forgets the cross-tick state. */
class ServerStopTest {

    @Test
    void stoppingRemovesTemporaryLightsAndClearsSoulClaims() {
        MinecraftServer server = Launcher.boot(Dist.DEDICATED_SERVER).server;
        ServerLevel level = server.m_129783_();
        BlockPos light = new BlockPos(10, 70, 10);
        // The lifetime is far longer than the test runs, so only the server stop can remove this
        // light.
        AstrologyEvents.placeTempLight(level, light, 100000);
        ServerPlayer p = new ServerPlayer(level);
        server.m_6846_().placeNewPlayer(p);
        level.m_46597_(new BlockPos(2, 64, 0), ModBlocks.STAR_CRYSTAL_CROP.get().m_49966_());
        p.m_6034_(0.5D, 64.0D, 0.5D);
        p.m_6469_(level.m_269111_().m_269075_(p), 1000.0F); // p dies by its own hand: Goety gives no souls, a claim is pending

        server.m_7041_();
        assertTrue(level.m_8055_(light).m_60713_(Blocks.f_50016_));
        // Only the 5 souls added here may count.
        SEHelper.increaseSouls(p, 5);
        assertEquals(5, SEHelper.getSoulAmount(p));
    }
}
