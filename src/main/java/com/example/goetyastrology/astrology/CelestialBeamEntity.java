package com.example.goetyastrology.astrology;

import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEffects;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A gravity-free beam fired by a {@link CelestialConfuser}. It only hurts entities that are foes of
 * both its owner and its source, and expires after a short life or once it has strayed too far from
 * where it was launched.
 */
public class CelestialBeamEntity extends ThrowableProjectile {
  /**
   * Synced to clients so both sides agree on the beam's aspect and whether it is special.
   */
  private static final EntityDataAccessor<Integer> ASPECT =
      SynchedEntityData.defineId(CelestialBeamEntity.class, EntityDataSerializers.INT);
  private static final EntityDataAccessor<Boolean> SPECIAL =
      SynchedEntityData.defineId(CelestialBeamEntity.class, EntityDataSerializers.BOOLEAN);

  /** The beam's whole life, in ticks. */
  private static final int MAX_LIFE = 40;

  /** A beam farther than this (squared) from its origin expires. */
  private static final double MAX_RANGE_SQR = 32.0 * 32.0;

  /** Duration of the extra effects a special beam applies; aspect-specific effects last longer. */
  private static final int SHARED_EFFECT_TICKS = 100;

  /**
   * At 20 ticks a second, 160 ticks is 8 seconds, against 5 seconds for the shared effects.
   */
  private static final int ASPECT_EFFECT_TICKS = 160;

  private float damage = 4.0F;
  private int remainingLife = MAX_LIFE;
  @Nullable private Vec3 origin;
  private boolean effectsOnHit = true;
  @Nullable private UUID sourceUUID;

  public CelestialBeamEntity(EntityType<? extends CelestialBeamEntity> type, Level level) {
    super(type, level);
  }

  @Override
  protected void defineSynchedData() {
    entityData.define(ASPECT, CelestialConfuser.Aspect.STARLIGHT.getId());
    entityData.define(SPECIAL, false);
  }

  /**
   * Arms the beam: its owner and source, its aspect, its damage and the point it was launched from.
   * <p>
   * The source is recorded by UUID so the hit check can re-resolve the firer's allegiance when the
   * beam lands, rather than caching an entity reference that may since have been unloaded.
   */
  public void configure(LivingEntity source, @Nullable LivingEntity owner,
      CelestialConfuser.Aspect aspect, float damage, Vec3 launchOrigin) {
    // With no owner given, the source counts as owner, so the owner-foe check in canDamage still
    // has an entity to test.
    setOwner(owner != null ? owner : source);
    this.sourceUUID = source.getUUID();
    entityData.set(ASPECT, aspect.getId());
    this.damage = damage;
    this.origin = launchOrigin;
  }

  /** Whether a landed hit also applies the beam's status effects. */
  public void setEffectsOnHit(boolean effects) {
    this.effectsOnHit = effects;
  }

  /** Marks the beam as a special shot; ordinary beams leave it false. */
  public void setSpecial(boolean special) {
    entityData.set(SPECIAL, special);
  }

  public boolean isSpecial() {
    return entityData.get(SPECIAL);
  }

  public CelestialConfuser.Aspect getAspect() {
    return CelestialConfuser.Aspect.byId(entityData.get(ASPECT));
  }

  @Override
  public boolean isNoGravity() {
    return true;
  }

  @Override
  public boolean isPickable() {
    return false;
  }

  @Override
  public void tick() {
    // A beam that was never configured, or was loaded without a saved origin, measures its range
    // from where it first ticks.
    if (origin == null) {
      origin = position();
    }
    // super.tick moves the beam and may already remove it on a hit, so life and range are checked
    // afterwards.
    super.tick();
    // Life and range only count on the server; the client copy goes when the server removes the
    // entity.
    if (!level().isClientSide && !isRemoved()) {
      remainingLife--;
      if (remainingLife <= 0 || position().distanceToSqr(origin) > MAX_RANGE_SQR) {
        discard();
      }
    }
  }

  @Override
  protected boolean canHitEntity(Entity target) {
    if (!super.canHitEntity(target)) {
      return false;
    }
    // Non-living entities fall back to the parent's rule; living ones must also pass canDamage.
    return !(target instanceof LivingEntity living) || canDamage(living);
  }

