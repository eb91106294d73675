// Stand-in for Goety's GoetyEffects: the Goety mob effects the mod hands out, registered as
// goety:<name> when this class loads.
package com.Polarice3.Goety.common.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

public class GoetyEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "goety");
    public static final RegistryObject<MobEffect> INSIGHT = effect("insight", 0x9B6BFF);
    public static final RegistryObject<MobEffect> FROG_LEG = effect("frog_leg", 0x6EBF4A);
    public static final RegistryObject<MobEffect> FORTUNATE = effect("fortunate", 0x3FD65C);

    static {
        EFFECTS.addEntries(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.MOB_EFFECTS));
    }

    private static RegistryObject<MobEffect> effect(String name, int color) {
        // Each effect is a bare MobEffect with no attribute modifiers or tick action, so the
        // effect alone changes nothing in game.
        return EFFECTS.register(name, () -> new MobEffect(MobEffectCategory.BENEFICIAL, color) { });
    }
}
