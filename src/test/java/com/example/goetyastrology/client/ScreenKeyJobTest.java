package com.example.goetyastrology.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.HaloSkill;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.ModMenus;
import com.example.goetyastrology.astrology.MercuryLibrary;

import com.mojang.blaze3d.vertex.BufferUploader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.network.simple.SimpleChannel;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** Jobs 6, 7 and 11: the Mercury Focus screen, the halo key, and the Lunatic Halo tab's look. */
class ScreenKeyJobTest {

    @Test
    void mercuryScreenListsAndClicksThroughTheMenuButton() {
        Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        // The server's opening packet: the menu type, its window id, the title, and the hand the focus is in.
        FriendlyByteBuf hand = new FriendlyByteBuf();
        hand.m_130068_(InteractionHand.MAIN_HAND);
        MenuScreens.open(ModMenus.MERCURY_FOCUS.get(), mc, 7, Component.m_237115_("screen.goety_astrology.mercury_focus.title"), hand);
        MercuryFocusScreen screen = assertInstanceOf(MercuryFocusScreen.class, mc.f_91080_);
        // What the server's library packet hands the client.
        ClientMercuryLibrary.set(List.of(new MercuryLibrary.Entry(new MobEffectInstance(MobEffects.f_19596_, 200, 1), false),
                new MercuryLibrary.Entry(new MobEffectInstance(MobEffects.f_19600_, 400, 0), true)));
        mc.render(0.5F);
        var gui = mc.f_91063_.gui;
        // Two learned effects: two icons, one of them selected.
        assertEquals(2, gui.blits);
        assertTrue(gui.texts.contains("screen.goety_astrology.mercury_focus.selected(1, 3)"), gui.texts::toString);
        int left = (screen.f_96543_ - 176) / 2, top = (screen.f_96544_ - 222) / 2;
        assertTrue(screen.m_6375_(left + 8 + 18 + 8, top + 52 + 8, 0));
        assertArrayEquals(new int[] {7, 1}, mc.f_91072_.buttonClicks.get(0));
        assertEquals(1, mc.m_91106_().started.size());
        mc.m_91152_(null);
        assertTrue(ClientMercuryLibrary.get().isEmpty());
    }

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
     * Job 11, the parts that run without the mixins (which the stand-in does not apply): the Lunatic Halo tab's frame,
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