  /** Only a living foe of both the owner and the source, in the same level, takes the blow. */
  private boolean canDamage(LivingEntity target) {
    // A target that has changed level or is already dead can take no damage.
    if (!target.isAlive() || target.level() != level()) {
      return false;
    }
    LivingEntity owner = getOwner() instanceof LivingEntity o ? o : null;
    if (owner == null || !AstrologyTargets.isFoe(owner, target)) {
      return false;
    }
    LivingEntity source = resolveSource();
    // An unresolvable source, as on the client or once the firer is unloaded, blocks every living
    // hit.
    return source != null && AstrologyTargets.isFoe(source, target);
  }

  /** The firer, re-found by UUID; null if it is not present in this server level. */
  @Nullable
  private LivingEntity resolveSource() {
    if (sourceUUID == null || !(level() instanceof ServerLevel server)) {
      return null;
    }
    return server.getEntity(sourceUUID) instanceof LivingEntity living ? living : null;
  }

  @Override
  protected void onHitEntity(EntityHitResult result) {
    if (level().isClientSide) {
      return;
    }
    // Checked again here because allegiance may have changed between the collision test and the
    // hit.
    if (!(result.getEntity() instanceof LivingEntity victim) || !canDamage(victim)) {
      return;
    }
    // With no owner, the beam itself is credited as the attacker.
    Entity owner = getOwner() != null ? getOwner() : this;
    boolean landed = victim.hurt(getAspect() == CelestialConfuser.Aspect.LUNATIC_MOON
        ? ModDamageTypes.lunacy(level(), this, owner)
        : ModDamageTypes.source(level(), ModDamageTypes.STARLIGHT, this, owner), damage);
    // hurt returns false when the blow is refused, so knockback, swap and effects follow only a
    // landed hit.
    if (landed) {
      // Keep at least a short immunity window after the hit.
      victim.invulnerableTime = Math.max(victim.invulnerableTime, 10);
      // A special beam swaps places instead of knocking back; the two never both happen.
      if (isSpecial()) {
        swapWithShooter(victim);
      } else {
        knockBack(victim);
      }
    }
    if (landed && effectsOnHit) {
      applySuccessfulHitEffects(victim);
    }
  }

  /**
   * The special shot's payoff: caster and victim trade places, only if there is room for both
   * bodies at the other's spot. An obstructed swap is refused and neither party moves.
   */
  private void swapWithShooter(LivingEntity victim) {
    if (!(level() instanceof ServerLevel level)) {
      return;
    }
    LivingEntity shooter = resolveSource();
    if (shooter == null || !shooter.isAlive()) {
      return;
    }
    // Both positions are captured before either entity moves, because each teleport targets the
    // other's old spot.
    Vec3 shooterAt = shooter.position();
    Vec3 victimSpot = victim.position();
    // Both spots are tested first, so the swap happens fully or not at all.
    if (!safeToOccupy(level, victimSpot, shooter.getBbWidth(), shooter.getBbHeight())
        || !safeToOccupy(level, shooterAt, victim.getBbWidth(), victim.getBbHeight())) {
      return;
    }
    shooter.teleportTo(victimSpot.x, victimSpot.y, victimSpot.z);
    victim.teleportTo(shooterAt.x, shooterAt.y, shooterAt.z);
    level.playSound(null, victimSpot.x, victimSpot.y, victimSpot.z,
        SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0F, 1.4F);
    level.sendParticles(ParticleTypes.PORTAL, shooterAt.x, shooterAt.y + 0.5, shooterAt.z,
        12, 0.3, 0.5, 0.3, 0.05);
    // The victim has already been moved, so these motes appear at the shooter's old spot.
    level.sendParticles(com.example.goetyastrology.AstralMoteOptions.WHITE, victim.getX(),
        victim.getY() + 0.5, victim.getZ(), 12, 0.3, 0.5, 0.3, 0.05);
  }

  /** Whether a body of the given footprint fits at this position without collision or liquid. */
  private static boolean safeToOccupy(ServerLevel level, Vec3 pos, float width, float height) {
    // The box stands on pos and is centred on it horizontally: width 0.6, height 1.8 spans x ± 0.3
    // and y to y + 1.8.
    AABB box = new AABB(pos.x - width * 0.5, pos.y, pos.z - width * 0.5,
        pos.x + width * 0.5, pos.y + height, pos.z + width * 0.5);
    return level.noCollision(null, box) && !level.containsAnyLiquid(box);
  }

