package com.example.goetyastrology.taisui;

import com.example.goetyastrology.client.TaisuiArmorModels;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

/**
 * A Tàisuì armour piece with a custom model, a coloured name and a detailed
 * stat tooltip.
 */
public class TaisuiArmorItem extends ArmorItem {

    /** The orange colour used for the tinted item name. */
    private static final Style NAME = Style.f_131099_.m_131148_(TextColor.m_131266_(0xFFAA33));
    /** The light-purple colour used for every plain (default-coloured) stat line. */
    private static final Style ENTRY = Style.f_131099_.m_131140_(ChatFormatting.LIGHT_PURPLE);
    /** Section headers. */
    private static final Style HEADER = Style.f_131099_.m_131140_(ChatFormatting.GRAY);
    /** GOLD — the default style for numeric values. */
    private static final Style NUMBER = Style.f_131099_.m_131140_(ChatFormatting.GOLD);
    /** Style for warning lines. */
    private static final Style WARN = Style.f_131099_.m_131140_(ChatFormatting.RED);
    /** Style for the soul-cost discount line. */
    private static final Style SOUL = Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA);
    /** Style for the "hold Shift for more information" hint. */
    private static final Style HINT = Style.f_131099_.m_131140_(ChatFormatting.LIGHT_PURPLE);

    public TaisuiArmorItem(Type type, Item.Properties properties) {
        // Every piece shares the single material instance.
        super(TaisuiArmorMaterial.INSTANCE, type, properties);
    }

    /**
     * Supplies the custom 3D armour model ({@link TaisuiArmorModels}) in place of
     * the vanilla humanoid armour, falling back to the default model.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entityLiving, ItemStack itemStack,
                                                          EquipmentSlot armorSlot, HumanoidModel<?> defaultModel) {
                HumanoidModel<?> custom = TaisuiArmorModels.forSlot(armorSlot, defaultModel);
                // A null from the model lookup falls back to the default model, so this method
                // never returns null.
                return custom != null ? custom : defaultModel;
            }
        });
    }

    /* The inventory/item name is tinted in the 0xFFAA33 colour. */
    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5671_(stack)).m_130948_(NAME);
    }

    /* The full stat list is shown while Shift is held; otherwise only a hint.
       The soul-cost discount line is always shown. */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The superclass lines go first, so this item's lines always follow them.
        super.m_7373_(stack, level, tooltip, flag);

        if (Screen.m_96638_()) {
            // ---- Special ----
            tooltip.add(Component.m_237115_("info.goety_astrology.taisui_armor.special_header")
                    .m_130948_(HEADER));
            // Adds nothing when perks() is empty.
            for (Component extra : perks()) {
                entry(tooltip, extra);
            }
            // Per-piece resistances from TaisuiEvents.HELMET_RESIST / CHEST_RESIST /
            // LEGS_RESIST / BOOTS_RESIST: [magic, fire, explosion] as 0..1 fractions.
            float[] resist = resistances();
            // Index 0 is magic, 1 fire and 2 explosion. Each fraction is scaled by 100, so 0.25
            // shows as "25".
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.resist_magic",
                    number(resist[0] * 100.0f)).m_130948_(ENTRY));
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.resist_fire",
                    number(resist[1] * 100.0f)).m_130948_(ENTRY));
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.resist_explosion",
                    number(resist[2] * 100.0f)).m_130948_(ENTRY));

            // ---- On set bonus ----
            tooltip.add(Component.m_237115_("info.goety_astrology.taisui_armor.set_header")
                    .m_130948_(HEADER));
            // Added without a dash, so it reads as a line under the set header rather than a stat.
            tooltip.add(Component.m_237115_("info.goety_astrology.taisui_armor.set")
                    .m_130948_(ENTRY));
            // Flat defensive totals and the facing bonus.
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.armor", number(20))
                    .m_130948_(ENTRY));
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.toughness", number(12))
                    .m_130948_(ENTRY));
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.knockback", number(40))
                    .m_130948_(ENTRY));
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.resistance", number(45))
                    .m_130948_(ENTRY));
            tooltip.add(Component.m_237115_("info.goety_astrology.taisui_armor.facing_header")
                    .m_130948_(ENTRY));
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.move", number(25))
                    .m_130948_(ENTRY));
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.attack_damage", number(35))
                    .m_130948_(ENTRY));
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.attack_speed", number(40))
                    .m_130948_(ENTRY));
            // Regeneration.
            entry(tooltip, Component.m_237110_("info.goety_astrology.taisui_armor.regen", number(2), number(0.5))
                    .m_130948_(ENTRY));
            // ---- Warnings ----
            entry(tooltip, WARN, Component.m_237115_("info.goety_astrology.taisui_armor.armor_penalty")
                    .m_130948_(WARN));
            // The warning lines pass WARN for the dash as well as the body, so the whole line is
            // red.
            entry(tooltip, WARN, Component.m_237110_("info.goety_astrology.taisui_armor.damage_taken", number(500))
                    .m_130948_(WARN));
        } else {
            // This literal is not a translation key, so "Shift" stays untranslated in every
            // language and is coloured gold.
            Component shift = Component.m_237113_("Shift").m_130940_(ChatFormatting.GOLD);
            tooltip.add(Component.m_237110_("info.goety_astrology.taisui_armor.hold_shift", shift).m_130948_(HINT));
        }

        // Soul-cost discount.
        tooltip.add(Component.m_237110_("info.goety_astrology.taisui_armor.soul_discount", number(4, SOUL))
                .m_130948_(SOUL));
    }

    /** This piece's magic/fire/explosion resistance, in the order the lore line reads. */
    private float[] resistances() {
        // The selected array is only read here, never written.
        return switch (m_266204_()) {
            case HELMET -> TaisuiEvents.HELMET_RESIST;
            case CHESTPLATE -> TaisuiEvents.CHEST_RESIST;
            case LEGGINGS -> TaisuiEvents.LEGS_RESIST;
            case BOOTS -> TaisuiEvents.BOOTS_RESIST;
            // Any other type gets zeros, so the three reads of resist[0..2] in the tooltip never
            // index past the end.
            default -> new float[]{0f, 0f, 0f};
        };
    }

    /**
     * Each piece's own special traits; the set-wide stats live in the
     * on-set-bonus block, so they're not repeated here.
     */
    private List<Component> perks() {
        List<Component> perks = new ArrayList<>();
        String immunity = switch (m_266204_()) {
            case HELMET     -> "info.goety_astrology.taisui_armor.immune_poison";
            case CHESTPLATE -> "info.goety_astrology.taisui_armor.halve_debuff";
            case BOOTS      -> "info.goety_astrology.taisui_armor.immune_slowness";
            default -> null;
        };
        // Leggings and any other type get no perk. The null key is skipped, so the list may be
        // empty and the special section then starts directly with the resistance lines.
        if (immunity != null) perks.add(Component.m_237115_(immunity).m_130948_(ENTRY));
        return perks;
    }

    /** A bulleted stat line with the default (light-purple) dash colour. */
    private static void entry(List<Component> tooltip, Component body) {
        entry(tooltip, ENTRY, body);
    }

    /** A bulleted stat line whose dash is drawn in the given style. */
    private static void entry(List<Component> tooltip, Style dash, Component body) {
        // The dash and the body are styled separately. The body keeps whatever style it already
        // carries.
        tooltip.add(Component.m_237113_("  - ").m_130948_(dash).m_7220_(body));
    }

    /** A gold numeric value. */
    private static MutableComponent number(double value) {
        return number(value, NUMBER);
    }

    /** A numeric value drawn in the given style (keeps the base colour for e.g. soul-cost lines). */
    private static MutableComponent number(double value, Style style) {
        // Rounds to one decimal place so float noise from the resistance fractions disappears:
        // 0.15f * 100 gives about 15.0000006, which becomes 15.0.
        double rounded = Math.round(value * 10.0) / 10.0;
        // Whole values print without a trailing ".0", so 15.0 shows "15" and 0.5 shows "0.5". The
        // cast to long is only reached when the value has no fraction.
        String text = rounded == Math.rint(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
        return Component.m_237113_(text).m_130948_(style);
    }
}
