/*
 * Food item whose eat-finish step, on the branch where level.f_46443_ is false, applies two timed
 * effects and, for players, adds the cake's potency to a sightings tally. Potency is fixed per
 * item instance and scales both durations. The tooltip picks one of two translation keys by
 * potency.
 */
package com.example.goetyastrology;

import com.example.goetyastrology.astrology.AstrologySightings;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Mooncake whose regeneration and lunar grace durations scale with {@link #potency}. */
public class MooncakeItem extends Item {
    /**
     * Ticks of lunar grace per potency point; potency 2 gives 12000.
     */
    private static final int GRACE_BASE = 6000;
    /**
     * Ticks of the first effect per potency point; potency 3 gives 300.
     */
    private static final int REGEN_BASE = 100;

    private final int potency;

    public MooncakeItem(Properties properties, int potency) {
        super(properties);
        this.potency = potency;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The superclass result is kept and returned unchanged.
        ItemStack result = super.m_5922_(stack, level, entity);
        if (!level.f_46443_) {
            // Amplifier 1, duration 100 * potency: potency 1 gives 100 ticks.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, REGEN_BASE * potency, 1, false, true, true));
            // Lunar grace, longer for stronger cakes
            entity.m_7292_(new MobEffectInstance(
                    ModEffects.LUNAR_GRACE.get(), GRACE_BASE * potency, 0, false, true, true));
            // Records the cakes eaten, weighted by potency.
            if (entity instanceof Player player) {
                // Adds potency, so one potency-2 cake counts as 2.
                AstrologySightings.addMooncakesEaten(player, potency);
            }
        }
        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Potency 2 or more selects the moon key; potency 1 or less uses the mooncake key.
        String key = potency > 1 ? "info.goety_astrology.moon.eat" : "info.goety_astrology.mooncake.eat";
        tooltip.add(Component.m_237115_(key).m_130940_(ChatFormatting.GOLD));
    }
}
