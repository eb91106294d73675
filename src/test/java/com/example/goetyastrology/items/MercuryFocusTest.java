/*
 * Runs the Mercury focus under a client-booted launcher. The server opens the focus menu, potions
 * moved into it teach it effects, and clicks on the screen choose among those effects. The test
 * then checks the client copy of the library against the server copy and renders the screen.
 * MercuryLibrary.learned and selected read the focus stack itself, while ClientMercuryLibrary
 * holds what the client was sent until the screen closes.
 */
package com.example.goetyastrology.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.MercuryFocusMenu;
import com.example.goetyastrology.astrology.MercuryLibrary;
import com.example.goetyastrology.client.ClientMercuryLibrary;
import com.example.goetyastrology.client.MercuryFocusScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.Test;

/** Boots as a client: the server opens the focus's screen there and sends it the library, and clicks on the screen select on the server. */
class MercuryFocusTest {

    /**
     * Builds a potion stack with one custom effect of duration 200 and amplifier 1, written as a
     * CompoundTag into the CustomPotionEffects list on the stack's tag.
     */
    private static ItemStack potion(MobEffect effect) {
        ItemStack potion = new ItemStack(Items.f_42589_);
        ListTag effects = new ListTag();
        effects.add(new MobEffectInstance(effect, 200, 1).m_19555_(new CompoundTag()));
        potion.m_41784_().m_128365_("CustomPotionEffects", effects);
        return potion;
    }

    @Test
    void focusMenuLearnsPotionsAndTogglesWithinTheBudgetOfThree() {
        Launcher l = Launcher.boot(Dist.CLIENT);
        ServerLevel level = l.server.m_129783_();
        ServerPlayer player = new ServerPlayer(level);
        l.server.m_6846_().placeNewPlayer(player);
        SimpleChannel.localPlayer = player;
        Minecraft mc = Minecraft.m_91087_();
        ItemStack focus = new ItemStack(ModItems.MERCURY_FOCUS.get());
        player.m_21008_(InteractionHand.MAIN_HAND, focus);
        player.f_8941_.m_6261_(player, level, focus, InteractionHand.MAIN_HAND);
        MercuryFocusMenu menu = (MercuryFocusMenu) player.f_36096_;
        MercuryFocusScreen screen = assertInstanceOf(MercuryFocusScreen.class, mc.f_91080_);

        // A stack with no custom effects at inventory index 9 is still there after m_7648_ on slot
        // 1, so that item is not learned.
        player.m_150109_().f_35974_.set(9, new ItemStack(Items.f_42590_));
        menu.m_7648_(player, 1);
        assertTrue(player.m_150109_().f_35974_.get(9).m_150930_(Items.f_42590_));
        // Each of four effects is offered the same way, and each time the menu's slot 0 must be
        // left empty; afterwards four entries are learned.
        List<MobEffect> brewed = List.of(MobEffects.f_19605_, MobEffects.f_19600_, MobEffects.f_19596_, MobEffects.f_19606_);
        for (MobEffect effect : brewed) {
            player.m_150109_().f_35974_.set(9, potion(effect));
            menu.m_7648_(player, 1);
            assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_());
        }
        assertEquals(4, MercuryLibrary.learned(focus).size());
        // Each icon of the screen's grid, left to right: the fourth is refused, the budget being three.
        for (int i = 0; i < 4; i++) assertTrue(screen.m_6375_(screen.getGuiLeft() + 8 + i * 18 + 8, screen.getGuiTop() + 52 + 8, 0));
        // Clicks land 8 px into each 18 px icon, so the fourth is at guiLeft plus 70 and guiTop
        // plus 60; all four return true, yet only three entries end up selected.
        assertEquals(3, MercuryLibrary.selected(focus).size());
        assertFalse(MercuryLibrary.learned(focus).get(3).selected);
        // The client copy holds all four entries, with the first selected and the fourth not.
        List<MercuryLibrary.Entry> client = ClientMercuryLibrary.get();
        assertEquals(4, client.size());
        assertTrue(client.get(0).selected && !client.get(3).selected);
        // One render at partial tick 0.5 must record four blits and the selected label reading 3
        // of 3, and m_91106_ must show four started entries.
        mc.render(0.5F);
        var gui = mc.f_91063_.gui;
        assertEquals(4, gui.blits);
        assertTrue(gui.texts.contains("screen.goety_astrology.mercury_focus.selected(3, 3)"), gui.texts::toString);
        assertEquals(4, mc.m_91106_().started.size());
        // Closing the screen with null empties the client library.
        mc.m_91152_(null);
        assertTrue(ClientMercuryLibrary.get().isEmpty());
    }
}
