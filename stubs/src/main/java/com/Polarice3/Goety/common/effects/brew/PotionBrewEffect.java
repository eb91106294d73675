// Stand-in for Goety's PotionBrewEffect: a brew effect that is a mob effect.
package com.Polarice3.Goety.common.effects.brew;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionBrewEffect extends BrewEffect {
    public final MobEffect mobEffect;

    public PotionBrewEffect(MobEffect mobEffect) {
        super(String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(mobEffect)));
        this.mobEffect = mobEffect;
    }
}
