// Stand-in for Goety's DarkAltarBlockEntity: the dark altar's running rite, ticked by the level: onPerformRitual each
// tick while currentTime climbs to the recipe's duration, then sendFinishRay, onFinishRitual and the output dropped
// on top of the altar.
package com.Polarice3.Goety.common.blocks.entities;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.api.ritual.RitualType;
import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.crafting.RitualRecipe;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class DarkAltarBlockEntity extends RitualBlockEntity {
    public static final BlockEntityType<DarkAltarBlockEntity> TYPE = BlockEntityType.Builder.<DarkAltarBlockEntity>m_155273_(DarkAltarBlockEntity::new, ModBlocks.DARK_ALTAR.get()).m_58966_(null);

    static {
        ((ForgeRegistry<BlockEntityType<?>>) ForgeRegistries.BLOCK_ENTITY_TYPES).register(new ResourceLocation("goety", "dark_altar"), TYPE);
    }

    public DarkAltarBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, DarkAltarBlockEntity altar) {
        RitualRecipe recipe = altar.getCurrentRitualRecipe();
        if (level.f_46443_ || recipe == null) return;
        IRitualType type = RitualType.getRitualType(recipe.getCraftType());
        if (type == null) {
            altar.stopRitual(false);
            return;
        }
        Player player = altar.getCastingPlayer();
        ItemStack item = altar.getActivationItem();
        // The type sees the tick's time before it advances: 0 on the first tick, duration - 1 on the last.
        type.onPerformRitual(level, pos, altar, player, item);
        if (++altar.currentTime < recipe.getDuration()) return;
        type.sendFinishRay(level, pos, altar, player, item);
        type.onFinishRitual(level, pos, altar, player, item);
        ItemStack output = recipe.m_8043_(level.m_9598_()).m_41777_();
        if (!output.m_41619_()) level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.1D, pos.m_123343_() + 0.5D, output));
        altar.stopRitual(true);
    }
}
