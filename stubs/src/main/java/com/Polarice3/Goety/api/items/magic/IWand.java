// Stand-in for Goety's IWand: an item with a focus slot (its SoulUsingItemCapability) that casts the
// focus's spell.
package com.Polarice3.Goety.api.items.magic;

import java.util.List;

import javax.annotation.Nullable;

import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.items.capability.SoulUsingItemCapability;
import com.Polarice3.Goety.common.items.magic.MagicFocus;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;

public interface IWand {
    @Nullable
    static IItemHandler getItemHandler(ItemStack stack) {
        return stack.getCapabilities() instanceof SoulUsingItemCapability cap ? cap.getItemHandler() : null;
    }

    static ItemStack getFocus(ItemStack stack) {
        IItemHandler handler = getItemHandler(stack);
        return handler == null ? ItemStack.f_41583_ : handler.getStackInSlot(0);
    }

    /** Puts a focus into the wand's slot (empty to take it out); false if the stack has no slot. */
    static boolean setFocus(ItemStack stack, ItemStack focus) {
        if (!(stack.getCapabilities() instanceof SoulUsingItemCapability cap)) return false;
        cap.getItemHandler().setStackInSlot(0, focus);
        return true;
    }

    @Nullable
    static ISpell getSpell(ItemStack stack) {
        return getFocus(stack).m_41720_() instanceof MagicFocus focus ? focus.getSpell() : null;
    }

    SpellType getSpellType();

    default List<SpellType> getSpellTypes() {
        return List.of(getSpellType());
    }

    /** How high above the hand the cast particles gather. */
    default float getWandVisualHeight(Level level, Player player, ItemStack stack) {
        return 0.8F;
    }
}
