// Stand-in for Goety's SkeletonSpell (necromancy summon). Goety's skeleton servant is not stood in,
// so a cast runs the summon bookkeeping (summon-down, sound) without raising a servant.
package com.Polarice3.Goety.common.magic.spells.necromancy;

import java.util.function.Predicate;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.SummonSpell;
import com.Polarice3.Goety.init.ModSounds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SkeletonSpell extends SummonSpell {
    @Override
    public int defaultSoulCost() {
        return 8;
    }

    @Override
    public int defaultCastDuration() {
        return 60;
    }

    @Override
    public int defaultSpellCooldown() {
        return 100;
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.NECROMANCY;
    }

    @Override
    public Predicate<LivingEntity> summonPredicate() {
        return entity -> false;
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stat) {
        commonResult(level, caster);
        SummonDown(caster);
        playSound(level, caster, ModSounds.SUMMON_SPELL.get());
    }
}
