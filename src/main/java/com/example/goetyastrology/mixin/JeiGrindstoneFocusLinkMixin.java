package com.example.goetyastrology.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.List;

import mezz.jei.library.plugins.vanilla.grindstone.GrindstoneRecipe;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Drops null and empty stacks from the top inputs, bottom inputs and outputs of JEI's grindstone
 * recipes.
 */
@Mixin(value = GrindstoneRecipe.class, remap = false)
public class JeiGrindstoneFocusLinkMixin {

    /**
     * Filters the returned list, so it applies to whatever the getter produced.
     */
    @ModifyReturnValue(method = "getTopInputs", at = @At("RETURN"))
    private List<ItemStack> goety_astrology$dropEmptyTop(List<ItemStack> original) {
        // A null or empty list is passed through as is.
        return goety_astrology$withoutEmpty(original);
    }

    /** See {@link #goety_astrology$dropEmptyTop}. */
    @ModifyReturnValue(method = "getBottomInputs", at = @At("RETURN"))
    private List<ItemStack> goety_astrology$dropEmptyBottom(List<ItemStack> original) {
        return goety_astrology$withoutEmpty(original);
    }

    /** Same guard for the outputs. */
    @ModifyReturnValue(method = "getOutputs", at = @At("RETURN"))
    private List<ItemStack> goety_astrology$dropEmptyOutputs(List<ItemStack> original) {
        return goety_astrology$withoutEmpty(original);
    }

    /** Drops null/empty entries, but reuses the original list untouched in the common case
     *  where there are none. */
    private static List<ItemStack> goety_astrology$withoutEmpty(List<ItemStack> original) {
        if (original == null || original.isEmpty()) {
            return original;
        }
        // Scans first, so a list without empty entries is returned with no copy made.
        boolean hasEmpty = false;
        for (ItemStack stack : original) {
            if (stack == null || stack.m_41619_()) {
                hasEmpty = true;
                break;
            }
        }
        if (!hasEmpty) {
            return original;
        }
        // Example: [a, empty, b] becomes [a, b]. The filtered list from toList() is unmodifiable.
        return original.stream()
                .filter(stack -> stack != null && !stack.m_41619_())
                .toList();
    }
}
