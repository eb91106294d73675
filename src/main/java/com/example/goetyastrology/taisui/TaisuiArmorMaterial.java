/*
 * Supplies one shared armour material through INSTANCE, which TaisuiArmorItem hands to ArmorItem
 * for every piece. Most values are fixed constants, but m_266425_ is built from the netherite
 * material's value for each piece type.
 */
package com.example.goetyastrology.taisui;

import com.example.goetyastrology.ModItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class TaisuiArmorMaterial implements ArmorMaterial {
    public static final TaisuiArmorMaterial INSTANCE = new TaisuiArmorMaterial();

    /** Extra durability on top of the netherite base. */
    private static final int DURABILITY_BONUS = 500;

    private TaisuiArmorMaterial() {}

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // The result follows netherite's value for the same type plus 500, so it changes if that
        // base does.
        return ArmorMaterials.NETHERITE.m_266425_(type) + DURABILITY_BONUS;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // CHESTPLATE yields 2 and every other type yields 1.
        return type == ArmorItem.Type.CHESTPLATE ? 2 : 1;
    }

    @Override
    public int m_6646_() {
        return 12;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    @Override
    public Ingredient m_6230_() {
        // The flesh item is looked up on each call rather than when the class loads.
        return Ingredient.m_43929_(new ItemLike[]{ModItems.TAISUI_FLESH.get()});
    }

    @Override
    public String m_6082_() {
        return "goety_astrology:taisui";
    }

    @Override
    public float m_6651_() {
        return 0.0f;
    }

    @Override
    public float m_6649_() {
        return 0.0f;
    }
}
