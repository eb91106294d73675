/*
 * Server-side projectile that flies straight or bends toward a remembered target, damages and
 * ignites living things it hits, and can add Ruin. Setters configure a freshly spawned bolt, and
 * the same fields are saved to and restored from NBT. Each server tick steers the velocity toward
 * the homing target and removes the bolt once it passes its lifetime or range from where it first
 * ticked. An entity hit applies damage and effects, then the general hit handler bursts particles
 * and discards the bolt. The client side only draws sparks.
 */
package com.example.goetyastrology.astrology;

import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.AstralSparkOptions;
import com.example.goetyastrology.ModEffects;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * A solar bolt that can home in on a target, sets what it strikes alight and can inflict Ruin.
 */
public class SolarBoltEntity extends AbstractHurtingProjectile {

    /**
     * Compared as a squared distance, so the 64-block limit is checked against 4096.
     */
    private static final double MAX_RANGE = 64.0;
    /** Seconds → ticks. */
    private static final int MAX_LIFE = 4 * 20;
    /**
     * Default share of the turn toward the target each tick; 0 keeps a straight course, 1 points
     * straight at the target.
     */
    private static final double HOMING_STRENGTH = 0.08;
    /**
     * Fallback burn time used when igniteTicks is zero or negative.
     */
    private static final int HIT_SET_ALIGHT_SECONDS = 4;

    /**
     * Kept when a saved tag has no Damage key, so old saves still hit for 12.
     */
    private float damage = 12.0f;
    private int ruinTicks;
    private int igniteTicks;
    private boolean friendlyFire;
    @Nullable private UUID homingTargetUUID;
    private double homingStrength = HOMING_STRENGTH;

    /**
     * Set on the first tick and never saved, so after a reload the 64-block range is measured from
     * wherever the bolt first ticks again.
     */
    private Vec3 origin;

    public SolarBoltEntity(EntityType<? extends SolarBoltEntity> type, Level level) {
        super(type, level);
    }

    // --- Fluent spawn configuration ---

    public SolarBoltEntity setDamage(float damage) { this.damage = damage; return this; }
    public SolarBoltEntity setRuinTicks(int ticks) { this.ruinTicks = ticks; return this; }
    public SolarBoltEntity setIgniteTicks(int ticks) { this.igniteTicks = ticks; return this; }
    public SolarBoltEntity setFriendlyFire(boolean friendlyFire) { this.friendlyFire = friendlyFire; return this; }

    /**
     * Only the UUID is kept; the live entity is looked up again each server tick.
     */
    public SolarBoltEntity setHomingTarget(@Nullable LivingEntity target) {
        this.homingTargetUUID = target == null ? null : target.m_20148_();
        return this;
    }

    public SolarBoltEntity setHomingStrength(double strength) {
        // Clamped to 0..1 so the blend in steerTowardTarget never overshoots past the target
        // direction.
        this.homingStrength = Mth.m_14008_(strength, 0.0, 1.0);
        return this;
    }

    // --- Vanilla config ---

    @Override
    protected float m_6884_() { return 1.0F; }

    @Override
    protected boolean m_5931_() { return false; }

    @Override
    public boolean m_20068_() { return true; }

    private static final AstralMoteOptions TRAIL =
            new AstralMoteOptions(new Vector3f(1.0F, 0.78F, 0.32F), 0.9F);
    private static final AstralMoteOptions SPARK =
            new AstralMoteOptions(new Vector3f(1.0F, 0.94F, 0.78F), 0.55F);
    private static final AstralMoteOptions LANDING =
            new AstralMoteOptions(new Vector3f(1.0F, 0.72F, 0.3F), 1.4F);

    @Override
    protected ParticleOptions m_5967_() { return TRAIL; }

    @Override
    protected boolean m_5603_(Entity target) {
        // With friendly fire the superclass and foe checks are bypassed, so any pickable entity,
        // allies included, can be struck.
        if (friendlyFire) {
            // The owner is immune for the first few ticks after launch.
            return target.m_6087_() && (target != m_19749_() || this.f_19797_ > 4);
        }
        if (!super.m_5603_(target)) return false;
        // An owner that is missing or not living lets the bolt hit anything the superclass allows;
        // a living owner restricts it to foes.
        return !(m_19749_() instanceof LivingEntity owner) || AstrologyTargets.isFoe(owner, target);
    }

