/*
 * A hood curio bound to the STARCALLING spell type that adds a flat +50.0 to Starcalling cast
 * speed while worn. Equipping is gated by AstrologyCurios.alone. The automatic attribute tooltip
 * is hidden in favor of one translated blue line.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.items.curios.MagicCrownItem;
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
 * Starcalling hood curio. Grants Starcalling cast speed to the wearer.
 */
public class StarcallingHood extends MagicCrownItem {
    /**
     * A fixed UUID keeps the modifier's identity the same on every call; the uuid parameter is
     * ignored.
     */
    private static final UUID CAST_SPEED_UUID =
            UUID.fromString("7b4e9c32-1f5d-4a81-8c43-2e6d9f1a3b85");

    /** Starcalling cast speed added while equipped. */
    public static final double CAST_SPEED_BONUS = 50.0;

    public StarcallingHood() {
        // Passes STARCALLING to the parent crown item.
        super(ModSpellTypes.STARCALLING);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // The slot decision is left to AstrologyCurios.alone.
        return AstrologyCurios.alone(slotContext, stack);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext slotContext, UUID uuid, ItemStack stack) {
        // A new map is built on each call, holding a single entry.
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        // ADDITION adds 50.0 to the attribute before any multiply operations.
        modifiers.put(ModAttributes.STARCALLING_CAST_SPEED.get(),
                new AttributeModifier(CAST_SPEED_UUID, "starcalling_hood_cast_speed",
                        CAST_SPEED_BONUS, AttributeModifier.Operation.ADDITION));
        return modifiers;
    }

    @Override
    public boolean showAttributesTooltip(String identifier, ItemStack stack) {
        // Returning false hides the automatic attribute lines, and m_7373_ supplies the text.
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
            List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Appended after the parent's lines, as a translation key styled blue.
        tooltip.add(Component.m_237115_("info.goety_astrology.starcalling_hood.cast_speed")
                .m_130940_(ChatFormatting.BLUE));
    }
}
