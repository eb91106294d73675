/*
 * Runs a flying boss through a server-side state machine. While wakeTicks is below WAKE_END the AI
 * step plays the wake ritual and the entity cannot be hurt. After that it alternates between
 * hovering for REST_TICKS ticks and running one Move until it ends. The fields move, step,
 * stepTicks, strikes and slamMark are scratch state: beginMove resets them, runMove advances them
 * on each AI tick and endMove clears them. The pose is kept in synced entity data for clients, and
 * client ticks only spawn particles; saving keeps just wakeTicks and lastMove.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.network.ModServerBossInfo;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModNetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * A flying statue boss. It first runs a wake ritual, invulnerable, ending in a burst that shoves
 * and maddens nearby foes. After that it drifts above its target and, after each rest, picks one
 * of its attacks ({@link Move}) at random, never the same one twice in a row.
 */
public class LunaticGargoyle extends Monster {

    /**
     * Synced int holding one of the POSE_ constants; written only through setGargoylePose.
     */
    private static final EntityDataAccessor<Integer> POSE =
            SynchedEntityData.m_135353_(LunaticGargoyle.class, EntityDataSerializers.f_135028_);
    public static final int POSE_STATUE = 0;   // dormant
    public static final int POSE_HOVER = 1;    // aerial drift + idle
    public static final int POSE_RISE = 2;     // altitude climb
    public static final int POSE_SLAM = 3;     // descending strike
    public static final int POSE_SPIT = 4;     // madness-bolt burst
    public static final int POSE_CLAW = 5;     // swing-to-melee
    public static final int POSE_DIVE = 6;     // diving approach

    // ── Wake ritual ──
    private static final int WAKE_EYES = 30;
    /**
     * wake() increments before testing, so ticks 1–30 show eyes and 31–60 tremble. Tick 61 matches
     * no earlier branch and already lifts, 62 bursts, and 63–80 lift.
     */
    private static final int WAKE_TREMBLE = 60;
    private static final int WAKE_BURST = 62;
    private static final int WAKE_END = 80;     // ~4s lift off.
    /**
     * The box around the body is inflated by this, so its corners reach farther than 5 blocks
     * horizontally.
     */
    private static final double BURST_RADIUS = 5.0;
    /**
     * Push bonus only inside this distance: push = 1.1 + max(0, 4 - d) * 0.32, so 2.06 at d = 1
     * and 1.1 at 4 or beyond.
     */
    private static final double BURST_CLEAR = 4.0;

    // ── Flight + rotation ──
    private static final double HOVER_HEIGHT = 4.0;           // metres above target.
    private static final double SLAM_HEIGHT = 8.0;            // signature descent drop.
    /**
     * Each driftTo tick multiplies velocity by DRIFT_DRAG and adds DRIFT_ACCEL * pace toward the
     * point. The free terminal speed 0.09 / 0.14 ≈ 0.64 exceeds DRIFT_MAX, so the cap is what
     * limits speed.
     */
    private static final double DRIFT_ACCEL = 0.09;
    private static final double DRIFT_MAX = 0.42;
    private static final double DRIFT_DRAG = 0.86;
    /**
     * Counts down only while hovering with no move; reset by endMove and on load.
     */
    private static final int REST_TICKS = 40;                  // drift between attacks (~2s).

    // ── Attack: HammerSlam ──
    private static final int SLAM_DAMAGE = 20;
    /**
     * Applied every descent tick, so an 8-block drop lands in about 6 ticks.
     */
    private static final double SLAM_SPEED = 1.4;             // descent rate, blocks/tick.
    private static final double SLAM_RADIUS = 3.5;
    private static final double SLAM_LAUNCH = 1.1;

    // ── Attack: Spit ──
    private static final int SPIT_COUNT = 8;
    /**
     * stepTicks is incremented before runSpit, so bolts fire at stepTicks 6, 12 … 48, and the
     * eighth ends the move.
     */
    private static final int SPIT_INTERVAL = 6;               // ticks between bolts.
    private static final float SPIT_DAMAGE = 5.0F;
    private static final float SPIT_SPEED = 1.1F;

