// Stand-in for Goety's MagicCrownItem: a crown worn in a curio slot, belonging to one spell school.
package com.Polarice3.Goety.common.items.curios;

import com.Polarice3.Goety.api.magic.SpellType;

import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class MagicCrownItem extends Item implements ICurioItem {
    private final SpellType spellType;

    public MagicCrownItem(SpellType spellType) {
        super(new Item.Properties().m_41487_(1));
        this.spellType = spellType;
    }

    public SpellType getSpellType() {
        return spellType;
    }
}
