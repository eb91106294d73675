package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.ai.GoToTargetGoal;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SpellExplosion;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.ModMobType;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A summoned star servant that closes on its target and, after a short
 * charge, detonates. Power scales blast radius and damage. A lingering
 * bomber leaves a cloud carrying its debuffs; otherwise the debuffs land
 * directly on everything caught in the blast.
 */
public class MoonBomber extends Summoned {
    private static final float BASE_RADIUS = 3;
    private static final float BASE_DAMAGE = 20;
    private static final float RADIUS_PER_POWER = 1;
    private static final float DAMAGE_PER_POWER = 2;
    private static final double TRIGGER_DISTANCE = 2;
    /** 20 ticks = one second of charging before the blast. */
    private static final int CHARGE_DURATION = 20;

    // ---- Debuff payload ----
    /** 400 ticks = 20 seconds. */
    private static final int DEBUFF_DURATION = 400;

    // ---- Robe speed bonus ----
    private static final UUID ROBE_SPEED_UUID = UUID.fromString("6f1d9c2a-7b3e-4d51-9a0c-2e8f4b1d7c33");
    private static final AttributeModifier ROBE_SPEED_MODIFIER = new AttributeModifier(ROBE_SPEED_UUID, "Star Robe speed", 0.1, AttributeModifier.Operation.ADDITION);

    private static final EntityDataAccessor<Boolean> WILD = SynchedEntityData.m_135353_(MoonBomber.class, EntityDataSerializers.f_135035_);
    /** True while the bomber is charging — clients thicken the vent while it is set. */
    private static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(MoonBomber.class, EntityDataSerializers.f_135035_);
    /** Ticks spent charging, synced for the client-side charge progress. */
    private static final EntityDataAccessor<Integer> CHARGE_TIME = SynchedEntityData.m_135353_(MoonBomber.class, EntityDataSerializers.f_135028_);

    /** Blast power; adds to radius and damage. */
    private int power;
    /** Whether the blast leaves a debuffing cloud instead of debuffing those caught in it directly. */
    private boolean lingering;

    /**
     * Ticks since the charge was triggered. Once it reaches
     * CHARGE_DURATION, detonate() runs. Resets to 0 if the target dies
     * or leaves TRIGGER_DISTANCE mid-charge.
     */
    private int chargeTime;

    public MoonBomber(EntityType<? extends Owned> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(WILD, false);
        this.f_19804_.m_135372_(CHARGING, false);
        this.f_19804_.m_135372_(CHARGE_TIME, 0);
    }

    public boolean isCharging() {
        return this.f_19804_.m_135370_(CHARGING);
    }

    /** Charge progress from 0 to 1, interpolated by the partial tick. */
    public float getChargeProgress(float partialTick) {
        // CHARGE_TIME 10 with partial tick 0.5 gives 10.5 / 20 = 0.525. The clamp keeps values
        // above 20 at 1.
        return Mth.m_14036_((this.f_19804_.m_135370_(CHARGE_TIME) + partialTick) / CHARGE_DURATION, 0.0F, 1.0F);
    }

    @Override
    public MobType m_6336_() {
        return ModMobType.STAR_SERVANT;
    }

    public boolean isWild() {
        return this.f_19804_.m_135370_(WILD);
    }

