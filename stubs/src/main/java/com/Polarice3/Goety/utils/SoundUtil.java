// Stand-in for Goety's SoundUtil: spell sounds played at an entity.
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.init.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class SoundUtil {
    public static void playNecromancerSummon(Entity entity) {
        play(entity, ModSounds.SUMMON_SPELL.get());
    }

    public static void playSoulBolt(Entity entity) {
        play(entity, ModSounds.SOUL_BOLT.get());
    }

    private static void play(Entity entity, SoundEvent sound) {
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }
}
