// Stand-in for Goety's MagicRitualType: the "magic" craft rite. Goety's structure list is not stood in, so any altar
// qualifies; it ends with a purple god ray.
package com.Polarice3.Goety.common.ritual.type;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.ServerParticleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MagicRitualType implements IRitualType {
    @Override
    public String getName() {
        return "magic";
    }

    @Override
    public ItemStack getJeiIcon() {
        return new ItemStack(ModBlocks.DARK_ALTAR.get());
    }

    @Override
    public boolean getRequirement(RitualBlockEntity tileEntity, Player player, BlockPos pos, Level level) {
        return true;
    }

    @Override
    public void sendFinishRay(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack activationItem) {
        if (level instanceof ServerLevel server) {
            ServerParticleUtil.sendStretchedGodRay(server, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, new ColorUtil(0x9E4BD9));
        }
    }

    @Override
    public void onFinishRitual(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack activationItem) {
    }
}
