package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.utils.MobUtil;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;

/** Who a caster's spells, weapons and servants hit (foes) and help (allies). */
public final class AstrologyTargets {

    private AstrologyTargets() {
    }

    /**
     * Allies: the same entity, one owning the other or both serving the same master (Goety's
     * allegiance), or a tamed animal and its owner, or two animals of one owner.
     */
    public static boolean isAlly(LivingEntity a, LivingEntity b) {
        if (MobUtil.areAllies(a, b)) return true;
        LivingEntity ownerA = tamer(a);
        LivingEntity ownerB = tamer(b);
        return ownerA == b || ownerB == a || (ownerA != null && ownerA == ownerB);
    }

    /** A foe is any other living thing, still alive, that is no ally of the caster. */
    public static boolean isFoe(LivingEntity caster, Entity target) {
        return target instanceof LivingEntity living && living.m_6084_() && !isAlly(caster, living);
    }

    @Nullable
    private static LivingEntity tamer(LivingEntity entity) {
        return entity instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
    }
}
