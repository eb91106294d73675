package com.example.goetyastrology.taisui;

import com.example.goetyastrology.ModEffects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Tai Sui flesh. Eating it grants one {@link ModEffects#TAISUI_VIGOR} and one
 * {@link ModEffects#TAISUI_HIDE} charge; TaisuiEvents spends each on the next blow dealt or taken,
 * and lays the backlash once both are gone.
 */
public class TaisuiFleshItem extends Item {
    /** How long the uneaten charges wait for a blow: 6000 ticks, five minutes. */
    private static final int CHARGE_DURATION = 6000;

    public TaisuiFleshItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, level, entity);
        // Server only, so each bite grants the charges once.
        if (!level.f_46443_) {
            entity.m_7292_(new MobEffectInstance(ModEffects.TAISUI_VIGOR.get(), CHARGE_DURATION, 0, false, true, true));
            entity.m_7292_(new MobEffectInstance(ModEffects.TAISUI_HIDE.get(), CHARGE_DURATION, 0, false, true, true));
        }
        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("info.goety_astrology.taisui_flesh.eat").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("info.goety_astrology.taisui_flesh.backlash").m_130940_(ChatFormatting.RED));
    }
}
