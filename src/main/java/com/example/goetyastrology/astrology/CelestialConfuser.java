/*
 * Runs a ranged summoned wraith that fires celestial beams in one of three aspects, chosen from
 * the level's eclipse or lunatic-moon state when it spawns. Each server tick, attackAI either
 * counts down a cooldown, moves or teleports while it has no usable target, or advances a volley
 * counter (fireTick). fireScheduledShots reads that counter to release the aspect's shots at fixed
 * ticks. Every shot aims at a predicted target point and ends in spawnBeamDirection, which builds
 * a CelestialBeamEntity. The aspect is kept in synced entity data, so both sides use the same
 * trail particles, and it is saved by name along with the volley's start tick.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.neutral.AbstractWraith;
import com.Polarice3.Goety.config.MobsConfig;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModMobType;
import com.example.goetyastrology.celestial.LunaticMoon;
import com.example.goetyastrology.eclipse.Eclipse;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class CelestialConfuser extends AbstractWraith {
    /**
     * Synced integer holding Aspect.getId(); getAspect maps it back through Aspect.byId, so any
     * unknown value reads as STARLIGHT.
     */
    private static final EntityDataAccessor<Integer> ASPECT = SynchedEntityData.m_135353_(CelestialConfuser.class, EntityDataSerializers.f_135028_);
    private static final float BEAM_DAMAGE = 8.0F;
    private static final float ECLIPSE_BEAM_DAMAGE = 6.0F;
    private static final float LUNATIC_BEAM_DAMAGE = 6.0F;
    private static final float SPECIAL_BEAM_DAMAGE = 6.0F;
    private static final double STARLIGHT_SPECIAL_CHANCE = 0.20D;
    private static final double LUNATIC_SPECIAL_CHANCE = 0.07D;
    private static final int ECLIPSE_SHOTS = 4;
    private static final int LUNATIC_SHOTS = 8;
    private static final double BEAM_SPEED = 1.0D;
    private static final int INTERRUPTED_COOLDOWN = 20;
    private static final double ECLIPSE_SIDE_OFFSET = 0.30D;
    /**
     * About 0.105: the sideways offset per unit of forward travel at the outer edge of the lunatic
     * pattern, so no lunatic beam strays more than about 6 degrees from the aim line.
     */
    private static final double LUNATIC_MAX_SPREAD = Math.tan(Math.toRadians(6.0D));
    private static final double GOLDEN_ANGLE = 2.399963229728653D;

    /**
     * Game time at which the current volley began. lunaticRotation mixes it in, so each volley
     * gets a fresh pattern rotation while every shot in one volley shares it.
     */
    private long volleyStartTick;

    public CelestialConfuser(EntityType<? extends Summoned> entityType, Level level) {
        super((EntityType) entityType, level);
    }

    /**
     * Per-aspect volley timing in ticks of fireTick: the tick of the first shot, the tick at which
     * the volley ends, and the cooldown that follows. STARLIGHT, for example, fires at tick 20,
     * ends at tick 30, then rests 50 ticks.
     */
    public enum Aspect {
        STARLIGHT(0, "starlight", AstralMoteOptions.VIOLET, 20, 30, 50),
        ECLIPSE(1, "eclipse", ParticleTypes.f_123745_, 40, 60, 100),
        LUNATIC_MOON(2, "lunatic_moon", ParticleTypes.f_123771_, 12, 30, 30);

        private final int id;
        private final String name;
        private final ParticleOptions trail;
        private final int firstShotTick;
        private final int actionLength;
        private final int cooldown;

        Aspect(int id, String name, ParticleOptions trail, int firstShotTick, int actionLength, int cooldown) {
            this.id = id;
            this.name = name;
            this.trail = trail;
            this.firstShotTick = firstShotTick;
            this.actionLength = actionLength;
            this.cooldown = cooldown;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public ParticleOptions getTrail() {
            return this.trail;
        }

        int getFirstShotTick() {
            return this.firstShotTick;
        }

        int getActionLength() {
            return this.actionLength;
        }

        int getCooldown() {
            return this.cooldown;
        }

        /**
         * A linear scan that falls back to STARLIGHT for any id with no matching constant, so a
         * bad synced value still yields a usable aspect.
         */
        public static Aspect byId(int id) {
            for (Aspect aspect : values()) {
                if (aspect.id == id) {
                    return aspect;
                }
            }
            return STARLIGHT;
        }
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return AbstractWraith.setCustomAttributes()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22281_, 8.0D);
    }

    @Override
    public void setConfigurableAttributes() {
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Adds wandering at priority 8, on top of the goals the superclass registers.
        this.f_21345_.m_25352_(8, new WanderGoal(this, 1.0D, 10.0F));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ASPECT, Aspect.STARLIGHT.getId());
    }

    @Override
    public MobType m_6336_() {
        return ModMobType.STAR_SERVANT;
    }

    public Aspect getAspect() {
        return Aspect.byId(this.f_19804_.m_135370_(ASPECT));
    }

    public void setAspect(Aspect aspect) {
        this.f_19804_.m_135381_(ASPECT, aspect.getId());
    }

    /**
     * When both events are active at once, the eclipse wins because it is checked first.
     */
    public static Aspect aspectFor(Level level) {
        if (Eclipse.isActive(level)) {
            return Aspect.ECLIPSE;
        }
        if (LunaticMoon.isActive(level)) {
            return Aspect.LUNATIC_MOON;
        }
        return Aspect.STARLIGHT;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // The aspect is fixed when the mob is first finalized. Afterwards setAspect is called only
        // when a save is loaded, so a later eclipse does not change an existing confuser.
        this.setAspect(aspectFor(level.m_6018_()));
        return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
    }

    @Override
    protected boolean isSunSensitive() {
        return false;
    }

    @Override
    public ParticleOptions getFireParticles() {
        return this.getAspect().getTrail();
    }

    @Override
    public ParticleOptions getBurstParticles() {
        return this.getAspect().getTrail();
    }

    @Override
    public void attackAI() {
        // Attack logic runs only on the server; the client just reads the synced aspect for its
        // particles.
        if (this.m_9236_().f_46443_) {
            return;
        }
        // While cooling down, the mob keeps moving but cannot start a volley. Each tick takes one
        // off the cooldown.
        if (this.fireCooldown > 0) {
            this.fireCooldown--;
            this.stopFiring();
            this.movement();
            return;
        }
        // When idle, a teleport in progress or just finished blocks a new volley. A volley already
        // running (fireTick > 0) is not paused by this check.
        if (this.fireTick == 0 && (this.isTeleporting() || this.isPostTeleporting())) {
            return;
        }
        LivingEntity target = this.m_5448_();
        if (this.fireTick == 0) {
            if (!this.isPotentialTarget(target)) {
                this.stopFiring();
                this.setIsTeleporting(false);
                return;
            }
            // A target within 4 blocks is met by the idle branch too, which teleports from it when it can.
            if (!this.isValidAttackTarget(target) || this.m_20280_(target) <= 16.0D && this.canTeleport()) {
                this.runIdleMovementOrTeleport(target);
                return;
            }
            // The volley counter starts at 1 on the first firing tick, so each aspect's
            // firstShotTick counts from this tick.
            this.fireTick = 1;
            this.volleyStartTick = this.m_9236_().m_46467_();
            this.startFiring();
            this.m_21573_().m_26573_();
        } else if (!this.isValidAttackTarget(target)) {
            // Losing the target mid-volley drops the volley and imposes the shorter 20-tick
            // cooldown in place of the aspect's own.
            this.interruptAttack();
            return;
        } else {
            this.fireTick++;
        }

        // Throughout a volley the mob holds still: teleporting is cleared, navigation stops and
        // velocity is zeroed, while it keeps turning toward the target.
        this.setIsTeleporting(false);
        this.m_21573_().m_26573_();
        this.m_20256_(Vec3.f_82478_);
        if (target != null) {
            this.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }

        this.fireScheduledShots(target);

        Aspect aspect = this.getAspect();
        // Once the counter reaches actionLength, the volley resets and the aspect's full cooldown
        // begins. ECLIPSE, for example, ends at tick 60 and waits 100 ticks.
        if (this.fireTick >= aspect.getActionLength()) {
            this.fireTick = 0;
            this.fireCooldown = aspect.getCooldown();
            this.stopFiring();
        }
    }

    /**
     * A target qualifies only if it is alive, in the same level and a foe of this mob. When the
     * mob has an owner, the target must also be a foe of that owner.
     */
    private boolean isPotentialTarget(@Nullable LivingEntity target) {
        if (target == null || target.m_9236_() != this.m_9236_() || !target.m_6084_()) {
            return false;
        }
        if (!AstrologyTargets.isFoe(this, target)) {
            return false;
        }

        LivingEntity owner = this.getTrueOwner();
        return owner == null || AstrologyTargets.isFoe(owner, target);
    }

    /**
     * Adds the range test, using squared distances to avoid a square root, and the sensing check
     * that the mob can see the target.
     */
    private boolean isValidAttackTarget(@Nullable LivingEntity target) {
        return this.isPotentialTarget(target)
                && this.m_20280_(target) < this.attackRange() * this.attackRange()
                && this.m_21574_().m_148306_(target);
    }

    /**
     * Out of sight, the mob only teleports, and only when the config allows aggressive teleports.
     * In sight, it teleports if closer than 4 blocks and otherwise runs normal movement.
     */
    private void runIdleMovementOrTeleport(LivingEntity target) {
        this.stopFiring();
        if (this.isPostTeleporting()) {
            return;
        }

        if (!this.m_21574_().m_148306_(target)) {
            if (MobsConfig.WraithAggressiveTeleport.get() && !this.isTeleporting() && this.canTeleport()) {
                this.m_21573_().m_26573_();
                this.setIsTeleporting(true);
            }
            return;
        }

        double distanceSqr = this.m_20280_(target);
        if (distanceSqr <= 16.0D && !this.isTeleporting() && this.canTeleport()) {
            this.m_21573_().m_26573_();
            this.setIsTeleporting(true);
        } else if (!this.isTeleporting()) {
            this.movement();
        }
    }

    private void interruptAttack() {
        this.fireTick = 0;
        this.fireCooldown = INTERRUPTED_COOLDOWN;
        this.stopFiring();
        this.m_21573_().m_26573_();
    }

    /**
     * Dispatches on the current aspect and fires only on the ticks its schedule names, so calling
     * it on other ticks does nothing.
     */
    private void fireScheduledShots(@Nullable LivingEntity target) {
        if (target == null) {
            return;
        }

        switch (this.getAspect()) {
            case STARLIGHT -> {
                if (this.fireTick == Aspect.STARLIGHT.getFirstShotTick()) {
                    this.fireBeam(target, 0, 1, this.f_19796_.m_188500_() < STARLIGHT_SPECIAL_CHANCE);
                }
            }
            case ECLIPSE -> {
                if (this.fireTick == Aspect.ECLIPSE.getFirstShotTick()) {
                    this.fireEclipseSpread(target);
                }
            }
            case LUNATIC_MOON -> {
                int localTick = this.fireTick - Aspect.LUNATIC_MOON.getFirstShotTick();
                // LUNATIC_MOON has firstShotTick 12, so localTick runs 0..14 over fireTick 12..26,
                // and the even values give shot indices 0..7: eight beams in all.
                if (localTick >= 0 && localTick <= ((LUNATIC_SHOTS - 1) * 2)) {
                    // One beam every other tick until the whole volley is out.
                    if ((localTick % 2) == 0) {
                        this.fireBeam(target, localTick / 2, LUNATIC_SHOTS, this.f_19796_.m_188500_() < LUNATIC_SPECIAL_CHANCE);
                    }
                }
            }
        }
    }

    /**
     * One volley of four straight beams spread sideways across the predicted point, all parallel
     * to the horizontal right axis.
     */
    private void fireEclipseSpread(LivingEntity target) {
        Vec3 origin = this.beamOrigin();
        Vec3 predictedTarget = this.predictTarget(target, origin);
        Vec3 forward = predictedTarget.m_82546_(origin).m_82541_();
        Vec3 right = horizontalRight(forward);
        // The offsets come to -0.6, -0.15, +0.15 and +0.6 blocks, so the inner pair is tight and
        // the outer pair is wide.
        this.spawnBeam(origin, predictedTarget.m_82549_(right.m_82490_(-ECLIPSE_SIDE_OFFSET * 2.0D)), false);
        this.spawnBeam(origin, predictedTarget.m_82549_(right.m_82490_(-ECLIPSE_SIDE_OFFSET * 0.5D)), false);
        this.spawnBeam(origin, predictedTarget.m_82549_(right.m_82490_(ECLIPSE_SIDE_OFFSET * 0.5D)), false);
        this.spawnBeam(origin, predictedTarget.m_82549_(right.m_82490_(ECLIPSE_SIDE_OFFSET * 2.0D)), false);
    }

    private void fireBeam(LivingEntity target, int shotIndex, int shotCount) {
        this.fireBeam(target, shotIndex, shotCount, false);
    }

    /**
     * STARLIGHT and ECLIPSE shots go straight at the predicted point. LUNATIC_MOON shots are
     * tilted off the aim line into a spiral cone built on the forward, right and up axes.
     */
    private void fireBeam(LivingEntity target, int shotIndex, int shotCount, boolean special) {
        Vec3 origin = this.beamOrigin();
        Vec3 predictedTarget = this.predictTarget(target, origin);
        if (this.getAspect() != Aspect.LUNATIC_MOON) {
            this.spawnBeam(origin, predictedTarget, special);
            return;
        }

        Vec3 forward = predictedTarget.m_82546_(origin).m_82541_();
        Vec3 right = horizontalRight(forward);
        Vec3 up = right.m_82537_(forward).m_82541_();
        // Shot 0 sits slightly off-centre at 0.15. With eight shots, shot 1 gives sqrt(0.5/7) ≈
        // 0.27 and shot 7 gives sqrt(6.5/7) ≈ 0.96, so later shots fan outward.
        double radius = shotIndex == 0 ? 0.15D : Math.sqrt((shotIndex - 0.5D) / Math.max(1.0D, shotCount - 1.0D));
        // Each shot turns a further GOLDEN_ANGLE radians from the volley's base rotation, which
        // scatters the eight shots around the cone instead of lining them up.
        double theta = this.lunaticRotation() + shotIndex * GOLDEN_ANGLE;
        double spread = LUNATIC_MAX_SPREAD * radius;
        Vec3 direction = forward
                .m_82549_(right.m_82490_(spread * Math.cos(theta)))
                .m_82549_(up.m_82490_(spread * Math.sin(theta)))
                .m_82541_();
        this.spawnBeamDirection(origin, direction, special);
    }

    /**
     * Deterministically mixes this entity's UUID bits with volleyStartTick. The low 53 bits are
     * scaled into [0, 2π), so the same mob and volley always give the same angle.
     */
    private double lunaticRotation() {
        java.util.UUID id = this.m_20148_();
        long mixed = id.getMostSignificantBits()
                ^ Long.rotateLeft(id.getLeastSignificantBits(), 21)
                ^ (this.volleyStartTick * 0x9E3779B97F4A7C15L);
        mixed ^= mixed >>> 33;
        mixed *= 0xFF51AFD7ED558CCDL;
        mixed ^= mixed >>> 33;
        long bits = mixed & ((1L << 53) - 1L);
        return (bits / (double) (1L << 53)) * Math.PI * 2.0D;
    }

    private Vec3 beamOrigin() {
        // Beams leave from 72% of this mob's height.
        return this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.72D, 0.0D);
    }

    /**
     * Aims at 55% of the target's height and leads by its current velocity times the travel time
     * at one block per tick. A target 8 blocks away is led by 8 ticks of motion; one 20 blocks
     * away is led by the 12-tick cap.
     */
    private Vec3 predictTarget(LivingEntity target, Vec3 origin) {
        Vec3 targetCenter = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.55D, 0.0D);
        double travelTicks = Math.min(12.0D, origin.m_82554_(targetCenter) / BEAM_SPEED);
        return targetCenter.m_82549_(target.m_20184_().m_82490_(travelTicks));
    }

    /**
     * Right axis is forward crossed with world up. When forward is nearly vertical that product is
     * almost zero, so +X is used to keep later normalizing defined.
     */
    private static Vec3 horizontalRight(Vec3 forward) {
        Vec3 right = forward.m_82537_(new Vec3(0.0D, 1.0D, 0.0D));
        return right.m_82556_() < 1.0E-6D ? new Vec3(1.0D, 0.0D, 0.0D) : right.m_82541_();
    }

    private void spawnBeam(Vec3 origin, Vec3 target, boolean special) {
        Vec3 direction = target.m_82546_(origin);
        // A target point on top of the origin has no direction, and no beam is spawned for it.
        if (direction.m_82556_() > 1.0E-6D) {
            this.spawnBeamDirection(origin, direction.m_82541_(), special);
        }
    }

    private void spawnBeamDirection(Vec3 origin, Vec3 direction, boolean special) {
        CelestialBeamEntity beam = new CelestialBeamEntity(ModEntityTypes.CELESTIAL_BEAM.get(), this.m_9236_());
        beam.m_146884_(origin);
        // Special beams use SPECIAL_BEAM_DAMAGE regardless of aspect. Otherwise STARLIGHT hits for
        // 8 and the other aspects for 6.
        float damage = special ? SPECIAL_BEAM_DAMAGE : switch (this.getAspect()) {
            case STARLIGHT -> BEAM_DAMAGE;
            case ECLIPSE -> ECLIPSE_BEAM_DAMAGE;
            case LUNATIC_MOON -> LUNATIC_BEAM_DAMAGE;
        };
        beam.configure(this, this.getTrueOwner(), this.getAspect(), damage, origin);
        if (special) {
            beam.setSpecial(true);
            // Special beams apply no on-hit effects.
            beam.setEffectsOnHit(false);
        }
        // The direction arrives normalized, so the beam starts at BEAM_SPEED blocks per tick, the
        // same speed predictTarget assumes.
        beam.m_20256_(direction.m_82490_(BEAM_SPEED));
        beam.f_19812_ = true;
        this.m_9236_().m_7967_(beam);
        // A small puff of the aspect's trail particles marks the muzzle on the server.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(this.getAspect().getTrail(), origin.f_82479_, origin.f_82480_,
                    origin.f_82481_, 6, 0.12D, 0.12D, 0.12D, 0.01D);
        }
    }

    @Override
    public void magicFire(LivingEntity target) {
        // Entry point used by the base wraith: one ordinary, never-special shot at the target.
        this.fireBeam(target, 0, 1);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The aspect is stored by name rather than id; the load code matches against those names.
        compound.m_128359_("Aspect", this.getAspect().getName());
        compound.m_128356_("VolleyStartTick", this.volleyStartTick);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        String aspectName = compound.m_128461_("Aspect");
        // A missing or unknown name matches nothing, so the aspect set at construction or spawn is
        // kept.
        for (Aspect aspect : Aspect.values()) {
            if (aspect.getName().equals(aspectName)) {
                this.setAspect(aspect);
                break;
            }
        }
        this.volleyStartTick = compound.m_128454_("VolleyStartTick");
    }

    @Override
    public boolean canSpawnArmor() {
        return false;
    }
}
