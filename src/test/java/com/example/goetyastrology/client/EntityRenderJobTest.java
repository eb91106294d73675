/*
 * Spawns every mod entity type on the client in turn and draws it twice: once straight through the
 * entity render dispatcher and once in a full frame. For each type it records the shaders and
 * vertex counts that BufferUploader logged, and the size of the last direct draw. Each entity is
 * removed before the next is spawned, so a record holds only that entity's draws. The assertions
 * check the number of types, that each draws something apart from the one field that draws
 * nothing, which shader each effect uses, and that both beams stretch along their flight.
 */
package com.example.goetyastrology.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.TreeMap;

import com.example.goetyastrology.ModEntityTypes;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Each entity type, six blocks ahead of the player, drawn by its renderer in the entity pass and its frame. */
class EntityRenderJobTest {

    @Test
    void everyEntityTypeIsDrawnByItsRenderer() {
        Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_.m_6034_(0, 64, 0);
        mc.f_91073_.m_8615_(6000);
        // TreeMap keeps the records sorted by id, so failure messages list the types in a fixed
        // order.
        Map<String, String> drawn = new TreeMap<>();
        Map<String, Vector3f> extent = new TreeMap<>();
        for (var type : ModEntityTypes.ENTITY_TYPES.getEntries()) {
            Entity e = type.get().m_20615_(mc.f_91073_);
            // Every entity stands six units along +Z from the player and one up, moving at 0.3
            // along +Z, the axis the beam check below expects them to lie along.
            e.m_6034_(0, 65, 6);
            e.m_20256_(new Vec3(0, 0, 0.3));
            // taisui_haul is aged 100 ticks and every other type 3.
            e.f_19797_ = type.getId().m_135815_().equals("taisui_haul") ? 100 : 3;
            // What the server syncs once the effect is under way.
            ClientJobs.sync(e, "DATA_RADIUS", 2.0F);
            ClientJobs.sync(e, "DATA_GLOW", 1.0F);
            ClientJobs.sync(e, "DATA_OPEN", 10);
            ClientJobs.sync(e, "END", new Vector3f(0, 0, 8));
            mc.f_91073_.m_7967_(e);
            BufferUploader.reset();
            MultiBufferSource.BufferSource buffers = MultiBufferSource.m_109898_(new BufferBuilder(256));
            // The direct draw goes to a fresh source with its own 256-byte builder and the light
            // value 0xF000F0; flushing it afterwards sends its batches to BufferUploader.
            mc.m_91290_().m_114384_(e, 0, 1, 6, 0, 0.5F, new PoseStack(), buffers, 0xF000F0);
            buffers.m_109911_();
            // The extent is the size of the bounds of the last upload, recorded only when the
            // direct draw uploaded anything.
            if (BufferUploader.last != null) extent.put(type.getId().m_135815_(), BufferUploader.last.max().sub(BufferUploader.last.min(), new Vector3f()));
            mc.render(0.5F);
            StringBuilder s = new StringBuilder();
            // The log was cleared before the direct draw, so this string lists both the direct
            // draw and the frame's, as "shader xN; " for each draw.
            BufferUploader.log.forEach(d -> s.append(d.shader()).append(" x").append(d.vertexCount()).append("; "));
            drawn.put(type.getId().m_135815_(), s.toString());
            e.m_146870_();
            mc.f_91073_.m_104804_();
        }
        // 31 types in all, the same count the server boot test expects for the entity type
        // register.
        assertEquals(31, drawn.size());
        // The Uranus domain is an invisible field: its renderer draws nothing on purpose.
        assertEquals("", drawn.remove("uranus_domain"));
        // Every remaining type must have drawn at least once.
        drawn.forEach((k, v) -> assertTrue(!v.isEmpty(), k));
        assertTrue(drawn.get("black_hole").contains("astral_black_hole"), drawn::toString);
        assertTrue(drawn.get("quasar_light").contains("astral_quasar"), drawn::toString);
        assertTrue(drawn.get("space_rift").contains("astral_space_rift"), drawn::toString);
        assertTrue(drawn.get("starlight_beam").contains("astral_star_beam"), drawn::toString);
        assertTrue(drawn.get("taisui_haul").contains("astral_taisui_face"), drawn::toString);
        assertTrue(drawn.get("mercury_bolt").contains("astral_star_missile"), drawn::toString);
        assertTrue(drawn.get("lunatic_gargoyle").contains("rendertype_eyes"), drawn::toString);
        assertTrue(drawn.get("astral_pontiff").contains("rendertype_eyes"), drawn::toString);
        // Both beams fly level along +Z and lie along their flight, not across it.
        for (String beam : new String[] {"celestial_beam", "star_remnant_beam"}) {
            Vector3f e = extent.get(beam);
            // Lying along +Z means the bounds are more than 0.9 deep in z but under 0.3 in x and
            // y.
            assertTrue(e.z() > 0.9F && e.x() < 0.3F && e.y() < 0.3F, beam + " " + e);
        }
    }
}
