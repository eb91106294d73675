/*
 * Boots the mod as a dedicated server and checks what the boot leaves behind: the mod id, the ids
 * each registry received and their counts, the subscriber bound to the mod bus, the network
 * message count and the ritual types. It also checks default attributes for living entity types
 * and that the server advances one tick. modEntries maps a registry name to the ids the mod put in
 * it.
 */
package com.example.goetyastrology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import com.Polarice3.Goety.api.ritual.RitualType;
import com.example.goetyastrology.structure.ModStructures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void bootFillsEveryRegistryAndBindsTheSubscribers() {
        Launcher l = Launcher.boot(Dist.DEDICATED_SERVER);
        assertEquals("goety_astrology", l.modId);
        // A List comparison, so the three particle ids must appear in this exact order, not just
        // all be present.
        assertEquals(List.of(new ResourceLocation("goety_astrology", "starlight_glimmer"),
                        new ResourceLocation("goety_astrology", "astral_mote"),
                        new ResourceLocation("goety_astrology", "astral_spark")),
                l.modEntries().get(new ResourceLocation("particle_type")));
        assertSame(AstralMoteOptions.type(), ForgeRegistries.PARTICLE_TYPES.getValue(ModParticles.ASTRAL_MOTE.getId()));
        // bound holds each subscriber as its bus name and class name; the message supplier prints
        // the whole set only when the check fails.
        assertTrue(l.bound.contains("MOD " + AstrologyConfig.class.getName()), l.bound::toString);
        assertEquals(17, l.modEntries().get(new ResourceLocation("mob_effect")).size());
        assertEquals(6, l.modEntries().get(new ResourceLocation("sound_event")).size());
        assertEquals(4, l.modEntries().get(new ResourceLocation("attribute")).size());

        // Besides the count, every item register entry must resolve, so an id whose value was
        // never filled fails under its own id.
        assertEquals(81 + 5, l.modEntries().get(new ResourceLocation("item")).size());
        ModItems.ITEMS.getEntries().forEach(item -> assertTrue(item.isPresent(), item.getId()::toString));
        assertEquals(7, l.modEntries().get(new ResourceLocation("block")).size());
        assertEquals(5, l.modEntries().get(new ResourceLocation("block_entity_type")).size());
        assertEquals(1, l.modEntries().get(new ResourceLocation("menu")).size());
        assertNotNull(ModCreativeTabs.LUNATIC_HALO_TAB.get());
        assertNotNull(ModStructures.STARGAZING_PLATFORM.get());
        assertEquals(11, ModNetwork.CHANNEL.messageCount());
        for (String id : Set.of("astral", "star_smithing", "beckoning", "taisui")) assertNotNull(RitualType.getRitualType(id), id);
        // The magic ritual type is replaced rather than added, so its lookup must return the mod's
        // own class.
        assertTrue(RitualType.getRitualType("magic") instanceof CelestialAwakeningRitualType);

        List<ResourceLocation> entityTypes = l.modEntries().get(new ResourceLocation("entity_type"));
        assertEquals(31, entityTypes.size());
        for (ResourceLocation id : entityTypes) {
            var type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            // Only types whose created entity is a LivingEntity need default attributes; a null
            // result fails instanceof and is skipped.
            if (type.m_20615_(l.server.m_129783_()) instanceof LivingEntity) {
                assertTrue(DefaultAttributes.m_22301_(type), id::toString);
            }
        }

        // The tick counter must rise by exactly one over a single server tick.
        int before = l.server.m_129921_();
        l.server.m_5705_();
        assertEquals(before + 1, l.server.m_129921_());
    }
}
