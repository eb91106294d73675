package com.example.goetyastrology.astrology;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * The wheel loosed by {@link SaturnSpell}.
 *
 * <p>It flies straight out from its start for {@link #OUT_TICKS}, then turns and flies back to its
 * start. Along the way it damages each foe its path sweeps through, once per leg, and vanishes once
 * it is home or its flight time runs out.
 */
public class SaturnWheelEntity extends Projectile {
    /** Dust fading from pale gold to pale blue. */
    private static final ParticleOptions TRAIL = new DustColorTransitionOptions(
            new Vector3f(1.0f, 0.86f, 0.55f), new Vector3f(0.62f, 0.92f, 1.0f), 1.1f);
    /** Out leg length, in ticks. */
    private static final int OUT_TICKS = 24;
    /** Return leg length, in ticks. */
    private static final int BACK_TICKS = 18;
    /** Hard limit on flight ticks. */
    private static final int MAX_LIFE = OUT_TICKS + BACK_TICKS + 4;
    /** How far its hit box reaches out from the path each tick. */
    private static final double HALF_WIDTH = 0.9;

    /**
     * Also the fallback when a saved tag has no "Damage".
     */
    private float damage = 6.0f;

    /** Start of its course, for the return leg to be drawn back to. */
    private Vec3 start;
    /** Ticks since launch. */
    private int flightTicks;
    /** Set once it has been sent; a wheel that was never sent is discarded. */
    private boolean armed;
    private boolean returning;
    /** What it has already cut, so each gets it once per leg. */
    private final Set<Integer> cut = new HashSet<>();

    public SaturnWheelEntity(EntityType<? extends SaturnWheelEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public SaturnWheelEntity setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    /**
     * Loose it along {@code direction} so that it covers {@code range} blocks over the out leg.
     */
    public void send(Vec3 origin, Vec3 direction, float range) {
        this.start = origin;
        this.m_146884_(origin);
        // The speed spreads the range over the out leg. Example: range 14 gives about 0.583 per
        // tick.
        this.m_20256_(direction.m_82541_().m_82490_(range / (float) OUT_TICKS));
        this.flightTicks = 0;
        this.returning = false;
        this.armed = true;
    }

    protected void m_8097_() {
    }

    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", damage);
        tag.m_128405_("FlightTicks", flightTicks);
        tag.m_128379_("Armed", armed);
        tag.m_128379_("Returning", returning);
        // Start is written only once set. A wheel loaded without it is spent on its next tick by
        // the check in the tick step.
        if (start != null) {
            tag.m_128347_("StartX", start.f_82479_);
            tag.m_128347_("StartY", start.f_82480_);
            tag.m_128347_("StartZ", start.f_82481_);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        damage = tag.m_128441_("Damage") ? tag.m_128457_("Damage") : 6.0f;
        flightTicks = tag.m_128451_("FlightTicks");
        armed = tag.m_128471_("Armed");
        returning = tag.m_128471_("Returning");
        if (tag.m_128441_("StartX")) {
            start = new Vec3(tag.m_128459_("StartX"), tag.m_128459_("StartY"), tag.m_128459_("StartZ"));
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) return;

        // The count is compared before it is raised. MAX_LIFE of 46 is a backstop past the 24 + 18
        // legs.
        if (!armed || start == null || flightTicks++ >= MAX_LIFE) {
            spend();
            return;
        }

        if (!returning && flightTicks >= OUT_TICKS) {
            // The turn: aim it home so that it arrives over the return leg.
            returning = true;
            // Clearing lets each foe be hit again on the way back. Each wheel keeps its own set,
            // so one foe can take up to six hits from a cast.
            cut.clear();
            Vec3 toHome = start.m_82546_(this.m_20182_());
            // The return speed comes from where it actually is, so it covers the way home in 18
            // ticks: faster than the 24-tick out leg.
            this.m_20256_(toHome.m_82490_(1.0 / BACK_TICKS));
        }

        Vec3 from = this.m_20182_();
        Vec3 to = from.m_82549_(this.m_20184_());
        sweep(from, to);
        this.m_146884_(to);

        ((ServerLevel) this.m_9236_()).m_8767_(TRAIL, to.f_82479_, to.f_82480_, to.f_82481_, 2, 0.05, 0.05, 0.05,
                0.0);

        // Home again, or out of return time: spend here, whether or not it struck anything.
        if (returning && (flightTicks >= OUT_TICKS + BACK_TICKS || to.m_82557_(start) < 0.25)) {
            spend();
        }
    }

    /** Strike what its path crossed this tick, once each per leg. */
    private void sweep(Vec3 from, Vec3 to) {
        Entity owner = this.m_19749_();
        // The box around the whole segment is grown 0.9 on every side, so fast or diagonal steps
        // sweep a wider area than a thin line.
        AABB path = new AABB(from, to).m_82400_(HALF_WIDTH);
        for (Entity hit : this.m_9236_().m_45933_(this, path)) {
            if (!(hit instanceof LivingEntity living) || hit == owner) continue;
            // The id is recorded before the foe check, so a non-foe is also marked and not tested
            // again this leg.
            if (!hit.m_6087_() || !cut.add(hit.m_19879_())) continue;
            if (owner instanceof LivingEntity caster && !AstrologyTargets.isFoe(caster, living)) continue;

            living.f_19802_ = 0;
            living.m_6469_(ModDamageTypes.stellarImpact(this.m_9236_(), this, owner != null ? owner : this), damage);
        }
    }

    private void spend() {
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(TRAIL, this.m_20185_(), this.m_20186_(), this.m_20189_(), 14, 0.3, 0.3, 0.3, 0.02);
            sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11757_,
                    SoundSource.HOSTILE, 0.6f, 1.6f);
        }
        this.m_146870_();
    }
}
