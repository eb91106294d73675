// Stand-in for Goety's MagicFocus: an item holding one spell, slotted into a wand to cast it.
package com.Polarice3.Goety.common.items.magic;

import java.util.List;

import javax.annotation.Nullable;

import com.Polarice3.Goety.api.magic.ISpell;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MagicFocus extends Item {
    private final ISpell spell;

    public MagicFocus(ISpell spell) {
        super(new Item.Properties().m_41487_(1));
        this.spell = spell;
    }

    public ISpell getSpell() {
        return spell;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237110_("info.goety.focus.cost", spell.defaultSoulCost()).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237110_("info.goety.focus.casting", spell.defaultCastDuration() / 20.0F).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237110_("info.goety.focus.coolDown", spell.defaultSpellCooldown() / 20.0F).m_130940_(ChatFormatting.GRAY));
    }
}
