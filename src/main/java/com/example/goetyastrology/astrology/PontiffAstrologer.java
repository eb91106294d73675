/*
 * An astrologer tied to an AstralPontiff by UUID, which is looked up again on every use. Each
 * server AI step either counts the pontiff as missing, and discards this mob after more than 100
 * steps in a row, or copies the pontiff's combat target. It also runs down the heal cooldown and,
 * for healers, drives the heal channel. When this mob is hurt, or when it retaliates, it reports
 * the attacker to the pontiff so the target can be shared. A heal is a channel of HEAL_CAST_TICKS.
 * During it, HealingGoal holds the move and look controls, and targeting and Focused Fire are held
 * back. The channel is cancelled if the pontiff dies or moves out of range.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.ai.GoToTargetGoal;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

public class PontiffAstrologer extends Astrologer {
    /**
     * Also copied into the spell-casting tick count, so the casting pose lasts for the whole
     * channel.
     */
    private static final int HEAL_CAST_TICKS = 140;
    private static final int HEAL_COOLDOWN = 100;
    /**
     * Applied when a channel is cut short, so a failed heal waits as long as a finished one.
     */
    private static final int INTERRUPTED_HEAL_COOLDOWN = 100;
    private static final int PONTIFF_SPELL_COOLDOWN_EXTENSION = 60;
    /**
     * One percent of the pontiff's max health per finished channel; for example, a max health of
     * 200 heals 2.
     */
    private static final float HEAL_FRACTION = 0.01F;
    /**
     * Compared against squared distance, so the limit is 24 blocks.
     */
    private static final double HEAL_RANGE = 24.0D;

    @Nullable
    private UUID pontiffUUID;
    /**
     * Counts consecutive AI steps without a live pontiff. It is reset once the pontiff is found.
     */
    private int missingPontiffTicks;
    private boolean healer;
    private boolean healing;
    private int healCastTicks;
    private int healCooldown;

    public PontiffAstrologer(EntityType<? extends PontiffAstrologer> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        this.m_21530_();
    }

    @Override
    public void extraGoals() {
        super.extraGoals();
        // The healing goal, at priority 1, claims MOVE and LOOK ahead of the priority-3 movement
        // goal while a channel runs.
        this.f_21345_.m_25352_(1, new HealingGoal());
        this.f_21345_.m_25352_(3, new GoToTargetGoal(this, 18.0F, 1.2F));
        this.f_21346_.m_25352_(0, new SharedHurtByTargetGoal());
    }

    @Override
    protected double getCastRange() {
        return 32.0D;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Starts from the base astrologer attributes and overrides one of them to 40.
        return Astrologer.setCustomAttributes().m_22268_(Attributes.f_22277_, 40.0D);
    }

    public void setPontiff(AstralPontiff pontiff) {
        this.pontiffUUID = pontiff.m_20148_();
        this.missingPontiffTicks = 0;
    }

    @Nullable
    public AstralPontiff getPontiff() {
        // The pontiff is resolved from the server level each call. It is null on the client, when
        // no UUID is set, or when the UUID matches no loaded AstralPontiff.
        if (this.pontiffUUID != null
                && this.m_9236_() instanceof ServerLevel level
                && level.m_8791_(this.pontiffUUID) instanceof AstralPontiff pontiff) {
            return pontiff;
        }
        return null;
    }

    public boolean belongsTo(AstralPontiff pontiff) {
        return this.pontiffUUID != null && this.pontiffUUID.equals(pontiff.m_20148_());
    }

    public boolean isHealer() {
        return this.healer;
    }

    public void setHealer(boolean healer) {
        this.healer = healer;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        LivingEntity attacker = PontiffTargets.responsibleAttacker(source);
        // Report the attacker to the pontiff so it can be shared as a target.
        if (!this.m_9236_().f_46443_ && attacker != null) {
            AstralPontiff pontiff = this.getPontiff();
            if (pontiff != null) {
                pontiff.reportSharedTarget(attacker);
            }
        }
        // The report happens before normal damage handling, whether or not that handling accepts
        // the hit.
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        AstralPontiff pontiff = this.getPontiff();
        if (pontiff == null || !pontiff.m_6084_()) {
            // The check is strictly greater than 100, so the 101st step in a row without a pontiff
            // discards the mob.
            if (++this.missingPontiffTicks > 100) {
                this.m_146870_();
            }
            return;
        }

        this.missingPontiffTicks = 0;
        // While not healing, the target follows the pontiff's target each step. It is cleared when
        // the pontiff does not count that target as a combat target.
        if (!this.healing) {
            LivingEntity target = pontiff.m_5448_();
            this.m_6710_(pontiff.isCombatTarget(target) ? target : null);
        }

        // The heal cooldown only counts down while the pontiff is present.
        if (this.healCooldown > 0) {
            this.healCooldown--;
        }
        // Only healers run the channel; other astrologers still tick their cooldown.
        if (this.healer) {
            this.tickHealing(pontiff);
        }
    }

    /**
     * Takes a target shared by the pontiff, unless healing or the pontiff does not count it as a
     * combat target.
     */
    public void acceptSharedTarget(LivingEntity target) {
        AstralPontiff pontiff = this.getPontiff();
        if (!this.healing
                && pontiff != null
                && pontiff.isCombatTarget(target)) {
            this.m_6710_(target);
        }
    }

    /** Casts Focused Fire less often than a regular astrologer. */
    @Override
    protected int getFocusCastInterval() {
        return super.getFocusCastInterval() + PONTIFF_SPELL_COOLDOWN_EXTENSION;
    }

    private final class SharedHurtByTargetGoal extends HurtByTargetGoal {
        private SharedHurtByTargetGoal() {
            super(PontiffAstrologer.this);
        }

        @Override
        public boolean m_8036_() {
            // Retaliate only against attackers the pontiff allows.
            AstralPontiff pontiff = PontiffAstrologer.this.getPontiff();
            // The mob this astrologer was last hurt by must also pass the pontiff's retaliation
            // check.
            return super.m_8036_()
                    && pontiff != null
                    && pontiff.canRetaliateAgainst(PontiffAstrologer.this.m_21188_());
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            LivingEntity attacker = PontiffAstrologer.this.m_21188_();
            AstralPontiff pontiff = PontiffAstrologer.this.getPontiff();
            if (attacker != null && pontiff != null) {
                pontiff.reportSharedTarget(attacker);
            }
        }
    }

    private void tickHealing(AstralPontiff pontiff) {
        if (this.healing) {
            // The channel is cancelled with the interrupt cooldown if the pontiff dies or moves
            // beyond 24 blocks.
            if (!pontiff.m_6084_() || this.m_20280_(pontiff) > HEAL_RANGE * HEAL_RANGE) {
                this.stopHealing(INTERRUPTED_HEAL_COOLDOWN);
                return;
            }
            this.m_21573_().m_26573_();
            this.m_21563_().m_24960_(pontiff, 30.0F, 30.0F);
            // The heal lands on tick 140 of the channel, and the astrologer then enters the normal
            // heal cooldown.
            if (++this.healCastTicks >= HEAL_CAST_TICKS) {
                pontiff.m_5634_(pontiff.m_21233_() * HEAL_FRACTION);
                this.m_5496_(net.minecraft.sounds.SoundEvents.f_11862_, 1.0F, 1.25F);
                this.stopHealing(HEAL_COOLDOWN);
            }
            return;
        }
        // A channel starts only when the cooldown is over, the pontiff is hurt and within range,
        // and no other spell is being cast.
        if (this.healCooldown <= 0
                && pontiff.m_21223_() < pontiff.m_21233_()
                && this.m_20280_(pontiff) <= HEAL_RANGE * HEAL_RANGE
                && !this.m_33736_()) {
            this.healing = true;
            this.healCastTicks = 0;
            // The target is dropped so the astrologer stops fighting while it channels.
            this.m_6710_(null);
            this.f_33719_ = HEAL_CAST_TICKS;
            // The SUMMON_VEX spell pose stands in as the visible heal animation, and stopHealing
            // clears it.
            this.m_33727_(IllagerSpell.SUMMON_VEX);
            this.m_5496_(net.minecraft.sounds.SoundEvents.f_11868_, 1.0F, 1.2F);
        }
    }

    private void stopHealing(int cooldown) {
        this.healing = false;
        this.healCastTicks = 0;
        this.healCooldown = cooldown;
        // Clearing the cast ticks and spell ends the casting pose together with the channel.
        this.f_33719_ = 0;
        this.m_33727_(IllagerSpell.NONE);
    }

    private class HealingGoal extends Goal {
        private HealingGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // The goal runs exactly while the healing flag is set. tickHealing starts and ends
            // channels, and the goal only keeps hold of movement and looking.
            return PontiffAstrologer.this.healing;
        }

        @Override
        public boolean m_8045_() {
            return PontiffAstrologer.this.healing;
        }

        @Override
        public void m_8056_() {
            PontiffAstrologer.this.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            AstralPontiff pontiff = PontiffAstrologer.this.getPontiff();
            if (pontiff != null) {
                PontiffAstrologer.this.m_21563_().m_24960_(pontiff, 30.0F, 30.0F);
            }
        }
    }

    @Override
    protected void castFocus() {
        // No Focused Fire while channelling a heal.
        if (!this.healing) {
            super.castFocus();
        }
    }

    @Override
    protected boolean auraShouldRepel(LivingEntity candidate) {
        AstralPontiff pontiff = this.getPontiff();
        // With no pontiff, nothing is repelled.
        return pontiff != null && pontiff.isCombatTarget(candidate);
    }

    @Override
    public boolean m_37882_() {
        return false;
    }

    @Override
    public void m_7895_(int currentWave, boolean isCaptain) {
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected ResourceLocation m_7582_() {
        return BuiltInLootTables.f_78712_;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.pontiffUUID != null) {
            tag.m_128362_("Pontiff", this.pontiffUUID);
        }
        tag.m_128379_("Healer", this.healer);
        tag.m_128405_("HealCooldown", this.healCooldown);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key leaves no pontiff. The astrologer is then discarded after the
        // missing-pontiff limit unless setPontiff is called.
        this.pontiffUUID = tag.m_128403_("Pontiff") ? tag.m_128342_("Pontiff") : null;
        this.healer = tag.m_128471_("Healer");
        this.healCooldown = tag.m_128451_("HealCooldown");
        // Channel progress is not saved, so a reloaded healer starts over and keeps only its saved
        // cooldown.
        this.healing = false;
        this.healCastTicks = 0;
    }

    @Override
    public SoundEvent m_7930_() {
        return net.minecraft.sounds.SoundEvents.f_11863_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return net.minecraft.sounds.SoundEvents.f_11866_;
    }
}
