package com.example.goetyastrology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void bootRegistersTheParticlesAndBindsTheSubscribers() {
        Launcher l = Launcher.boot(Dist.DEDICATED_SERVER);
        assertEquals("goety_astrology", l.modId);
        assertEquals(List.of(new ResourceLocation("goety_astrology", "starlight_glimmer"),
                        new ResourceLocation("goety_astrology", "astral_mote"),
                        new ResourceLocation("goety_astrology", "astral_spark")),
                l.modEntries().get(new ResourceLocation("particle_type")));
        assertSame(AstralMoteOptions.type(), ForgeRegistries.PARTICLE_TYPES.getValue(ModParticles.ASTRAL_MOTE.getId()));
        assertTrue(l.bound.contains("MOD " + AstrologyConfig.class.getName()), l.bound::toString);
        assertEquals(17, l.modEntries().get(new ResourceLocation("mob_effect")).size());
        assertEquals(6, l.modEntries().get(new ResourceLocation("sound_event")).size());
        assertEquals(4, l.modEntries().get(new ResourceLocation("attribute")).size());

        int before = l.server.m_129921_();
        l.server.m_5705_();
        assertEquals(before + 1, l.server.m_129921_());
    }
}
