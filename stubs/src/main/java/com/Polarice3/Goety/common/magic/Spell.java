// Stand-in for Goety's Spell: the base of cast-once spells, with the helpers spells call.
package com.Polarice3.Goety.common.magic;

import com.Polarice3.Goety.api.magic.ISpell;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class Spell implements ISpell {
    public void playSound(ServerLevel level, LivingEntity caster, SoundEvent sound) {
        playSound(level, caster, sound, 1.0F, 1.0F);
    }

    public void playSound(ServerLevel level, LivingEntity caster, SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), sound, SoundSource.PLAYERS, volume, pitch);
    }

    public boolean isShifting(LivingEntity caster) {
        return caster.m_6047_() || caster.m_6144_();
    }
}
