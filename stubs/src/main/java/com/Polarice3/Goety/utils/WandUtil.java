// Stand-in for Goety's WandUtil: the wand a caster holds, its focus, the focus's enchantment levels (a spell
// reads them itself) and the SpellStat a cast carries: the spell's default stat plus the caster's attribute
// bonuses, of which the stand-in holds none.
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class WandUtil {
    /** The wand being used, else the one in the main hand, else the off hand; empty if none. */
    public static ItemStack findWand(LivingEntity caster) {
        if (caster.m_6117_() && caster.m_21211_().m_41720_() instanceof IWand) return caster.m_21211_();
        if (caster.m_21205_().m_41720_() instanceof IWand) return caster.m_21205_();
        return caster.m_21206_().m_41720_() instanceof IWand ? caster.m_21206_() : ItemStack.f_41583_;
    }

    public static ItemStack findFocus(LivingEntity caster) {
        ItemStack wand = findWand(caster);
        return wand.m_41619_() ? ItemStack.f_41583_ : IWand.getFocus(wand);
    }

    public static boolean enchantedFocus(LivingEntity caster) {
        return findFocus(caster).m_41793_();
    }

    public static int getLevels(Enchantment enchantment, LivingEntity caster) {
        return EnchantmentHelper.getTagEnchantmentLevel(enchantment, findFocus(caster));
    }

    public static int getPotencyLevel(LivingEntity caster) {
        return getLevels(ModEnchantments.POTENCY.get(), caster);
    }

    public static SpellStat getStats(LivingEntity livingEntity, ISpell spell) {
        return spell.defaultStats();
    }
}
