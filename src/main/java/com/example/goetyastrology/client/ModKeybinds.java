package com.example.goetyastrology.client;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

/**
 * The mod's key mappings. {@link ClientSetup} registers them, which puts them in the controls
 * menu, and {@link ModClientEvents} polls them each client tick.
 */
public final class ModKeybinds {
    /** Lights the Lunatic Halo's skill, or puts it out; the server checks the halo is worn. */
    public static final KeyMapping ACTIVATE_HALO = new KeyMapping(
            "key.goety_astrology.activate_halo", GLFW.GLFW_KEY_H, "key.categories.goety_astrology");

    private ModKeybinds() {
    }
}
