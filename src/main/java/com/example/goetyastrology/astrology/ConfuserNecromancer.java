/*
 * Defines a necromancer mob that runs on the server. It picks one timed action at a time and plays
 * it out tick by tick: summoning a guard of Celestial Confusers, a repelling or pulling spell
 * followed by a projectile volley, or a three-beam fan. The chosen action and its start tick live
 * in synced entity data. m_8107_ counts down four cooldowns and, when idle with a living foe,
 * starts an action through beginAction. While an action runs, m_8107_ hands each tick to
 * runAction, which fires effects at fixed tick offsets and calls stopAction when the action
 * finishes or the fight ends. With no owner it hunts players and shows a boss bar; with an owner
 * it defends and assists that owner, can be ordered to summon, can be upgraded through two health
 * tiers and can be stored in a soul jar.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.hostile.HostileNecromancer;
import com.Polarice3.Goety.common.items.ModItems;
import com.Polarice3.Goety.common.items.revive.ReviveServantItem;
import com.Polarice3.Goety.common.network.ModServerBossInfo;
import com.Polarice3.Goety.config.ItemConfig;
import com.Polarice3.Goety.config.MainConfig;
import com.Polarice3.Goety.config.MobsConfig;
import com.Polarice3.Goety.init.ModSounds;
import com.Polarice3.Goety.utils.MathHelper;
import com.Polarice3.Goety.utils.SEHelper;
import com.Polarice3.Goety.utils.ServerParticleUtil;
import com.Polarice3.Goety.utils.SoundUtil;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEntityTypes;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Confuser Necromancer: a ranged necromancer that summons a guard of Celestial Confusers,
 * alternates between a repelling and a pulling spell (each followed by a volley of planetary
 * projectiles), and fires a fan of starlight beams. Without an owner it shows a boss bar.
 *
 * Action system: ACTION_* codes synced to clients, each a state machine on its own tick clock.
 */
public class ConfuserNecromancer extends HostileNecromancer {
    /** Effectively unlimited summons. */
    public int getSummonLimit(LivingEntity player) {
        // Returns a fixed 999 whatever entity is passed, so the limit does not depend on the
        // player.
        return 999;
    }

    /** Max health for the current upgrade tier. */
    public float upgradeHealth() {
        // The tier is bounded to the array's index range before the lookup, so tier 0 gives 220,
        // tier 1 gives 275 and tier 2 gives 550.
        return UPGRADE_HEALTH[Mth.m_14045_(this.upgradeTier, 0, UPGRADE_HEALTH.length - 1)];
    }

