/*
 * Declares the mod's sound events through a Forge deferred register: each constant passes its name
 * to register, which queues a supplier that builds the SoundEvent when the registry fires, and
 * callers read it later through the RegistryObject.
 */
package com.example.goetyastrology;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registry for the mod's sounds: the music discs and the sky-event music. */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "goety_astrology");

    /**
     * These fields must stay below SOUND_EVENTS, because static fields initialise in textual order
     * and register would otherwise find the register still null.
     */
    public static final RegistryObject<SoundEvent> MUSIC_DISC_MOONLIGHT_1 = register("music_disc.moonlight_1");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_MOONLIGHT_3 = register("music_disc.moonlight_3");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_GNOSSIENNE_1 = register("music_disc.gnossienne_1");
    public static final RegistryObject<SoundEvent> MUSIC_DISC_GYMNOPEDIE = register("music_disc.gymnopedie");
    /** Played while an eclipse is up. */
    public static final RegistryObject<SoundEvent> MUSIC_ECLIPSE = register("music.eclipse");
    /** Played under a Lunatic Moon. */
    public static final RegistryObject<SoundEvent> MUSIC_LUNATIC_MOON = register("music.lunatic_moon");

    private static RegistryObject<SoundEvent> register(String name) {
        // The name serves twice, so "music.eclipse" becomes both the entry id and the sound
        // location goety_astrology:music.eclipse.
        return SOUND_EVENTS.register(name,
                () -> SoundEvent.m_262824_(new ResourceLocation("goety_astrology", name)));
    }
}
