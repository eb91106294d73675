package com.example.goetyastrology;

import com.example.goetyastrology.astrology.ModAttributes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod's entry point: attaches every registry to the mod bus and registers the config. */
@Mod("goety_astrology")
public class GoetyAstrology {

    public GoetyAstrology() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModParticles.PARTICLE_TYPES.register(modBus);
        ModEffects.MOB_EFFECTS.register(modBus);
        ModSounds.SOUND_EVENTS.register(modBus);
        ModAttributes.ATTRIBUTES.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AstrologyConfig.SPEC);
    }
}
