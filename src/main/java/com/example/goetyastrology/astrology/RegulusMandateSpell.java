package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEffects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Regulus' Mandate: grants the caster {@link ModEffects#REGULUS_MANDATE}. While it lasts the caster's
 * servants, and the caster too, get a raised Regal Surge (AstrologyEvents). Requires Regulus to have
 * been sighted.
 */
public class RegulusMandateSpell extends AstrologySpell {
    private static final int BASE_DURATION = 600;
    private static final int DURATION_PER_LEVEL = 120;

    @Override
    public int defaultSoulCost() {
        return 40;
    }

    @Override
    public int defaultCastDuration() {
        return 40;
    }

    @Override
    public int defaultSpellCooldown() {
        return 600;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.DURATION.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Duration level 2 gives 600 + 240 = 840 ticks.
        int duration = BASE_DURATION + DURATION_PER_LEVEL * spellStat.getDuration();
        // Amplifier 0: the Mandate's strength is its fixed +2 on the Surge, not a level of its own.
        caster.m_7292_(new MobEffectInstance(ModEffects.REGULUS_MANDATE.get(), duration, 0, false, true, true));
        level.m_8767_(AstralMoteOptions.GOLD, caster.m_20185_(), caster.m_20188_() + 0.4, caster.m_20189_(),
                40, 0.6, 0.3, 0.6, 0.05);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    @Override
    @Nullable
    protected CelestialBody requiredSighting() {
        return CelestialBody.REGULUS;
    }
}
