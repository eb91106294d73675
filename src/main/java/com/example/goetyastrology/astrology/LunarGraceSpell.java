/*
 * Gives the caster the lunar grace effect for a time that grows with the spell's duration stat,
 * then spawns lunar motes above the caster and plays the cast sound. Duration is the only
 * enchantment it accepts.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEffects;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Grants the caster the {@link ModEffects#LUNAR_GRACE lunar grace} effect, with lunar motes and the cast
 * sound.
 */
public class LunarGraceSpell extends AstrologySpell {

    /**
     * Base grace duration (5 minutes); each DURATION level adds {@link #DURATION_PER_LEVEL}.
     */
    private static final int BASE_LIFETIME = 20 * 60 * 5;
    /**
     * Each duration level adds 600 ticks, or 30 seconds: level 2 gives 6000 + 1200 = 7200 ticks,
     * which is six minutes.
     */
    private static final int DURATION_PER_LEVEL = 20 * 30;

    public int defaultSoulCost() {
        return 40 * 50;
    }

    public int defaultCastDuration() {
        return 160;
    }

    public int defaultSpellCooldown() {
        // The cooldown equals the base grace length of 6000 ticks.
        return 20 * 60 * 5;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.DURATION.get());
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        int lifetime = BASE_LIFETIME + DURATION_PER_LEVEL * spellStat.getDuration();
        // The effect has amplifier 0 and is not ambient, and it shows particles and an icon.
        caster.m_7292_(new MobEffectInstance(ModEffects.LUNAR_GRACE.get(), lifetime, 0, false, true, true));
        // This spawns 40 motes spread 0.6 along each axis, centred 1.2 blocks above the caster's
        // eye height.
        worldIn.m_8767_(AstralMoteOptions.LUNAR, caster.m_20185_(), caster.m_20188_() + 1.2, caster.m_20189_(),
                40, 0.6, 0.6, 0.6, 0.08);
        playSound(worldIn, caster, ModSounds.CAST_SPELL.get());
    }
}
