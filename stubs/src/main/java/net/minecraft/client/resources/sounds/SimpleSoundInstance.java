// Stand-in for Minecraft's SimpleSoundInstance: a plain one-shot sound, e.g. a UI click.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, double x, double y, double z) {
        super(sound, source, SoundInstance.m_235150_());
        f_119573_ = volume;
        f_119574_ = pitch;
        f_119575_ = x;
        f_119576_ = y;
        f_119577_ = z;
    }

    /** A UI sound: master category, no position, not attenuated. */
    public static SimpleSoundInstance m_263171_(Holder<SoundEvent> sound, float pitch) {
        SimpleSoundInstance s = new SimpleSoundInstance(sound.m_203334_(), SoundSource.MASTER, 0.25F, pitch, 0, 0, 0);
        s.f_119582_ = true;
        s.f_119580_ = SoundInstance.Attenuation.NONE;
        return s;
    }
}
