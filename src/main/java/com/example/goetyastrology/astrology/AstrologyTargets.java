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
     * allegiance), the game's own alliance (teams, illagers), a tamed animal and its owner, two
     * animals of one owner, or a pontiff and its guards.
     */
    public static boolean isAlly(LivingEntity a, LivingEntity b) {
        if (MobUtil.areAllies(a, b) || a.m_7307_(b) || b.m_7307_(a)) return true;
        LivingEntity ownerA = tamer(a);
        LivingEntity ownerB = tamer(b);
        if (ownerA == b || ownerB == a || (ownerA != null && ownerA == ownerB)) return true;
        AstralPontiff pontiffA = a instanceof PontiffAstrologer guard ? guard.getPontiff() : null;
        AstralPontiff pontiffB = b instanceof PontiffAstrologer guard ? guard.getPontiff() : null;
        return pontiffA == b || pontiffB == a || (pontiffA != null && pontiffA == pontiffB);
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
