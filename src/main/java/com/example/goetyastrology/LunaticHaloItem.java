package com.example.goetyastrology;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * The Lunatic Halo curio. Wearing it is all it takes: ModEvents keeps Lunatical on the wearer and
 * around them and scales the damage, and {@link HaloSkill} lights its active skill on the halo
 * key. The item itself only has to be wearable, once.
 */
public class LunaticHaloItem extends Item implements ICurioItem {
    public LunaticHaloItem() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        return AstrologyCurios.alone(slotContext, stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("info.goety_astrology.lunatic_halo.aura").m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_("info.goety_astrology.lunatic_halo.skill").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
