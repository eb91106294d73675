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
      SynchedEntityData.m_135353_(CelestialBeamEntity.class, EntityDataSerializers.f_135028_);
  private static final EntityDataAccessor<Boolean> SPECIAL =
      SynchedEntityData.m_135353_(CelestialBeamEntity.class, EntityDataSerializers.f_135035_);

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
  protected void m_8097_() {
    f_19804_.m_135372_(ASPECT, CelestialConfuser.Aspect.STARLIGHT.getId());
    f_19804_.m_135372_(SPECIAL, false);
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
    m_5602_(owner != null ? owner : source);
    this.sourceUUID = source.m_20148_();
    f_19804_.m_135381_(ASPECT, aspect.getId());
    this.damage = damage;
    this.origin = launchOrigin;
  }

  /** Whether a landed hit also applies the beam's status effects. */
  public void setEffectsOnHit(boolean effects) {
    this.effectsOnHit = effects;
  }

  /** Marks the beam as a special shot; ordinary beams leave it false. */
  public void setSpecial(boolean special) {
    f_19804_.m_135381_(SPECIAL, special);
  }

  public boolean isSpecial() {
    return f_19804_.m_135370_(SPECIAL);
  }

  public CelestialConfuser.Aspect getAspect() {
    return CelestialConfuser.Aspect.byId(f_19804_.m_135370_(ASPECT));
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
  public void m_8119_() {
    // A beam that was never configured, or was loaded without a saved origin, measures its range
    // from where it first ticks.
    if (origin == null) {
      origin = m_20182_();
    }
    // super.tick moves the beam and may already remove it on a hit, so life and range are checked
    // afterwards.
    super.m_8119_();
    // Life and range only count on the server; the client copy goes when the server removes the
    // entity.
    if (!m_9236_().f_46443_ && !m_213877_()) {
      remainingLife--;
      if (remainingLife <= 0 || m_20182_().m_82557_(origin) > MAX_RANGE_SQR) {
        m_146870_();
      }
    }
  }

  @Override
  protected boolean m_5603_(Entity target) {
    if (!super.m_5603_(target)) {
      return false;
    }
    // Non-living entities fall back to the parent's rule; living ones must also pass canDamage.
    return !(target instanceof LivingEntity living) || canDamage(living);
  }

  /** Only a living foe of both the owner and the source, in the same level, takes the blow. */
  private boolean canDamage(LivingEntity target) {
    // A target that has changed level or is already dead can take no damage.
    if (!target.m_6084_() || target.m_9236_() != m_9236_()) {
      return false;
    }
    LivingEntity owner = m_19749_() instanceof LivingEntity o ? o : null;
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
    if (sourceUUID == null || !(m_9236_() instanceof ServerLevel server)) {
      return null;
    }
    return server.m_8791_(sourceUUID) instanceof LivingEntity living ? living : null;
  }

  @Override
  protected void m_5790_(EntityHitResult result) {
    if (m_9236_().f_46443_) {
      return;
    }
    // Checked again here because allegiance may have changed between the collision test and the
    // hit.
    if (!(result.m_82443_() instanceof LivingEntity victim) || !canDamage(victim)) {
      return;
    }
    // With no owner, the beam itself is credited as the attacker.
    Entity owner = m_19749_() != null ? m_19749_() : this;
    boolean landed = victim.m_6469_(getAspect() == CelestialConfuser.Aspect.LUNATIC_MOON
        ? ModDamageTypes.lunacy(m_9236_(), this, owner)
        : ModDamageTypes.source(m_9236_(), ModDamageTypes.STARLIGHT, this, owner), damage);
    // hurt returns false when the blow is refused, so knockback, swap and effects follow only a
    // landed hit.
    if (landed) {
      // Keep at least a short immunity window after the hit.
      victim.f_19802_ = Math.max(victim.f_19802_, 10);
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
    if (!(m_9236_() instanceof ServerLevel level)) {
      return;
    }
    LivingEntity shooter = resolveSource();
    if (shooter == null || !shooter.m_6084_()) {
      return;
    }
    // Both positions are captured before either entity moves, because each teleport targets the
    // other's old spot.
    Vec3 shooterAt = shooter.m_20182_();
    Vec3 victimSpot = victim.m_20182_();
    // Both spots are tested first, so the swap happens fully or not at all.
    if (!safeToOccupy(level, victimSpot, shooter.m_20205_(), shooter.m_20206_())
        || !safeToOccupy(level, shooterAt, victim.m_20205_(), victim.m_20206_())) {
      return;
    }
    shooter.m_6021_(victimSpot.f_82479_, victimSpot.f_82480_, victimSpot.f_82481_);
    victim.m_6021_(shooterAt.f_82479_, shooterAt.f_82480_, shooterAt.f_82481_);
    level.m_6263_(null, victimSpot.f_82479_, victimSpot.f_82480_, victimSpot.f_82481_,
        SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 1.4F);
    level.m_8767_(ParticleTypes.f_123760_, shooterAt.f_82479_, shooterAt.f_82480_ + 0.5, shooterAt.f_82481_,
        12, 0.3, 0.5, 0.3, 0.05);
    // The victim has already been moved, so these motes appear at the shooter's old spot.
    level.m_8767_(com.example.goetyastrology.AstralMoteOptions.WHITE, victim.m_20185_(),
        victim.m_20186_() + 0.5, victim.m_20189_(), 12, 0.3, 0.5, 0.3, 0.05);
  }

  /** Whether a body of the given footprint fits at this position without collision or liquid. */
  private static boolean safeToOccupy(ServerLevel level, Vec3 pos, float width, float height) {
    // The box stands on pos and is centred on it horizontally: width 0.6, height 1.8 spans x ± 0.3
    // and y to y + 1.8.
    AABB box = new AABB(pos.f_82479_ - width * 0.5, pos.f_82480_, pos.f_82481_ - width * 0.5,
        pos.f_82479_ + width * 0.5, pos.f_82480_ + height, pos.f_82481_ + width * 0.5);
    return level.m_45756_(null, box) && !level.m_46855_(box);
  }

  private void knockBack(LivingEntity victim) {
    Vec3 motion = m_20184_();
    double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
    // A nearly vertical beam has no horizontal heading, and dividing by so small a length would
    // blow up the push.
    if (horizontal < 1.0E-4) {
      return;
    }
    double strength = victim instanceof net.minecraft.world.entity.Mob ? 0.45 : 0.3;
    // Scaled so the push's horizontal length equals strength: motion (1.5, 0, 2) has length 2.5,
    // and a mob's 0.45 gives (0.27, 0, 0.36).
    Vec3 push = motion.m_82490_(strength / horizontal);
    Vec3 old = victim.m_20184_();
    // A rising beam adds nothing vertically; any other beam lifts the victim by 0.18.
    victim.m_20334_(old.f_82479_ + push.f_82479_, old.f_82480_ + (push.f_82480_ > 0.0 ? 0.0 : 0.18),
        old.f_82481_ + push.f_82481_);
    victim.f_19812_ = true;
  }

  /** Special beams add the lunacy effects; the aspect then adds its own on top. */
  private void applySuccessfulHitEffects(LivingEntity victim) {
    if (isSpecial()) {
      victim.m_7292_(new MobEffectInstance(com.example.goetyastrology.ModEffects.LUNATICAL.get(),
          SHARED_EFFECT_TICKS, 0));
      victim.m_7292_(new MobEffectInstance(
          com.example.goetyastrology.ModEffects.HALLUCINATION_ADDICTION.get(),
          SHARED_EFFECT_TICKS, 0));
    }
    switch (getAspect()) {
      case STARLIGHT ->
          victim.m_7292_(new MobEffectInstance(MobEffects.f_19604_, ASPECT_EFFECT_TICKS, 0));
      case ECLIPSE -> {
        victim.m_7292_(new MobEffectInstance(MobEffects.f_19610_, ASPECT_EFFECT_TICKS, 0));
        victim.m_7292_(new MobEffectInstance(MobEffects.f_19613_, ASPECT_EFFECT_TICKS, 0));
      }
      default -> {
      }
    }
  }

  @Override
  protected void m_6532_(HitResult result) {
    // The parent dispatches to onHitEntity or onHitBlock before the beam bursts and is removed.
    super.m_6532_(result);
    if (!m_9236_().f_46443_) {
      if (m_9236_() instanceof ServerLevel server) {
        server.m_8767_(getAspect().getTrail(), m_20185_(), m_20186_(), m_20189_(), 8, 0.2, 0.2, 0.2, 0.02);
      }
      // Any hit, entity or block, ends the beam.
      m_146870_();
    }
  }

  @Override
  protected void m_7380_(CompoundTag tag) {
    super.m_7380_(tag);
    tag.m_128350_("Damage", damage);
    tag.m_128405_("Life", remainingLife);
    tag.m_128405_("Aspect", getAspect().getId());
    tag.m_128379_("EffectsOnHit", effectsOnHit);
    tag.m_128379_("Special", isSpecial());
    if (origin != null) {
      tag.m_128347_("OriginX", origin.f_82479_);
      tag.m_128347_("OriginY", origin.f_82480_);
      tag.m_128347_("OriginZ", origin.f_82481_);
    }
    if (sourceUUID != null) {
      tag.m_128362_("SourceConfuser", sourceUUID);
    }
  }

  @Override
  protected void m_7378_(CompoundTag tag) {
    super.m_7378_(tag);
    damage = tag.m_128441_("Damage") ? tag.m_128457_("Damage") : 4.0F;
    // At least 1, so a reloaded beam gets one more tick before it expires.
    remainingLife = tag.m_128441_("Life") ? Math.max(1, tag.m_128451_("Life")) : MAX_LIFE;
    // Round-tripped through byId so the stored id matches an aspect that byId returns.
    f_19804_.m_135381_(ASPECT, CelestialConfuser.Aspect.byId(tag.m_128451_("Aspect")).getId());
    // An absent key means effects stay on, matching the field's default.
    effectsOnHit = !tag.m_128441_("EffectsOnHit") || tag.m_128471_("EffectsOnHit");
    f_19804_.m_135381_(SPECIAL, tag.m_128471_("Special"));
    // Without a saved origin the field stays null and tick sets it from the current position.
    if (tag.m_128441_("OriginX")) {
      origin = new Vec3(tag.m_128459_("OriginX"), tag.m_128459_("OriginY"), tag.m_128459_("OriginZ"));
    }
    sourceUUID = tag.m_128403_("SourceConfuser") ? tag.m_128342_("SourceConfuser") : null;
  }
}
