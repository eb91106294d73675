/*
 * Runs a gravity-free comet projectile that can home on a target, burns out after a fixed age or
 * distance, and explodes where it hits. Each server tick, m_8119_ records the launch point, steers
 * through steerTowardTarget, then checks the lifetime and range limits. A hit goes through m_6532_
 * to explode, which takes one of two paths. The normal path runs a SpellExplosion plus its own
 * knockback on non-allies. The player-side path damages and knocks back only entities
 * isPontiffTarget accepts, and it passes through blocks and other entities.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SpellExplosion;
import com.example.goetyastrology.AstralMoteOptions;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class CometProjectile extends AbstractHurtingProjectile {
    /**
     * Shared trail particle, used for the client trail, the burnout puff and the base projectile's
     * own trail.
     */
    private static final AstralMoteOptions TRAIL = new AstralMoteOptions(new Vector3f(0.93F, 0.62F, 1.0F), 1.1F);

    private static final float DEFAULT_DAMAGE = 30.0F;
    private static final float BLAST_RADIUS = 3.5F;
    private static final double KNOCKBACK_STRENGTH = 2.6D;
    private static final double BLAST_LIFT = 0.9D;
    private static final double MAX_RANGE = 48.0D;
    /**
     * Lifetime cap in ticks; past it, the comet burns out without exploding.
     */
    private static final int MAX_LIFE = 80;

    private float damage = DEFAULT_DAMAGE;
    private boolean playerSideOnly;
    /**
     * One entity the comet may also hit in player-side mode. isPontiffTarget accepts it only while
     * the owning pontiff allows retaliation against it.
     */
    private UUID retaliationTargetUUID;
    @Nullable
    private UUID homingTargetUUID;
    private static final double HOMING_STRENGTH = 0.06D;
    /**
     * Launch point for the range check. It is not saved, so after a reload range counts from where
     * the comet is on its first tick back.
     */
    private Vec3 origin;

    public CometProjectile(EntityType<? extends CometProjectile> type, Level level) {
        super(type, level);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setPlayerSideOnly(boolean playerSideOnly) {
        this.playerSideOnly = playerSideOnly;
    }

    public void setRetaliationTarget(UUID retaliationTargetUUID) {
        this.retaliationTargetUUID = retaliationTargetUUID;
    }

    /** Makes the comet curve toward the given target; null disables homing. */
    public void setHomingTarget(@Nullable LivingEntity target) {
        this.homingTargetUUID = target != null ? target.m_20148_() : null;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Player-side comets ignore damage, so they cannot be deflected.
        return !playerSideOnly && super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("Damage", this.damage);
        compound.m_128379_("PlayerSideOnly", this.playerSideOnly);
        if (this.retaliationTargetUUID != null) {
            compound.m_128362_("RetaliationTarget", this.retaliationTargetUUID);
        }
        if (this.homingTargetUUID != null) {
            compound.m_128362_("HomingTarget", this.homingTargetUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Damage")) {
            this.damage = compound.m_128457_("Damage");
        }
        this.playerSideOnly = compound.m_128471_("PlayerSideOnly");
        // Absent UUID keys reset the field to null, which disables homing or retaliation for the
        // loaded comet.
        this.retaliationTargetUUID = compound.m_128403_("RetaliationTarget") ? compound.m_128342_("RetaliationTarget") : null;
        this.homingTargetUUID = compound.m_128403_("HomingTarget") ? compound.m_128342_("HomingTarget") : null;
    }

    @Override
    protected float m_6884_() {
        return 1.0F;
    }

    @Override
    protected boolean m_5931_() {
        return false;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    protected ParticleOptions m_5967_() {
        return TRAIL;
    }

    @Override
    public void m_8119_() {
        if (this.origin == null) {
            this.origin = this.m_20182_();
        }

        super.m_8119_();
        // The client only adds two trail particles per tick. Homing and burnout are decided on the
        // server alone.
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 2; i++) {
                this.m_9236_().m_7106_(TRAIL, this.m_20208_(0.25D), this.m_20187_(),
                        this.m_20262_(0.25D), 0.0D, 0.0D, 0.0D);
            }
            return;
        }

        this.steerTowardTarget();

        // Burns out past 80 ticks of age or more than 48 blocks from origin, comparing squared
        // distance against 48 squared.
        if (this.f_19797_ > MAX_LIFE || this.m_20182_().m_82557_(this.origin) > MAX_RANGE * MAX_RANGE) {
            this.burnOut();
        }
    }

    /**
     * Homing works on the server by UUID lookup. A target that is missing or dead clears the UUID
     * for good, so homing never resumes.
     */
    private void steerTowardTarget() {
        if (this.homingTargetUUID == null || !(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!(serverLevel.m_8791_(this.homingTargetUUID) instanceof LivingEntity target) || !target.m_6084_()) {
            this.homingTargetUUID = null;
            return;
        }

        Vec3 velocity = this.m_20184_();
        if (velocity.m_82556_() < 1.0E-6D) {
            return;
        }
        Vec3 toTarget = target.m_146892_().m_82546_(this.m_20182_()).m_82541_();
        // Blends 6% of the way from the current heading toward the target each tick, then restores
        // the old speed. Homing therefore bends the path gradually without speeding the comet up
        // or slowing it down.
        Vec3 steered = velocity.m_82541_().m_165921_(toTarget, HOMING_STRENGTH).m_82541_();
        this.m_20256_(steered.m_82490_(velocity.m_82553_()));
    }

    /**
     * Fizzles with a particle burst and no damage. The cast holds because only the server branch
     * of m_8119_ reaches here.
     */
    private void burnOut() {
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        serverLevel.m_8767_(TRAIL, this.m_20185_(), this.m_20186_(), this.m_20189_(), 24,
                0.25D, 0.25D, 0.25D, 0.02D);
        this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Player-side comets pass through blocks and through entities that are not pontiff targets.
        if (this.playerSideOnly && result.m_6662_() == HitResult.Type.BLOCK) {
            return;
        }
        if (this.playerSideOnly && result instanceof EntityHitResult entityHit
                && !(entityHit.m_82443_() instanceof LivingEntity hitLiving && this.isPontiffTarget(hitLiving))) {
            return;
        }
        // Explodes at the hit location and then removes the comet, so each comet explodes at most
        // once.
        this.explode(result.m_82450_());
        this.m_146870_();
    }

    private void explode(Vec3 centre) {
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        // Damage and ally checks are credited to the living owner, or to the comet itself when
        // there is none.
        LivingEntity owner = this.m_19749_() instanceof LivingEntity living ? living : null;
        Entity attributedTo = owner != null ? owner : this;
        double x = centre.f_82479_;
        double y = centre.f_82480_;
        double z = centre.f_82481_;

        AstrologyExplosionFx.burst(serverLevel, x, y, z, BLAST_RADIUS);

        if (this.playerSideOnly) {
            this.explodeAgainstPlayers(serverLevel, attributedTo, x, y, z);
        } else {
            // Beyond the SpellExplosion, living non-allies other than the owner get this file's
            // own knockback. Those whose bounding box contains the blast centre also take a
            // second, direct hit.
            new SpellExplosion(serverLevel, attributedTo,
                    ModDamageTypes.starlight(serverLevel, attributedTo),
                    x, y, z, BLAST_RADIUS, this.damage);

            AABB blast = new AABB(x - BLAST_RADIUS, y - BLAST_RADIUS, z - BLAST_RADIUS,
                    x + BLAST_RADIUS, y + BLAST_RADIUS, z + BLAST_RADIUS);
            for (LivingEntity living : serverLevel.m_6443_(LivingEntity.class, blast,
                    entity -> entity.m_6084_() && entity != owner && !MobUtil.areAllies(attributedTo, entity))) {
                double distanceSqr = living.m_20275_(x, y, z);
                // The box query is a cube, so corners beyond BLAST_RADIUS are dropped to keep the
                // effect spherical.
                if (distanceSqr > BLAST_RADIUS * BLAST_RADIUS) {
                    continue;
                }

                Vec3 outward = new Vec3(living.m_20185_() - x, 0.0D, living.m_20189_() - z);
                if (outward.m_82556_() < 1.0E-6D) {
                    // An entity standing exactly over the centre has no horizontal direction, so a
                    // random one is picked before normalizing.
                    double angle = this.f_19796_.m_188501_() * 6.2831855F;
                    outward = new Vec3(Math.cos(angle), 0.0D, Math.sin(angle));
                }
                outward = outward.m_82541_();
                double distance = Math.sqrt(distanceSqr);
                // Knockback scales as 1 - distance/3.5, clamped to [0.25, 1]. At 1.75 blocks this
                // gives 0.5 and a horizontal speed of 1.3. From about 2.6 blocks out it stays at
                // 0.25.
                double blastFalloff = Mth.m_14008_(1.0D - distance / BLAST_RADIUS, 0.25D, 1.0D);
                Vec3 previousMotion = living.m_20184_();
                // Vertical motion is raised to at least 0.9 but never lowered, so anything already
                // moving up faster keeps its speed.
                living.m_20334_(outward.f_82479_ * KNOCKBACK_STRENGTH * blastFalloff,
                        Math.max(previousMotion.f_82480_, BLAST_LIFT),
                        outward.f_82481_ * KNOCKBACK_STRENGTH * blastFalloff);
                living.f_19812_ = true;
                living.f_19864_ = true;
                if (living.m_20191_().m_82390_(centre)) {
                    IframeBreaker.hurtThrough(living,
                        ModDamageTypes.starlight(serverLevel, attributedTo),
                        this.damage, false);
                }
            }
        }

        // Plays at volume 3, with pitch randomized to 0.8 times a factor between 0.8 and 1.2.
        serverLevel.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.HOSTILE,
                3.0F, (1.0F + (serverLevel.f_46441_.m_188501_()
                        - serverLevel.f_46441_.m_188501_()) * 0.2F) * 0.8F);
    }

    /**
     * Player-side blast: no SpellExplosion. Each entity accepted by isPontiffTarget within the
     * sphere takes the comet's damage through its normal hurt call, then the same knockback.
     */
    private void explodeAgainstPlayers(ServerLevel level, Entity attributedTo,
            double x, double y, double z) {
        AABB blast = new AABB(x - BLAST_RADIUS, y - BLAST_RADIUS, z - BLAST_RADIUS,
                x + BLAST_RADIUS, y + BLAST_RADIUS, z + BLAST_RADIUS);
        for (LivingEntity living : level.m_6443_(LivingEntity.class, blast, this::isPontiffTarget)) {
            if (living.m_20275_(x, y, z) > BLAST_RADIUS * BLAST_RADIUS) {
                continue;
            }
            living.m_6469_(ModDamageTypes.starlight(level, attributedTo), this.damage);
            this.blastImpulse(living, x, y, z);
        }
    }

    private void blastImpulse(LivingEntity living, double x, double y, double z) {
            Vec3 outward = new Vec3(living.m_20185_() - x, 0.0D, living.m_20189_() - z);
            if (outward.m_82556_() < 1.0E-6D) {
                double angle = this.f_19796_.m_188501_() * 6.2831855F;
                outward = new Vec3(Math.cos(angle), 0.0D, Math.sin(angle));
            }
            outward = outward.m_82541_();
            double distance = Math.sqrt(living.m_20275_(x, y, z));
            double falloff = Mth.m_14008_(1.0D - distance / BLAST_RADIUS, 0.25D, 1.0D);
            Vec3 motion = living.m_20184_();
            living.m_20334_(outward.f_82479_ * KNOCKBACK_STRENGTH * falloff,
                    Math.max(motion.f_82480_, BLAST_LIFT),
                    outward.f_82481_ * KNOCKBACK_STRENGTH * falloff);
            living.f_19812_ = true;
            living.f_19864_ = true;
    }

    /**
     * A candidate counts if PontiffTargets accepts it, or if it is the stored retaliation target
     * while the owner is an AstralPontiff that currently allows retaliating against it.
     */
    private boolean isPontiffTarget(LivingEntity candidate) {
        if (PontiffTargets.isAttackable(candidate)) {
            return true;
        }
        return this.retaliationTargetUUID != null
                && candidate.m_20148_().equals(this.retaliationTargetUUID)
                && this.m_19749_() instanceof AstralPontiff pontiff
                && pontiff.canRetaliateAgainst(candidate);
    }
}
