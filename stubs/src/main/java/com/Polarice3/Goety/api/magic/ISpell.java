// Stand-in for Goety's ISpell: a spell's costs, timings, gating, stats and its effect (SpellResult),
// with Goety's defaults.
package com.Polarice3.Goety.api.magic;

import java.util.List;

import javax.annotation.Nullable;

import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModAttributes;
import com.Polarice3.Goety.utils.ColorUtil;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public interface ISpell {
    int defaultSoulCost();

    /** The default cost less the caster's soul discount share (Goety's soul_discount attribute). */
    default int soulCost(LivingEntity caster, ItemStack staff) {
        AttributeInstance discount = caster.m_21051_(ModAttributes.SOUL_DISCOUNT.get());
        return discount == null ? defaultSoulCost() : (int) (defaultSoulCost() * (1.0D - Math.min(1.0D, discount.m_22135_())));
    }

    int defaultCastDuration();

    default int castDuration(LivingEntity caster, ItemStack staff) {
        return defaultCastDuration();
    }

    int defaultSpellCooldown();

    default int spellCooldown(LivingEntity caster) {
        return defaultSpellCooldown();
    }

    /** Played while the cast charges; null for none. */
    @Nullable
    default SoundEvent CastingSound() {
        return null;
    }

    SpellType getSpellType();

    default List<SpellType> getSpellTypes() {
        return List.of(getSpellType());
    }

    default boolean conditionsMet(ServerLevel level, LivingEntity caster) {
        return true;
    }

    /** The gate the wand asks before a cast; by default the two-argument form. */
    default boolean conditionsMet(ServerLevel level, LivingEntity caster, SpellStat stat) {
        return conditionsMet(level, caster);
    }

    /** The stat a cast starts from, before the caster's attribute bonuses are added. */
    default SpellStat defaultStats() {
        return new SpellStat(0, 0, 0, 0.0D, 0, 0.0F);
    }

    /** The enchantments a focus of this spell takes. */
    default List<Enchantment> acceptedEnchantments() {
        return List.of();
    }

    default ColorUtil particleColors(LivingEntity caster) {
        return new ColorUtil(0xFFFFFF);
    }

    /** Called each tick while the cast charges, on the server; charge particles go here. */
    default void useParticle(Level level, LivingEntity caster, ItemStack staff) {
    }

    void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stat);
}
