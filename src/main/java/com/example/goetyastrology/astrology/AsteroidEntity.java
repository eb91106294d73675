package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.client.AsteroidClientHooks;

import java.util.List;
import java.util.UUID;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.Nullable;

/**
 * An asteroid that orbits its owner and strikes nearby foes with
 * {@link ModDamageTypes#stellarImpact} damage and knockback.
 *
 * <p>Guard-belt asteroids also shatter to intercept attacks on their owner; the last one
 * removes the belt effect. Player-side asteroids only strike attackable targets and the
 * retaliation target, on a longer cooldown.
 *
 * <p>The orbit position derives from the game time, so server and clients agree on it.
 */
public class AsteroidEntity extends Entity {
    /**
     * The owner's network id is synced because the UUID is only known on the server. The value -1
     * means no owner.
     */
    private static final EntityDataAccessor<Integer> DATA_OWNER =
            SynchedEntityData.m_135353_(AsteroidEntity.class, EntityDataSerializers.f_135028_);
    /**
     * The base angle is synced so that clients compute the same orbit slot.
     */
    private static final EntityDataAccessor<Float> DATA_BASE_ANGLE =
            SynchedEntityData.m_135353_(AsteroidEntity.class, EntityDataSerializers.f_135029_);
    /** Incremented server-side on each impact so the client can react to it. */
    private static final EntityDataAccessor<Integer> DATA_STRIKE_FLASH =
            SynchedEntityData.m_135353_(AsteroidEntity.class, EntityDataSerializers.f_135028_);

    private static final double ORBIT_RADIUS = 2.5D;
    /**
     * The period is in game ticks for a full circle, so 60 ticks gives 6 degrees per tick.
     */
    private static final long ORBIT_PERIOD = 60L;
    private static final double ORBIT_HEIGHT = 1.2D;
    private static final double STRIKE_REACH = 1.3D;
    private static final double KNOCKBACK = 2.4D;
    private static final int STRIKE_COOLDOWN = 20;
    /** Cooldown between strikes for player-side asteroids. */
    private static final int PONTIFF_STRIKE_COOLDOWN = 80;
    private static final double GUARD_SEARCH = 6.0D;

    @Nullable
    private UUID ownerUUID;
    @Nullable
    private LivingEntity cachedOwner;
    private float damage = 7.0F;
    /** Strike only attackable targets and the retaliation target, on a longer cooldown. */
    private boolean playerSideOnly;
    @Nullable
    private UUID retaliationTargetUUID;
    /** Guard-belt asteroids intercept attacks on the owner and depend on the belt effect. */
    private boolean guardBelt;
    /**
     * This is the remaining lifetime in server ticks. The default matches the load default.
     */
    private int remaining = 400;
    private int strikeCooldown;
    /**
     * The value -1 marks that no synced flash value has been seen yet.
     */
    private int lastStrikeFlash = -1;

    public AsteroidEntity(EntityType<? extends AsteroidEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true; // no collision physics; the position is set by orbit()
    }

    /**
     * The owner is stored both as a UUID for the server and save data and as an id for clients.
     * The asteroid is positioned on its orbit at once.
     */
    public void configure(LivingEntity owner, float baseAngleDegrees, float damage, int lifetime) {
        this.cachedOwner = owner;
        this.ownerUUID = owner.m_20148_();
        this.f_19804_.m_135381_(DATA_OWNER, owner.m_19879_());
        this.f_19804_.m_135381_(DATA_BASE_ANGLE, baseAngleDegrees);
        this.f_19804_.m_135381_(DATA_STRIKE_FLASH, 0);
        this.damage = damage;
        this.remaining = lifetime;
        orbit();
        m_146867_();
    }

    public void setPlayerSideOnly(boolean playerSideOnly) {
        this.playerSideOnly = playerSideOnly;
    }

    public void setRetaliationTarget(@Nullable UUID retaliationTargetUUID) {
        this.retaliationTargetUUID = retaliationTargetUUID;
    }

    public void setGuardBelt(boolean guardBelt) {
        this.guardBelt = guardBelt;
    }

    public boolean isOwnedBy(LivingEntity candidate) {
        // Clients compare network ids, since they never have ownerUUID. The server compares UUIDs,
        // which survive reloads.
        if (this.m_9236_().f_46443_) {
            return this.f_19804_.m_135370_(DATA_OWNER) == candidate.m_19879_();
        }
        return candidate.m_20148_().equals(this.ownerUUID);
    }

