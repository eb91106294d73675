package com.example.goetyastrology.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.goetyastrology.HaloSkill;
import com.example.goetyastrology.ModItems;

import com.mojang.blaze3d.vertex.BufferUploader;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.network.simple.SimpleChannel;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** The halo key and the Lunatic Halo tab's look (the Mercury Focus screen runs in MercuryFocusTest). */
class ScreenKeyJobTest {

    @Test
    void haloKeySendsTheToggle() {
        Launcher l = Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer player = new ServerPlayer(l.server.m_129783_());
        SimpleChannel.localPlayer = player;
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("halo", 0, new ItemStack(ModItems.LUNATIC_HALO.get()));
        mc.m_91398_();
        assertFalse(HaloSkill.isActive(player));
        ModKeybinds.ACTIVATE_HALO.clickCount = 1;
        mc.m_91398_();
        assertTrue(HaloSkill.isActive(player));
    }

    /**
     * The parts that run without the mixins (which the stand-in does not apply): the Lunatic Halo tab's frame,
     * drawn by AstralFrame as CreativeScreenNebulaMixin calls it, and the nebula shader with the uniforms it sets.
     */
    @Test
    void creativeTabFrameAndNebulaShader() {
        Launcher.boot(Dist.CLIENT);
        BufferUploader.reset();
        AstralFrame.draw(new Matrix4f(), 0.0F, 10, 10, 205, 146, 1.5F);
        assertEquals("position_color", BufferUploader.last.shader());
        assertTrue(BufferUploader.last.vertexCount() > 16, BufferUploader.last::toString);
        assertNotNull(ModShaders.tooltip().m_173348_("uTime"));
        assertNotNull(ModShaders.tooltip().m_173348_("uAspect"));
    }
}
