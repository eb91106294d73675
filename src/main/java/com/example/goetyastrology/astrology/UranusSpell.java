/*
 * Creates or renews a caster-owned UranusDomainEntity, gated by a Uranus sighting through
 * AstrologyEverChargeSpell. SpellResult scales damage and radius from the spell stats, then looks
 * for live domains the caster already owns nearby. If any exist, they take the new values and a
 * reset lifetime, and nothing new is spawned. Otherwise a domain is placed on the ground found by
 * a downward ray, or at the caster's position if the ray hits nothing, followed by particles and a
 * sound.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class UranusSpell extends AstrologyEverChargeSpell {
    private static final int CAST_UP = 8;
    private static final int PULSE_INTERVAL = 20;

    private static final int SHOTS = 20;

    private static final float SPIKE_DAMAGE = 7.0F;

    private static final double BASE_RADIUS = 8.0;
    /**
     * Radius grows linearly: a radius stat of 2 gives 8.0 + 2 × 1.5 = 11.0.
     */
    private static final double RADIUS_PER_LEVEL = 1.5;

    public int defaultSoulCost() {
        return 30;
    }

    public int defaultCastUp() {
        return CAST_UP;
    }

    public int Cooldown() {
        return PULSE_INTERVAL;
    }

    public int shotsNumber() {
        return SHOTS;
    }

    public int defaultSpellCooldown() {
        return 80;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.RADIUS.get(), ModEnchantments.POTENCY.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        float damage = scaledDamage(caster, spellStat, SPIKE_DAMAGE, 1.0F);
        float radius = (float) (BASE_RADIUS + spellStat.getRadius() * RADIUS_PER_LEVEL);

        // Recasting refreshes an existing domain instead of spawning another.
        List<UranusDomainEntity> existing = level.m_6443_(UranusDomainEntity.class,
                caster.m_20191_().m_82400_(radius + 4.0),
                d -> d.m_6084_() && d.m_19749_() == caster);
        if (!existing.isEmpty()) {
            // Every match is updated, so if several exist they are all renewed together.
            for (UranusDomainEntity domain : existing) {
                domain.setDamage(damage);
                domain.setRadius(radius);
                domain.refresh();
            }
            return;
        }

        Vec3 at = groundPoint(level, caster, caster.m_20182_());
        if (at == null) at = caster.m_20182_();

        UranusDomainEntity domain = new UranusDomainEntity(ModEntityTypes.URANUS_DOMAIN.get(), level);
        domain.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        // With the owner set, the domain follows the caster and uses the caster's foe test from
        // its first update.
        domain.m_5602_(caster);
        domain.setDamage(damage);
        domain.setRadius(radius);
        level.m_7967_(domain);

        level.m_8767_(ParticleTypes.f_175821_, at.f_82479_, at.f_82480_ + 0.1, at.f_82481_,
                40, radius * 0.4, 0.2, radius * 0.4, 0.06);
        level.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_,
                SoundEvents.f_144245_, SoundSource.HOSTILE, 1.2F, 1.4F);
    }

    // Casts a ray straight down to find the ground below the given point, or null if none is hit.
    private static Vec3 groundPoint(ServerLevel level, LivingEntity caster, Vec3 rough) {
        // The ray starts at the point, capped just below the build limit, and ends at the world's
        // minimum height, so a roof above the caster is not taken for the ground. Fluids are ignored.
        Vec3 from = new Vec3(rough.f_82479_, Math.min(level.m_151558_() - 1.0, rough.f_82480_), rough.f_82481_);
        Vec3 to = new Vec3(rough.f_82479_, level.m_141937_(), rough.f_82481_);
        HitResult hit = level.m_45547_(new ClipContext(from, to,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
        // Only a block hit counts, lifted 0.02 so the domain sits just above the surface. A miss
        // returns null, and the caller then falls back to the caster's position.
        return hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82450_().m_82520_(0.0, 0.02, 0.0) : null;
    }

    @Nullable
    @Override
    protected CelestialBody requiredSighting() {
        return CelestialBody.URANUS;
    }
}
