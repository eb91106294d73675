/*
 * Casting spawns a Neptune spot on the ground where the caster aims. Damage is scaled from the
 * caster and spell stats. A ray from the caster's eye along the view direction finds the aim
 * point, and groundPoint drops that point onto the block surface below it. The spot then gets the
 * caster as owner, the damage and a lifetime that grows with duration. requiredSighting reports
 * Neptune to the base class.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Places a Neptune spot on the ground where the caster aims. */
public class NeptuneSpell extends AstrologySpell {
    /**
     * Both damage constants go to the inherited scaledDamage together with the caster and stats;
     * the way they are combined is decided there.
     */
    private static final float BASE_DAMAGE = 8.0F;
    private static final float DAMAGE_PER_POTENCY = 1.0F;
    /**
     * Shortest reach of the aiming ray. Each point of range adds 2 blocks, so range 2 gives 3 + 4
     * = 7 blocks.
     */
    private static final double PLACE_DISTANCE = 3.0D;

    @Override
    public int defaultSoulCost() { return 36; }

    @Override
    public int defaultCastDuration() { return 18; }

    @Override
    public int defaultSpellCooldown() { return 90; }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        // Potency and duration are the stats this spell reads below, for damage and lifetime.
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.DURATION.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity entity, ItemStack staff, SpellStat spellStat) {
        float damage = scaledDamage(entity, spellStat, BASE_DAMAGE, DAMAGE_PER_POTENCY);
        Vec3 eye = entity.m_146892_();
        // The direction is normalized, so scaling it by distance gives a ray exactly that many
        // blocks long.
        Vec3 look = entity.m_20154_().m_82541_();
        double distance = PLACE_DISTANCE + spellStat.getRange() * 2.0D;
        // The ray stops at the first block collider and passes through fluids, so the caster can
        // aim through water.
        HitResult hit = level.m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(distance)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
        // On a miss the far end of the ray is used, even in mid-air; groundPoint then drops it to
        // the ground.
        Vec3 aim = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82450_() : eye.m_82549_(look.m_82490_(distance));
        Vec3 pos = groundPoint(level, entity, aim);
        NeptuneSpotEntity spot = new NeptuneSpotEntity(ModEntityTypes.NEPTUNE_SPOT.get(), level);
        // The owner is what the spot later uses to pick foes and to credit its damage.
        spot.m_5602_(entity);
        spot.m_146884_(pos);
        spot.setDamage(damage);
        // Lifetime is 120 ticks plus 40 per duration point, so duration 2 gives 200 ticks.
        spot.setLifetime(120 + spellStat.getDuration() * 40);
        level.m_7967_(spot);
        playSound(level, entity, ModSounds.CAST_SPELL.get());
    }

    /**
     * Casts straight down from the aim point, capped just under the level's top,
     * to the level's bottom. A hit is lifted 0.02 to sit on the surface; with no block below, the
     * caster's Y is used instead.
     */
    private static Vec3 groundPoint(ServerLevel level, LivingEntity entity, Vec3 target) {
        // The start height is clamped so the downward ray begins inside the level's height range,
        // even when the aim point is above it.
        Vec3 high = new Vec3(target.f_82479_, Math.min(level.m_151558_() - 1D, target.f_82480_), target.f_82481_);
        Vec3 low = new Vec3(target.f_82479_, level.m_141937_(), target.f_82481_);
        HitResult hit = level.m_45547_(new ClipContext(high, low, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
        return hit.m_6662_() == HitResult.Type.BLOCK
                ? hit.m_82450_().m_82520_(0D, 0.02D, 0D)
                : new Vec3(target.f_82479_, entity.m_20186_() + 0.02D, target.f_82481_);
    }

    @Override
    @Nullable
    protected CelestialBody requiredSighting() {
        return CelestialBody.NEPTUNE;
    }
}
