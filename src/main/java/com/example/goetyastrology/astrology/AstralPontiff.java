package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.ai.GoToTargetGoal;
import com.Polarice3.Goety.common.network.ModServerBossInfo;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModNetwork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Astral Pontiff: a boss that hunts players and what players own ({@link PontiffTargets}) and
 * fights anything else only while that thing is attacking it or its guard. It keeps a guard of
 * {@link PontiffAstrologer}s, two of them healers, swings its staff at foes in reach and otherwise
 * casts: the guard, a player-side asteroid belt, a volley of homing comets, or meteors called down
 * on its foes. A Starcalling hit opens it up for a while (see AstrologyEvents.onPontiffDamage).
 *
 * Action system: ACTION_* codes synced to clients with their start tick, so the model plays the
 * clip of the running action; every spell is a CAST, the staff swing a MELEE.
 */
public class AstralPontiff extends Monster {
    public static final int ACTION_NONE = 0;
    public static final int ACTION_CAST = 1;
    public static final int ACTION_MELEE = 2;
    private static final EntityDataAccessor<Integer> ACTION = SynchedEntityData.m_135353_(AstralPontiff.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ACTION_START = SynchedEntityData.m_135353_(AstralPontiff.class, EntityDataSerializers.f_135028_);

    // Action lengths match the model's clips: the cast is 3.2 s, the swing 1.85 s. The spell is let
    // go on the cast's staff downswing (1.8 s), the swing lands as it reverses (0.9 s).
    private static final int CAST_LENGTH = 64;
    private static final int CAST_RELEASE_TICK = 36;
    private static final int CAST_COOLDOWN = 40;
    private static final int MELEE_LENGTH = 37;
    private static final int MELEE_HIT_TICK = 18;
    private static final int MELEE_COOLDOWN = 30;
    private static final double MELEE_REACH = 4.0;

    private static final int GUARD_SIZE = 4;
    private static final int GUARD_HEALERS = 2;
    private static final double GUARD_SEARCH = 48.0;
    private static final int SUMMON_COOLDOWN = 600;
    private static final int BELT_SIZE = 6;
    private static final float BELT_DAMAGE = 8.0F;
    private static final int BELT_LIFETIME = 400;
    private static final int BELT_COOLDOWN = 500;
    private static final int COMET_COUNT = 5;
    private static final float COMET_DAMAGE = 12.0F;
    private static final double COMET_SPEED = 1.1;
    /** Degrees between neighbouring comets; homing bends the fan back onto the target. */
    private static final float COMET_FAN = 12.0F;
    private static final int COMET_COOLDOWN = 140;
    private static final int METEOR_COUNT = 3;
    private static final float METEOR_DAMAGE = 18.0F;
    private static final double METEOR_RADIUS = 3.5;
    private static final double METEOR_SEARCH = 32.0;
    /** A PontiffMeteorEntity falls for its whole 25-tick life and lands as it is removed. */
    private static final int METEOR_FALL = 25;
    private static final int METEOR_COOLDOWN = 240;

    /** How long an attacker that PontiffTargets does not allow may still be fought, refreshed by each attack. */
    private static final int RETALIATION_TICKS = 200;
    private static final int STARCALLING_WINDOW = 100;

    private enum Spell { SUMMON, BELT, COMETS, METEORS }

    private final ModServerBossInfo bossInfo = new ModServerBossInfo(this, BossEvent.BossBarColor.PURPLE, false, false);
    /** Meteors called down and not landed yet; not saved, the decorative meteors do not outlive a reload either. */
    private final List<MeteorStrike> strikes = new ArrayList<>();
    @Nullable
    private Spell spell;
    private int castCooldown;
    private int meleeCooldown;
    private int summonCooldown;
    private int beltCooldown;
    private int cometCooldown;
    private int meteorCooldown;
    @Nullable
    private UUID retaliationTarget;
    private int retaliationTicks;
    private int starcallingTicks;

    public AstralPontiff(EntityType<? extends AstralPontiff> type, Level level) {
        super(type, level);
        this.f_21364_ = 100;
        this.m_21530_();
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 200.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22281_, 14.0D)
                .m_22268_(Attributes.f_22279_, 0.26D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ACTION, ACTION_NONE);
        this.f_19804_.m_135372_(ACTION_START, -1);
    }

