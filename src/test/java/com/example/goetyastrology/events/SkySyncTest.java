/*
 * Boots with the client side present, so a server level and the client's level exist together. It
 * then starts and ends the eclipse, the lunatic moon, the Night Beacon's false sky and the moon
 * harvest on the server, and reads each state from the client level. Both clocks get the same
 * value before each step, so checks that depend on the time read the same moment on both sides.
 * The eclipse and lunatic-moon checks follow the server call with no tick between them. The false
 * sky's start and end and the moon's return are driven by server ticks.
 */
package com.example.goetyastrology.events;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.blocks.entities.NightBeaconBlockEntity;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.StarChart;
import com.example.goetyastrology.celestial.FalseSky;
import com.example.goetyastrology.celestial.LunaticMoon;
import com.example.goetyastrology.celestial.MoonHarvest;
import com.example.goetyastrology.eclipse.Eclipse;
import com.example.goetyastrology.mixin.NightBeaconEternalNightMixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

/** The sky states the server keeps reach the client's handlers through ModNetwork. */
class SkySyncTest {

    @Test
    void eclipseLunaticMoonFalseSkyAndMoonHarvestReachTheClient() throws Exception {
        // Dist.CLIENT is used here, unlike the other tests, so Minecraft.m_91087_() has a
        // ClientLevel to read.
        MinecraftServer server = Launcher.boot(Dist.CLIENT).server;
        ServerLevel level = server.m_129783_();
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        ServerPlayer p = new ServerPlayer(level);
        server.m_6846_().placeNewPlayer(p);

        level.m_8615_(1000L);
        client.m_8615_(1000L);
        Eclipse.start(level);
        // No tick runs between Eclipse.start and this check, so the state must reach the client
        // during the start call itself.
        assertTrue(Eclipse.isActive(client));
        Eclipse.stop(level);
        assertFalse(Eclipse.isActive(client));

        level.m_8615_(15000L);
        client.m_8615_(15000L);
        LunaticMoon.start(level);
        assertTrue(LunaticMoon.isActive(client));

        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_46597_(pos, ModBlocks.NIGHT_BEACON.get().m_49966_());
        NightBeaconBlockEntity beacon = (NightBeaconBlockEntity) level.m_7702_(pos);
        // The same direct call to the mixin handler as in the event tests. A null receiver and
        // null callback info suit only a static handler that leaves the info unused.
        var stamp = NightBeaconEternalNightMixin.class.getDeclaredMethod("astrology$stampFalseSky", Level.class,
                BlockPos.class, BlockState.class, NightBeaconBlockEntity.class,
                org.spongepowered.asm.mixin.injection.callback.CallbackInfo.class);
        stamp.setAccessible(true);
        NightBeaconBlockEntity.tick(level, pos, level.m_8055_(pos), beacon);
        stamp.invoke(null, level, pos, level.m_8055_(pos), beacon, null);
        server.m_5705_();
        // One server tick after the handler runs, the false sky must show on the client; five more
        // ticks end it there too.
        assertTrue(FalseSky.isActive(client));
        assertFalse(LunaticMoon.isActive(client)); // the false sky ended it, and the client heard
        for (int i = 0; i < 5; i++) server.m_5705_();
        assertFalse(FalseSky.isActive(client));

        level.m_8615_(15000L);
        client.m_8615_(15000L);
        // At offset 15000 the moon has a direction before the harvest, so the nulls that follow
        // come from take.
        assertNotNull(StarChart.direction(client, CelestialBody.MOON, 0));
        MoonHarvest.take(level);
        // The taken moon is gone from both skies: no glass finds it, no second marble takes it.
        assertNull(StarChart.direction(client, CelestialBody.MOON, 0));
        assertNull(StarChart.direction(level, CelestialBody.MOON, 0));
        // The next day at the same offset is 39000. After 40 ticks the client must find the moon
        // again.
        level.m_8615_(24000L + 15000L);
        client.m_8615_(24000L + 15000L);
        for (int i = 0; i < 40; i++) server.m_5705_();
        assertNotNull(StarChart.direction(client, CelestialBody.MOON, 0));
    }
}
