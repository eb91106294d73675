/*
 * Boots as a client and checks the client-side wiring: ClientSetup on the mod bus, ModClientEvents
 * on the Forge bus, the halo key mapping, particle providers, a renderer for every mod entity
 * type, every block entity entry and every shader getter. The entity and block entity loops walk
 * the register entries, so new entries are covered without changing the test.
 */
package com.example.goetyastrology.client;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.goetyastrology.ModBlockEntities;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModParticles;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class ClientStartTest {

    @Test
    void bootAsClientRegistersRenderersKeysParticlesAndShaders() throws Exception {
        Launcher l = Launcher.boot(Dist.CLIENT);
        assertTrue(l.bound.contains("MOD " + ClientSetup.class.getName()), l.bound::toString);
        assertTrue(l.bound.contains("FORGE " + ModClientEvents.class.getName()), l.bound::toString);

        Minecraft mc = Minecraft.m_91087_();
        assertTrue(mc.f_91066_.keyMappings.contains(ModKeybinds.ACTIVATE_HALO));
        assertNotNull(mc.f_91061_.provider(ModParticles.STARLIGHT_GLIMMER.get()));
        assertNotNull(mc.f_91061_.provider(ModParticles.ASTRAL_MOTE.get()));
        // Each renderer is looked up for a freshly created entity of the type, with the type id as
        // the failure message.
        for (var type : ModEntityTypes.ENTITY_TYPES.getEntries()) {
            var entity = type.get().m_20615_(mc.f_91073_);
            assertNotNull(mc.m_91290_().m_114382_(entity), type.getId()::toString);
        }
        for (var type : ModBlockEntities.BLOCK_ENTITIES.getEntries()) {
            var block = type.get();
            assertNotNull(block, type.getId()::toString);
        }
        // Each core shader loads: its definition names programs that ship.
        for (Method shader : ModShaders.class.getDeclaredMethods()) {
            // Methods are picked by their ShaderInstance return type and invoked with no receiver,
            // which works only for static methods; a null shader fails under the method's name.
            if (shader.getReturnType() == ShaderInstance.class) assertNotNull(shader.invoke(null), shader.getName());
        }
    }
}
