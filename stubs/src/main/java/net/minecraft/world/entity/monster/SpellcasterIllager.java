// Stand-in for Minecraft's SpellcasterIllager: an illager with a spell-casting countdown and pose, and the two goals
// that stand still while casting and that wind up and cast a spell at the target.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class SpellcasterIllager extends AbstractIllager {
    protected int f_33719_;
    private IllagerSpell currentSpell = IllagerSpell.NONE;

    protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level) {
        super(type, level);
    }

    public boolean m_33736_() {
        // Also needs a spell set; on the server Minecraft counts only the casting ticks.
        return currentSpell != IllagerSpell.NONE && f_33719_ > 0;
    }

    public void m_33727_(IllagerSpell spell) {
        // Only a field here; Minecraft also syncs the spell's id to clients for its particles.
        currentSpell = spell;
    }

    protected abstract SoundEvent m_7894_();

    @Override
    protected void m_8024_() {
        super.m_8024_();
        if (f_33719_ > 0) --f_33719_;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SpellTicks", f_33719_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_33719_ = tag.m_128451_("SpellTicks");
    }

    public enum IllagerSpell { NONE, SUMMON_VEX, FANGS, WOLOLO, DISAPPEAR, BLINDNESS }

    /** Holds the caster still, facing its target, while a spell is being cast. */
    public static class SpellcasterCastingSpellGoal extends Goal {
        private final SpellcasterIllager caster;

        public SpellcasterCastingSpellGoal(SpellcasterIllager caster) {
            this.caster = caster;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return caster.f_33719_ > 0;
        }

        @Override
        public void m_8056_() {
            caster.m_21573_().m_26573_();
        }

        @Override
        public void m_8041_() {
            caster.m_33727_(IllagerSpell.NONE);
        }

        @Override
        public void m_8037_() {
            if (caster.m_5448_() != null) caster.m_21563_().m_24960_(caster.m_5448_(), 30.0F, 30.0F);
        }
    }

    /** Winds up for 20 ticks, then casts; the next cast waits for the casting interval. */
    public abstract static class SpellcasterUseSpellGoal extends Goal {
        private final SpellcasterIllager caster;
        protected int f_33774_;
        protected int f_33775_;

        protected SpellcasterUseSpellGoal(SpellcasterIllager caster) {
            this.caster = caster;
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = caster.m_5448_();
            return target != null && target.m_6084_() && !caster.m_33736_() && caster.f_19797_ >= f_33775_;
        }

        @Override
        public boolean m_8045_() {
            LivingEntity target = caster.m_5448_();
            return target != null && target.m_6084_() && f_33774_ > 0;
        }

        @Override
        public void m_8056_() {
            // Fixed at 20 here; Minecraft takes the warm-up from an overridable method that
            // defaults to 20.
            f_33774_ = 20;
            caster.f_33719_ = m_8089_();
            f_33775_ = caster.f_19797_ + m_8067_();
            SoundEvent sound = m_7030_();
            if (sound != null) caster.m_5496_(sound, 1.0F, 1.0F);
            caster.m_33727_(m_7269_());
        }

        @Override
        public void m_8037_() {
            if (--f_33774_ == 0) {
                m_8130_();
                caster.m_5496_(caster.m_7894_(), 1.0F, 1.0F);
            }
        }

        protected abstract void m_8130_();

        protected abstract int m_8089_();

        protected abstract int m_8067_();

        @Nullable
        protected abstract SoundEvent m_7030_();

        protected abstract IllagerSpell m_7269_();
    }
}
