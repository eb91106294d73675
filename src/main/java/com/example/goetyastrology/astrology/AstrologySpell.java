package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.ColorUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

/**
 * Shared base for the astrology spells: a common charge colour and charge
 * particles, the Starcalling spell type, attribute-scaled cost, cast time and
 * cooldown, and wand and sighting gating via {@link #requiredSighting()}.
 */
public abstract class AstrologySpell extends Spell {
    private static final ColorUtil CHARGE_COLOUR = new ColorUtil(0.65f, 0.25f, 1.0f, 1.0f);

    static ColorUtil chargeColour() {
        return CHARGE_COLOUR;
    }

    public ColorUtil particleColors(LivingEntity caster) {
        return CHARGE_COLOUR;
    }

    // ===== Charge visuals =====
    //
    // Charge particles come from AstrologyChargeParticles.

    public void useParticle(Level level, LivingEntity caster, ItemStack stack) {
        AstrologyChargeParticles.emit(level, caster, stack);
    }

    // ===== Attribute scaling =====
    //
    // Soul cost, cast duration and cooldown follow the caster's Starcalling
    // attributes (see AstrologyStats).

    @Override
    public int soulCost(LivingEntity caster, ItemStack stack) {
        return AstrologyStats.discountedSoulCost(caster, super.soulCost(caster, stack));
    }

    @Override
    public int castDuration(LivingEntity caster, ItemStack stack) {
        int base = super.castDuration(caster, stack);
        // Truncates after scaling: 40 ticks at a 25% attribute gives 30; at the 90% cap, 4.
        return Math.max(0, (int) (base * AstrologyStats.castSpeedMultiplier(caster)));
    }

    @Override
    public int spellCooldown(LivingEntity caster) {
        int base = super.spellCooldown(caster);
        // Same scaling as cast time: a 400-tick cooldown at 50% becomes 200.
        return Math.max(0, (int) (base * AstrologyStats.cooldownMultiplier(caster)));
    }

    // ===== Starcalling =====

    @Override
    public SpellType getSpellType() {
        return ModSpellTypes.STARCALLING;
    }

    public List<SpellType> getSpellTypes() {
        return List.of(ModSpellTypes.STARCALLING);
    }

    // ===== Wand gating =====

    @Override
    public boolean conditionsMet(ServerLevel level, LivingEntity caster, SpellStat spellStat) {
        // Checks short-circuit in order, so the sighting refusal message shows only after the base
        // and wand checks pass.
        return super.conditionsMet(level, caster, spellStat)
                && AstrologyWandGate.allows(this, caster)
                && (requiredSighting() == null || AstrologySightings.allows(caster, requiredSighting()));
    }

    /**
     * The body the caster must have logged before this spell can be cast;
     * {@code null} for no sighting requirement.
     */
    @Nullable
    protected CelestialBody requiredSighting() {
        // Default is no sighting requirement; subclasses return a body to gate the spell.
        return null;
    }

    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get());
    }

    /**
     * Damage formula: base plus a per-potency rate on both the spell stat's
     * potency and the caster's Starcalling potency.
     */
    protected static float scaledDamage(LivingEntity caster, SpellStat stat, float base, float perPotency) {
        // The same rate applies to both potencies: base 4, rate 1.5, stat potency 2 and caster
        // potency 2 give 4 + 3 + 3 = 10.
        return base + perPotency * stat.getPotency() + perPotency * (float) AstrologyStats.potency(caster);
    }

    protected static double jitter(ServerLevel level, double spread) {
        // Centres the draw on zero: (r·2 − 1)·spread, so r = 0.75 with spread 2 gives 1.
        return (level.f_46441_.m_188500_() * 2d - 1d) * spread;
    }
}