    /**
     * Belt guard: shatters one of the victim's guard-belt asteroids nearby to block an attack,
     * and removes the belt effect when it was the last one. Returns whether an asteroid answered.
     */
    public static boolean intercept(LivingEntity victim) {
        // Interception only happens on the server; on a client this always returns false.
        if (!(victim.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        List<AsteroidEntity> belt = level.m_6443_(AsteroidEntity.class,
                victim.m_20191_().m_82400_(GUARD_SEARCH),
                rock -> rock.guardBelt && rock.isOwnedBy(victim));
        // Only guard asteroids within 6 blocks count. If none are in range, the attack is not
        // blocked.
        if (belt.isEmpty()) {
            return false;
        }
        // The shattered asteroid is whichever one the level query returns first.
        belt.get(0).shatter();
        // When the asteroid just shattered was the only one in range, the belt effect ends. This
        // happens even if other guard asteroids exist further away.
        if (belt.size() == 1) {
            victim.m_21195_(ModEffects.ASTEROID_BELT.get());
        }
        return true;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_OWNER, -1);
        this.f_19804_.m_135372_(DATA_BASE_ANGLE, 0.0F);
        this.f_19804_.m_135372_(DATA_STRIKE_FLASH, 0);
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
    public boolean m_5829_() {
        return false;
    }

    @Override
    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
        // Server position updates are ignored; the client computes the orbit itself.
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Clients only move the asteroid and react to flashes. Damage, lifetime and removal are
        // decided on the server.
        if (this.m_9236_().f_46443_) {
            orbit();
            // Any change of the synced counter is a new impact; the first value seen only initializes it.
            int flash = this.f_19804_.m_135370_(DATA_STRIKE_FLASH);
            if (this.lastStrikeFlash == -1) {
                this.lastStrikeFlash = flash;
            } else if (flash != this.lastStrikeFlash) {
                this.lastStrikeFlash = flash;
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> AsteroidClientHooks.onStrike(this));
            }
            return;
        }

        LivingEntity owner = owner();
        // Because of short-circuiting, remaining only counts down while the owner is valid. With a
        // lifetime of 400, the asteroid is removed on its 400th server tick.
        if (owner == null || !owner.m_6084_() || owner.m_9236_() != this.m_9236_() || --this.remaining <= 0) {
            // A belt asteroid that expires or loses its owner takes the owner's belt effect with it.
            if (this.guardBelt && owner != null) {
                owner.m_21195_(ModEffects.ASTEROID_BELT.get());
            }
            m_146870_();
            return;
        }
        // Belt asteroids vanish once the owner's belt effect is gone.
        if (this.guardBelt && !owner.m_21023_(ModEffects.ASTEROID_BELT.get())) {
            m_146870_();
            return;
        }
        if (this.f_19804_.m_135370_(DATA_OWNER) != owner.m_19879_()) {
            // Keep the synced owner id current, e.g. after loading from disk.
            this.f_19804_.m_135381_(DATA_OWNER, owner.m_19879_());
        }
        orbit();
        // After a hit of 20, the next strike attempt comes 21 ticks later (81 for player-side).
        // With no target the cooldown stays at 0, so a strike is tried every tick.
        if (this.strikeCooldown > 0) {
            this.strikeCooldown--;
        } else {
            strike(owner);
        }
    }

    private void orbit() {
        LivingEntity owner = owner();
        if (owner == null) {
            return;
        }
        // The spin is pure game-time, so every client agrees on it.
        float spin = (float) (this.m_9236_().m_46467_() % ORBIT_PERIOD) / ORBIT_PERIOD * 360.0F;
        double radians = Math.toRadians(this.f_19804_.m_135370_(DATA_BASE_ANGLE) + spin);
        m_6034_(owner.m_20185_() + Math.cos(radians) * ORBIT_RADIUS,
                owner.m_20186_() + ORBIT_HEIGHT,
                owner.m_20189_() + Math.sin(radians) * ORBIT_RADIUS);
    }

