// Stand-in for Goety's SummonSpell: the base of spells that summon servants, with the summon limit,
// the summon-down wait between casts and the helpers summon spells call.
package com.Polarice3.Goety.common.magic;

import java.util.function.Predicate;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.init.ModSounds;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class SummonSpell extends Spell {
    private static final String SUMMON_DOWN = "GoetySummonDown";

    public int summonLimit() {
        return 10;
    }

    /** Which entities count as this spell's summons. */
    public abstract Predicate<LivingEntity> summonPredicate();

    /** Ticks after a summon before the caster may summon again. */
    public int SummonDownDuration() {
        return 20;
    }

    @Override
    public SoundEvent CastingSound() {
        return ModSounds.PREPARE_SUMMON.get();
    }

    /** Refused while the caster's summon-down wait lasts, or (unless shifting) when its summons within 64 blocks reach the limit. */
    @Override
    public boolean conditionsMet(ServerLevel level, LivingEntity caster) {
        if (level.m_46467_() < caster.getPersistentData().m_128454_(SUMMON_DOWN)) return false;
        if (isShifting(caster) || level.m_6443_(LivingEntity.class, caster.m_20191_().m_82400_(64.0D), e -> e.m_6084_()
                && e instanceof IOwned owned && owned.getTrueOwner() == caster && summonPredicate().test(e)).size() < summonLimit()) return true;
        if (caster instanceof Player player) player.m_5661_(Component.m_237115_("info.goety.summon.limit"), true);
        return false;
    }

    public void SummonDown(LivingEntity caster) {
        caster.getPersistentData().m_128356_(SUMMON_DOWN, caster.m_9236_().m_46467_() + SummonDownDuration());
    }

    /** Hook run before a summon spell's effect. */
    public void commonResult(ServerLevel level, LivingEntity caster) {
    }

    /** Potency makes the summon stronger: Strength of that level. */
    public void buffSummon(LivingEntity caster, LivingEntity summon, int potency) {
        if (potency > 0) summon.m_7292_(new MobEffectInstance(MobEffects.f_19600_, Integer.MAX_VALUE, potency - 1, false, false));
    }

    /** A mob caster's summon takes on its target. */
    public void setTarget(LivingEntity caster, LivingEntity summon) {
        if (caster instanceof Mob mob && summon instanceof Mob servant && mob.m_5448_() != null) servant.m_6710_(mob.m_5448_());
    }

    /** Goety ties soul sapping to wand gear not stood in here. */
    public void SummonSap(LivingEntity caster, LivingEntity summon) {
    }

    /** Hook after the summon joined the level. */
    public void uponSummon(ServerLevel level, LivingEntity caster, ItemStack staff, LivingEntity summon) {
    }

    /** Grants the summoning advancement; there are no advancements here. */
    public void summonAdvancement(LivingEntity caster, LivingEntity summon) {
    }
}
