// Stand-in for Goety's BrewEffectInstance: a brew effect with a duration and amplifier, saved as
// {"Brew": id, "Duration", "Amplifier"}; a brew id naming a mob effect is a PotionBrewEffect.
package com.Polarice3.Goety.common.effects.brew;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class BrewEffectInstance {
    private final BrewEffect effect;
    private final int duration, amplifier;

    public BrewEffectInstance(BrewEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public BrewEffect getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public CompoundTag save(CompoundTag tag) {
        tag.m_128359_("Brew", effect.getId());
        tag.m_128405_("Duration", duration);
        tag.m_128405_("Amplifier", amplifier);
        return tag;
    }

    public static BrewEffectInstance load(CompoundTag tag) {
        String id = tag.m_128461_("Brew");
        MobEffect mob = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id));
        return new BrewEffectInstance(mob != null ? new PotionBrewEffect(mob) : new BrewEffect(id), tag.m_128451_("Duration"), tag.m_128451_("Amplifier"));
    }
}