    private void strike(LivingEntity owner) {
        AABB reach = m_20191_().m_82400_(STRIKE_REACH);
        for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class, reach,
                e -> isStrikeTarget(owner, e))) {
            target.f_19802_ = 0; // reset invulnerability so the hit lands
            target.m_6469_(ModDamageTypes.stellarImpact(this.m_9236_(), this, owner), this.damage);
            // Knockback away from the asteroid.
            target.m_147240_(KNOCKBACK,
                    this.m_20185_() - target.m_20185_(), this.m_20189_() - target.m_20189_());
            // Clients only check whether the counter changed, so its absolute value, including
            // overflow, does not matter.
            this.f_19804_.m_135381_(DATA_STRIKE_FLASH, this.f_19804_.m_135370_(DATA_STRIKE_FLASH) + 1);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12446_, SoundSource.HOSTILE, 1.0F, 0.7F);
            // The cooldown is only set when a target was actually hit.
            this.strikeCooldown = this.playerSideOnly ? PONTIFF_STRIKE_COOLDOWN : STRIKE_COOLDOWN;
            break; // one target per strike
        }
    }

    private boolean isStrikeTarget(LivingEntity owner, LivingEntity candidate) {
        if (!this.playerSideOnly) {
            return AstrologyTargets.isFoe(owner, candidate);
        }
        // Player-side: attackable targets, plus the retaliation target if the pontiff owner allows it.
        if (PontiffTargets.isAttackable(candidate)) {
            return true;
        }
        // Retaliation needs a matching UUID and an AstralPontiff owner that allows it. Any other
        // owner never retaliates.
        return this.retaliationTargetUUID != null
                && candidate.m_20148_().equals(this.retaliationTargetUUID)
                && owner instanceof AstralPontiff pontiff && pontiff.canRetaliateAgainst(candidate);
    }

    private void shatter() {
        // Particles and sound come only from the server. Removal happens on either side.
        if (this.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    1, 0.0D, 0.0D, 0.0D, 0.0D);
            level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12442_, SoundSource.PLAYERS, 1.2F, 0.7F);
        }
        m_146870_();
    }

    @Nullable
    private LivingEntity owner() {
        // The cache is used only while the owner is alive, in the same level and not removed.
        // Otherwise the owner is looked up again.
        if (this.cachedOwner != null && this.cachedOwner.m_6084_()
                && this.cachedOwner.m_9236_() == this.m_9236_() && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        }
        if (this.m_9236_().f_46443_) {
            int id = this.f_19804_.m_135370_(DATA_OWNER);
            if (id != -1 && this.m_9236_().m_6815_(id) instanceof LivingEntity living) {
                this.cachedOwner = living;
                return living;
            }
            return null;
        }
        // An owner that is not loaded in this level yields null, and the next server tick removes
        // the asteroid.
        if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel server
                && server.m_8791_(this.ownerUUID) instanceof LivingEntity living) {
            this.cachedOwner = living;
            return living;
        }
        return null;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Without an Owner key, ownerUUID keeps its current value.
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }
        this.f_19804_.m_135381_(DATA_BASE_ANGLE, tag.m_128457_("BaseAngle"));
        // A missing Damage key falls back to 7, and a missing Remaining key to 400, matching the
        // field defaults.
        this.damage = tag.m_128441_("Damage") ? tag.m_128457_("Damage") : 7.0F;
        this.playerSideOnly = tag.m_128471_("PlayerSideOnly");
        this.retaliationTargetUUID = tag.m_128403_("RetaliationTarget") ? tag.m_128342_("RetaliationTarget") : null;
        this.guardBelt = tag.m_128471_("GuardBelt");
        this.remaining = tag.m_128441_("Remaining") ? tag.m_128451_("Remaining") : 400;
        this.strikeCooldown = tag.m_128451_("StrikeCooldown");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // An asteroid saved without an owner finds none after loading and is removed on its first
        // server tick.
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
        tag.m_128350_("BaseAngle", this.f_19804_.m_135370_(DATA_BASE_ANGLE));
        tag.m_128350_("Damage", this.damage);
        tag.m_128379_("PlayerSideOnly", this.playerSideOnly);
        if (this.retaliationTargetUUID != null) {
            tag.m_128362_("RetaliationTarget", this.retaliationTargetUUID);
        }
        tag.m_128379_("GuardBelt", this.guardBelt);
        tag.m_128405_("Remaining", this.remaining);
        tag.m_128405_("StrikeCooldown", this.strikeCooldown);
    }
}
