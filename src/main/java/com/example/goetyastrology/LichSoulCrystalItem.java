package com.example.goetyastrology;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/** A lich's soul crystal: a rare material with no behaviour of its own. */
public class LichSoulCrystalItem extends Item {
    public LichSoulCrystalItem() {
        super(new Item.Properties().m_41497_(Rarity.RARE));
    }
}
