/*
 * Summons a belt of six guard asteroids that orbit the caster. Each cast first removes the
 * caster's owned asteroids nearby. It then spawns evenly spaced guard rocks that share one damage
 * value and one lifetime, and gives the caster the ASTEROID_BELT effect for that same lifetime.
 * AsteroidEntity links the rocks and the effect: guard rocks vanish once the effect is gone, and a
 * guard rock that expires or intercepts last removes the effect.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class AsteroidBeltSpell extends AstrologySpell {
    private static final int ASTEROIDS = 6;
    private static final float BASE_DAMAGE = 7.0F;
    private static final float DAMAGE_PER_POTENCY = 1.0F;
    private static final int BASE_DURATION = 400;
    private static final int DURATION_PER_LEVEL = 100;
    private static final double OLD_BELT_SEARCH = 8.0D;

    @Override
    public int defaultSoulCost() {
        return 32;
    }

    @Override
    public int defaultCastDuration() {
        return 30;
    }

    @Override
    public int defaultSpellCooldown() {
        return 200;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.DURATION.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack stack, SpellStat stat) {
        float damage = scaledDamage(caster, stat, BASE_DAMAGE, DAMAGE_PER_POTENCY);
        // Each level of the duration stat adds 100 ticks; a level of 2 gives 400 + 200 = 600,
        // which becomes both every rock's lifetime and the length of the effect.
        int duration = BASE_DURATION + DURATION_PER_LEVEL * stat.getDuration();

        // Recasting removes the caster's asteroids still orbiting nearby.
        List<AsteroidEntity> old = level.m_6443_(AsteroidEntity.class,
                caster.m_20191_().m_82400_(OLD_BELT_SEARCH), rock -> rock.isOwnedBy(caster));
        // Only rocks inside the caster's box expanded by 8 are removed, and the filter checks
        // ownership but not the guard flag, so any owned asteroid there goes.
        for (AsteroidEntity rock : old) {
            rock.m_146870_();
        }

        for (int i = 0; i < ASTEROIDS; i++) {
            AsteroidEntity rock = new AsteroidEntity(ModEntityTypes.ASTEROID.get(), level);
            // Base angles step by 360 / 6 = 60 degrees (0, 60, 120, 180, 240, 300), which spaces
            // the rocks evenly around the orbit.
            rock.configure(caster, i * (360.0F / ASTEROIDS), damage, duration);
            // The guard flag is set before the rock is added to the level, so it can intercept and
            // depends on the belt effect from the moment it spawns.
            rock.setGuardBelt(true);
            level.m_7967_(rock);
        }
        // Marks the belt as active: guard asteroids vanish once it is gone, and the
        // last intercepting asteroid removes it.
        caster.m_7292_(new MobEffectInstance(ModEffects.ASTEROID_BELT.get(), duration, 0, false, true, true));
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }
}
