package com.example.goetyastrology;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Ectoplasm turned under the focus lens. A plain material: only recipes and the lens conversion
 * name it.
 */
public class CelestialEctoplasm extends Item {
    public CelestialEctoplasm() {
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON));
    }
}
