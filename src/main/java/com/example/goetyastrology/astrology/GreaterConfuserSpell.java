/*
 * Summons three confusers around the caster, one for each aspect, or recalls the caster's existing
 * confusers when the caster is shifting. SpellResult first runs commonResult. It then adds the
 * focus enchantment levels to the spell's potency and duration stats. For each aspect it builds a
 * confuser, places it with BlockFinder.SummonRadius, and gives it an owner, a lifespan, an aspect,
 * buffs and a target before adding it to the world. Cost, cast time, cooldown and the cap of three
 * summons come from the overridden defaults.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.BlockFinder;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SoundUtil;
import com.Polarice3.Goety.utils.WandUtil;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Summons three {@link CelestialConfuser}s at once, one of each aspect: Starlight, Eclipse and Lunatic Moon.
 * Shifting while casting recalls the caster's confusers instead. {@link ModEnchantments#POTENCY Potency}
 * buffs the summons and {@link ModEnchantments#DURATION duration} lengthens their limited life.
 */
public class GreaterConfuserSpell extends ConfuserSpell {

    /** Maximum number of confusers this spell keeps summoned. */
    private static final int SUMMON_LIMIT = 3;

    @Override
    public int defaultSoulCost() {
        return 90;
    }

    @Override
    public int defaultCastDuration() {
        return 45;
    }

    @Override
    public int defaultSpellCooldown() {
        return 100;
    }

    @Override
    public int summonLimit() {
        return SUMMON_LIMIT;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.DURATION.get());
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        commonResult(worldIn, caster);

        // Potency and duration start from the spell stats, and an enchanted focus adds the wand's
        // levels on top: a stat of 1 plus a focus level of 2 gives 3.
        int potencyLevel = spellStat.getPotency();
        int durationLevel = spellStat.getDuration();
        if (WandUtil.enchantedFocus(caster)) {
            potencyLevel += WandUtil.getPotencyLevel(caster);
            durationLevel += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
        }

        // Shifting recalls the existing confusers instead of summoning.
        if (isShifting(caster)) {
            // This path returns before any confuser is built, so SummonDown and the summon sound
            // do not run.
            recallConfusers(worldIn, caster);
            return;
        }

        // One confuser of each aspect.
        List<CelestialConfuser.Aspect> court = List.of(CelestialConfuser.Aspect.STARLIGHT,
                CelestialConfuser.Aspect.ECLIPSE, CelestialConfuser.Aspect.LUNATIC_MOON);
        for (CelestialConfuser.Aspect aspect : court) {
            CelestialConfuser confuser = new CelestialConfuser(ModEntityTypes.CELESTIAL_CONFUSER.get(),
                    worldIn);
            // The position is found for each confuser separately, so the three can land on
            // different spots around the caster.
            BlockPos summonPos = BlockFinder.SummonRadius(caster.m_20183_(), confuser, worldIn);
            confuser.setTrueOwner(caster);
            confuser.m_20035_(summonPos, 0.0F, 0.0F);
            MobUtil.moveDownToGround(confuser);
            // Lifespan scales linearly with duration: level 0 gives one base summon lifespan and
            // level 2 gives three times that.
            confuser.setLimitedLife(MobUtil.getSummonLifespan(worldIn) * (durationLevel + 1));
            confuser.m_21530_();
            confuser.m_6518_(worldIn, worldIn.m_6436_(summonPos),
                    MobSpawnType.MOB_SUMMONED, null, null);
            // The aspect comes from the current loop element, so each of the three confusers gets
            // a different one.
            confuser.setAspect(aspect);
            buffSummon(caster, confuser, potencyLevel);
            SummonSap(caster, confuser);
            setTarget(caster, confuser);
            // The confuser joins the world only after its owner, life, aspect, buffs and target
            // are set. uponSummon and summonAdvancement then run on the spawned mob.
            worldIn.m_7967_(confuser);
            uponSummon(worldIn, caster, staff, confuser);
            summonAdvancement(caster, confuser);
        }

        // This runs once after the loop, not once per confuser.
        SummonDown(caster);
        SoundUtil.playNecromancerSummon(caster);
    }
}
