// Stand-in for Goety's WandUtil: the wand a caster holds, its focus, the focus's enchantment levels and
// the SpellStat a cast from it carries.
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.RegistryObject;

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

    /** The spell's default stat plus the focus's levels of the enchantments the spell accepts. */
    public static SpellStat spellStat(ISpell spell, ItemStack focus) {
        SpellStat base = spell.defaultStats();
        return new SpellStat(base.getPotency() + level(spell, ModEnchantments.POTENCY, focus),
                base.getDuration() + level(spell, ModEnchantments.DURATION, focus),
                base.getRange() + level(spell, ModEnchantments.RANGE, focus),
                base.getRadius() + level(spell, ModEnchantments.RADIUS, focus), base.getBurning(),
                base.getVelocity() + level(spell, ModEnchantments.VELOCITY, focus));
    }

    private static int level(ISpell spell, RegistryObject<Enchantment> enchantment, ItemStack focus) {
        return spell.acceptedEnchantments().contains(enchantment.get()) ? EnchantmentHelper.getTagEnchantmentLevel(enchantment.get(), focus) : 0;
    }
}
