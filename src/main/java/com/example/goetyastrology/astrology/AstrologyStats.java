package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.utils.WandUtil;
import com.example.goetyastrology.StarlightStaffItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

/**
 * Turns the caster's Starcalling attributes into spell modifiers: potency,
 * soul-cost discount, cast-speed and cooldown multipliers.
 */
public final class AstrologyStats {
    private AstrologyStats() {
    }

    /**
     * The caster's Starcalling potency attribute plus the held staff's bonus
     * (see {@link AstrologySpell}'s damage scaling).
     */
    public static double potency(LivingEntity caster) {
        // Includes the staff bonus, so a starlight staff raises damage even with no attribute.
        return value(caster, ModAttributes.STARCALLING_POTENCY.get()) + heldStaffPotency(caster);
    }

    /** A flat +2 potency while the caster's wand is a starlight staff. */
    private static double heldStaffPotency(LivingEntity caster) {
        return WandUtil.findWand(caster).m_41720_() instanceof StarlightStaffItem ? 2d : 0d;
    }

    /**
     * Applies the discount attribute's percentage to the base soul cost,
     * capped at 100% and never below 1. Free spells (cost 0) are untouched.
     */
    public static int discountedSoulCost(LivingEntity caster, int baseCost) {
        // Capped at 100%: cost 32 at 25% gives 24; at 100% it rounds to 0 and is raised to 1.
        double percent = Math.min(100.0, value(caster, ModAttributes.STARCALLING_DISCOUNT.get()));
        // A zero or negative discount never raises the cost, and a free spell stays free.
        if (percent <= 0 || baseCost <= 0) {
            return baseCost;
        }
        return Math.max(1, (int) Math.round(baseCost * (1.0 - percent / 100.0)));
    }

    /**
     * The multiplier the cast-speed attribute puts on cast duration, capped at
     * a 90% reduction.
     */
    public static double castSpeedMultiplier(LivingEntity caster) {
        // Capped at 90%, so the multiplier never drops below 0.1; 30% gives 0.7, and a negative
        // value leaves it at 1.0.
        double percent = Math.min(90.0, value(caster, ModAttributes.STARCALLING_CAST_SPEED.get()));
        return percent <= 0 ? 1.0 : 1.0 - percent / 100.0;
    }

    /**
     * The multiplier the cooldown attribute puts on spell cooldown, capped at
     * a 90% reduction.
     */
    public static double cooldownMultiplier(LivingEntity caster) {
        // Same cap and shape as cast speed.
        double percent = Math.min(90.0, value(caster, ModAttributes.STARCALLING_COOLDOWN.get()));
        return percent <= 0 ? 1.0 : 1.0 - percent / 100.0;
    }

    private static double value(LivingEntity caster, Attribute attribute) {
        AttributeInstance instance = caster.m_21051_(attribute);
        // A caster without the attribute counts as 0, which means no modifier.
        return instance == null ? 0.0 : instance.m_22135_();
    }
}
