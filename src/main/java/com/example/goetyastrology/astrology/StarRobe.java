/*
 * A robe curio that applies two fixed additive attribute modifiers while worn: +3.0 potency and
 * +50.0 discount. Equipping is gated by AstrologyCurios.alone. The automatic attribute tooltip is
 * hidden, and two translated lines are added in its place.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.items.curios.MagicRobeItem;
import com.example.goetyastrology.AstrologyCurios;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Starcalling robe curio. Grants Starcalling Potency and Starcalling Discount while equipped.
 */
public class StarRobe extends MagicRobeItem {
    /**
     * Fixed UUIDs give the modifiers the same identity on every call; the uuid passed to
     * getAttributeModifiers is not used.
     */
    private static final UUID POTENCY_UUID =
            UUID.fromString("5f2c7a10-9d3b-4e6f-8a21-0c4b7e9d1a63");
    private static final UUID DISCOUNT_UUID =
            UUID.fromString("6a3d8b21-0e4c-4f70-9b32-1d5c8f0e2b74");

    /** Starcalling Potency added while equipped. */
    public static final double POTENCY_BONUS = 3.0;
    /** Starcalling Discount added while equipped. */
    public static final double DISCOUNT_BONUS = 50.0;

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // The slot decision is left entirely to AstrologyCurios.alone.
        return AstrologyCurios.alone(slotContext, stack);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext slotContext, UUID uuid, ItemStack stack) {
        // A new multimap is built on each call, so separate calls never share one.
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        // ADDITION adds the bonus before any multiply operations; for example, a base of 0 becomes
        // 3.0.
        modifiers.put(ModAttributes.STARCALLING_POTENCY.get(),
                new AttributeModifier(POTENCY_UUID, "star_robe_potency",
                        POTENCY_BONUS, AttributeModifier.Operation.ADDITION));
        modifiers.put(ModAttributes.STARCALLING_DISCOUNT.get(),
                new AttributeModifier(DISCOUNT_UUID, "star_robe_discount",
                        DISCOUNT_BONUS, AttributeModifier.Operation.ADDITION));
        return modifiers;
    }

    @Override
    public boolean showAttributesTooltip(String identifier, ItemStack stack) {
        // False hides the automatic attribute lines, and m_7373_ adds its own text instead.
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // These lines come after whatever the parent adds, as translation keys styled blue.
        tooltip.add(Component.m_237115_("info.goety_astrology.star_robe.potency")
                .m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_("info.goety_astrology.star_robe.discount")
                .m_130940_(ChatFormatting.BLUE));
    }
}
