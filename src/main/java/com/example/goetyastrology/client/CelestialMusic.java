package com.example.goetyastrology.client;

import com.example.goetyastrology.ModSounds;
import com.example.goetyastrology.celestial.LunaticMoon;
import com.example.goetyastrology.eclipse.Eclipse;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Replaces the world's music with a theme of its own while an eclipse or a
 * Lunatic Moon is running.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class CelestialMusic {

    /**
     * Declaration order is priority: onClientTick starts the first theme whose event is running,
     * so an eclipse takes the music over a Lunatic Moon running at the same time.
     */
    private enum Theme {
        ECLIPSE(ModSounds.MUSIC_ECLIPSE, Eclipse::isActive, ClientEclipse::darkness),
        LUNATIC_MOON(ModSounds.MUSIC_LUNATIC_MOON, LunaticMoon::isActive, ClientLunaticMoon::redness);

        private final Supplier<SoundEvent> sound;
        private final Predicate<ClientLevel> running;

        /**
         * Always applied to 1.0F; the result scales FULL_VOLUME, so a fade of 0.4 plays at 0.34.
         */
        private final Function<Float, Float> fade;

        Theme(Supplier<SoundEvent> sound, Predicate<ClientLevel> running, Function<Float, Float> fade) {
            this.sound = sound;
            this.running = running;
            this.fade = fade;
        }
    }

    private static final float FULL_VOLUME = 0.85F;

    /**
     * Set and cleared together: current names the theme that owns the playing track.
     */
    private static Theme current;
    private static EventTrack playing;

    private CelestialMusic() {
    }

    /** Stop the eclipse's track, if it is the one playing. */
    public static void stopEclipseTrack() {
        stopCurrentTrack(Theme.ECLIPSE);
    }

    /** Stop the Lunatic Moon's track, if it is the one playing. */
    public static void stopLunaticMoonTrack() {
        stopCurrentTrack(Theme.LUNATIC_MOON);
    }

    /**
     * Acts only when the given theme owns the track, so ending one event never cuts the other
     * event's music.
     */
    private static void stopCurrentTrack(Theme theme) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (playing != null && current == theme) {
            minecraft.m_91106_().m_120399_(playing);
            playing = null;
            current = null;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        if (level == null) {
            if (playing != null) {
                minecraft.m_91106_().m_120399_(playing);
                playing = null;
                current = null;
            }
            return;
        }
        // Forget a finished track so that a theme can start again further down in this same tick.
        if (playing != null && playing.m_7801_()) {
            playing = null;
            current = null;
        }
        if (playing != null) {
            return; // the current track is still playing
        }
        for (Theme theme : Theme.values()) {
            if (theme.running.test(level)) {
                current = theme;
                playing = new EventTrack(theme);
                minecraft.m_91106_().m_120367_(playing);
                // Stop vanilla's music so the theme plays alone.
                minecraft.m_91397_().m_120186_();
                return;
            }
        }
    }

    /**
     * While a theme is playing, drop any other sound in the music category as
     * it starts.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlaySound(PlaySoundEvent event) {
        SoundInstance sound = event.getSound();
        // The theme's own track must pass, and nothing is dropped once no theme track is live.
        // LOWEST priority means this sees the sound that earlier listeners have left.
        if (sound == null || sound == playing || playing == null || playing.m_7801_()) {
            return;
        }
        if (sound.m_8070_() == SoundSource.MUSIC) {
            event.setSound(null);
        }
    }

    /** A looping theme track whose volume follows the event's fade. */
    private static final class EventTrack extends AbstractTickableSoundInstance {
        private final Theme theme;

        private EventTrack(Theme theme) {
            super(theme.sound.get(), SoundSource.MUSIC, SoundInstance.m_235150_());
            this.theme = theme;
            this.f_119578_ = true;
            this.f_119579_ = 0;
            this.f_119580_ = Attenuation.NONE;
            this.f_119582_ = true;
            this.f_119573_ = 0.0F; // raised by m_7788_ as the event fades in
        }

        @Override
        public boolean m_7784_() {
            return true; // may start at zero volume
        }

        @Override
        public void m_7788_() {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // With no level the track ends itself; onClientTick clears the fields on its next
            // tick.
            if (level == null) {
                this.m_119609_();
                return;
            }
            float fade = this.theme.fade.apply(1.0F);
            // Both must hold: a running event at zero fade keeps the track alive but silent, and a
            // fade still above zero after the event ends keeps it playing out.
            if (fade <= 0.0F && !this.theme.running.test(level)) {
                this.m_119609_(); // the event is over
                return;
            }
            this.f_119573_ = FULL_VOLUME * fade;
        }
    }
}
