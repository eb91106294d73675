package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.SummonSpell;
import com.Polarice3.Goety.init.ModSounds;
import com.Polarice3.Goety.utils.BlockFinder;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SoundUtil;
import com.Polarice3.Goety.utils.WandUtil;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Starcalling summon: conjures a {@link CelestialConfuser} at a free spot near the caster, up to
 * {@link #summonLimit()} at a time.
 *
 * <h3>Behaviour</h3>
 * <ul>
 *   <li><b>Cast</b>: summon a confuser whose lifespan grows with the duration level and whose
 *       strength grows with potency.</li>
 *   <li><b>Cast while sneaking</b>: recall every confuser the caster owns back to the caster
 *       instead of summoning.</li>
 * </ul>
 */
public class ConfuserSpell extends SummonSpell {

    private static final int SUMMON_LIMIT = 3;

    public int defaultSoulCost() {
        return 45;
    }

    /** Astrology stats discount the soul cost. */
    @Override
    public int soulCost(LivingEntity caster, ItemStack staff) {
        return AstrologyStats.discountedSoulCost(caster, super.soulCost(caster, staff));
    }

    public int defaultCastDuration() {
        return 35;
    }

    public int defaultSpellCooldown() {
        return 60;
    }

    public int SummonDownDuration() {
        return 20;
    }

    public SoundEvent CastingSound() {
        return ModSounds.PREPARE_SUMMON.get();
    }

    @Override
    public SpellType getSpellType() {
        return ModSpellTypes.STARCALLING;
    }

    /** Also requires the astrology wand gate to allow this spell for the caster. */
    @Override
    public boolean conditionsMet(ServerLevel worldIn, LivingEntity caster) {
        return super.conditionsMet(worldIn, caster) && AstrologyWandGate.allows(this, caster);
    }

    public List<SpellType> getSpellTypes() {
        return List.of(ModSpellTypes.STARCALLING);
    }

    /** Accepts potency and duration. */
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.DURATION.get());
    }

    public int summonLimit() {
        return SUMMON_LIMIT;
    }

    /** Only celestial confusers count toward the summon limit. */
    public Predicate<LivingEntity> summonPredicate() {
        return livingEntity -> livingEntity instanceof CelestialConfuser;
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat soulStats) {
        commonResult(level, caster);
        int potency = soulStats.getPotency();
        int duration = soulStats.getDuration();
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
            duration += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
        }
        // Sneaking recalls the caster's confusers instead of summoning a new one.
        if (this.isShifting(caster)) {
            recallConfusers(level, caster);
            return;
        }
        CelestialConfuser confuser = new CelestialConfuser(ModEntityTypes.CELESTIAL_CONFUSER.get(), level);
        BlockPos pos = BlockFinder.SummonRadius(caster.m_20183_(), confuser, level);
        confuser.setTrueOwner(caster);
        confuser.m_20035_(pos, 0.0f, 0.0f);
        MobUtil.moveDownToGround(confuser);
        confuser.setLimitedLife(MobUtil.getSummonLifespan(level) * (duration + 1));
        confuser.m_21530_();
        confuser.m_6518_(level, level.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
        buffSummon(caster, confuser, potency);
        this.SummonSap(caster, confuser);
        this.setTarget(caster, confuser);
        level.m_7967_(confuser);
        this.uponSummon(level, caster, staff, confuser);
        this.summonAdvancement(caster, confuser);
        this.SummonDown(caster);
        SoundUtil.playNecromancerSummon(caster);
    }

    /** Teleports every living confuser the caster owns within 128 blocks back to the caster. */
    protected void recallConfusers(ServerLevel level, LivingEntity caster) {
        List<CelestialConfuser> confusers = level.m_6443_(CelestialConfuser.class,
                caster.m_20191_().m_82400_(128.0),
                c -> c.m_6084_() && c.getTrueOwner() == caster);
        for (CelestialConfuser confuser : confusers) {
            level.m_8767_(ParticleTypes.f_123760_,
                    confuser.m_20185_(), confuser.m_20186_() + 0.5, confuser.m_20189_(),
                    12, 0.3, 0.5, 0.3, 0.05);
            confuser.m_6021_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
            level.m_8767_(ParticleTypes.f_123760_,
                    caster.m_20185_(), caster.m_20186_() + 0.5, caster.m_20189_(),
                    12, 0.3, 0.5, 0.3, 0.05);
        }
        SoundUtil.playNecromancerSummon(caster);
    }
}
