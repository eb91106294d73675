package com.example.goetyastrology.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.example.goetyastrology.astrology.MeteorShower;
import com.mojang.blaze3d.vertex.BufferUploader;

import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

/** The night sky's passes, drawn in the frame's sky stage: stars, today's sign, markers, meteors, eclipse, Lunatic Moon. */
class NightSkyJobTest {

    private static List<String> frame(Minecraft mc, long time) {
        mc.f_91073_.m_8615_(time);
        BufferUploader.reset();
        mc.render(0.5F);
        List<String> shaders = new ArrayList<>();
        BufferUploader.log.forEach(d -> shaders.add(d.shader().replace("goety_astrology:astral_", "")));
        return shaders;
    }

    @Test
    void nightSkyIsDrawnInItsPasses() {
        Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        long shower = 0, quiet = 0;
        while (!MeteorShower.isMeteorNight(shower)) shower++;
        while (MeteorShower.isMeteorNight(quiet)) quiet++;
        mc.f_91074_.m_6034_(0, 100, 0);
        mc.f_91074_.m_146926_(-60);

        assertEquals(List.of(), frame(mc, quiet * 24000 + 6000), "nothing of the night by day");
        List<String> night = frame(mc, quiet * 24000 + 18000);
        assertTrue(night.containsAll(List.of("night_shell", "star_field", "constellation_line", "star")), night::toString);
        // The sign's stars and the charted bodies' markers are two star-shader batches.
        assertEquals(2, night.stream().filter("star"::equals).count(), night::toString);
        assertTrue(!night.contains("star_missile"), night::toString);
        List<String> meteors = frame(mc, shower * 24000 + 18000);
        assertTrue(meteors.contains("star_missile"), meteors::toString);

        // A daytime eclipse: the dark shell and the corona, once its darkness has faded in.
        mc.f_91073_.m_8615_(quiet * 24000 + 6000);
        ClientEclipse.onStateChanged(true);
        for (int i = 0; i < 100; i++) mc.m_91398_();
        List<String> eclipse = frame(mc, quiet * 24000 + 6100);
        assertTrue(eclipse.containsAll(List.of("eclipse_sky", "eclipse_corona")), eclipse::toString);
        ClientEclipse.onStateChanged(false);
        assertTrue(!frame(mc, quiet * 24000 + 6100).contains("eclipse_sky"));

        // The Lunatic Moon reddens the night sky.
        mc.f_91073_.m_8615_(quiet * 24000 + 18000);
        ClientLunaticMoon.onStateChanged(true);
        for (int i = 0; i < 160; i++) mc.m_91398_();
        List<String> moon = frame(mc, quiet * 24000 + 18160);
        assertTrue(moon.contains("blood_sky"), moon::toString);
        ClientLunaticMoon.onStateChanged(false);

        // With a shader pack in use, the stars and the corona are drawn late, kept by the world's horizon: the same
        // stars whatever the view, and the corona whenever the sun is up.
        IrisApi.getInstance().getConfig().setShadersEnabledAndApply(true);
        try {
            Set<Integer> stars = new HashSet<>();
            List<String> coronas = new ArrayList<>();
            for (int yaw = 0; yaw < 360; yaw += 90) {
                for (int pitch = -60; pitch <= 60; pitch += 60) {
                    mc.f_91074_.m_146922_(yaw);
                    mc.f_91074_.m_146926_(pitch);
                    frame(mc, quiet * 24000 + 18000);
                    BufferUploader.log.stream().filter(d -> d.shader().endsWith("star_field")).forEach(d -> stars.add(d.vertexCount()));
                    mc.f_91073_.m_8615_(quiet * 24000 + 1000);
                    ClientEclipse.onStateChanged(true);
                    for (int i = 0; i < 100; i++) mc.m_91398_();
                    if (frame(mc, quiet * 24000 + 1000).contains("eclipse_corona")) coronas.add(yaw + "/" + pitch);
                    ClientEclipse.onStateChanged(false);
                }
            }
            // From y 100 over open ground the world's horizon is the level line, above which 2116 of the stars lie.
            assertEquals(Set.of(2116 * 4), stars);
            assertEquals(12, coronas.size(), coronas::toString);
        } finally {
            IrisApi.getInstance().getConfig().setShadersEnabledAndApply(false);
        }
    }
}