    public int getAction() { return this.f_19804_.m_135370_(ACTION); }
    public int getActionStartTick() { return this.f_19804_.m_135370_(ACTION_START); }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new GoToTargetGoal(this, 3.0F, 1.0F));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Only what PontiffTargets allows is sought out; anything else is taken on through
        // reportSharedTarget when it attacks.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, PontiffTargets.ATTACKABLE));
    }

    // ───────────────────────────────────────────────────── Targets

    /**
     * Whether the pontiff, its guard and its player-side rocks may hurt {@code candidate}: anything
     * PontiffTargets allows, or the attacker it is retaliating against while that lasts. Never a
     * pontiff or an astrologer.
     */
    public boolean canRetaliateAgainst(@Nullable LivingEntity candidate) {
        if (candidate == null || !candidate.m_6084_() || isOwnSide(candidate)) return false;
        return PontiffTargets.isAttackable(candidate)
                || this.retaliationTicks > 0 && candidate.m_20148_().equals(this.retaliationTarget);
    }

    /** A target worth fighting now: one it may hurt, in its level and within its follow range. */
    public boolean isCombatTarget(@Nullable LivingEntity target) {
        if (target == null || target.m_9236_() != this.m_9236_() || !this.canRetaliateAgainst(target)) return false;
        double range = this.m_21133_(Attributes.f_22277_);
        return this.m_20280_(target) <= range * range;
    }

    /**
     * An attacker of the pontiff or of one of its astrologers. One PontiffTargets does not allow
     * becomes the retaliation target; a fit attacker is taken as the pontiff's target when it has
     * none worth fighting, and is handed to the guard.
     */
    public void reportSharedTarget(LivingEntity attacker) {
        if (attacker == this || !attacker.m_6084_() || isOwnSide(attacker)) return;
        // Players are judged by PontiffTargets alone, so a creative player is never taken on.
        if (!(attacker instanceof Player) && !PontiffTargets.isAttackable(attacker)) {
            this.retaliationTarget = attacker.m_20148_();
            this.retaliationTicks = RETALIATION_TICKS;
        }
        if (!this.isCombatTarget(attacker)) return;
        // A running fight is not dropped for every new attacker.
        if (!this.isCombatTarget(this.m_5448_())) this.m_6710_(attacker);
        for (PontiffAstrologer astrologer : this.guard()) {
            astrologer.acceptSharedTarget(attacker);
        }
    }

    private static boolean isOwnSide(LivingEntity candidate) {
        return candidate instanceof AstralPontiff || candidate instanceof PontiffAstrologer;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        LivingEntity attacker = PontiffTargets.responsibleAttacker(source);
        if (!this.m_9236_().f_46443_ && attacker != null) {
            this.reportSharedTarget(attacker);
        }
        return super.m_6469_(source, amount);
    }

    /** Opens the Starcalling window: for a while other damage is cut less. */
    public void markStarcallingOpen() {
        this.starcallingTicks = STARCALLING_WINDOW;
    }

    public boolean isStarcallingOpen() {
        return this.starcallingTicks > 0;
    }

    // ───────────────────────────────────────────────────── Boss bar

    @Override
    public void m_6593_(@Nullable Component name) {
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
        if (this.m_9236_().f_46443_) return;
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        if (this.f_19797_ % 5 == 0) this.bossInfo.update();
    }

    // ───────────────────────────────────────────────────── Brain

    @Override
    protected void m_8024_() {
        super.m_8024_();
        if (this.starcallingTicks > 0) this.starcallingTicks--;
        if (this.retaliationTicks > 0 && --this.retaliationTicks == 0) this.retaliationTarget = null;
        if (this.castCooldown > 0) this.castCooldown--;
        if (this.meleeCooldown > 0) this.meleeCooldown--;
        if (this.summonCooldown > 0) this.summonCooldown--;
        if (this.beltCooldown > 0) this.beltCooldown--;
        if (this.cometCooldown > 0) this.cometCooldown--;
        if (this.meteorCooldown > 0) this.meteorCooldown--;
        ServerLevel level = (ServerLevel) this.m_9236_();
        // Meteors already called keep falling whatever the pontiff does next.
        this.tickStrikes(level);

        LivingEntity target = this.m_5448_();
        // A target that left range, died or whose retaliation ran out is let go.
        if (target != null && !this.isCombatTarget(target)) {
            this.m_6710_(null);
            target = null;
        }
        if (this.getAction() != ACTION_NONE) {
            this.runAction(level, target);
            return;
        }
        if (target == null) return;
        this.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // The staff comes first when a foe is in reach; otherwise a spell, if one is ready.
        if (this.meleeCooldown <= 0 && this.m_20280_(target) <= MELEE_REACH * MELEE_REACH) {
            this.beginAction(ACTION_MELEE);
        } else if (this.castCooldown <= 0) {
            this.spell = this.pickSpell(target);
            if (this.spell != null) {
                this.beginAction(ACTION_CAST);
                this.m_5496_(this.spell == Spell.SUMMON ? SoundEvents.f_11868_ : SoundEvents.f_11867_, 1.5F, 0.8F);
            }
        }
    }

    /** The guard while it is short, then the belt while none orbits, then comets or meteors. */
    @Nullable
    private Spell pickSpell(LivingEntity target) {
        if (this.summonCooldown <= 0 && this.guard().size() < GUARD_SIZE) return Spell.SUMMON;
        if (this.beltCooldown <= 0 && this.belt().isEmpty()) return Spell.BELT;
        // Comets need a clear line; meteors fall from above and find foes behind cover.
        boolean comets = this.cometCooldown <= 0 && this.m_142582_(target);
        boolean meteors = this.meteorCooldown <= 0;
        if (comets && meteors) return this.f_19796_.m_188499_() ? Spell.COMETS : Spell.METEORS;
        return comets ? Spell.COMETS : meteors ? Spell.METEORS : null;
    }

    private void beginAction(int action) {
        // The start tick is written first, as runAction measures from it.
        this.f_19804_.m_135381_(ACTION_START, this.f_19797_);
        this.f_19804_.m_135381_(ACTION, action);
        this.m_21573_().m_26573_();
    }

    private void stopAction() {
        this.f_19804_.m_135381_(ACTION, ACTION_NONE);
        this.f_19804_.m_135381_(ACTION_START, -1);
        this.spell = null;
    }

    private void runAction(ServerLevel level, @Nullable LivingEntity target) {
        int tick = this.f_19797_ - this.getActionStartTick();
        // Losing the target ends the action with no cooldown; a start tick from before a reload
        // (tick < 0) does too.
        if (tick < 0 || target == null || this.getAction() == ACTION_CAST && this.spell == null) {
            this.stopAction();
            return;
        }
        // It stands still while casting or swinging.
        this.m_21573_().m_26573_();
        this.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (this.getAction() == ACTION_MELEE) {
            if (tick == MELEE_HIT_TICK) this.swing(target);
            if (tick >= MELEE_LENGTH) {
                this.meleeCooldown = MELEE_COOLDOWN;
                this.stopAction();
            }
            return;
        }
        if (tick == CAST_RELEASE_TICK) {
            this.m_5496_(SoundEvents.f_11863_, 1.5F, 0.8F);
            switch (this.spell) {
                case SUMMON -> this.summonGuard(level, target);
                case BELT -> this.raiseBelt(level);
                case COMETS -> this.fireComets(level, target);
                case METEORS -> this.callMeteors(level, target);
            }
        }
        if (tick >= CAST_LENGTH) {
            this.castCooldown = CAST_COOLDOWN;
            this.stopAction();
        }
    }

    // ───────────────────────────────────────────────────── Attacks

    private void swing(LivingEntity target) {
        this.m_5496_(SoundEvents.f_12317_, 1.2F, 0.6F);
        // Reach is checked on the hit tick with a block of slack for the swing's arc.
        if (this.m_20280_(target) > (MELEE_REACH + 1.0) * (MELEE_REACH + 1.0)) return;
        if (this.m_7327_(target)) {
            AstrologyKnockback.shoveAway(this, target, 1.4, 0.35);
        }
    }

    private void summonGuard(ServerLevel level, LivingEntity target) {
        List<PontiffAstrologer> guard = this.guard();
        int healers = (int) guard.stream().filter(PontiffAstrologer::isHealer).count();
        for (int seat = guard.size(); seat < GUARD_SIZE; seat++) {
            double angle = Math.PI * 2.0 * seat / GUARD_SIZE;
            PontiffAstrologer astrologer = new PontiffAstrologer(ModEntityTypes.PONTIFF_ASTROLOGER.get(), level);
            astrologer.m_7678_(this.m_20185_() + Math.cos(angle) * 3.0, this.m_20186_(),
                    this.m_20189_() + Math.sin(angle) * 3.0, this.m_146908_(), 0.0F);
            astrologer.m_6518_(level, level.m_6436_(astrologer.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            astrologer.setPontiff(this);
            // Lost healers are replaced first, so the guard always gets its two back.
            astrologer.setHealer(healers++ < GUARD_HEALERS);
            astrologer.m_6710_(target);
            level.m_7967_(astrologer);
            level.m_8767_(AstralMoteOptions.VIOLET, astrologer.m_20185_(), astrologer.m_20227_(0.5), astrologer.m_20189_(),
                    20, 0.4, 0.8, 0.4, 0.05);
        }
        this.summonCooldown = SUMMON_COOLDOWN;
    }

    private void raiseBelt(ServerLevel level) {
        for (int i = 0; i < BELT_SIZE; i++) {
            AsteroidEntity rock = new AsteroidEntity(ModEntityTypes.ASTEROID.get(), level);
            rock.configure(this, 360.0F * i / BELT_SIZE, BELT_DAMAGE, BELT_LIFETIME);
            rock.setPlayerSideOnly(true);
            rock.setRetaliationTarget(this.retaliationTarget);
            level.m_7967_(rock);
        }
        this.beltCooldown = BELT_COOLDOWN;
    }

    private void fireComets(ServerLevel level, LivingEntity target) {
        // Loosed from above the head, fanned sideways and tipped up, so they arc in on the target.
        Vec3 origin = this.m_146892_().m_82520_(0.0, 0.6, 0.0);
        Vec3 toTarget = target.m_146892_().m_82546_(origin).m_82541_();
        for (int i = 0; i < COMET_COUNT; i++) {
            float yaw = (i - (COMET_COUNT - 1) / 2.0F) * COMET_FAN;
            Vec3 direction = toTarget.m_82524_(yaw * Mth.f_14132_).m_82520_(0.0, 0.3, 0.0).m_82541_();
            CometProjectile comet = new CometProjectile(ModEntityTypes.COMET.get(), level);
            comet.m_5602_(this);
            comet.setDamage(COMET_DAMAGE);
            comet.setPlayerSideOnly(true);
            comet.setRetaliationTarget(this.retaliationTarget);
            comet.setHomingTarget(target);
            comet.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
            comet.m_20256_(direction.m_82490_(COMET_SPEED));
            comet.f_19812_ = true;
            level.m_7967_(comet);
        }
        this.cometCooldown = COMET_COOLDOWN;
    }

    /** A meteor over the target and over up to two more of its foes nearby; each lands where its foe stood. */
    private void callMeteors(ServerLevel level, LivingEntity target) {
        List<LivingEntity> marks = new ArrayList<>();
        marks.add(target);
        for (LivingEntity other : level.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(METEOR_SEARCH),
                e -> e != target && this.isCombatTarget(e))) {
            if (marks.size() >= METEOR_COUNT) break;
            marks.add(other);
        }
        for (LivingEntity mark : marks) {
            // The spot is fixed when called: the fall is the foe's warning to move.
            Vec3 spot = mark.m_20182_();
            PontiffMeteorEntity meteor = new PontiffMeteorEntity(ModEntityTypes.PONTIFF_METEOR.get(), level);
            meteor.configure(spot);
            level.m_7967_(meteor);
            this.strikes.add(new MeteorStrike(spot, this.f_19797_ + METEOR_FALL));
        }
        this.meteorCooldown = METEOR_COOLDOWN;
    }

    private void tickStrikes(ServerLevel level) {
        for (Iterator<MeteorStrike> it = this.strikes.iterator(); it.hasNext(); ) {
            MeteorStrike strike = it.next();
            if (this.f_19797_ >= strike.impactTick()) {
                it.remove();
                this.meteorImpact(level, strike.spot());
            }
        }
    }

    private void meteorImpact(ServerLevel level, Vec3 spot) {
        AstrologyExplosionFx.burst(level, spot.f_82479_, spot.f_82480_, spot.f_82481_, METEOR_RADIUS);
        level.m_6263_(null, spot.f_82479_, spot.f_82480_, spot.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 2.5F, 0.7F);
        ModNetwork.sendTremor(level, spot, 20.0, 16, 0.7F);
        AABB blast = new AABB(spot.f_82479_ - METEOR_RADIUS, spot.f_82480_ - METEOR_RADIUS, spot.f_82481_ - METEOR_RADIUS,
                spot.f_82479_ + METEOR_RADIUS, spot.f_82480_ + METEOR_RADIUS, spot.f_82481_ + METEOR_RADIUS);
        // The box is trimmed to a sphere; only foes of the pontiff are struck, never its guard.
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, blast,
                e -> this.canRetaliateAgainst(e) && e.m_20182_().m_82557_(spot) <= METEOR_RADIUS * METEOR_RADIUS)) {
            victim.m_6469_(ModDamageTypes.stellarImpact(level, this, this), METEOR_DAMAGE);
            victim.m_147240_(1.2, spot.f_82479_ - victim.m_20185_(), spot.f_82481_ - victim.m_20189_());
        }
    }

    private record MeteorStrike(Vec3 spot, int impactTick) {
    }

    private List<PontiffAstrologer> guard() {
        return this.m_9236_().m_6443_(PontiffAstrologer.class, this.m_20191_().m_82400_(GUARD_SEARCH),
                astrologer -> astrologer.m_6084_() && astrologer.belongsTo(this));
    }

    private List<AsteroidEntity> belt() {
        return this.m_9236_().m_6443_(AsteroidEntity.class, this.m_20191_().m_82400_(6.0),
                rock -> rock.isOwnedBy(this));
    }

    // ───────────────────────────────────────────────────── Inert + protected

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11861_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11866_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11864_;
    }

    // ───────────────────────────────────────────────────── Persistence

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SummonCooldown", this.summonCooldown);
        tag.m_128405_("BeltCooldown", this.beltCooldown);
        tag.m_128405_("CometCooldown", this.cometCooldown);
        tag.m_128405_("MeteorCooldown", this.meteorCooldown);
        if (this.retaliationTarget != null) {
            tag.m_128362_("RetaliationTarget", this.retaliationTarget);
            tag.m_128405_("RetaliationTicks", this.retaliationTicks);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.summonCooldown = tag.m_128451_("SummonCooldown");
        this.beltCooldown = tag.m_128451_("BeltCooldown");
        this.cometCooldown = tag.m_128451_("CometCooldown");
        this.meteorCooldown = tag.m_128451_("MeteorCooldown");
        this.retaliationTarget = tag.m_128403_("RetaliationTarget") ? tag.m_128342_("RetaliationTarget") : null;
        this.retaliationTicks = this.retaliationTarget != null ? tag.m_128451_("RetaliationTicks") : 0;
        // A running action is not saved, so a loaded pontiff starts idle.
        this.stopAction();
        this.bossInfo.m_6456_(this.m_5446_());
    }
}