    // ── Attack: Claw (swing then melee, repeated) ──
    private static final int CLAW_STRIKES = 3;
    /**
     * One claw cycle is 32 ticks: the strike lands at tick 20 and the counter resets at 32.
     */
    private static final int CLAW_WINDUP = 20;                // swing towards target.
    private static final int CLAW_RECOVER = 12;
    private static final float CLAW_DAMAGE = 9.0F;
    private static final double CLAW_REACH = 3.2;

    private static final int LUNATICAL_TICKS = 160;           // 8s LUNATICAL from the wake burst.
    private static final DustParticleOptions MADNESS =
            new DustParticleOptions(new Vector3f(0.78F, 0.07F, 0.12F), 1.5F);

    /**
     * Players are added and removed as they start and stop tracking this entity; tick() sets
     * visibility and progress.
     */
    private final ModServerBossInfo bossInfo =
            new ModServerBossInfo(this, BossEvent.BossBarColor.PURPLE, false, false);

    // ── The whole combat state ──
    private int wakeTicks;
    /**
     * Null means no attack is running, so the AI step hovers and counts down rest.
     */
    private Move move;
    /**
     * Excluded from the next pick; saved by ordinal.
     */
    private Move lastMove;
    /**
     * Phase index inside the current move; only advance() raises it.
     */
    private int step;
    /**
     * Ticks spent in the current step; advance() resets it, and so does each finished claw cycle.
     */
    private int stepTicks;
    /**
     * Spit uses it for bolts fired and Claw for swings done; only beginMove resets it.
     */
    private int strikes;
    private int rest = REST_TICKS;
    /**
     * Slam target captured on the first hold tick, so the drop aims where the target stood then,
     * not where it moves later.
     */
    private Vec3 slamMark;

    /**
     * Saved by ordinal and picked via values(), so reordering changes what a stored LastMove
     * means.
     */
    private enum Move {
        SLAM,
        SPIT,
        CLAW
    }

