// Stand-in helper for Goety's storm spells: each strikes living entities other than the caster with
// lightning damage, around a point the caster looks at (reach > 0) or around the caster (reach 0).
package com.Polarice3.Goety.common.magic.spells.storm;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

abstract class StormSpell extends Spell {
    private final int cost, cast, cooldown;
    private final double reach, radius;
    private final float damage;

    StormSpell(int cost, int cast, int cooldown, double reach, double radius, float damage) {
        this.cost = cost;
        this.cast = cast;
        this.cooldown = cooldown;
        this.reach = reach;
        this.radius = radius;
        this.damage = damage;
    }

    @Override
    public int defaultSoulCost() {
        return cost;
    }

    @Override
    public int defaultCastDuration() {
        return cast;
    }

    @Override
    public int defaultSpellCooldown() {
        return cooldown;
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.STORM;
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stat) {
        Vec3 centre = reach <= 0 ? caster.m_20182_()
                : caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(reach + stat.getRange()));
        double r = radius + stat.getRadius();
        for (LivingEntity target : level.m_6443_(LivingEntity.class, new AABB(centre, centre).m_82400_(r),
                e -> e != caster && e.m_6084_() && e.m_20182_().m_82557_(centre) <= r * r)) {
            target.m_6469_(level.m_269111_().m_269548_(), damage + stat.getPotency());
        }
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }
}
