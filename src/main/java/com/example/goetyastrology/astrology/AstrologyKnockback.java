package com.example.goetyastrology.astrology;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Shoves used by the spells, items and mobs. */
public final class AstrologyKnockback {

    private AstrologyKnockback() {
    }

    /**
     * Throws the victim horizontally away from {@code from} at {@code strength}, less its knockback
     * resistance, and lifts it to at least {@code lift}. A lift of 0 leaves the vertical motion as it
     * was. A victim standing exactly on {@code from} is thrown the way {@code from} faces.
     */
    public static void shoveAway(LivingEntity from, LivingEntity victim, double strength, double lift) {
        Vec3 away = new Vec3(victim.m_20185_() - from.m_20185_(), 0.0D, victim.m_20189_() - from.m_20189_());
        if (away.m_82556_() < 1.0E-6D) {
            Vec3 look = from.m_20154_();
            away = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
        }
        double push = strength * (1.0D - victim.m_21133_(Attributes.f_22278_));
        Vec3 horizontal = away.m_82556_() < 1.0E-6D ? Vec3.f_82478_ : away.m_82541_().m_82490_(push);
        double vertical = victim.m_20184_().f_82480_;
        if (lift > 0.0D) vertical = Math.max(vertical, lift);
        victim.m_20334_(horizontal.f_82479_, vertical, horizontal.f_82481_);
        // The server sends the new motion to clients.
        victim.f_19864_ = true;
    }
}