    public LunaticGargoyle(EntityType<? extends LunaticGargoyle> type, Level level) {
        super(type, level);
        this.f_21364_ = 60;
        this.f_19811_ = true;
        this.m_20242_(true);
        this.m_21530_();
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 150.0)
                .m_22268_(Attributes.f_22284_, 8.0)
                .m_22268_(Attributes.f_22285_, 4.0)
                .m_22268_(Attributes.f_22281_, 9.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    protected void m_8099_() {
        // Retaliation takes priority over choosing the nearest player.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(POSE, POSE_STATUE);
    }

    public int getGargoylePose() {
        return this.f_19804_.m_135370_(POSE);
    }

    private void setGargoylePose(int pose) {
        // Called on every AI tick from many branches; the check skips writing an unchanged value.
        if (this.f_19804_.m_135370_(POSE) != pose) this.f_19804_.m_135381_(POSE, pose);
    }

    public boolean isWaking() {
        // True for wakeTicks 0–79; this also drives damage immunity and hides the boss bar.
        return this.wakeTicks < WAKE_END;
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client copies only spawn particles; boss bar and AI logic run on the server.
        if (this.m_9236_().f_46443_) {
            clientEffects();
            return;
        }
        this.bossInfo.m_8321_(!isWaking());
        // Health fraction, e.g. 75 of 150 gives 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        if (this.f_19797_ % 5 == 0) this.bossInfo.update();
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Immune to every source while the ritual runs.
        return isWaking() || super.m_6673_(source);
    }

    // ───────────────────────────────────────────────────── Brain

    @Override
    protected void m_8024_() {
        // Order matters: the wake ritual blocks moves, and a running move blocks hovering and the
        // rest countdown.
        super.m_8024_();
        if (isWaking()) {
            wake();
            return;
        }
        if (this.move != null) {
            runMove();
            return;
        }
        hover();
        // Pre-decrement: with rest 40, a move can start on the 40th hover tick.
        if (--this.rest > 0) return;
        LivingEntity target = this.m_5448_();
        // Without a living target, rest keeps dropping below zero, so a move begins on the first
        // tick a target appears.
        if (target == null || !target.m_6084_()) return;
        beginMove();
    }

    /** Dormant until the wake ritual lifts the statue into its hover pose. */
    private void wake() {
        this.wakeTicks++;
        setGargoylePose(POSE_STATUE);
        // Velocity is zeroed each wake tick before any lift, so only the lift branch moves the
        // body.
        this.m_20256_(Vec3.f_82478_);
        this.m_20331_(true);
        ServerLevel level = (ServerLevel) this.m_9236_();
        if (this.wakeTicks == 1) this.m_5496_(SoundEvents.f_144110_, 1.2F, 0.5F);

        if (this.wakeTicks <= WAKE_EYES) {
            // 1 mote for ticks 1–9, 2 for 10–19, 3 for 20–29 and 4 at 30.
            int motes = 1 + this.wakeTicks / 10;
            level.m_8767_(MADNESS, m_20185_(), m_20188_(), m_20189_(), motes, 0.28, 0.08, 0.28, 0.005);
        } else if (this.wakeTicks <= WAKE_TREMBLE) {
            if (this.wakeTicks % 4 == 0) this.m_5496_(SoundEvents.f_144108_, 0.7F, 0.6F);
            level.m_8767_(ParticleTypes.f_123762_, m_20185_(), m_20227_(0.5), m_20189_(), 6, 0.5, 0.6, 0.5, 0.02);
            level.m_8767_(MADNESS, m_20185_(), m_20188_(), m_20189_(), 4, 0.3, 0.1, 0.3, 0.01);
        } else if (this.wakeTicks == WAKE_BURST) {
            burst(level);
        } else {
            // Set again each lift tick, so drag never slows the rise.
            this.m_20334_(0, 0.22, 0);     // gentle lift.
            // On the tick wakeTicks reaches 80, the flag is cleared and hover begins; isWaking is
            // already false on the next AI step.
            if (this.wakeTicks >= WAKE_END) {
                this.m_20331_(false);
                setGargoylePose(POSE_HOVER);
            }
        }
    }

    /** Wake-end burst: dense ring of madness; LUNATICAL + shove on any foe too close. */
    private void burst(ServerLevel level) {
        level.m_8767_(MADNESS, m_20185_(), m_20227_(0.6), m_20189_(), 140, 2.5, 0.5, 2.5, 0.35);
        AstrologyExplosionFx.burst(level, m_20185_(), m_20227_(0.8), m_20189_(), 5.0);
        this.m_5496_(SoundEvents.f_12363_, 2.4F, 0.5F);
        this.m_5496_(SoundEvents.f_11913_, 1.6F, 0.6F);
        ModNetwork.sendTremor(level, this.m_20182_(), 24.0, 30, 1.0F);
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(BURST_RADIUS), this::isFoe)) {
            // Uses the boss's own Y with the victim's X and Z, so this is a horizontal distance.
            double distance = Math.sqrt(this.m_20275_(victim.m_20185_(), this.m_20186_(), victim.m_20189_()));
            double push = 1.1 + Math.max(0.0, BURST_CLEAR - distance) * 0.32;
            AstrologyKnockback.shoveAway(this, victim, push, 0.55);
            // Amplifier 0 for 160 ticks; the boss itself rejects this effect.
            victim.m_7292_(new MobEffectInstance(ModEffects.LUNATICAL.get(), LUNATICAL_TICKS, 0));
        }
    }

    // ───────────────────────────────────────────────────── Move flow

    /** Pick of {@link Move} uniformly, excluding the previous — pure incidental variety. */
    private void beginMove() {
        Move[] all = Move.values();
        Move picked;
        // Rejection loop: with three moves and one excluded, each draw fails one time in three. On
        // the first move lastMove is null, so any move can be picked.
        do {
            picked = all[this.f_19796_.m_188503_(all.length)];
        } while (picked == this.lastMove);
        this.move = picked;
        this.lastMove = picked;
        this.step = 0;
        this.stepTicks = 0;
        this.strikes = 0;
        this.slamMark = null;
    }

    private void runMove() {
        LivingEntity target = this.m_5448_();
        // Losing the target cancels the move and restarts the rest.
        if (target == null || !target.m_6084_()) {
            endMove();
            return;
        }
        // Incremented before dispatch, so the first tick of any step sees 1.
        this.stepTicks++;
        switch (this.move) {
            case SLAM -> runSlam(target);
            case SPIT -> runSpit(target);
            case CLAW -> runClaw(target);
        }
    }

    /**
     * strikes is left as is here; beginMove zeroes it before the next move.
     */
    private void endMove() {
        this.move = null;
        this.step = 0;
        this.stepTicks = 0;
        this.rest = REST_TICKS;
        this.slamMark = null;
        this.m_6842_(false);
        setGargoylePose(POSE_HOVER);
    }

    private void advance() {
        this.step++;
        this.stepTicks = 0;
    }

    // ── HammerSlam: rise → hold → dive-and-land ──

    private void runSlam(LivingEntity target) {
        switch (this.step) {
            case 0 -> {
                setGargoylePose(POSE_RISE);
                driftTo(new Vec3(target.m_20185_(), target.m_20186_() + SLAM_HEIGHT, target.m_20189_()));
                // Climbs to 8 above the target and advances within 1 block of that height, or
                // after 60 ticks.
                if (m_20186_() >= target.m_20186_() + SLAM_HEIGHT - 1.0 || this.stepTicks > 60) advance();
            }
            case 1 -> {
                setGargoylePose(POSE_SLAM);
                if (this.slamMark == null)
                    this.slamMark = new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_());
                // Height still follows the target's current Y; only X and Z are fixed by the mark.
                driftTo(new Vec3(this.slamMark.f_82479_, target.m_20186_() + SLAM_HEIGHT, this.slamMark.f_82481_));
                if (this.stepTicks == 1) this.m_5496_(SoundEvents.f_12363_, 1.6F, 1.3F);
                // 18-tick hold before the drop.
                if (this.stepTicks >= 18) advance();   // telegraph window.
            }
            case 2 -> {
                setGargoylePose(POSE_SLAM);
                this.m_20334_(0, -SLAM_SPEED, 0);
                this.f_19812_ = true;
                // Lands on contact, on reaching the mark's Y plus 0.1, or after 40 ticks as a
                // fallback.
                if (m_20096_() || this.f_19863_ || m_20186_() <= this.slamMark.f_82480_ + 0.1 || this.stepTicks > 40) {
                    slamLand();
                    advance();
                }
            }
            // Step 3, reached after landing: climbs back toward hover height for 25 ticks, then
            // ends.
            default -> {
                setGargoylePose(POSE_RISE);
                driftTo(new Vec3(m_20185_(), target.m_20186_() + HOVER_HEIGHT, m_20189_()));
                if (this.stepTicks >= 25) endMove();
            }
        }
    }

    private void slamLand() {
        if (!(this.m_9236_() instanceof ServerLevel level)) return;
        AstrologyExplosionFx.burst(level, m_20185_(), m_20186_(), m_20189_(), SLAM_RADIUS);
        level.m_8767_(MADNESS, m_20185_(), m_20186_(), m_20189_(), 90, SLAM_RADIUS / 2, 0.3, SLAM_RADIUS / 2, 0.28);
        this.m_5496_(SoundEvents.f_11913_, 1.8F, 0.5F);
        ModNetwork.sendTremor(level, this.m_20182_(), 20.0, 22, 0.8F);
        // Box grows 3.5 blocks horizontally and 2 vertically; each foe takes 20 damage and an
        // upward 1.1 while keeping its horizontal speed.
        for (LivingEntity victim : level.m_6443_(LivingEntity.class,
                this.m_20191_().m_82377_(SLAM_RADIUS, 2, SLAM_RADIUS), this::isFoe)) {
            victim.m_6469_(this.m_269291_().m_269333_(this), SLAM_DAMAGE);
            victim.m_20334_(victim.m_20184_().f_82479_, SLAM_LAUNCH, victim.m_20184_().f_82481_);
            victim.f_19812_ = true;
            victim.f_19864_ = true;
        }
    }

    // ── Spit: stationary multi-shot ──

    private void runSpit(LivingEntity target) {
        setGargoylePose(POSE_SPIT);
        // Keeps drifting to the hover point above the target between bolts.
        driftTo(new Vec3(target.m_20185_(), target.m_20186_() + HOVER_HEIGHT, target.m_20189_()));
        lookAt(target);
        if (this.stepTicks % SPIT_INTERVAL == 0) {
            spit(target);
            this.strikes++;
        }
        if (this.strikes >= SPIT_COUNT) endMove();
    }

    private void spit(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel level)) return;
        // Bolts leave 0.8 blocks ahead of the eyes along the look. The aim is the raw offset to
        // the target's mid-height, with speed 1.1 and 2.0 spread.
        Vec3 mouth = m_146892_().m_82549_(m_20154_().m_82490_(0.8));
        Vec3 aim = new Vec3(target.m_20185_() - mouth.f_82479_,
                target.m_20227_(0.5) - mouth.f_82480_, target.m_20189_() - mouth.f_82481_);
        MadnessBoltEntity bolt = new MadnessBoltEntity(ModEntityTypes.MADNESS_BOLT.get(), level);
        bolt.m_5602_(this);
        bolt.m_6034_(mouth.f_82479_, mouth.f_82480_, mouth.f_82481_);
        bolt.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, SPIT_SPEED, 2.0F);
        bolt.setDamage(SPIT_DAMAGE);
        level.m_7967_(bolt);
        this.m_5496_(SoundEvents.f_12558_, 0.9F, 1.5F);
        level.m_8767_(MADNESS, mouth.f_82479_, mouth.f_82480_, mouth.f_82481_, 5, 0.1, 0.1, 0.1, 0.05);
    }

    // ── Claw: swing windup, then melee, up to CLAW_STRIKES times ──

    private void runClaw(LivingEntity target) {
        if (this.step == 0) {  // dive in close
            setGargoylePose(POSE_DIVE);
            driftTo(new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_()));
            // m_20280_ is squared distance, so 6.0 means about 2.45 blocks; touching ground or 50
            // ticks also ends the dive.
            if (m_20096_() || m_20280_(target) < 6.0 || this.stepTicks > 50) advance();
            return;
        }
        // After three swings, stepTicks was just reset, so the climb back lasts 25 ticks.
        if (this.strikes >= CLAW_STRIKES) {
            setGargoylePose(POSE_RISE);
            driftTo(new Vec3(m_20185_(), target.m_20186_() + HOVER_HEIGHT, m_20189_()));
            if (this.stepTicks >= 25) endMove();
            return;
        }
        setGargoylePose(POSE_CLAW);
        lookAt(target);
        // Pace 0.6 caps speed at 0.252, so it trails the target while swinging.
        driftTo(new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_()), 0.6);
        if (this.stepTicks == 1) this.m_5496_(SoundEvents.f_12357_, 1.1F, 1.4F);
        if (this.stepTicks == CLAW_WINDUP) clawStrike(target);
        // Cycles are counted whether the swing hit or missed.
        if (this.stepTicks >= CLAW_WINDUP + CLAW_RECOVER) {
            this.strikes++;
            this.stepTicks = 0;  // next windup.
        }
    }

    private void clawStrike(LivingEntity target) {
        // Unsquared distance; a miss only plays a sound.
        if (m_20270_(target) > CLAW_REACH) {
            this.m_5496_(SoundEvents.f_12317_, 1.0F, 0.6F);   // whiffed.
            return;
        }
        target.m_6469_(this.m_269291_().m_269333_(this), CLAW_DAMAGE);
        if (this.m_9236_() instanceof ServerLevel level)
            level.m_8767_(MADNESS, target.m_20185_(), target.m_20227_(0.6), target.m_20189_(), 12, 0.3, 0.3, 0.3, 0.1);
    }

    // ── Idle + drift ──

    private void hover() {
        setGargoylePose(POSE_HOVER);
        LivingEntity target = this.m_5448_();
        if (target == null) {
            // The goal is 0.15 up, and 0.15² = 0.0225 is under the 0.04 gap threshold, so no push
            // is added and drag alone slows it.
            driftTo(m_20182_().m_82520_(0.0, 0.15, 0.0), 0.3);
            return;
        }
        driftTo(new Vec3(target.m_20185_(), target.m_20186_() + HOVER_HEIGHT, target.m_20189_()), 0.7);
        lookAt(target);
    }

    /** Accelerate softly toward a point, with drag and a speed cap. */
    private void driftTo(Vec3 where) {
        driftTo(where, 1.0);
    }

    private void driftTo(Vec3 where, double pace) {
        Vec3 gap = where.m_82546_(m_20182_());
        Vec3 speed = m_20184_().m_82490_(DRIFT_DRAG);
        // 0.04 is squared, so targets within 0.2 blocks add no acceleration.
        if (gap.m_82556_() > 0.04) speed = speed.m_82549_(gap.m_82541_().m_82490_(DRIFT_ACCEL * pace));
        double cap = DRIFT_MAX * pace;
        // Rescales to exactly the cap, e.g. 0.42 at pace 1.
        if (speed.m_82556_() > cap * cap) speed = speed.m_82541_().m_82490_(cap);
        this.m_20256_(speed);
        this.f_19812_ = true;
    }

    private void lookAt(LivingEntity target) {
        double dx = target.m_20185_() - m_20185_(), dz = target.m_20189_() - m_20189_();
        // atan2 turned to degrees minus 90: a target straight along +Z gives 90 − 90 = 0.
        float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F;
        this.m_146922_(yaw);
        // The two extra rotation fields get the same yaw so all facings agree.
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
    }

    private boolean isFoe(LivingEntity candidate) {
        // Excludes itself and dead entities before the shared foe rule.
        return candidate != this && candidate.m_6084_() && AstrologyTargets.isFoe(this, candidate);
    }

    private void clientEffects() {
        if (this.m_20145_()) return;
        // On about one client tick in three, a single mote is placed inside the body's width and
        // height, falling slowly.
        if (this.f_19796_.m_188503_(3) == 0)
            this.m_9236_().m_7106_(MADNESS,
                    m_20185_() + (this.f_19796_.m_188500_() - 0.5) * m_20205_(),
                    this.m_20186_() + this.f_19796_.m_188500_() * m_20206_(),
                    m_20189_() + (this.f_19796_.m_188500_() - 0.5) * m_20205_(), 0.0, -0.02, 0.0);
    }

    // ── Inert + protected ──

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    protected boolean m_21527_() {
        return false;
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {}

    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        // Refuses LUNATICAL, so its own burst cannot affect it; other effects follow the default
        // rule.
        return effect.m_19544_() != ModEffects.LUNATICAL.get() && super.m_7301_(effect);
    }

    @Override
    protected ResourceLocation m_7582_() {
        return BuiltInLootTables.f_78712_;
    }

    // ── Persistence ──

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("WakeTicks", this.wakeTicks);
        // -1 stands for no previous move.
        tag.m_128405_("LastMove", this.lastMove == null ? -1 : this.lastMove.ordinal());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // An absent key reads as 0, so a tag without it restarts the ritual.
        this.wakeTicks = tag.m_128451_("WakeTicks");
        int last = tag.m_128451_("LastMove");
        // Out-of-range ordinals become null, while an absent key reads 0 and so excludes SLAM.
        this.lastMove = last >= 0 && last < Move.values().length ? Move.values()[last] : null;
        // A move in progress is dropped on load; its step counters are reset by beginMove before
        // the next one.
        this.move = null;
        this.rest = REST_TICKS;
        setGargoylePose(isWaking() ? POSE_STATUE : POSE_HOVER);
    }
}
