/*
 * Casting counts the living mobs near the caster whose current target is the caster, caps the
 * count at MAX_STACKS, and grants the Pleiades effect with that many levels. With no such mobs the
 * cast does nothing more: no effect, particles or sound. Duration and particle count both grow
 * with the number of levels.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.ModEffects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.AABB;

/**
 * Grants the caster the Pleiades effect, one level per living mob in range that targets the caster
 * (up to {@link #MAX_STACKS}), lasting longer the more levels it has.
 */
public class PleiadesSpell extends AstrologySpell {
    private static final double BASE_RADIUS = 16.0D;
    private static final int BASE_DURATION = 200;
    private static final int DURATION_PER_STACK = 40;
    private static final int MAX_STACKS = 10;

    @Override
    public int defaultSoulCost() { return 20; }

    @Override
    public int defaultCastDuration() { return 0; }

    @Override
    public int defaultSpellCooldown() { return 400; }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.RADIUS.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity entity, ItemStack staff, SpellStat spellStat) {
        // The radius stat adds blocks to the base 16.
        double radius = BASE_RADIUS + spellStat.getRadius();
        AABB area = entity.m_20191_().m_82400_(radius);
        // Only Mob instances whose target is exactly the caster count, so players and mobs chasing
        // someone else are left out.
        List<Mob> hunters = level.m_6443_(Mob.class, area, mob -> mob.m_6084_() && mob.m_5448_() == entity);
        int stacks = Math.min(hunters.size(), MAX_STACKS);
        if (stacks == 0) {
            return;
        }
        // Example: 4 hunters give 200 + 4 × 40 = 360 ticks at amplifier 3. The cap of 10 gives 600
        // ticks at amplifier 9.
        int duration = BASE_DURATION + stacks * DURATION_PER_STACK;
        // The amplifier is zero-based, so it is stacks - 1. The caster is given as the effect's
        // source.
        entity.m_147215_(new MobEffectInstance(ModEffects.PLEIADES.get(), duration, stacks - 1, false, true), entity);
        // The particle count scales with the number of levels, 3 per level.
        level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_() + 0.6D,
                entity.m_20189_(), stacks * 3, 0.4D, 0.3D, 0.4D, 0.01D);
        playSound(level, entity, ModSounds.CAST_SPELL.get());
    }

    @Override
    @Nullable
    protected CelestialBody requiredSighting() {
        return CelestialBody.PLEIADES;
    }
}
