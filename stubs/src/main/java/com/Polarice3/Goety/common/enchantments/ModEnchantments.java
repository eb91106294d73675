// Stand-in for Goety's ModEnchantments: the focus enchantments (registered as goety:<name> when this
// class loads), whose levels a spell reads through WandUtil.
package com.Polarice3.Goety.common.enchantments;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "goety");
    public static final RegistryObject<Enchantment> POTENCY = ENCHANTMENTS.register("potency", () -> new Enchantment(Enchantment.Rarity.COMMON, 3));
    public static final RegistryObject<Enchantment> DURATION = ENCHANTMENTS.register("duration", () -> new Enchantment(Enchantment.Rarity.UNCOMMON, 3));
    public static final RegistryObject<Enchantment> RANGE = ENCHANTMENTS.register("range", () -> new Enchantment(Enchantment.Rarity.UNCOMMON, 3));
    public static final RegistryObject<Enchantment> RADIUS = ENCHANTMENTS.register("radius", () -> new Enchantment(Enchantment.Rarity.RARE, 3));
    public static final RegistryObject<Enchantment> VELOCITY = ENCHANTMENTS.register("velocity", () -> new Enchantment(Enchantment.Rarity.RARE, 3));
    public static final RegistryObject<Enchantment> ROYALTY = ENCHANTMENTS.register("royalty", () -> new Enchantment(Enchantment.Rarity.VERY_RARE, 3));

    static {
        ENCHANTMENTS.addEntries(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.ENCHANTMENTS));
    }
}