    /**
     * Set the WILD state. A bomber turning wild also becomes hostile
     * and natural.
     */
    public void setWild(boolean wild) {
        // Only a change of state does anything. Turning wild sets hostile and natural; turning
        // back does not clear them.
        if (this.isWild() == wild) return;
        this.f_19804_.m_135381_(WILD, wild);
        if (wild) {
            this.setHostile(true);
            this.setNatural(true);
        }
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22281_, 0.0)
                .m_22268_(Attributes.f_22284_, 0.0);
    }

    public void setConfigurableAttributes() {
    }


    /** Spawn-time blast power, floored at zero. */
    public void setPower(int power) {
        this.power = Math.max(0, power);
    }

    /** Whether the blast should leave a lingering debuff cloud. */
    public void setLingering(boolean lingering) {
        this.lingering = lingering;
    }

    @Override
    protected void m_8099_() {
        // Priority 0 puts floating ahead of every other goal.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        super.m_8099_();
        this.f_21345_.m_25352_(3, new GoToTargetGoal(this, 1.0F, 1.2F));
        this.f_21345_.m_25352_(8, new WanderGoal(this, 1.0, 10.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Client-side: stream red dust from the vent — languid at rest,
        // thick and fast once the charge begins.
        if (this.m_9236_().f_46443_) {
            vent();
            return;
        }

        // Apply the speed boost while the summoner wears the STAR_ROBE.
        updateRobeSpeed();

        // Server-side: monitor distance to target and run the
        // detonation countdown.
        LivingEntity target = this.m_5448_();
        if (target != null && target.m_6084_() && this.m_20270_(target) <= TRIGGER_DISTANCE) {
            // The sound and the CHARGING flag fire only on the first tick in range.
            if (chargeTime == 0) {
                // First trigger tick opens the charge window.
                this.m_5496_(SoundEvents.f_11837_, 1.0F, 0.5F);
                this.f_19804_.m_135381_(CHARGING, true);
            }
            chargeTime++;
            // Synced every tick so clients can draw the charge progress.
            this.f_19804_.m_135381_(CHARGE_TIME, chargeTime);
            // detonate() discards the bomber, so the countdown never runs past this point.
            if (chargeTime >= CHARGE_DURATION) {
                detonate();
            }
        } else if (chargeTime > 0) {
            // Lost the victim before the trigger committed — reset
            // the charge counter.
            chargeTime = 0;
            // Both synced values are reset so the client vent and progress drop back to rest.
            this.f_19804_.m_135381_(CHARGING, false);
            this.f_19804_.m_135381_(CHARGE_TIME, 0);
        }
    }

    /** Soft motes from the vent, languid at rest, thick and fast while charging, with the odd pale wisp mixed in. */
    private void vent() {
        boolean charging = this.f_19804_.m_135370_(CHARGING);
        // Resting bombers murmur; charging ones cook.
        int wisps = charging ? 6 : 2;
        // At rest, half of all ticks emit nothing, which averages one mote per tick.
        if (!charging && this.f_19796_.m_188503_(2) != 0) return;
        for (int i = 0; i < wisps; i++) {
            // Motes spread across 90% of the width and 85% of the height, starting 0.1 above the
            // feet.
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_() * 0.9;
            double y = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_() * 0.85 + 0.1;
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_() * 0.9;
            double rise = charging ? 0.14 + this.f_19796_.m_188500_() * 0.1 : 0.03 + this.f_19796_.m_188500_() * 0.05;
            double drift = (this.f_19796_.m_188500_() - 0.5) * (charging ? 0.06 : 0.02);
            // About one mote in three is the pale wisp.
            this.m_9236_().m_7106_(this.f_19796_.m_188503_(3) == 0 ? VENT_PALE : VENT, x, y, z, drift, rise, drift);
        }
    }

    /** Red vent mote. */
    private static final net.minecraft.core.particles.DustParticleOptions VENT =
            new net.minecraft.core.particles.DustParticleOptions(new org.joml.Vector3f(0.74f, 0.09f, 0.11f), 1.4F);
    /** The pale counter-wisp. */
    private static final net.minecraft.core.particles.DustParticleOptions VENT_PALE =
            new net.minecraft.core.particles.DustParticleOptions(new org.joml.Vector3f(0.93f, 0.34f, 0.3f), 0.8F);

    private static final int VENT_WISPS = 2;               // per tick at rest
    private static final int VENT_WISPS_CHARGING = 6;      // per tick during the countdown

    private static final int VENT_BURST = 60;

    /**
     * Apply the star-robe speed modifier while the summoner has it
     * equipped, strip it otherwise.
     */
    private void updateRobeSpeed() {
        AttributeInstance speed = this.m_21051_(Attributes.f_22279_);
        if (speed == null) return;
        boolean robed = false;
        Entity owner = this.getTrueOwner();
        if (owner instanceof Player player) {
            robed = CuriosFinder.hasCurio(player, ModItems.STAR_ROBE.get());
        }
        // Checked by UUID so that repeated ticks never add the modifier twice.
        boolean applied = speed.m_22111_(ROBE_SPEED_UUID) != null;
        if (robed && !applied) {
            speed.m_22118_(ROBE_SPEED_MODIFIER);
        } else if (!robed && applied) {
            speed.m_22120_(ROBE_SPEED_UUID);
        }
    }

    /**
     * Detonate the bomber once: blast at its middle at the configured
     * radius and damage, then discard() it — the bomber is single-use.
     */
    private void detonate() {
        // detonate() is reached only from the server branch of m_8107_, which makes the
        // ServerLevel cast below hold.
        if (this.f_20890_) return;  // Guard against detonating twice.
        this.f_20890_ = true;
        ServerLevel sl = (ServerLevel) this.m_9236_();
        LivingEntity owner = this.getTrueOwner();
        // The blast is attributed to the owner if present, else to self.
        Entity sourceEntity = owner != null ? owner : this;

        // Blast-radius scales with power level: 3 + 1 × power.
        float radius = BASE_RADIUS + RADIUS_PER_POWER * this.power;
        float damage = BASE_DAMAGE + DAMAGE_PER_POWER * this.power;

        // The blast is centred at half the bomber's height.
        detonateAt(sl, sourceEntity, this.m_20185_(), this.m_20227_(0.5), this.m_20189_(), radius);
        this.m_146870_();
    }

    /**
     * A bomber killed by other means still sets off its blast.
     */
    @Override
    public void m_6667_(net.minecraft.world.damagesource.DamageSource cause) {
        super.m_6667_(cause);
        // Continues only on the server and only while f_20890_ is set after the superclass call,
        // since the cast below needs a ServerLevel.
        if (!this.f_20890_ || this.m_9236_().f_46443_) return;
        ServerLevel sl = (ServerLevel) this.m_9236_();
        LivingEntity owner = this.getTrueOwner();
        Entity sourceEntity = owner != null ? owner : this;
        float radius = BASE_RADIUS + RADIUS_PER_POWER * this.power;
        detonateAt(sl, sourceEntity, this.m_20185_(), this.m_20227_(0.5), this.m_20189_(), radius);
    }

    /** The actual blast: VFX + SpellExplosion + debuffs + sound, shared
     *  by detonate() and the death override. */
    private void detonateAt(ServerLevel sl, Entity sourceEntity, double cx, double cy, double cz, float radius) {
        // Damage is 20 + 2 × power; power 3 gives 26.
        float damage = BASE_DAMAGE + DAMAGE_PER_POWER * this.power;

        AstrologyExplosionFx.burst(sl, cx, cy, cz, radius);

        // Red and pale dust bursts, then the explosion itself.
        sl.m_8767_(VENT, cx, cy, cz,
                VENT_BURST, radius * 0.35, radius * 0.3, radius * 0.35, 0.12);
        sl.m_8767_(VENT_PALE, cx, cy, cz,
                30, radius * 0.25, radius * 0.25, radius * 0.25, 0.2);
        new SpellExplosion(sl, sourceEntity,
                sl.m_269111_().m_269036_(this, sourceEntity),
                cx, cy, cz, radius, damage);

        if (this.lingering) {
            // The debuffs ride a lingering cloud instead.
            spawnLingeringCloud(sl, sourceEntity instanceof LivingEntity le ? le : null, radius);
        } else {
            for (Entity victim : SpellExplosion.explosionRangeEntities(sl, sourceEntity, cx, cy, cz, radius)) {
                // The source, the bomber itself and allies of the source are spared the debuffs.
                if (victim instanceof LivingEntity living
                        && living != sourceEntity && living != this
                        && !MobUtil.areAllies(sourceEntity, living)) {
                    living.m_7292_(new MobEffectInstance(ModEffects.LUNATICAL.get(), DEBUFF_DURATION, 0));
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, DEBUFF_DURATION, 0));
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, DEBUFF_DURATION, 0));
                }
            }
        }
        // Pitch is 0.7 × (1 ± 0.2), which falls between 0.56 and 0.84.
        this.m_5496_(SoundEvents.f_11913_, 4.0F, (1.0F + (this.m_9236_().f_46441_.m_188501_() - this.m_9236_().f_46441_.m_188501_()) * 0.2F) * 0.7F);
    }

    /** A cloud over the blast's footprint that shrinks away over three
     *  seconds and carries the debuffs while it lives. */
    private void spawnLingeringCloud(ServerLevel sl, LivingEntity sourceEntity, float radius) {
        AreaEffectCloud cloud = new AreaEffectCloud(sl, this.m_20185_(), this.m_20227_(0.0), this.m_20189_());
        if (sourceEntity != null) cloud.m_19718_(sourceEntity);
        cloud.m_19712_(radius);
        // 60 ticks is three seconds.
        cloud.m_19734_(3 * 20);
        cloud.m_19740_(10);
        cloud.m_19732_(0.0F); // no shrinking on casualty; it just burns out
        // Shrinks by radius/60 each tick, reaching 0 as the duration ends. Radius 3 shrinks by
        // 0.05 per tick.
        cloud.m_19738_(-radius / (3 * 20));
        cloud.m_19724_(VENT);
        cloud.m_19716_(new MobEffectInstance(ModEffects.LUNATICAL.get(), DEBUFF_DURATION, 0));
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19613_, DEBUFF_DURATION, 0));
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19597_, DEBUFF_DURATION, 0));
        sl.m_7967_(cloud);
    }

    /**
     * Persist power level, lingering flag and wild flag.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // These keys must match the ones read in m_7378_.
        tag.m_128405_("BombPower", this.power);
        tag.m_128379_("Lingering", this.lingering);
        tag.m_128379_("Wild", isWild());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Missing keys read as 0 or false, so an old save loads as power 0, not lingering and not
        // wild.
        this.power = compound.m_128451_("BombPower");
        this.lingering = compound.m_128471_("Lingering");
        // Goes through setWild so a stored true also makes the bomber hostile and natural.
        this.setWild(compound.m_128471_("Wild"));
    }

    // ---- Disabled systems ----

    @Override
    protected boolean isSunSensitive() {
        return false;
    }
    @Override
    public boolean canSpawnArmor() {
        return false;
    }
}
