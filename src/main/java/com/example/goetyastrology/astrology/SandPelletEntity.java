/*
 * A launched pellet gets its velocity and facing from launch. Each tick it adds gravity, tests the
 * coming move for a hit on the server, and then either resolves the hit or moves and turns to face
 * its motion. Its start point is recorded on the first tick it runs and is not saved, so after
 * loading, range is measured from where it loaded. Hits, expiry and removal happen only on the
 * server, while clients move it and draw a trail.
 */
package com.example.goetyastrology.astrology;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A single sand pellet. It falls under its own gravity, hits only foes of its owner,
 * and is spent on impact, after {@link #MAX_LIFE} ticks or beyond {@link #MAX_RANGE}
 * blocks from where it started.
 */
public class SandPelletEntity extends Projectile {

    private static final double MAX_RANGE = 20.0;
    private static final int MAX_LIFE = 60;
    /** Downward acceleration per tick. */
    public static final double GRAVITY = 0.08;

    private float damage = 5.0F;
    private Vec3 origin;

    public SandPelletEntity(EntityType<? extends SandPelletEntity> type, Level level) {
        super(type, level);
    }

    public SandPelletEntity setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    public void launch(Vec3 velocity) {
        this.m_20256_(velocity);
        faceMotion();
        // Copies the new facing into the previous-tick rotation so that previous and current
        // rotation match from the start.
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    /**
     * Turns the pellet to face its direction of travel.
     */
    private void faceMotion() {
        Vec3 v = this.m_20184_();
        // Below a speed of 0.001 blocks per tick the direction is unreliable, so the last facing
        // is kept.
        if (v.m_82556_() < 1.0E-6) {
            return;
        }
        double horizontal = v.m_165924_();
        // Yaw is atan2(x, z) and pitch is atan2(y, horizontal speed), both in degrees, so a shot
        // straight up gets a pitch of 90.
        this.m_146922_((float) (Mth.m_14136_(v.f_82479_, v.f_82481_) * (180.0 / Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(v.f_82480_, horizontal) * (180.0 / Math.PI)));
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", this.damage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Tags without Damage fall back to 5, the same value as the field's default.
        this.damage = tag.m_128441_("Damage") ? tag.m_128457_("Damage") : 5.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.origin == null) {
            this.origin = this.m_20182_();
        }

        // Gravity is added before the hit test, so the test follows this tick's actual path.
        Vec3 v = this.m_20184_().m_82520_(0.0, -GRAVITY, 0.0);
        this.m_20256_(v);

        // Check for hits along this tick's path before moving.
        if (!this.m_9236_().f_46443_) {
            HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (hit.m_6662_() != HitResult.Type.MISS) {
                resolveHit(hit);
                return;
            }
        }

        this.m_146884_(this.m_20182_().m_82549_(v));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
        faceMotion();

        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123783_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.02, 0.0);
        } else if (this.f_19797_ > MAX_LIFE || this.m_20182_().m_82557_(this.origin) > MAX_RANGE * MAX_RANGE) {
            spend();
        }
    }

    @Override
    protected boolean m_5603_(Entity target) {
        if (!super.m_5603_(target)) {
            return false;
        }
        Entity owner = this.m_19749_();
        // With no living owner, anything the base check allows can be hit.
        return !(owner instanceof LivingEntity caster) || AstrologyTargets.isFoe(caster, target);
    }

    private void resolveHit(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity victim) {
            Entity owner = this.m_19749_();
            // Clear invulnerability frames so every pellet of a volley lands.
            victim.f_19802_ = 0;
            // The pellet is the direct source, and the owner is the credited one, or the pellet
            // itself when it has no owner.
            victim.m_6469_(ModDamageTypes.stellarImpact(this.m_9236_(), this, owner != null ? owner : this), this.damage);
        }
        // Moves to the impact point first, so the spend particles appear there.
        this.m_146884_(hit.m_82450_());
        spend();
    }

    private void spend() {
        if (this.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123783_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    4, 0.1, 0.1, 0.1, 0.01);
        }
        this.m_146870_();
    }
}
