// Stand-in for Goety's IRitualType: one kind of altar rite, kept in RitualType's table under the id recipes' craftType names, with its requirement and hooks.
package com.Polarice3.Goety.api.ritual;

import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IRitualType {
    String getName();

    ItemStack getJeiIcon();

    /** Whether the rite may start here; a failing type tells the player (if any) why. */
    boolean getRequirement(RitualBlockEntity tileEntity, Player player, BlockPos pos, Level level);

    /** Each tick of a running rite, before the altar's time advances. */
    default void onPerformRitual(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack activationItem) {
    }

    /** The light shown as the rite completes, just before onFinishRitual. */
    default void sendFinishRay(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack activationItem) {
    }

    /** When the rite's duration is reached, before the altar gives the output. */
    void onFinishRitual(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack activationItem);
}
