// Stand-in for Goety's SoulUsingItemCapability: the one-slot focus inventory a wand stack carries,
// saved with the stack.
package com.Polarice3.Goety.common.items.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.items.ItemStackHandler;

public class SoulUsingItemCapability implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    private final ItemStackHandler handler = new ItemStackHandler(1) {
        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }
    };

    public SoulUsingItemCapability(ItemStack stack) {
    }

    public ItemStackHandler getItemHandler() {
        return handler;
    }

    @Override
    public CompoundTag serializeNBT() {
        return handler.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        handler.deserializeNBT(nbt);
    }
}
