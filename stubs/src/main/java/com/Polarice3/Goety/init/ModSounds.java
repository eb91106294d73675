// Stand-in for Goety's ModSounds: the Goety sounds the mod and the stand-ins play, registered as
// goety:<name> when this class loads.
package com.Polarice3.Goety.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "goety");
    public static final RegistryObject<SoundEvent> CAST_SPELL = sound("cast_spell");
    public static final RegistryObject<SoundEvent> PREPARE_SPELL = sound("prepare_spell");
    public static final RegistryObject<SoundEvent> PREPARE_SUMMON = sound("prepare_summon");
    public static final RegistryObject<SoundEvent> SUMMON_SPELL = sound("summon_spell");
    public static final RegistryObject<SoundEvent> SOUL_BOLT = sound("soul_bolt");
    public static final RegistryObject<SoundEvent> PLUSHIE_SQUEEZE = sound("plushie_squeeze");
    public static final RegistryObject<SoundEvent> NECROMANCER_AMBIENT = sound("necromancer_ambient");
    public static final RegistryObject<SoundEvent> NECROMANCER_HURT = sound("necromancer_hurt");
    public static final RegistryObject<SoundEvent> NECROMANCER_DEATH = sound("necromancer_death");
    public static final RegistryObject<SoundEvent> NECROMANCER_STEP = sound("necromancer_step");
    public static final RegistryObject<SoundEvent> NECROMANCER_LAUGH = sound("necromancer_laugh");

    static {
        SOUNDS.addEntries(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.SOUND_EVENTS));
    }

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("goety", name)));
    }
}
