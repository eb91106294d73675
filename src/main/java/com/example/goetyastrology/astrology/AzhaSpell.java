/*
 * Casting puts a timed enthroned effect on the caster, lasting longer with the spell stat's
 * duration and amplified by the staff's Royalty level, then shows gold motes and plays the cast
 * sound; the base class handles sighting gating and attribute scaling.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEffects;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * AZHA's spell: grants the caster the {@link ModEffects#AZHA_ENTHRONED}
 * effect, lasting longer with the spell's duration and amplified by Royalty.
 * Requires Azha to have been sighted.
 */
public class AzhaSpell extends AstrologySpell {
    private static final int BASE_DURATION = 400;
    private static final int DURATION_PER_LEVEL = 80;

    public int defaultSoulCost() {
        return 32;
    }

    public int defaultCastDuration() {
        return 40;
    }

    public int defaultSpellCooldown() {
        return 400;
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // A duration stat of 2 gives 400 + 2 * 80 = 560 ticks.
        int duration = BASE_DURATION + spellStat.getDuration() * DURATION_PER_LEVEL;
        // A staff without Royalty yields 0, so the effect applies at its lowest amplifier.
        int royalty = EnchantmentHelper.m_44843_(ModEnchantments.ROYALTY.get(), staff);

        // The flags make the effect non-ambient with visible particles.
        caster.m_7292_(new MobEffectInstance(ModEffects.AZHA_ENTHRONED.get(), duration, royalty, false, true));
        level.m_8767_(AstralMoteOptions.GOLD, caster.m_20185_(), caster.m_20186_() + 0.2, caster.m_20189_(),
                30, 0.5, 0.1, 0.5, 0.02);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    @Override
    @Nullable
    protected CelestialBody requiredSighting() {
        // Players who have not logged Azha are refused with a message, while non-player casters
        // always pass.
        return CelestialBody.AZHA;
    }
}
