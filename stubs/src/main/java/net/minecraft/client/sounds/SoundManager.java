// Stand-in for Minecraft's SoundManager: plays a sound after Forge's PlaySoundEvent (which may swap or drop it),
// keeps the sounds playing, ticks the tickable ones and drops those that stopped; nothing is heard.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();
    /** Every sound that started, in order. */
    public final List<SoundInstance> started = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        MinecraftForge.EVENT_BUS.post(event);
        SoundInstance result = event.getSound();
        if (result == null || result instanceof TickableSoundInstance t && t.m_7801_()) return;
        playing.add(result);
        started.add(result);
    }

    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
    }

    public void m_120389_(boolean paused) {
        if (paused) return;
        for (SoundInstance sound : new ArrayList<>(playing)) {
            if (sound instanceof TickableSoundInstance t) {
                t.m_7788_();
                if (t.m_7801_()) playing.remove(sound);
            } else if (!sound.m_7775_()) {
                playing.remove(sound);
            }
        }
    }

    public List<SoundInstance> playing() {
        return List.copyOf(playing);
    }
}
