// Stand-in for Goety's RitualRecipe: an altar rite's id, craftType (the ritual type's name), activation item, pedestal
// ingredients, duration in ticks and result. Loaded by RitualRecipeLoader.
package com.Polarice3.Goety.common.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class RitualRecipe {
    private final ResourceLocation id;
    private final String craftType;
    private final Ingredient activationItem;
    private final NonNullList<Ingredient> ingredients;
    private final int duration;
    private final ItemStack result;

    public RitualRecipe(ResourceLocation id, String craftType, Ingredient activationItem, NonNullList<Ingredient> ingredients, int duration, ItemStack result) {
        this.id = id;
        this.craftType = craftType;
        this.activationItem = activationItem;
        this.ingredients = ingredients;
        this.duration = duration;
        this.result = result;
    }

    public ResourceLocation m_6423_() {
        return id;
    }

    public String getCraftType() {
        return craftType;
    }

    public Ingredient getActivationItem() {
        return activationItem;
    }

    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    public int getDuration() {
        return duration;
    }

    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }

    @Override
    public String toString() {
        return "RitualRecipe{" + id + ", " + craftType + "}";
    }
}
