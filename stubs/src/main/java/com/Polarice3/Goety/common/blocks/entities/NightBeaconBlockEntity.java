// Stand-in for Goety's NightBeaconBlockEntity: a beacon that works (and would keep its chunk loaded) while it sees the sky.
package com.Polarice3.Goety.common.blocks.entities;

import com.Polarice3.Goety.common.blocks.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class NightBeaconBlockEntity extends BlockEntity {
    public static final BlockEntityType<NightBeaconBlockEntity> TYPE = BlockEntityType.Builder.<NightBeaconBlockEntity>m_155273_(NightBeaconBlockEntity::new, ModBlocks.NIGHT_BEACON.get()).m_58966_(null);

    static {
        ((ForgeRegistry<BlockEntityType<?>>) ForgeRegistries.BLOCK_ENTITY_TYPES).register(new ResourceLocation("goety", "night_beacon"), TYPE);
    }

    private boolean active;

    public NightBeaconBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, NightBeaconBlockEntity beacon) {
        beacon.active = level.m_45527_(pos.m_7494_());
    }

    public boolean shouldChunkLoad() {
        return active;
    }
}
