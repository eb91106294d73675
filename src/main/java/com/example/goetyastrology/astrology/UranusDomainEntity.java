/*
 * Keeps a spherical zone riding on its owner's position, counting down a lifetime and periodically
 * striking living entities inside it. The radius is held in synced entity data, while damage and
 * remaining lifetime are plain fields written and read back through the tag methods. When f_46443_
 * is set, m_8119_ only draws a random particle. Otherwise it moves to the owner, counts down, and
 * removes itself at zero. It also scatters shell sparks every fourth f_19797_ value and spawns a
 * UranusSpikeEntity and deals damage to each victim whose staggered count lands on the spike
 * interval.
 */
package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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

public class UranusDomainEntity extends Projectile {
    /**
     * Synced radius. m_8097_ registers 8.0 as its start value, so getRadius returns 8.0 before any
     * setter runs.
     */
    private static final EntityDataAccessor<Float> RADIUS =
            SynchedEntityData.m_135353_(UranusDomainEntity.class, EntityDataSerializers.f_135029_);

    public static final int BASE_LIFETIME = 40;

    /**
     * A victim is struck when f_19797_ plus its id is divisible by 16, so each victim is hit once
     * every 16 counts at its own fixed phase.
     */
    private static final int SPIKE_INTERVAL = 16;

    private float damage = 7.0F;
    /**
     * refresh sets this back to 40, so a domain renewed at least every 40 server-side m_8119_
     * calls does not expire.
     */
    private int remaining = BASE_LIFETIME;

    private static final int SHELL_INTERVAL = 4;

    public UranusDomainEntity(EntityType<? extends UranusDomainEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public UranusDomainEntity setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    public UranusDomainEntity setRadius(float radius) {
        this.f_19804_.m_135381_(RADIUS, Math.max(0.5F, radius));
        return this;
    }

    public float getRadius() {
        return this.f_19804_.m_135370_(RADIUS);
    }

    public void refresh() {
        this.remaining = BASE_LIFETIME;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(RADIUS, 8.0F);
    }

    @Override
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
        tag.m_128350_("Damage", this.damage);
        tag.m_128405_("Remaining", this.remaining);
        tag.m_128350_("Radius", this.getRadius());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.damage = tag.m_128441_("Damage") ? tag.m_128457_("Damage") : 7.0F;
        // Clamped to at least 1, so a stored zero or negative count still lets the first update
        // run before removal. Missing keys fall back to the same defaults as a new entity.
        this.remaining = Math.max(1, tag.m_128441_("Remaining") ? tag.m_128451_("Remaining") : BASE_LIFETIME);
        this.setRadius(tag.m_128441_("Radius") ? tag.m_128457_("Radius") : 8.0F);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        float r = this.getRadius();

        // Random point in a cylinder of radius r and height r. Taking the square root of a uniform
        // value spreads points evenly over the disc instead of bunching them at the centre.
        if (this.m_9236_().f_46443_) {
            double a = this.f_19796_.m_188500_() * Math.PI * 2.0;
            double d = r * Math.sqrt(this.f_19796_.m_188500_());
            this.m_9236_().m_7106_(ParticleTypes.f_175821_,
                    this.m_20185_() + Math.cos(a) * d,
                    this.m_20186_() + this.f_19796_.m_188500_() * r,
                    this.m_20189_() + Math.sin(a) * d,
                    0.0, 0.01, 0.0);
            return;
        }

        ServerLevel level = (ServerLevel) this.m_9236_();
        Entity owner = this.m_19749_();
        // The domain follows its living owner around.
        if (owner != null && owner.m_6084_()) {
            this.m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        }

        // The decrement comes before the test, so a domain with remaining 1 is removed on this
        // call, with farewell particles spread over half the radius.
        if (--this.remaining <= 0) {
            level.m_8767_(ParticleTypes.f_175821_,
                    this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(),
                    24, r * 0.5, 0.2, r * 0.5, 0.05);
            this.m_146870_();
            return;
        }

        // The sphere centre sits half the owner's height above the domain. For example, an owner
        // of height 1.8 puts it 0.9 up, and with no owner it sits 1.0 up.
        double hy = owner != null ? owner.m_20206_() * 0.5 : 1.0;
        Vec3 centre = new Vec3(this.m_20185_(), this.m_20186_() + hy, this.m_20189_());

        // Scatter sparks over the surface of the sphere.
        if (this.f_19797_ % SHELL_INTERVAL == 0) {
            for (int i = 0; i < 10; i++) {
                // u is uniform in [-1,1] and t is uniform around the circle. Scaling the
                // horizontal part by s = sqrt(1 - u²) places the ten sparks uniformly on the
                // sphere surface.
                double u = this.f_19796_.m_188500_() * 2.0 - 1.0;
                double t = this.f_19796_.m_188500_() * Math.PI * 2.0;
                double s = Math.sqrt(1.0 - u * u);
                double x = centre.f_82479_ + s * Math.cos(t) * r;
                double y = centre.f_82480_ + u * r;
                double z = centre.f_82481_ + s * Math.sin(t) * r;
                level.m_8767_(ParticleTypes.f_175821_, x, y, z, 1, 0, 0, 0, 0);
            }
        }

        LivingEntity caster = owner instanceof LivingEntity le ? le : null;
        double rSqr = r * r;
        AABB box = new AABB(centre.f_82479_ - r, centre.f_82480_ - r, centre.f_82481_ - r,
                centre.f_82479_ + r, centre.f_82480_ + r, centre.f_82481_ + r);
        // The box only prefilters. The predicate keeps entities whose mid-height point lies within
        // r of the centre, compared squared. It then excludes just the owner when there is no
        // living caster, and otherwise defers to AstrologyTargets.isFoe.
        List<LivingEntity> victims = level.m_6443_(LivingEntity.class, box, e -> {
            Vec3 body = e.m_20182_().m_82520_(0.0, e.m_20206_() * 0.5, 0.0);
            if (body.m_82557_(centre) > rSqr) return false;
            return caster == null ? e != owner : AstrologyTargets.isFoe(caster, e);
        });

        for (LivingEntity victim : victims) {
            // Offsetting by entity id staggers the strikes between victims.
            if ((this.f_19797_ + victim.m_19879_()) % SPIKE_INTERVAL != 0) continue;

            UranusSpikeEntity spike = new UranusSpikeEntity(ModEntityTypes.URANUS_SPIKE.get(), level);
            spike.m_6034_(victim.m_20185_(), victim.m_20186_(), victim.m_20189_());
            level.m_7967_(spike);

            victim.f_19802_ = 0;
            // Damage is attributed to the living caster when there is one, otherwise to the domain
            // itself.
            victim.m_6469_(ModDamageTypes.starlight(level, caster != null ? caster : this), this.damage);
            level.m_6263_(null, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(),
                    SoundEvents.f_11983_, SoundSource.HOSTILE, 0.7F,
                    1.4F + this.f_19796_.m_188501_() * 0.2F);
        }
    }
}
