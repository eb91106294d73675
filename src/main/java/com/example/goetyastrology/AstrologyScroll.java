package com.example.goetyastrology;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * A scroll of star lore, found in the stargazing platform's scroll chests. It has no behaviour of
 * its own; recipes know it by its path.
 */
public class AstrologyScroll extends Item {
    public AstrologyScroll() {
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON));
    }
}