  private void knockBack(LivingEntity victim) {
    Vec3 motion = getDeltaMovement();
    double horizontal = Math.sqrt(motion.x * motion.x + motion.z * motion.z);
    // A nearly vertical beam has no horizontal heading, and dividing by so small a length would
    // blow up the push.
    if (horizontal < 1.0E-4) {
      return;
    }
    double strength = victim instanceof net.minecraft.world.entity.Mob ? 0.45 : 0.3;
    // Scaled so the push's horizontal length equals strength: motion (1.5, 0, 2) has length 2.5,
    // and a mob's 0.45 gives (0.27, 0, 0.36).
    Vec3 push = motion.scale(strength / horizontal);
    Vec3 old = victim.getDeltaMovement();
    // A rising beam adds nothing vertically; any other beam lifts the victim by 0.18.
    victim.setDeltaMovement(old.x + push.x, old.y + (push.y > 0.0 ? 0.0 : 0.18),
        old.z + push.z);
    victim.hasImpulse = true;
  }

  /** Special beams add the lunacy effects; the aspect then adds its own on top. */
  private void applySuccessfulHitEffects(LivingEntity victim) {
    if (isSpecial()) {
      victim.addEffect(new MobEffectInstance(com.example.goetyastrology.ModEffects.LUNATICAL.get(),
          SHARED_EFFECT_TICKS, 0));
      victim.addEffect(new MobEffectInstance(
          com.example.goetyastrology.ModEffects.HALLUCINATION_ADDICTION.get(),
          SHARED_EFFECT_TICKS, 0));
    }
    switch (getAspect()) {
      case STARLIGHT ->
          victim.addEffect(new MobEffectInstance(MobEffects.CONFUSION, ASPECT_EFFECT_TICKS, 0));
      case ECLIPSE -> {
        victim.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, ASPECT_EFFECT_TICKS, 0));
        victim.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, ASPECT_EFFECT_TICKS, 0));
      }
      default -> {
      }
    }
  }

  @Override
  protected void onHit(HitResult result) {
    // The parent dispatches to onHitEntity or onHitBlock before the beam bursts and is removed.
    super.onHit(result);
    if (!level().isClientSide) {
      if (level() instanceof ServerLevel server) {
        server.sendParticles(getAspect().getTrail(), getX(), getY(), getZ(), 8, 0.2, 0.2, 0.2, 0.02);
      }
      // Any hit, entity or block, ends the beam.
      discard();
    }
  }

  @Override
  protected void addAdditionalSaveData(CompoundTag tag) {
    super.addAdditionalSaveData(tag);
    tag.putFloat("Damage", damage);
    tag.putInt("Life", remainingLife);
    tag.putInt("Aspect", getAspect().getId());
    tag.putBoolean("EffectsOnHit", effectsOnHit);
    tag.putBoolean("Special", isSpecial());
    if (origin != null) {
      tag.putDouble("OriginX", origin.x);
      tag.putDouble("OriginY", origin.y);
      tag.putDouble("OriginZ", origin.z);
    }
    if (sourceUUID != null) {
      tag.putUUID("SourceConfuser", sourceUUID);
    }
  }

  @Override
  protected void readAdditionalSaveData(CompoundTag tag) {
    super.readAdditionalSaveData(tag);
    damage = tag.contains("Damage") ? tag.getFloat("Damage") : 4.0F;
    // At least 1, so a reloaded beam gets one more tick before it expires.
    remainingLife = tag.contains("Life") ? Math.max(1, tag.getInt("Life")) : MAX_LIFE;
    // Round-tripped through byId so the stored id matches an aspect that byId returns.
    entityData.set(ASPECT, CelestialConfuser.Aspect.byId(tag.getInt("Aspect")).getId());
    // An absent key means effects stay on, matching the field's default.
    effectsOnHit = !tag.contains("EffectsOnHit") || tag.getBoolean("EffectsOnHit");
    entityData.set(SPECIAL, tag.getBoolean("Special"));
    // Without a saved origin the field stays null and tick sets it from the current position.
    if (tag.contains("OriginX")) {
      origin = new Vec3(tag.getDouble("OriginX"), tag.getDouble("OriginY"), tag.getDouble("OriginZ"));
    }
    sourceUUID = tag.hasUUID("SourceConfuser") ? tag.getUUID("SourceConfuser") : null;
  }
}
