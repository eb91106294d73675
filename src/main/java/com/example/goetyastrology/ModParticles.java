package com.example.goetyastrology;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registry for custom particle types. */
public class ModParticles {
    /**
     * Entries become real registrations only once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "goety_astrology");

    /** Simple starlight glimmer particle without parameters. */
    public static final RegistryObject<SimpleParticleType> STARLIGHT_GLIMMER =
            PARTICLE_TYPES.register("starlight_glimmer", () -> new SimpleParticleType(false));

    /** Parameterized astral mote; its parameters ride in {@link AstralMoteOptions}. */
    public static final RegistryObject<ParticleType<AstralMoteOptions>> ASTRAL_MOTE =
            PARTICLE_TYPES.register("astral_mote", AstralMoteOptions::type);

    /** Parameterized astral spark; its parameters ride in {@link AstralSparkOptions}. */
    public static final RegistryObject<ParticleType<AstralSparkOptions>> ASTRAL_SPARK =
            PARTICLE_TYPES.register("astral_spark", AstralSparkOptions::type);

}
