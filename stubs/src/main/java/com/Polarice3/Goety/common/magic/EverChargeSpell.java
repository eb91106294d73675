// Stand-in for Goety's EverChargeSpell: a spell held down that, after a warm-up (castUp), fires a pulse
// every Cooldown() ticks, up to shotsNumber() pulses; the soul cost is paid per pulse.
package com.Polarice3.Goety.common.magic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class EverChargeSpell extends Spell {
    /** Held spells have no single cast time; the warm-up is castUp. */
    @Override
    public int defaultCastDuration() {
        return 0;
    }

    public int defaultCastUp() {
        return 0;
    }

    public int castUp(LivingEntity caster, ItemStack staff) {
        return defaultCastUp();
    }

    /** Ticks between pulses. */
    public abstract int Cooldown();

    /** Pulses per charge. */
    public abstract int shotsNumber();
}
