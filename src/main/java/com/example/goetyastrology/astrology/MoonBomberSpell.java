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
 * Starcalling summon: conjures a pair of {@link MoonBomber}s beside the caster, up to
 * {@link #summonLimit()} at a time. Each runs at the caster's foes and detonates.
 *
 * <h3>Behaviour</h3>
 * <ul>
 *   <li><b>Cast</b>: summon two bombers. Potency, with the caster's Starcalling potency, sets their
 *       blast power; duration lengthens their life; a Radius-enchanted focus makes their blasts leave
 *       a lingering debuff cloud.</li>
 *   <li><b>Cast while sneaking</b>: recall every bomber the caster owns back to the caster
 *       instead of summoning.</li>
 * </ul>
 */
public class MoonBomberSpell extends SummonSpell {

    private static final int SUMMON_LIMIT = 6;
    /** Bombers are spent on their first blast, so they come in pairs. */
    private static final int BOMBERS_PER_CAST = 2;

    public int defaultSoulCost() {
        return 40;
    }

    /** Astrology stats discount the soul cost. */
    @Override
    public int soulCost(LivingEntity caster, ItemStack staff) {
        return AstrologyStats.discountedSoulCost(caster, super.soulCost(caster, staff));
    }

    public int defaultCastDuration() {
        return 30;
    }

    public int defaultSpellCooldown() {
        return 80;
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

    /** Accepts potency, duration and radius. */
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.DURATION.get(), ModEnchantments.RADIUS.get());
    }

    public int summonLimit() {
        return SUMMON_LIMIT;
    }

    /** Only moon bombers count toward the summon limit. */
    public Predicate<LivingEntity> summonPredicate() {
        return livingEntity -> livingEntity instanceof MoonBomber;
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat soulStats) {
        commonResult(level, caster);
        int potency = soulStats.getPotency();
        int duration = soulStats.getDuration();
        boolean lingering = soulStats.getRadius() > 0;
        if (WandUtil.enchantedFocus(caster)) {
            potency += WandUtil.getPotencyLevel(caster);
            duration += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
            lingering |= WandUtil.getLevels(ModEnchantments.RADIUS.get(), caster) > 0;
        }
        // Sneaking recalls the caster's bombers instead of summoning new ones.
        if (this.isShifting(caster)) {
            recallBombers(level, caster);
            return;
        }
        // Power 3 gives a 6-block, 26-damage blast (MoonBomber).
        int power = potency + (int) AstrologyStats.potency(caster);
        for (int i = 0; i < BOMBERS_PER_CAST; i++) {
            MoonBomber bomber = new MoonBomber(ModEntityTypes.MOON_BOMBER.get(), level);
            BlockPos pos = BlockFinder.SummonRadius(caster.m_20183_(), bomber, level);
            bomber.setTrueOwner(caster);
            bomber.m_20035_(pos, 0.0f, 0.0f);
            MobUtil.moveDownToGround(bomber);
            bomber.setLimitedLife(MobUtil.getSummonLifespan(level) * (duration + 1));
            bomber.m_21530_();
            bomber.m_6518_(level, level.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
            bomber.setPower(power);
            bomber.setLingering(lingering);
            buffSummon(caster, bomber, potency);
            this.SummonSap(caster, bomber);
            this.setTarget(caster, bomber);
            level.m_7967_(bomber);
            this.uponSummon(level, caster, staff, bomber);
            this.summonAdvancement(caster, bomber);
        }
        this.SummonDown(caster);
        SoundUtil.playNecromancerSummon(caster);
    }

    /** Teleports every living bomber the caster owns within 128 blocks back to the caster. */
    private void recallBombers(ServerLevel level, LivingEntity caster) {
        List<MoonBomber> bombers = level.m_6443_(MoonBomber.class,
                caster.m_20191_().m_82400_(128.0),
                b -> b.m_6084_() && b.getTrueOwner() == caster);
        for (MoonBomber bomber : bombers) {
            level.m_8767_(ParticleTypes.f_123760_,
                    bomber.m_20185_(), bomber.m_20186_() + 0.5, bomber.m_20189_(),
                    12, 0.3, 0.5, 0.3, 0.05);
            bomber.m_6021_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
        }
        level.m_8767_(ParticleTypes.f_123760_,
                caster.m_20185_(), caster.m_20186_() + 0.5, caster.m_20189_(),
                12, 0.3, 0.5, 0.3, 0.05);
        SoundUtil.playNecromancerSummon(caster);
    }
}
