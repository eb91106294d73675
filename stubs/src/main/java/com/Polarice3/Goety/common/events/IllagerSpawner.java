// Stand-in for Goety's IllagerSpawner: here only its upgrading of illagers by the soul energy they answer to: each
// full 1000 (up to 4) adds a lasting boon (Resistance, then Strength, Speed, Fire Resistance).
package com.Polarice3.Goety.common.events;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class IllagerSpawner {
    private static final MobEffect[] BOONS = {MobEffects.f_19606_, MobEffects.f_19600_, MobEffects.f_19596_, MobEffects.f_19607_};

    public void upgradeIllagers(LivingEntity illager, int soulEnergy) {
        int tiers = Math.min(BOONS.length, Math.max(0, soulEnergy / 1000));
        for (int i = 0; i < tiers; i++) illager.m_7292_(new MobEffectInstance(BOONS[i], Integer.MAX_VALUE, 0, false, false));
    }
}
