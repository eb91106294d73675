package com.example.goetyastrology.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

/** The item-activation animation (the totem pop) on this client. */
public final class ClientItemActivation {

    private ClientItemActivation() {
    }

    /** Pops the stack up in front of the camera. */
    public static void show(ItemStack stack) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) {
            mc.f_91063_.m_109113_(stack);
        }
    }
}
