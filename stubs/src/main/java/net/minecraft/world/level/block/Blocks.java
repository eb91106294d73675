// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Blocks {
    public static final Block f_50016_ = register("air", BlockBehaviour.Properties.m_284310_().m_60910_());
    public static final Block f_50069_ = register("stone", BlockBehaviour.Properties.m_284310_());
    public static final Block f_152480_ = register("light", BlockBehaviour.Properties.m_284310_().m_60910_());

    @SuppressWarnings("unchecked")
    private static Block register(String name, BlockBehaviour.Properties properties) {
        Block block = new Block(properties);
        ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(name), block);
        return block;
    }
}
