package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.example.goetyastrology.ModParticles;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Fomalhaut, a channelled Starcalling spell. Each pulse grants the caster's servants within the
 * pulse radius Resistance II, Strength II and Speed II, and draws a shell of sparks at that radius.
 * It requires a sighting of {@link CelestialBody#FOMALHAUT}.
 */
public class FomalhautSpell extends AstrologyEverChargeSpell {

    /** Base servant-blessing radius, blocks. */
    private static final double BASE_RADIUS = 8.0;

    /** Base cast-up window, ticks. */
    private static final int CAST_UP = 20;

    /** Ticks between pulses. */
    private static final int PULSE_INTERVAL = 2;

    /** Base shot capacity. */
    private static final int SHOTS = 300;

    /** Servant buff length, ticks. */
    private static final int BUFF_TICKS = 60;

    public int defaultSoulCost() {
        return 1;
    }

    public int defaultCastUp() {
        return CAST_UP;
    }

    public int Cooldown() {
        return PULSE_INTERVAL;
    }

    public int shotsNumber() {
        return SHOTS;
    }

    public int defaultSpellCooldown() {
        return 60;
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat soulStats) {
        // The field is centred on the caster's middle.
        double radius = pulseRadius(soulStats, BASE_RADIUS);
        double radiusSq = radius * radius;
        double cx = caster.m_20185_(), cy = caster.m_20186_() + caster.m_20206_() * 0.5, cz = caster.m_20189_();
        for (Summoned summoned : AstrologyServants.nearby(caster, radius)) {
            // only servants inside the exact radius are blessed
            if (summoned.m_20275_(cx, cy, cz) > radiusSq) {
                continue;
            }
            summoned.m_7292_(new MobEffectInstance(MobEffects.f_19606_, BUFF_TICKS, 1, true, false, true)); // resistance
            summoned.m_7292_(new MobEffectInstance(MobEffects.f_19600_, BUFF_TICKS, 1, true, false, true)); // strength
            summoned.m_7292_(new MobEffectInstance(MobEffects.f_19596_, BUFF_TICKS, 1, true, false, true)); // speed
        }
        // a Fibonacci-sphere shell of sparks at the blessing's reach
        final int sparks = 28;
        for (int i = 0; i < sparks; i++) {
            double along = 1.0 - 2.0 * ((i + 0.5) / (double) sparks); // -1..1
            double ring = Math.sqrt(Math.max(0.0, 1.0 - along * along));
            double angle = i * 2.399963229728653; // golden angle
            level.m_8767_(ModParticles.STARLIGHT_GLIMMER.get(),
                    cx + Math.cos(angle) * ring * radius, cy + along * radius, cz + Math.sin(angle) * ring * radius,
                    1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    @Override
    @Nullable
    protected CelestialBody requiredSighting() {
        return CelestialBody.FOMALHAUT;
    }
}
