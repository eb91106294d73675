/*
 * Runs an illager whose one spell comes from a Focus picked at random when it is built. The focus
 * is kept in synced entity data as an ordinal and saved under "Focus". AstrologerSpellGoal fires
 * that focus's spell at a target it can see within range, waiting the focus's cast interval
 * between casts. Separately, every eighth tick a weak white-hole push hits nearby entities that
 * auraShouldRepel accepts.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.hostile.illagers.HuntingIllagerEntity;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The Astrologer: an illager that casts one randomly chosen sky spell at its target, and
 * periodically pushes nearby foes away with a weak aura.
 */
public class Astrologer extends HuntingIllagerEntity {

    /** The spell loadout, synced and saved as an index into {@link Focus}. */
    private static final EntityDataAccessor<Integer> FOCUS =
            SynchedEntityData.m_135353_(Astrologer.class, EntityDataSerializers.f_135028_);

    /**
     * Only the ordinal is synced and saved, so reordering or inserting constants changes the focus
     * of already saved astrologers. Each spell instance is created once and shared by every
     * astrologer with that focus.
     */
    public enum Focus {
        STARLIGHT("starlight", new StarlightSpell(), 160),
        SUN_FLARE("sun_flare", new SunFlareSpell(), 200),
        COMET("comet", new CometSpell(), 140);

        private final String name;
        final Spell spell;

        /** Ticks between casts for this focus. */
        final int castInterval;

        Focus(String name, Spell spell, int castInterval) {
            this.name = name;
            this.spell = spell;
            this.castInterval = castInterval;
        }

        public String getName() {
            return this.name;
        }

        /**
         * floorMod maps any int into range, so corrupt or out-of-range stored values still give a
         * focus: -1 becomes COMET and 4 becomes SUN_FLARE.
         */
        public static Focus byId(int id) {
            Focus[] focus = Focus.values();
            return focus[Math.floorMod(id, focus.length)];
        }
    }

    /**
     * The spell goal squares this value and compares it with the squared distance, so 24 means
     * 576.
     */
    protected double getCastRange() {
        return 24.0D;
    }

    private static final int AURA_INTERVAL = 8;
    private static final double AURA_RADIUS = 3.5D;
    private static final double AURA_PUSH = 0.75D;
    private static final double AURA_LIFT = 0.2D;
    private static final double CAST_RANGE = 24D;

    /** Ticks spent casting. */
    private static final int CAST_TIME = 40;

    public Astrologer(EntityType<? extends Astrologer> type, Level level) {
        super(type, level);
        this.f_21364_ = 8;
        // This works inside the constructor because the entity base constructor has already run
        // m_8097_, which registers FOCUS.
        this.setFocus(Focus.byId(this.f_19796_.m_188503_(Focus.values().length)));
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 26.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22268_(Attributes.f_22281_, 3.0D);
    }

    public void setConfigurableAttributes() {
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default of 0 means STARLIGHT until the constructor or a load overwrites it.
        this.f_19804_.m_135372_(FOCUS, 0);
    }

    @Override
    public void extraGoals() {
        super.extraGoals();
        this.f_21345_.m_25352_(1, new SpellcasterIllager.SpellcasterCastingSpellGoal(this));
        this.f_21345_.m_25352_(2, new Astrologer.AstrologerSpellGoal());
    }

    public Focus getFocus() {
        return Focus.byId(this.f_19804_.m_135370_(FOCUS));
    }

    public void setFocus(Focus focus) {
        this.f_19804_.m_135381_(FOCUS, focus.ordinal());
    }

    protected int getFocusCastInterval() {
        return this.getFocus().castInterval;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Stores the raw synced int rather than the enum name; byId absorbs any bad value when it
        // is read back.
        compound.m_128405_("Focus", this.f_19804_.m_135370_(FOCUS));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Without the key, the focus rolled in the constructor is kept.
        if (compound.m_128441_("Focus")) {
            this.f_19804_.m_135381_(FOCUS, compound.m_128451_("Focus"));
        }
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Counts on the entity's tick counter, so with AURA_INTERVAL 8 the aura fires on ticks 0,
        // 8, 16 and so on.
        if (this.f_19797_ % AURA_INTERVAL == 0) {
            this.pushAura();
        }
    }

    /**
     * Repels foes that are players, or mobs targeting him.
     */
    protected boolean auraShouldRepel(LivingEntity entity) {
        // Self, dead entities and non-foes are rejected first, so the class checks below only see
        // live foes.
        if (entity == this || !entity.m_6084_() || !AstrologyTargets.isFoe(this, entity)) {
            return false;
        }

        // A player foe is always repelled, while another mob is repelled only while its target is
        // this astrologer.
        return entity instanceof Player || entity instanceof Mob mob && mob.m_5448_() == this;
    }

    /** Pushes nearby foes away with a weak white-hole force. */
    private void pushAura() {
        if (!(m_9236_() instanceof ServerLevel level) || !this.m_6084_()) {
            return;
        }
        // The method reference lets the force reuse auraShouldRepel, which subclasses can
        // override, as its filter.
        WhiteHoleForces.weak(level, this, this::auraShouldRepel, null);
    }

    protected void castFocus() {
        if (!(m_9236_() instanceof ServerLevel level)) {
            return;
        }

        LivingEntity target = m_5448_();
        if (target != null) {
            // Turns the head toward the target's eyes first, so a spell that aims along the
            // caster's view hits the target.
            this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_146892_());
        }

        // Passes an empty stack and an all-zero SpellStat, so the mob casts at the spell's base
        // strength with no staff bonuses.
        this.getFocus().spell.SpellResult(level, this, ItemStack.f_41583_, new SpellStat(0, 0, 0, 0D, 0, 0.0F));
    }

    public void m_7895_(int wave, boolean isLastWave) {

    }

    public SoundEvent m_7930_() {
        return SoundEvents.f_11863_;
    }

    protected SoundEvent m_7894_() {
        return SoundEvents.f_11862_;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11861_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11864_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11866_;
    }

    /** Casts the focus spell at a visible target within cast range. */
    protected class AstrologerSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
        protected AstrologerSpellGoal() {
            super(Astrologer.this);
        }

        /**
         * The target check runs only after the inherited start conditions pass; it needs a target
         * within cast range and in line of sight.
         */
        public boolean m_8036_() {
            if (!super.m_8036_()) {
                return false;
            }
            LivingEntity target = Astrologer.this.m_5448_();
            return target != null
                    && Astrologer.this.m_20280_(target) <= Astrologer.this.getCastRange() * Astrologer.this.getCastRange()
                    && Astrologer.this.m_142582_(target);
        }

        protected void m_8130_() {
            Astrologer.this.castFocus();
        }

        protected int m_8089_() {
            return CAST_TIME;
        }

        /**
         * The cooldown follows the current focus: 160 ticks for STARLIGHT, 200 for SUN_FLARE and
         * 140 for COMET.
         */
        protected int m_8067_() {
            return Astrologer.this.getFocusCastInterval();
        }

        protected SoundEvent m_7030_() {
            return SoundEvents.f_11867_;
        }

        protected SpellcasterIllager.IllagerSpell m_7269_() {
            return SpellcasterIllager.IllagerSpell.SUMMON_VEX;
        }
    }
}
