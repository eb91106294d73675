// Stand-in for Goety's MagicRobeItem: a robe worn in a curio slot.
package com.Polarice3.Goety.common.items.curios;

import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class MagicRobeItem extends Item implements ICurioItem {
    public MagicRobeItem() {
        super(new Item.Properties().m_41487_(1));
    }
}
