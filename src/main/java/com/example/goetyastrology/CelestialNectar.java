package com.example.goetyastrology;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * The Ender Dragon's nectar (ModEvents drops one per dragon). A plain material, epic because
 * there is only ever one per kill.
 */
public class CelestialNectar extends Item {
    public CelestialNectar() {
        super(new Item.Properties().m_41497_(Rarity.EPIC));
    }
}
