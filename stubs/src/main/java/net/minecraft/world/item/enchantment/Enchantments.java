// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod and the stand-ins name,
// registered under their vanilla ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Levels, rarities and damage bonuses follow the game's, but these carry no item category or
 * equipment slots, unlike the game's.
 */
public class Enchantments {
    public static final Enchantment f_44977_ = register("sharpness", new Enchantment(Enchantment.Rarity.COMMON, 5) {
        @Override
        public float m_7335_(int level, MobType type) {
            return 1.0F + Math.max(0, level - 1) * 0.5F;
        }
    });
    public static final Enchantment f_44978_ = register("smite", new Enchantment(Enchantment.Rarity.UNCOMMON, 5) {
        @Override
        public float m_7335_(int level, MobType type) {
            return type == MobType.f_21641_ ? level * 2.5F : 0.0F;
        }
    });
    public static final Enchantment f_44983_ = register("sweeping", new Enchantment(Enchantment.Rarity.RARE, 3));
    public static final Enchantment f_44986_ = register("unbreaking", new Enchantment(Enchantment.Rarity.UNCOMMON, 3));

    @SuppressWarnings("unchecked")
    private static Enchantment register(String name, Enchantment enchantment) {
        ((ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS).register(new ResourceLocation(name), enchantment);
        return enchantment;
    }
}
