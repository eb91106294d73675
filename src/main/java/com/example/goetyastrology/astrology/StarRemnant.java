/*
 * Defines a summonable ranged mob that holds a set distance from its target and fires one aimed
 * beam per attack. On each server step, m_8107_ counts down attackCooldown, then either advances a
 * running attack through runAttack or tries to start one through tryBeginAttack. runAttack fires
 * fireCelestialBeam on one fixed tick, and stopAttacking ends or aborts the attack. The attack
 * flag and start tick are synced entity data, so clients can read them through isAttacking and
 * getAttackStartTick. RangedPositionGoal handles movement on its own, and the wild flag, set for
 * natural-style spawns, also switches on hostility.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModMobType;
import com.example.goetyastrology.celestial.CelestialActivity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;

public class StarRemnant extends Summoned {
    /**
     * Timings are ticks counted from the attack's start. The beam leaves at elapsed 28, the attack
     * ends at elapsed 50 and ATTACK_COOLDOWN then applies, while an aborted attack uses
     * INTERRUPT_COOLDOWN instead.
     */
    private static final int ATTACK_LENGTH = 50;
    private static final int FIRE_TICK = 28;
    private static final double ATTACK_RANGE = 28;
    /**
     * Squared so it can be compared with squared distances without a square root: 28 blocks gives
     * 784.
     */
    private static final double ATTACK_RANGE_SQR = ATTACK_RANGE * ATTACK_RANGE;
    /**
     * RangedPositionGoal closes in beyond HOLD_DISTANCE (16), backs off inside RETREAT_DISTANCE
     * (10) and stands still in between.
     */
    private static final double HOLD_DISTANCE = 16;
    private static final double HOLD_DISTANCE_SQR = HOLD_DISTANCE * HOLD_DISTANCE;
    private static final double RETREAT_DISTANCE = 10;
    private static final double RETREAT_DISTANCE_SQR = RETREAT_DISTANCE * RETREAT_DISTANCE;
    private static final int ATTACK_COOLDOWN = 20;
    private static final int INTERRUPT_COOLDOWN = 10;
    private static final float BEAM_DAMAGE = 10;
    /**
     * Blocks per tick for the beam; fireCelestialBeam also divides by it to estimate flight time
     * for aim lead.
     */
    private static final double BEAM_SPEED = 1.6;
    /**
     * Synced values: whether an attack is running, the tick count when it began (-1 when idle) and
     * the wild flag.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(StarRemnant.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> ATTACK_START =
            SynchedEntityData.m_135353_(StarRemnant.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> WILD =
            SynchedEntityData.m_135353_(StarRemnant.class, EntityDataSerializers.f_135035_);

    /**
     * Ticks left on the server before another attack may begin; it is neither synced nor saved.
     */
    private int attackCooldown;
    /**
     * Added to BEAM_DAMAGE for every beam; setBeamBonus keeps it at 0 or above.
     */
    private int beamBonus;

    public StarRemnant(EntityType<? extends Summoned> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults are not attacking, start tick -1 and not wild.
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(ATTACK_START, -1);
        this.f_19804_.m_135372_(WILD, false);
    }

    public boolean isWild() {
        return (Boolean)this.f_19804_.m_135370_(WILD);
    }

    public void setWild(boolean wild) {
        // Returns early when unchanged, so repeated calls such as on load do nothing extra.
        // Turning wild on also marks the mob hostile and natural; turning it off leaves both as
        // they are.
        if (this.isWild() == wild) {
            return;
        }

        this.f_19804_.m_135381_(WILD, wild);
        if (wild) {
            this.setHostile(true);
            this.setNatural(true);
        }
    }

    public void setBeamBonus(int beamBonus) {
        // Negative input is clamped, so -3 becomes 0.
        this.beamBonus = Math.max(0, beamBonus);
    }

    public static boolean checkStarRemnantSpawnRules(EntityType<? extends StarRemnant> entityType, LevelAccessor level,
            MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Only a ServerLevel can pass, and any other accessor refuses the spawn. Celestial
        // activity must be awake and Monster's standard spawn check must also hold.
        if (level instanceof ServerLevel serverLevel) {
            return CelestialActivity.isAwake(serverLevel) && Monster.m_219009_(serverLevel, pos, random);
        }

        return false;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag compound) {
        // Natural, reinforcement and patrol spawns become wild before the parent finishes setup;
        // every other spawn reason leaves the flag unchanged.
        if (reason == MobSpawnType.NATURAL || reason == MobSpawnType.REINFORCEMENT || reason == MobSpawnType.PATROL) {
            this.setWild(true);
        }

        return super.m_6518_(level, difficulty, reason, spawnData, compound);
    }

    @Override
    public MobType m_6336_() {
        return ModMobType.STAR_SERVANT;
    }

    public boolean isAttacking() {
        return (Boolean)this.f_19804_.m_135370_(ATTACKING);
    }

    public int getAttackStartTick() {
        return (Integer)this.f_19804_.m_135370_(ATTACK_START);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Base values only; harm is dealt through the beams that fireCelestialBeam configures.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 26.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22281_, 0.0)
                .m_22268_(Attributes.f_22284_, 2.0);
    }

    public void setConfigurableAttributes() {
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers win when goals compete for the same flags, so floating comes
        // first.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        super.m_8099_();
        // RangedPositionGoal claims MOVE and LOOK, so the wander and look goals at 8 to 10 wait
        // while it has a valid target.
        this.f_21345_.m_25352_(3, new RangedPositionGoal());
        this.f_21345_.m_25352_(8, new WanderGoal(this, 1.0, 10.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Only the server runs the attack logic, and clients see the result through the synced
        // flag and start tick.
        if (this.m_9236_().f_46443_) {
            return;
        }

        // The countdown runs before the branch below, so after stopAttacking(20) a new attempt
        // happens on the 20th following step.
        if (this.attackCooldown > 0) {
            --this.attackCooldown;
        }

        // A running attack advances every step whatever the cooldown; only starting a new one
        // waits for it.
        if (this.f_19804_.m_135370_(ATTACKING)) {
            this.runAttack();
        } else if (this.attackCooldown <= 0) {
            this.tryBeginAttack();
        }
    }

    private void runAttack() {
        LivingEntity target = this.m_5448_();
        // Ticks since the synced start; this is negative only if the stored start is later than
        // the current tick count.
        int elapsed = this.f_19797_ - this.f_19804_.m_135370_(ATTACK_START);
        // A lost, dead or no-longer-hostile target aborts the attack with the shorter cooldown of
        // 10.
        if (target == null || !target.m_6084_() || !AstrologyTargets.isFoe(this, target) || elapsed < 0) {
            this.stopAttacking(INTERRUPT_COOLDOWN);
            return;
        }

        this.m_21563_().m_24960_(target, 30, 30);
        // Fires only on the step where elapsed is exactly 28, so at most once per attack.
        if (elapsed == FIRE_TICK) {
            this.fireCelestialBeam(target);
        }

        // Example: an attack started at tick 100 fires at 128 and stops at 150 with cooldown 20.
        if (elapsed >= ATTACK_LENGTH) {
            this.stopAttacking(ATTACK_COOLDOWN);
        }
    }

    private void tryBeginAttack() {
        LivingEntity target = this.m_5448_();
        // Needs a living foe within 28 blocks and in line of sight; otherwise nothing changes and
        // the next step tries again.
        if (target == null
                || !target.m_6084_()
                || !AstrologyTargets.isFoe(this, target)
                || this.m_20280_(target) > ATTACK_RANGE_SQR
                || !this.m_142582_(target)) {
            return;
        }

        // Records the current tick as the start, and runAttack measures elapsed time from it.
        this.f_19804_.m_135381_(ATTACK_START, this.f_19797_);
        this.f_19804_.m_135381_(ATTACKING, true);
    }

    private void stopAttacking(int cooldown) {
        this.f_19804_.m_135381_(ATTACKING, false);
        // Setting the start back to -1 marks the mob idle, matching the registered default.
        this.f_19804_.m_135381_(ATTACK_START, -1);
        this.attackCooldown = cooldown;
    }

    private void fireCelestialBeam(LivingEntity target) {
        // The beam leaves from 72% of this mob's height and aims at 55% of the target's height.
        Vec3 origin = this.m_20182_().m_82520_(0.0, (double)this.m_20206_() * 0.72, 0.0);
        Vec3 aim = target.m_20182_().m_82520_(0.0, (double)target.m_20206_() * 0.55, 0.0);
        // Flight time is distance over 1.6, capped at 12 ticks: 16 blocks gives 10 ticks, and 24
        // blocks gives 15, capped to 12.
        double flightTicks = Math.min(12.0, origin.m_82554_(aim) / BEAM_SPEED);
        // Lead uses only horizontal velocity, with y zeroed, times flight ticks; a target moving
        // 0.2 per tick along x with 10 ticks shifts the aim 2 blocks on x.
        Vec3 lead = target.m_20184_().m_82542_(1.0, 0.0, 1.0).m_82490_(flightTicks);
        aim = aim.m_82549_(lead);
        // Unit direction from the origin to the led aim point, later scaled to BEAM_SPEED.
        Vec3 direction = aim.m_82546_(origin).m_82541_();
        StarRemnantBeam beam = new StarRemnantBeam(ModEntityTypes.STAR_REMNANT_BEAM.get(), this.m_9236_());
        beam.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
        // Uses this mob as the owner when getTrueOwner returns null.
        LivingEntity owner = this.getTrueOwner() != null ? this.getTrueOwner() : this;
        // Damage is 10 plus beamBonus, for example 13 with a bonus of 3.
        beam.configure(this, owner, CelestialConfuser.Aspect.STARLIGHT, BEAM_DAMAGE + this.beamBonus, origin);
        beam.m_20256_(direction.m_82490_(BEAM_SPEED));
        beam.f_19812_ = true;
        this.m_9236_().m_7967_(beam);
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F);
    }

    /**
     * Keeps distance in three bands by squared distance: under 100 it retreats, over 256 it closes
     * in, and in between it stops. Paths are recomputed at most every 10 ticks, and switching
     * bands clears the delay so the new path starts at once.
     */
    private final class RangedPositionGoal extends Goal {
        private static final double MOVE_SPEED = 1.0;

        private int repathDelay;
        private boolean retreating;

        private RangedPositionGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // Starting and continuing use the same check, so the goal runs exactly as long as a
            // living foe is targeted.
            return this.hasValidTarget();
        }

        @Override
        public boolean m_8045_() {
            return this.hasValidTarget();
        }

        private boolean hasValidTarget() {
            LivingEntity target = StarRemnant.this.m_5448_();
            return target != null
                    && target.m_6084_()
                    && AstrologyTargets.isFoe(StarRemnant.this, target);
        }

        @Override
        public void m_8041_() {
            // Resets state so the next run begins with an immediate repath and not in retreat
            // mode.
            this.repathDelay = 0;
            this.retreating = false;
            StarRemnant.this.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            LivingEntity target = StarRemnant.this.m_5448_();
            if (target == null) {
                return;
            }

            StarRemnant.this.m_21563_().m_24960_(target, 30, 30);
            double distanceSqr = StarRemnant.this.m_20280_(target);
            if (distanceSqr < RETREAT_DISTANCE_SQR) {
                // Entering retreat clears the path and the delay, so --repathDelay drops to -1 and
                // a retreat point is chosen this same tick.
                if (!this.retreating) {
                    this.retreating = true;
                    this.repathDelay = 0;
                    StarRemnant.this.m_21573_().m_26573_();
                }

                if (--this.repathDelay <= 0) {
                    this.repathDelay = 10;
                    // Picks a random position using ranges 12 and 7 relative to the target's
                    // position. A null result means no move until the next retry 10 ticks later.
                    Vec3 retreat = DefaultRandomPos.m_148407_(
                            StarRemnant.this, 12, 7, target.m_20182_());
                    if (retreat != null) {
                        StarRemnant.this.m_21573_().m_26519_(
                                retreat.f_82479_, retreat.f_82480_, retreat.f_82481_, MOVE_SPEED);
                    }
                }
            } else if (distanceSqr > HOLD_DISTANCE_SQR) {
                if (this.retreating) {
                    this.retreating = false;
                    this.repathDelay = 0;
                    StarRemnant.this.m_21573_().m_26573_();
                }

                if (--this.repathDelay <= 0) {
                    this.repathDelay = 10;
                    // Re-paths toward the moving target every 10 ticks rather than every tick.
                    StarRemnant.this.m_21573_().m_5624_(target, MOVE_SPEED);
                }
            } else {
                // Inside the 10 to 16 block band the path is cleared each tick and both fields
                // reset; for example, a target 12 blocks away is 144 squared.
                this.repathDelay = 0;
                this.retreating = false;
                StarRemnant.this.m_21573_().m_26573_();
            }
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12423_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12381_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12424_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Footsteps play at the low volume of 0.15.
        this.m_5496_(SoundEvents.f_12383_, 0.15F, 1.0F);
    }

    @Override
    public boolean canSpawnArmor() {
        return false;
    }

    @Override
    protected boolean isSunSensitive() {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only the wild flag and the beam bonus are written here. The attack state is not.
        compound.m_128379_("Wild", this.isWild());
        compound.m_128405_("BeamBonus", this.beamBonus);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Keys that are missing read as false and 0, so such entities load as not wild with no
        // bonus. Going through setWild reapplies hostility for wild ones.
        this.setWild(compound.m_128471_("Wild"));
        this.setBeamBonus(compound.m_128451_("BeamBonus"));
    }

    @Override
    protected ResourceLocation m_7582_() {
        return BuiltInLootTables.f_78712_;
    }
}
