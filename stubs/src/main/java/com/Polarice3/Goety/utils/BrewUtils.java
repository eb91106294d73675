// Stand-in for Goety's BrewUtils: the brew effects written on a brew stack under "CustomBrewEffects".
package com.Polarice3.Goety.utils;

import java.util.ArrayList;
import java.util.List;

import com.Polarice3.Goety.common.effects.brew.BrewEffectInstance;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class BrewUtils {
    public static List<BrewEffectInstance> getBrewEffects(ItemStack stack) {
        List<BrewEffectInstance> out = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return out;
        ListTag list = tag.m_128437_("CustomBrewEffects", 10);
        for (int i = 0; i < list.size(); i++) out.add(BrewEffectInstance.load(list.m_128728_(i)));
        return out;
    }
}
