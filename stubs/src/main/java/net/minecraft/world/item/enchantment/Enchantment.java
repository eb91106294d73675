// Stand-in for Minecraft's Enchantment: a kind of enchantment with a rarity, a level range and a
// melee damage bonus against a mob type.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.MobType;

public class Enchantment {
    private final Rarity rarity;
    private final int maxLevel;

    public Enchantment(Rarity rarity, int maxLevel) {
        this.rarity = rarity;
        this.maxLevel = maxLevel;
    }

    public float m_7335_(int level, MobType type) {
        return 0.0F;
    }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
