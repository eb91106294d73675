package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.ModEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

/** Meteor — hurls the caster along the look line and starts a meteor ride in AstrologyEvents,
 *  with the Meteor Ride effect applied for the ride's duration. */
public class MeteorRideSpell extends AstrologySpell {
    private static final float BASE_DAMAGE = 25.0F;
    private static final float DAMAGE_PER_POTENCY = 3.0F;
    /**
     * Each point of the velocity stat adds 0.2, so velocity 3 gives a launch speed of 3.8 along
     * the look line.
     */
    private static final double SPEED = 3.2;
    /**
     * The ride effect lasts 40 ticks, two seconds at 20 ticks per second.
     */
    private static final int RIDE_TICKS = 40;

    @Override
    public int defaultSoulCost() {
        return 35;
    }

    @Override
    public int defaultCastDuration() {
        return 0;
    }

    @Override
    public int defaultSpellCooldown() {
        return 120;
    }

    @Override
    protected CelestialBody requiredSighting() {
        return CelestialBody.METEOR;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.VELOCITY.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stats) {
        float damage = scaledDamage(caster, stats, BASE_DAMAGE, DAMAGE_PER_POTENCY);
        double speed = SPEED + stats.getVelocity() * 0.2;

        Vec3 look = caster.m_20154_().m_82541_();
        caster.m_6853_(false); // no longer grounded during the launch
        caster.m_20256_(look.m_82490_(speed));
        caster.f_19812_ = true;  // sync the new motion to clients
        caster.f_19864_ = true;  // send the motion to a player caster as well
        caster.f_19789_ = 0.0F;  // reset the fall distance
        // The ride receives the same normalised look that set the launch, and the potency-scaled
        // damage.
        AstrologyEvents.beginMeteorRide(caster, damage, look);
        // Flags: not ambient, particles visible, icon shown; amplifier 0.
        caster.m_7292_(new MobEffectInstance(ModEffects.METEOR_RIDE.get(), RIDE_TICKS, 0, false, true, true));

        // Twenty particles one block above the feet, spread 0.4 on each axis.
        level.m_8767_(ParticleTypes.f_123756_, caster.m_20185_(), caster.m_20186_() + 1.0, caster.m_20189_(),
                20, 0.4, 0.4, 0.4, 0.1);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }
}