    /**
     * Raises the tier by one, only for the true owner and only up to tier 2, and returns false
     * with no change otherwise. Particles and sound play only when the upgrade goes through.
     */
    public boolean acceptUpgrade(ServerLevel serverLevel, Player player) {
        if (this.upgradeTier >= 2) return false;
        if (this.getTrueOwner() != player) return false;
        this.upgradeTier++;
        this.m_21051_(Attributes.f_22276_).m_22100_(this.upgradeHealth());
        // Health is filled to the new maximum rather than kept, so going from tier 0 to tier 1
        // sets both max and current health to 275.
        this.m_21153_(this.upgradeHealth());
        serverLevel.m_8767_(AstralMoteOptions.WHITE, this.m_20185_(), this.m_20186_() + (double) this.m_20206_() * 0.75,
                this.m_20189_(), 30, 0.5, 0.5, 0.5, 0.2);
        serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12513_, SoundSource.NEUTRAL, 0.8F, 1.4F);
        return true;
    }

    /**
     * Action codes stored in the synced ACTION value; ACTION_NONE means idle and lets m_8107_
     * choose the next action.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_SUMMON = 1;
    public static final int ACTION_SPELL = 2;
    public static final int ACTION_ATTACK = 3;
    public static final int ACTION_SPELL2 = 4;
    /**
     * Max health per upgrade tier, indexed by upgradeTier; entry 0 matches the base 220 in the
     * attribute set.
     */
    public static final float[] UPGRADE_HEALTH = {220.0F, 275.0F, 550.0F};
    /**
     * ACTION and ACTION_START let clients see which action runs and since which tick; ALERTING is
     * true while idle with a living foe targeted.
     */
    private static final EntityDataAccessor<Integer> ACTION = SynchedEntityData.m_135353_(ConfuserNecromancer.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ACTION_START = SynchedEntityData.m_135353_(ConfuserNecromancer.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ALERTING = SynchedEntityData.m_135353_(ConfuserNecromancer.class, EntityDataSerializers.f_135035_);

    /**
     * All lengths and tick offsets are counted in ticks from ACTION_START.
     */
    private static final int SUMMON_LENGTH = 36;
    private static final int SUMMON_COOLDOWN = 600;
    private static final int SPELL_LENGTH = 60;
    /**
     * Spell timeline: the push or pull lands at tick 5, then one projectile every 6 ticks from 6
     * to 54, nine in all (6, 12, …, 54), and the spell ends at tick 60.
     */
    private static final int SPELL_KNOCKBACK_TICK = 5;
    private static final int SPELL_FIRST_VOLLEY_TICK = 6;
    private static final int SPELL_LAST_VOLLEY_TICK = 54;
    private static final int SPELL_VOLLEY_INTERVAL = 6;
    private static final int SPELL_COOLDOWN = 100;
    private static final double SPELL_KNOCKBACK_RADIUS = 5.0;
    private static final double SPELL_KNOCKBACK_STRENGTH = 1.35;
    /**
     * Attack timeline: the beam fan fires at tick 10, the action ends at tick 20, then 30 ticks of
     * cooldown follow.
     */
    private static final int ATTACK_LENGTH = 20;
    private static final int ATTACK_FIRE_TICK = 10;
    private static final int ATTACK_COOLDOWN = 30;
    private static final int ATTACK_BEAM_COUNT = 3;
    private static final float ATTACK_BEAM_SPREAD_DEGREES = 6.0F;
    private static final float ATTACK_DAMAGE = 8.0F;
    private static final float SPECIAL_BEAM_DAMAGE = 6.0F;
    private static final float SPECIAL_BEAM_CHANCE = 0.2F;
    private static final float COMET_DAMAGE = 10.0F;
    private static final float FLARE_ARROW_DAMAGE = 6.0F;
    private static final float MERCURY_BOLT_DAMAGE = 8.0F;
    private static final double COMET_SPEED = 1.25;
    private static final double FLARE_ARROW_SPEED = 1.6;
    private static final double MERCURY_BOLT_SPEED = 1.45;
    /** roll thresholds for the volley: below the comet max a comet, below the flare max a solar bolt, otherwise a mercury bolt. */
    private static final float ROLL_COMET_MAX = 0.4F;
    /**
     * Each projectile draws a fresh float, giving 40% comets, 40% solar bolts and 20% mercury
     * bolts.
     */
    private static final float ROLL_FLARE_MAX  = 0.8F;
    private static final double SPELL2_PULL_RADIUS = 5.0;
    private static final double SPELL2_PULL_STRENGTH = 0.45;
    private static final double SPELL2_RAIN_SPREAD = 2.0;
    /**
     * MINION_CAP counts only the confusers ownedConfusers finds; COMMAND_COOLDOWN limits how often
     * the owner can order a summon.
     */
    private static final int MINION_CAP = 7;
    private static final int COMMAND_COOLDOWN = 200;

    /**
     * Cooldowns drop by one per server tick in m_8107_ and allow their action again once they
     * reach zero or below.
     */
    private int summonCooldown;
    private int spellCooldown;
    private int attackCooldown;
    private int commandCooldown;
    /** whether the running SUMMON was ordered by the owner. */
    private boolean commandedSummon;
    /** Alternates between the two spells: repulsion first, attraction next. */
    private boolean nextSpellIsPullVariant;
    /**
     * Kept within 0..2 by acceptUpgrade and on load; used as the index into UPGRADE_HEALTH.
     */
    private int upgradeTier;
    /**
     * Boss bar that only an unowned necromancer updates and shows to players; see m_8119_ and
     * m_6457_.
     */
    private final ModServerBossInfo bossInfo;

    public ConfuserNecromancer(EntityType<? extends ConfuserNecromancer> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 40;
        this.bossInfo = new ModServerBossInfo(this, BossEvent.BossBarColor.PURPLE, false, false);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts idle, with ACTION_START at -1, the same values stopAction writes.
        this.f_19804_.m_135372_(ACTION, 0);
        this.f_19804_.m_135372_(ACTION_START, -1);
        this.f_19804_.m_135372_(ALERTING, false);
    }

    /**
     * Readers for the synced state; on a client they return what the server last wrote.
     */
    public int getAction() { return this.f_19804_.m_135370_(ACTION); }
    public int getActionStartTick() { return this.f_19804_.m_135370_(ACTION_START); }
    public boolean isAlerting() { return this.f_19804_.m_135370_(ALERTING); }

    /**
     * Base attribute set; its max health of 220 matches UPGRADE_HEALTH[0].
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 220.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22281_, 8.0D);
    }

    /**
     * Resets four attributes to their base values, max health back to 220 whatever the tier;
     * m_7378_ reapplies the tier's health after calling this.
     */
    public void setConfigurableAttributes() {
        m_21051_(Attributes.f_22276_).m_22100_(220.0D);
        m_21051_(Attributes.f_22284_).m_22100_(4.0D);
        m_21051_(Attributes.f_22277_).m_22100_(24.0D);
        m_21051_(Attributes.f_22281_).m_22100_(8.0D);
    }

    @Override
    public void setNecroLevel(int necroLevel) {
        super.setNecroLevel(necroLevel);
        // Every necro level change re-applies the base attribute values.
        this.setConfigurableAttributes();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Uses the entity type's fixed dimensions for every pose.
        return this.m_6095_().m_20680_();
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions pEntityDimensions) {
        return 2.55F;
    }

    public int xpReward() {
        return 40;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Server side and only while unowned: the bar is refreshed every fifth tick, and its
        // progress is set each tick to current over max health, e.g. 110 of 220 gives 0.5.
        if (!this.m_9236_().f_46443_ && this.getTrueOwner() == null) {
            if (this.f_19797_ % 5 == 0) this.bossInfo.update();
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    @Override
    public void m_6457_(ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        // A player is added to the bar only when the config switch is on and the necromancer has
        // no owner.
        if (MainConfig.SpecialBossBar.get()) {
            if (this.getTrueOwner() == null) this.bossInfo.m_6543_(pPlayer);
        }
    }

    @Override
    public void m_6452_(ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        // Removal runs without the ownership check, so a player added while it was unowned is
        // still taken off later.
        this.bossInfo.m_6539_(pPlayer);
    }

    @Override
    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
        // Keeps the bar's title in step with the display name.
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8099_() {
        // None of these movement goals closes in on a target; actions started from m_8107_ run
        // from where it stands.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Retaliates against whoever hurt it, except its own owner.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this) {
            public boolean m_8036_() {
                LivingEntity livingEntity = ConfuserNecromancer.this.getTrueOwner();
                return this.f_26135_.m_21188_() != livingEntity && super.m_8036_();
            }
        });
        // Hunts players only while unowned, and drops a player target once it gains an owner.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null) {
            public boolean m_8036_() {
                return ConfuserNecromancer.this.getTrueOwner() == null && super.m_8036_();
            }

            public boolean m_8045_() {
                return ConfuserNecromancer.this.getTrueOwner() == null && super.m_8045_();
            }
        });
        // With an owner, it goes after whoever hurt the owner or whatever the owner attacked, then
        // after enemies that pass the astrology foe check.
        this.f_21346_.m_25352_(2, new ProtectOwnerGoal(this));
        this.f_21346_.m_25352_(3, new AssistOwnerGoal(this));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, PathfinderMob.class, 10, true, false,
                target -> target instanceof Enemy && AstrologyTargets.isFoe(this, target)) {
            public boolean m_8036_() {
                return ConfuserNecromancer.this.getTrueOwner() != null && super.m_8036_();
            }
        });
    }

    /**
     * Targets the last attacker of a living owner when that attacker passes the foe check. It
     * fires once per new hurt timestamp, so later checks after the same hit return false until the
     * owner is hurt again.
     */
    private static class ProtectOwnerGoal extends TargetGoal {
        private final ConfuserNecromancer necromancer;
        @Nullable
        private LivingEntity attacker;
        private int lastHurtTimestamp;

        ProtectOwnerGoal(ConfuserNecromancer necromancer) {
            super(necromancer, false);
            this.necromancer = necromancer;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity livingEntity = this.necromancer.getTrueOwner();
            if (livingEntity == null || !livingEntity.m_6084_()) return false;
            LivingEntity attacker = livingEntity.m_21188_();
            if (attacker == null || !AstrologyTargets.isFoe(this.necromancer, attacker)) return false;
            int timestamp = livingEntity.m_21213_();
            if (timestamp != this.lastHurtTimestamp) {
                this.lastHurtTimestamp = timestamp;
                this.attacker = attacker;
                return true;
            } else return false;
        }

        @Override
        public void m_8056_() {
            // The attacker stored by m_8036_ becomes the target before the inherited start logic
            // runs.
            this.f_26135_.m_6710_(this.attacker);
            super.m_8056_();
        }

    }

    /**
     * Works like ProtectOwnerGoal, but for the owner's last attack victim, firing once per new
     * attack timestamp.
     */
    private static class AssistOwnerGoal extends TargetGoal {
        private final ConfuserNecromancer necromancer;
        @Nullable
        private LivingEntity victim;
        private int lastAttackTimestamp;

        AssistOwnerGoal(ConfuserNecromancer necromancer) {
            super(necromancer, false);
            this.necromancer = necromancer;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity livingEntity = this.necromancer.getTrueOwner();
            if (livingEntity == null || !livingEntity.m_6084_()) return false;
            LivingEntity victim = livingEntity.m_21214_();
            if (victim == null || !AstrologyTargets.isFoe(this.necromancer, victim)) return false;
            int timestamp = livingEntity.m_21215_();
            if (timestamp != this.lastAttackTimestamp) {
                this.lastAttackTimestamp = timestamp;
                this.victim = victim;
                return true;
            } else return false;
        }

        @Override
        public void m_8056_() {
            this.f_26135_.m_6710_(this.victim);
            super.m_8056_();
        }

    }

    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // The client compares the player's id with the stored owner id, while the server compares
        // the resolved owner entity.
        boolean ownership;
        if (this.m_9236_().f_46443_) {
            ownership = pPlayer.m_20148_().equals(this.getOwnerId());
        } else ownership = this.getTrueOwner() == pPlayer;
        // A soul jar in the owner's hand goes on to the jar, which upgrades the necromancer.
        if (ownership && !(pPlayer.m_21120_(pHand).m_41720_() instanceof ConfuserSoulJarItem)) {
            // The owner's interaction orders a summon, limited by the command cooldown.
            if (!this.m_9236_().f_46443_ && this.commandCooldown <= 0) {
                // The cooldown is set as the summon starts, so another click within 200 ticks
                // starts nothing but still returns the owner branch's result.
                this.commandCooldown = COMMAND_COOLDOWN;
                // Passing true marks the summon as commanded, so runAction keeps it going even
                // with no foe.
                this.beginAction(ACTION_SUMMON, true);
            }
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        } else {
            // Non-owners, and owners holding the soul jar, get the inherited interaction.
            return super.m_6071_(pPlayer, pHand);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Everything below runs on the server only; clients just read the synced values.
        if (this.m_9236_().f_46443_) return;

        // Cooldowns keep counting down while an action runs.
        if (this.summonCooldown > 0) --this.summonCooldown;
        if (this.spellCooldown > 0) --this.spellCooldown;
        if (this.attackCooldown > 0) --this.attackCooldown;
        if (this.commandCooldown > 0) --this.commandCooldown;

        // While an action runs it owns the tick: targeting, ALERTING and new actions wait until it
        // ends.
        int action = this.f_19804_.m_135370_(ACTION);
        if (action != ACTION_NONE) {
            this.runAction();
            return;
        }

        LivingEntity target = this.m_5448_();
        // A foe must be alive and pass the astrology foe check; otherwise ALERTING is cleared and
        // nothing starts.
        boolean hasFoe = target != null && target.m_6084_() && AstrologyTargets.isFoe(this, target);
        this.f_19804_.m_135381_(ALERTING, hasFoe);
        if (!hasFoe) return;

        this.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // priority: refill the guard, then a spell, then the beam attack; the last two need line of sight.
        if (this.summonCooldown <= 0 && this.ownedConfusers().size() < MINION_CAP) {
            // A summon starts without line of sight whenever its cooldown is spent and fewer than
            // seven living confusers are found nearby.
            this.beginAction(ACTION_SUMMON);
        } else if (this.spellCooldown <= 0 && this.m_142582_(target)) {
            // The flag chooses repulsion or attraction; it flips only when a spell runs all the
            // way to its end.
            this.beginAction(this.nextSpellIsPullVariant ? ACTION_SPELL2 : ACTION_SPELL);
        } else if (this.attackCooldown <= 0 && this.m_142582_(target)) {
            this.beginAction(ACTION_ATTACK);
        }
    }

    private void beginAction(int action) {
        this.beginAction(action, false);
    }

    /**
     * Records the start tick and action, clears ALERTING and stops navigation. Only the repelling
     * spell and the summon get a warning sound; the attack and the pull spell start silently.
     */
    private void beginAction(int action, boolean commanded) {
        this.f_19804_.m_135381_(ACTION_START, this.f_19797_);
        this.f_19804_.m_135381_(ACTION, action);
        this.f_19804_.m_135381_(ALERTING, false);
        // Overwritten at every start, so only a summon begun from m_6071_ carries true.
        this.commandedSummon = commanded;
        this.m_21573_().m_26573_();
        SoundEvent warning = switch (action) {
            case ACTION_SPELL -> ModSounds.PREPARE_SPELL.get();
            case ACTION_SUMMON -> ModSounds.PREPARE_SUMMON.get();
            default -> null;
        };
        if (warning != null) this.m_5496_(warning, 1.0F, 0.9F);
    }

    /**
     * Plays one tick of the running action. tick is the count since ACTION_START: started at tick
     * count 100 and now at 124, tick is 24, and a summon spawns its confusers.
     */
    private void runAction() {
        LivingEntity target = this.m_5448_();
        int action = this.f_19804_.m_135370_(ACTION);
        int tick = this.f_19797_ - this.f_19804_.m_135370_(ACTION_START);
        // a COMMANDED summon outlives its target — the guard assembles anyway; every other action is a fight.
        if (tick < 0 || !(this.commandedSummon || target != null && target.m_6084_() && AstrologyTargets.isFoe(this, target))) {
            // Ending here sets no cooldown and leaves the spell flag as it was, so the same action
            // can start again on the next idle tick.
            this.stopAction();
            return;
        }
        // Navigation is stopped on every tick, so it stays put for the whole action.
        this.m_21573_().m_26573_();
        if (target != null) this.m_21563_().m_24960_(target, 30.0F, 30.0F);

        switch (action) {
            case ACTION_SUMMON -> {
                // Confusers appear at tick 24 of 36; the 600-tick cooldown starts only when the
                // action ends.
                if (tick == 24) this.summonConfusers();
                if (tick >= SUMMON_LENGTH) {
                    this.summonCooldown = SUMMON_COOLDOWN;
                    this.stopAction();
                }
            }
            case ACTION_SPELL -> {
                if (tick == SPELL_KNOCKBACK_TICK) this.castRepulsion(this.m_9236_());
                if (tick >= SPELL_FIRST_VOLLEY_TICK && tick <= SPELL_LAST_VOLLEY_TICK && (tick - SPELL_FIRST_VOLLEY_TICK) % SPELL_VOLLEY_INTERVAL == 0) {
                    // target is not null here, because only a summon can be commanded and keep
                    // running without a living foe.
                    this.firePlanetaryProjectile(target);
                }
                if (tick >= SPELL_LENGTH) {
                    this.spellCooldown = SPELL_COOLDOWN;
                    // A finished repulsion makes the next spell the pull variant; a finished
                    // attraction sets it back.
                    this.nextSpellIsPullVariant = true;
                    this.stopAction();
                }
            }
            case ACTION_ATTACK -> {
                if (tick == ATTACK_FIRE_TICK) this.fireCelestialAttack(target);
                if (tick >= ATTACK_LENGTH) {
                    this.attackCooldown = ATTACK_COOLDOWN;
                    this.stopAction();
                }
            }
            case ACTION_SPELL2 -> {
                if (tick == SPELL_KNOCKBACK_TICK) this.castAttraction(this.m_9236_());
                if (tick >= SPELL_FIRST_VOLLEY_TICK && tick <= SPELL_LAST_VOLLEY_TICK && (tick - SPELL_FIRST_VOLLEY_TICK) % SPELL_VOLLEY_INTERVAL == 0) {
                    this.firePlanetaryProjectileRandom(target);
                }
                if (tick >= SPELL_LENGTH) {
                    this.spellCooldown = SPELL_COOLDOWN;
                    this.nextSpellIsPullVariant = false;
                    this.stopAction();
                }
            }
            // Any unknown code is cleared back to idle.
            default -> this.stopAction();
        }
    }

    /**
     * Returns to idle; commandedSummon is left as is until the next beginAction overwrites it.
     */
    private void stopAction() {
        this.f_19804_.m_135381_(ACTION, ACTION_NONE);
        this.f_19804_.m_135381_(ACTION_START, -1);
    }

    /** Summons Celestial Confusers up to the cap, preferring aspects the guard doesn't have yet. */
    private void summonConfusers() {
        // Spawning happens only on a server level.
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        List<CelestialConfuser> owned = this.ownedConfusers();
        // seats is the room left under the cap, but no more than the number of aspects; e.g. with
        // 4 living confusers and at least 3 aspects, there are 3 seats.
        int seats = Math.min(MINION_CAP - owned.size(), CelestialConfuser.Aspect.values().length);
        if (seats <= 0) return;

        // aspects missing from the current guard come first.
        EnumMap<CelestialConfuser.Aspect, Integer> counts = new EnumMap<>(CelestialConfuser.Aspect.class);
        for (CelestialConfuser c : owned) counts.merge(c.getAspect(), 1, Integer::sum);
        List<CelestialConfuser.Aspect> roster = new ArrayList<>();
        for (CelestialConfuser.Aspect a : CelestialConfuser.Aspect.values()) {
            // Aspects with no confuser yet are taken in declaration order until the seats run out.
            if (!counts.containsKey(a) && roster.size() < seats) roster.add(a);
        }
        // any leftover seats go to the least represented aspect.
        while (roster.size() < seats) {
            CelestialConfuser.Aspect pick = null;
            int leastCounted = Integer.MAX_VALUE;
            for (CelestialConfuser.Aspect a : CelestialConfuser.Aspect.values()) {
                int nr = counts.getOrDefault(a, 0) + countAspect(roster, a);
                // The count includes aspects already queued in roster, and the strict less-than
                // gives ties to the aspect declared first. With three aspects held 2, 1 and 1
                // times and three seats, picks go second, third, then first.
                if (nr < leastCounted) { leastCounted = nr; pick = a; }
            }
            // pick stays null only when there are no aspects to choose from.
            if (pick == null) break;
            roster.add(pick);
        }

        for (CelestialConfuser.Aspect aspect : roster) {
            // Each confuser goes at a random angle on a circle of radius 3 around the necromancer,
            // at its height.
            double angle = this.f_19796_.m_188500_() * Math.PI * 2.0;
            double x = this.m_20185_() + Math.cos(angle) * 3.0;
            double z = this.m_20189_() + Math.sin(angle) * 3.0;
            CelestialConfuser confuser = new CelestialConfuser(ModEntityTypes.CELESTIAL_CONFUSER.get(), serverLevel);
            confuser.setTrueOwner(this);
            confuser.m_7678_(x, this.m_20186_(), z, this.m_146908_(), 0.0F);
            confuser.m_6518_(serverLevel, serverLevel.m_6436_(confuser.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            // The aspect is set after m_6518_, so it is the last aspect written before the
            // confuser enters the level.
            confuser.setAspect(aspect);
            // New confusers take the current target, which can be null for a commanded summon.
            confuser.m_6710_(this.m_5448_());
            serverLevel.m_7967_(confuser);
            SoundUtil.playNecromancerSummon(confuser);
            ServerParticleUtil.summonUndeadParticles(serverLevel, confuser);
        }
        // The laugh plays once per cast that gets past the seat check.
        this.m_5496_(this.getLaughSound(), 2.0F, 0.75F);
    }

    /**
     * Counts how many times an aspect already appears in the roster being built.
     */
    private static int countAspect(List<CelestialConfuser.Aspect> aspects, CelestialConfuser.Aspect aspect) {
        int count = 0;
        for (CelestialConfuser.Aspect other : aspects) {
            if (other == aspect) count++;
        }
        return count;
    }

    private List<CelestialConfuser> ownedConfusers() {
        // Living confusers owned by this necromancer inside its box grown by 48; those farther
        // away neither count toward the cap nor get removed on death.
        return this.m_9236_().m_6443_(CelestialConfuser.class, this.m_20191_().m_82400_(48.0),
                confuser -> confuser.m_6084_() && confuser.getTrueOwner() == this);
    }

    /** Fires a fan of starlight beams at the target; each beam has a chance to be a special beam. */
    private void fireCelestialAttack(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        Vec3 origin = this.staffMuzzle(target);
        // Unit vector from the muzzle to the target's eyes; each beam turns it about the vertical
        // axis.
        Vec3 toTarget = target.m_146892_().m_82546_(origin).m_82541_();
        for (int i = 0; i < ATTACK_BEAM_COUNT; i++) {
            // t is 0, 0.5 and 1 for the three beams, so the yaw offsets are -3, 0 and +3 degrees
            // and the middle beam flies straight at the target.
            float t = i / ((float) ATTACK_BEAM_COUNT - 1.0F);
            float yawOffset = Mth.m_14179_(t, -ATTACK_BEAM_SPREAD_DEGREES / 2.0F, ATTACK_BEAM_SPREAD_DEGREES / 2.0F);
            // The degree offset is scaled by Mth.f_14132_ before the rotation.
            Vec3 direction = toTarget.m_82524_(yawOffset * Mth.f_14132_);
            CelestialBeamEntity beam = new CelestialBeamEntity(ModEntityTypes.CELESTIAL_BEAM.get(), serverLevel);
            beam.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
            // Each beam rolls on its own: a 20% chance of a special beam with 6 damage and on-hit
            // effects switched off, otherwise 8 damage.
            boolean special = this.f_19796_.m_188501_() < SPECIAL_BEAM_CHANCE;
            if (special) {
                beam.configure(this, this, CelestialConfuser.Aspect.STARLIGHT, SPECIAL_BEAM_DAMAGE, origin);
                beam.setSpecial(true);
                beam.setEffectsOnHit(false);
            } else {
                beam.configure(this, this, CelestialConfuser.Aspect.STARLIGHT, ATTACK_DAMAGE, origin);
            }
            beam.m_20256_(direction);
            beam.f_19812_ = true;
            serverLevel.m_7967_(beam);
        }
        SoundUtil.playSoulBolt(this);
    }

    /** Shoves nearby foes away from the necromancer. */
    private void castRepulsion(Level level) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        // Every living foe in the box grown by 5 is shoved with strength 1.35 and a lift of 0.45.
        for (LivingEntity entity : serverLevel.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(SPELL_KNOCKBACK_RADIUS),
                e -> AstrologyTargets.isFoe(this, e))) {
            AstrologyKnockback.shoveAway(this, entity, SPELL_KNOCKBACK_STRENGTH, 0.45);
        }
        serverLevel.m_8767_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20227_(0.55), this.m_20189_(),
                36, 1.8, 0.6, 1.8, 0.18);
        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11862_, SoundSource.HOSTILE, 1.25F, 0.7F);
    }

    /** The pull variant: nearby foes are drawn toward the necromancer. */
    private void castAttraction(Level level) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        for (LivingEntity entity : serverLevel.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(SPELL_KNOCKBACK_RADIUS),
                e -> AstrologyTargets.isFoe(this, e))) {
            // The same helper is called with the strength negated to -0.45 and no lift, inside the
            // repulsion's 5-block radius.
            AstrologyKnockback.shoveAway(this, entity, -SPELL2_PULL_STRENGTH, 0.0);
        }
        // The same burst as the repulsion, but with a negative speed argument and a lower pitch.
        serverLevel.m_8767_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20227_(0.55), this.m_20189_(),
                36, 1.8, 0.6, 1.8, -0.18);
        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11862_, SoundSource.HOSTILE, 1.25F, 0.55F);
    }

    /** Fires one volley projectile straight at the target. */
    private void firePlanetaryProjectile(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        Vec3 origin = this.staffMuzzle(target);
        // A unit direction toward the target's eyes, so the projectile's speed alone sets how fast
        // it travels.
        Vec3 direction = target.m_146892_().m_82546_(origin).m_82541_();
        spawnVolleyProjectile(serverLevel, origin, direction);
    }

    /** Pull-variant volley: each projectile heads for a random spot within SPELL2_RAIN_SPREAD of the necromancer. */
    private void firePlanetaryProjectileRandom(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        Vec3 origin = this.staffMuzzle(target);
        // The x and z offsets fall in [-2, 2) and y in [0, 0.5) above the feet, so the aim point
        // lies around the necromancer itself; the target only sets the muzzle's position.
        double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0 * SPELL2_RAIN_SPREAD;
        double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0 * SPELL2_RAIN_SPREAD;
        double offsetY = this.f_19796_.m_188500_() * 0.5;
        Vec3 fakeTargetPos = new Vec3(this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ);
        Vec3 direction = fakeTargetPos.m_82546_(origin);
        // If the aim point almost coincides with the muzzle, a random direction with a 0.25 upward
        // part is used, so normalising never works on a zero vector.
        if (direction.m_82556_() < 1.0E-6) direction = new Vec3(this.f_19796_.m_188500_() - 0.5, 0.25, this.f_19796_.m_188500_() - 0.5);
        spawnVolleyProjectile(serverLevel, origin, direction.m_82541_());
    }

    /** Shared volley body used by both spells — rolls the projectile flavour (comet / flare / mercury), spawns it at {@code origin} travelling {@code direction}, and plays the shared volley VFX/SFX. */
    private void spawnVolleyProjectile(ServerLevel serverLevel, Vec3 origin, Vec3 direction) {
        // A single float picks the type, e.g. a roll of 0.55 gives a solar bolt.
        float roll = this.f_19796_.m_188501_();
        if (roll < ROLL_COMET_MAX) {
            CometProjectile comet = new CometProjectile(ModEntityTypes.COMET.get(), serverLevel);
            comet.m_5602_(this);
            comet.setDamage(COMET_DAMAGE);
            comet.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
            // Both callers pass a unit direction, so the speeds are 1.25 for comets, 1.6 for solar
            // bolts and 1.45 for mercury bolts.
            comet.m_20256_(direction.m_82490_(COMET_SPEED));
            comet.f_19812_ = true;
            serverLevel.m_7967_(comet);
        } else if (roll < ROLL_FLARE_MAX) {
            SolarBoltEntity flare = new SolarBoltEntity(ModEntityTypes.SOLAR_BOLT.get(), serverLevel);
            flare.m_5602_(this);
            flare.setDamage(FLARE_ARROW_DAMAGE);
            flare.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
            flare.m_20256_(direction.m_82490_(FLARE_ARROW_SPEED));
            flare.f_19812_ = true;
            serverLevel.m_7967_(flare);
        } else {
            MercuryBoltEntity mercury = new MercuryBoltEntity(ModEntityTypes.MERCURY_BOLT.get(), serverLevel);
            mercury.m_5602_(this);
            mercury.setDamage(MERCURY_BOLT_DAMAGE);
            mercury.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
            mercury.m_20256_(direction.m_82490_(MERCURY_BOLT_SPEED));
            mercury.f_19812_ = true;
            serverLevel.m_7967_(mercury);
        }
        // Particles and sound play once per projectile at the muzzle, with the pitch varied
        // between 0.85 and 1.1.
        serverLevel.m_8767_(AstralMoteOptions.WHITE, origin.f_82479_, origin.f_82480_, origin.f_82481_, 4, 0.12, 0.12, 0.12, 0.01);
        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11874_, SoundSource.HOSTILE, 0.55F, 0.85F + this.f_19796_.m_188501_() * 0.25F);
    }

    /** The point projectiles leave from: ahead of the eyes toward the target, shifted sideways and slightly down. */
    private Vec3 staffMuzzle(LivingEntity target) {
        // Unit vector from the necromancer's eyes to the target's eyes.
        Vec3 delta = target.m_146892_().m_82546_(this.m_146892_());
        Vec3 dir = delta.m_82541_();
        // right is horizontal and perpendicular to dir; with the target straight above or below it
        // is zero, stays unnormalised and adds no sideways shift.
        Vec3 right = new Vec3(-dir.f_82481_, 0.0, dir.f_82479_);
        if (right.m_82556_() > 1.0E-6) {
            right = right.m_82541_();
        }
        // Worked example: with dir (1, 0, 0), right is (0, 0, 1), so the muzzle sits at eyes +
        // (0.6, -0.05, -0.38).
        return this.m_146892_().m_82549_(dir.m_82490_(0.6)).m_82549_(right.m_82490_(-0.38)).m_82520_(0.0, -0.05, 0.0);
    }

    /** On death, the owned confusers are removed as well. */
    @Override
    public void m_6667_(DamageSource pCause) {
        super.m_6667_(pCause);
        // Confusers are removed only when f_20890_ is true after the inherited death handling.
        if (this.f_20890_) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (CelestialConfuser confuser : this.ownedConfusers()) {
                    confuser.m_146870_();
                }
            }
        }
    }

    @Override
    protected boolean m_6125_() {
        return true;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Saves the cooldowns, tier and spell alternation; the running action and commandedSummon
        // are not saved.
        super.m_7380_(compound);
        compound.m_128405_("SummonCooldown", this.summonCooldown);
        compound.m_128405_("SpellCooldown", this.spellCooldown);
        compound.m_128405_("AttackCooldown", this.attackCooldown);
        compound.m_128405_("CommandCooldown", this.commandCooldown);
        compound.m_128405_("UpgradeTier", this.upgradeTier);
        compound.m_128379_("NextSpellPulls", this.nextSpellIsPullVariant);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Base attributes are reset first, so the tier's max health has to be reapplied
        // afterwards.
        this.setConfigurableAttributes();
        this.upgradeTier = Mth.m_14045_(compound.m_128451_("UpgradeTier"), 0, 2);
        if (this.upgradeTier > 0) {
            this.m_21051_(Attributes.f_22276_).m_22100_(this.upgradeHealth());
            // Stored health is capped at the tier's maximum but not raised to it.
            this.m_21153_(Math.min(this.m_21223_(), this.upgradeHealth()));
        }
        this.summonCooldown = compound.m_128451_("SummonCooldown");
        this.spellCooldown = compound.m_128451_("SpellCooldown");
        // When AttackCooldown is absent, the value under MeleeCooldown is used, which reads as 0
        // if that key is missing too.
        this.attackCooldown = compound.m_128441_("AttackCooldown") ? compound.m_128451_("AttackCooldown") : compound.m_128451_("MeleeCooldown");
        this.commandCooldown = compound.m_128451_("CommandCooldown");
        this.nextSpellIsPullVariant = compound.m_128471_("NextSpellPulls");
        // Any action is cleared, so nothing resumes against a start tick taken before loading.
        this.f_19804_.m_135381_(ACTION, ACTION_NONE);
        this.f_19804_.m_135381_(ACTION_START, -1);
        // Restores the boss bar title from the loaded name.
        this.bossInfo.m_6456_(this.m_5446_());
    }

    /** Trades one of the owner's empty soul jars for a soul jar holding this necromancer. */
    public void soulJar() {
        // Needs a player owner and the config switch on; otherwise nothing happens.
        if (!(this.getTrueOwner() instanceof Player player) || !MobsConfig.NecromancerSoulJar.get()) return;
        // Takes the first matching stack in the inventory list; the empty stack constant stands
        // for none found, which ends the method.
        ItemStack jarItem = player.m_150109_().f_35974_.stream()
                .filter(stack -> stack.m_150930_(ModItems.EMPTY_SOUL_JAR.get()))
                .findFirst().orElse(ItemStack.f_41583_);
        if (jarItem.m_41619_()) return;
        // One empty jar is used up unless m_7500_ holds for the player.
        if (!player.m_7500_()) jarItem.m_41774_(1);
        ItemStack soulJar = new ItemStack(com.example.goetyastrology.ModItems.CONFUSER_SOUL_JAR.get());
        // The new jar records the owner name and this necromancer, and gets a cooldown from the
        // config's revive seconds converted to ticks.
        ReviveServantItem.setOwnerName(this.getTrueOwner(), soulJar);
        ReviveServantItem.setSummon(this, soulJar);
        SEHelper.addSpecificCooldown(player, soulJar, MathHelper.secondsToTicks(ItemConfig.ReviveSecondsCool.get()));
        // If the inventory does not take the jar, it goes to m_7197_ instead.
        if (!player.m_150109_().m_36054_(soulJar)) {
            player.m_7197_(soulJar, false, true);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.NECROMANCER_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return ModSounds.NECROMANCER_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.NECROMANCER_DEATH.get();
    }

    protected SoundEvent getStepSound() {
        return ModSounds.NECROMANCER_STEP.get();
    }

    public SoundEvent getLaughSound() {
        return ModSounds.NECROMANCER_LAUGH.get();
    }

    @Override
    protected ResourceLocation m_7582_() {
        return new ResourceLocation("goety_astrology", "entities/confuser_necromancer");
    }
}
