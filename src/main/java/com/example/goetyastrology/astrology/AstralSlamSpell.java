package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.ModEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Astral Slam: the airborne caster plunges at the ground, and the blast scales with the height
 * fallen, between {@link #MIN_HEIGHT} and {@link #MAX_HEIGHT}.
 */
public class AstralSlamSpell extends AstrologySpell {

    public static final double MIN_HEIGHT = 3D;
    public static final double MAX_HEIGHT = 10D;

    /** Damage on a fall from {@link #MIN_HEIGHT}. */
    public static final float MIN_DAMAGE = 5F;

    /** On {@link #MAX_HEIGHT}. */
    public static final float MAX_DAMAGE = 30F;

    public static final float MIN_RADIUS = 1F;
    public static final float MAX_RADIUS = 3F;

    /** Downward speed set on the caster when the spell is cast. */
    public static final double PLUNGE_SPEED = 3.5D;

    /** Duration of the slam effect, in ticks. */
    private static final int SLAM_TICKS = 100;

    /**
     * Fraction of the full blast, clamped to 0..1: 3 blocks or less gives 0, and 10 or more gives
     * 1. A 6.5-block fall gives 0.5, which means 17.5 damage and radius 2.
     */
    public static float payout(double blocks) {
        return Mth.m_14036_((float) ((blocks - MIN_HEIGHT) / (MAX_HEIGHT - MIN_HEIGHT)), 0F, 1F);
    }

    public static float blastDamage(double blocks) {
        return Mth.m_14179_(payout(blocks), MIN_DAMAGE, MAX_DAMAGE);
    }

    public static float blastRadius(double blocks) {
        return Mth.m_14179_(payout(blocks), MIN_RADIUS, MAX_RADIUS);
    }

    @Override
    public int defaultSoulCost() {
        return 40;
    }

    @Override
    public int defaultCastDuration() {
        // No cast time: the plunge starts the moment the spell is cast.
        return 0;
    }

    @Override
    public int defaultSpellCooldown() {
        return 140;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        // None: the fall height decides damage and radius.
        return List.of();
    }

    /** Only castable while airborne. */
    @Override
    public boolean conditionsMet(ServerLevel level, LivingEntity caster) {
        // Grounded casters are rejected before the parent's checks run. Players get the reason on
        // the action bar.
        if (caster.m_20096_()) {
            if (caster instanceof Player player) {
                player.m_5661_(Component.m_237115_("info.goety_astrology.astral_slam.airborne_only"), true);
            }
            return false;
        }
        return super.conditionsMet(level, caster);
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stats) {
        // The landing itself is handled by AstrologyEvents.
        caster.m_20334_(caster.m_20184_().f_82479_, -PLUNGE_SPEED, caster.m_20184_().f_82481_);
        // Marks the entity so the changed velocity is sent to clients; without this a player
        // caster would not be pushed down.
        caster.f_19864_ = true;
        AstrologyEvents.beginAstralSlam(caster);
        caster.m_7292_(new MobEffectInstance((MobEffect) ModEffects.ASTRAL_SLAM.get(), SLAM_TICKS, 0, false, true, true));

        level.m_8767_(ParticleTypes.f_123760_, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(),
                30, 0.5D, 0.5D, 0.5D,0.3D);
        playSound(level, caster, (SoundEvent) ModSounds.CAST_SPELL.get());
    }

}
