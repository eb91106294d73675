package com.example.goetyastrology;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/** The lich's Seven Curses: a single, epic relic with no behaviour of its own. */
public class LichSevenCursesItem extends Item {
    public LichSevenCursesItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }
}
