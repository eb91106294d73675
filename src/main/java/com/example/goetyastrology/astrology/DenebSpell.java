package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Deneb, the brightest of the far stars: a shaft of its light falls on the foe the caster aims at, or
 * on the block the aim meets. Foes around the impact take heavy starlight damage and are dazzled, and
 * the spot stays lit for a few seconds. Requires Deneb to have been sighted.
 */
public class DenebSpell extends AstrologySpell {
    private static final float BASE_DAMAGE = 14.0F;
    private static final float DAMAGE_PER_POTENCY = 2.0F;
    private static final double BASE_RADIUS = 2.5;
    private static final int AIM_RANGE = 32;
    /** Height above the impact the shaft is drawn from. */
    private static final double SKY_HEIGHT = 24.0;
    private static final int DAZZLE_TICKS = 40;
    private static final int GLOW_TICKS = 100;

    @Override
    public int defaultSoulCost() {
        return 45;
    }

    @Override
    public int defaultCastDuration() {
        return 30;
    }

    @Override
    public int defaultSpellCooldown() {
        return 160;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.RADIUS.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        Vec3 impact = aimPoint(level, caster);
        // Aimed at open sky: nothing for the light to fall on.
        if (impact == null) {
            return;
        }
        float damage = scaledDamage(caster, spellStat, BASE_DAMAGE, DAMAGE_PER_POTENCY);
        double radius = BASE_RADIUS + spellStat.getRadius();

        StarlightSpell.spawnBeam(level, impact.m_82520_(0.0, SKY_HEIGHT, 0.0), impact, false);

        // A cube around the impact, as Jupiter's strike uses.
        AABB area = new AABB(impact, impact).m_82400_(radius);
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area, e -> AstrologyTargets.isFoe(caster, e))) {
            if (victim.m_6469_(ModDamageTypes.starlight(level, caster), damage)) {
                victim.m_147215_(new MobEffectInstance(MobEffects.f_19610_, DAZZLE_TICKS, 0), caster);
            }
        }

        // The block above the impact, so a strike on the ground lights the air over it.
        AstrologyEvents.placeTempLight(level, BlockPos.m_274446_(impact).m_7494_(), GLOW_TICKS);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    /**
     * Where the light falls: the feet of a foe under the aim, else the block the aim meets within
     * {@link #AIM_RANGE}; a mob caster that aims at neither uses its own target. Null otherwise.
     */
    @Nullable
    private static Vec3 aimPoint(ServerLevel level, LivingEntity caster) {
        Vec3 eye = caster.m_146892_();
        Vec3 look = caster.m_20154_().m_82541_();
        Vec3 stop = StarlightSpell.clipToBlock(level, caster, eye, look, AIM_RANGE);
        EntityHitResult hit = ProjectileUtil.m_37304_(level, caster, eye, stop,
                new AABB(eye, stop).m_82400_(1.0),
                e -> e.m_6087_() && AstrologyTargets.isFoe(caster, e));
        if (hit != null) {
            return hit.m_82443_().m_20182_();
        }
        // Short of the full range means the look met a block.
        if (stop.m_82557_(eye) < (double) AIM_RANGE * AIM_RANGE - 1.0e-3) {
            return stop;
        }
        if (caster instanceof Mob mob && AstrologyTargets.isFoe(caster, mob.m_5448_())) {
            return mob.m_5448_().m_20182_();
        }
        return null;
    }

    @Override
    @Nullable
    protected CelestialBody requiredSighting() {
        return CelestialBody.DENEB;
    }
}
