package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.EverChargeSpell;
import com.Polarice3.Goety.common.magic.SpellStat;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

/**
 * The ever-charge spells: held down to build up, released to fire.
 * <p>
 * Applies the astrology soul-cost discount, cast-speed and cooldown multipliers, the wand gate
 * and an optional required sighting.
 */
public abstract class AstrologyEverChargeSpell extends EverChargeSpell {

    /** Soul cost after the astrology discount. */
    public int soulCost(LivingEntity caster, ItemStack staff) {
        // The astrology discount is applied on top of the parent's cost.
        return AstrologyStats.discountedSoulCost(caster, super.soulCost(caster, staff));
    }

    @Override
    public int castUp(LivingEntity caster, ItemStack staff) {
        // The int cast truncates toward zero, so 30 ticks at 0.75 gives 22, not 23. The max keeps
        // a negative product at 0.
        return Math.max(0, (int) (super.castUp(caster, staff) * AstrologyStats.castSpeedMultiplier(caster)));
    }

    /** Cooldown scaled by {@link AstrologyStats#cooldownMultiplier}. */
    public int spellCooldown(LivingEntity caster) {
        // Truncates the same way; a 100-tick cooldown at 0.85 gives 85.
        return Math.max(0, (int) (super.spellCooldown(caster) * AstrologyStats.cooldownMultiplier(caster)));
    }

    public SpellType getSpellType() {
        return ModSpellTypes.STARCALLING;
    }

    public List<SpellType> getSpellTypes() {
        return List.of(ModSpellTypes.STARCALLING);
    }

    /** Charge particles while the spell is held. */
    public void useParticle(Level level, LivingEntity caster, ItemStack staff) {
        AstrologyChargeParticles.emit(level, caster, staff);
    }

    /** Also requires the wand gate and, if one is set, a prior sighting. */
    @Override
    public boolean conditionsMet(ServerLevel level, LivingEntity caster, SpellStat stats) {
        // Each check runs only if the ones before it pass, with the parent's conditions first.
        // requiredSighting() may be called twice, so overrides should return the same value each
        // time.
        return  super.conditionsMet(level, caster, stats)
                && AstrologyWandGate.allows(this, caster)
                && (requiredSighting() == null || AstrologySightings.allows(caster, requiredSighting()));
    }

    /** The body the caster must have sighted first, or {@code null} for none. */
    @Nullable
    protected CelestialBody requiredSighting() {
        return null;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.RADIUS.get());
    }

    /** Base radius plus the spell's radius stat. */
    protected static double pulseRadius(SpellStat stats, double base) {
        return base + stats.getRadius();
    }

    /** Base damage plus a per-level bonus for the spell's potency and the caster's astrology potency. */
    protected static float scaledDamage(LivingEntity caster, SpellStat stats, float base, float perPotency) {
        // Both potency sources share one per-level bonus. With base 4, perPotency 1.5, stat
        // potency 2 and astrology potency 1, the result is 4 + 3 + 1.5 = 8.5.
        return base + perPotency * stats.getPotency() + perPotency * (float) AstrologyStats.potency(caster);
    }
}