    // --- NBT ---

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", damage);
        tag.m_128405_("RuinTicks", ruinTicks);
        tag.m_128405_("IgniteTicks", igniteTicks);
        tag.m_128379_("FriendlyFire", friendlyFire);
        if (homingTargetUUID != null) tag.m_128362_("HomingTarget", homingTargetUUID);
        tag.m_128347_("HomingStrength", homingStrength);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Damage")) damage = tag.m_128457_("Damage");
        ruinTicks = tag.m_128451_("RuinTicks");
        igniteTicks = tag.m_128451_("IgniteTicks");
        friendlyFire = tag.m_128471_("FriendlyFire");
        // A stored UUID, not a live reference, so homing resumes after loading if the target still
        // exists.
        homingTargetUUID = tag.m_128403_("HomingTarget") ? tag.m_128342_("HomingTarget") : null;
        if (tag.m_128441_("HomingStrength")) {
            homingStrength = Mth.m_14008_(tag.m_128459_("HomingStrength"), 0.0, 1.0);
        }
    }

    // --- Tick ---

    @Override
    public void m_8119_() {
        if (origin == null) origin = m_20182_();
        super.m_8119_();

        // On the client only about one tick in five spawns a spark, and steering and removal never
        // run there.
        if (m_9236_().f_46443_) {
            if (f_19796_.m_188503_(5) == 0) {
                m_9236_().m_7106_(SPARK,
                        m_20208_(0.3), m_20187_(), m_20262_(0.3),
                        0, 0, 0);
            }
            return;
        }

        steerTowardTarget();

        // Past its lifetime or range the bolt is removed.
        if (this.f_19797_ > MAX_LIFE || m_20182_().m_82557_(origin) > MAX_RANGE * MAX_RANGE) {
            this.m_146870_();
        }
    }

    private void steerTowardTarget() {
        if (homingTargetUUID == null) return;
        if (!(m_9236_() instanceof ServerLevel server)) return;
        // A target that is gone or dead clears the UUID for good, which also lets block hits count
        // again.
        if (!(server.m_8791_(homingTargetUUID) instanceof LivingEntity target) || !target.m_6084_()) {
            homingTargetUUID = null;
            return;
        }
        Vec3 velocity = m_20184_();
        // A stalled bolt cannot be normalised, so it is left alone.
        if (velocity.m_82556_() < 1.0e-6) return;
        double speed = velocity.m_82553_();

        Vec3 toTarget = target.m_146892_().m_82546_(m_20182_()).m_82541_();
        Vec3 forward = velocity.m_82541_();
        // Slerp-lite: lerp direction by homingStrength, then renormalize × speed.
        Vec3 blended = forward.m_165921_(toTarget, homingStrength).m_82541_();
        m_20256_(blended.m_82490_(speed));
    }

    // --- Hits ---

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        if (m_9236_().f_46443_) return;
        Entity caster = m_19749_();
        // Damage is credited to the caster, or to the bolt itself when there is none.
        Entity src = caster != null ? caster : this;

        if (hit.m_82443_() instanceof LivingEntity living) {
            // Reset i-frames so back-to-back bolts always land.
            living.f_19802_ = 0;
            living.m_6469_(ModDamageTypes.solarFlare(m_9236_(), this, src), damage);
            if (ruinTicks > 0) living.m_7292_(new MobEffectInstance(ModEffects.RUIN.get(), ruinTicks));
            // igniteTicks is turned into whole seconds by integer division, so 30 ticks burns 1
            // second and 10 ticks burns 0.
            living.m_20254_(igniteTicks > 0 ? igniteTicks / 20 : HIT_SET_ALIGHT_SECONDS);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (m_9236_().f_46443_) return;
        // Block hits are ignored while a homing target is set.
        if (result.m_6662_() == HitResult.Type.BLOCK && homingTargetUUID != null) return;

        // The superclass dispatch runs the entity-hit damage above before the burst and discard
        // below.
        super.m_6532_(result);

        // The client return above guarantees this cast runs only on a server level.
        ServerLevel server = (ServerLevel) m_9236_();
        server.m_8767_(LANDING,
                m_20185_(), m_20186_(), m_20189_(),
                10, 0.25, 0.25, 0.25, 0.03);
        server.m_8767_(AstralSparkOptions.SOLAR,
                m_20185_(), m_20186_(), m_20189_(),
                12, 0.06, 0.06, 0.06, 0.3);

        // Burst is visual; damage was applied on the entity hit. Discard immediately.
        m_146870_();
    }
}
