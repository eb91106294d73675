// Stand-in for Goety's ModBlocks: the Goety blocks the mod and the ritual path name, with their block items,
// registered as goety:<name> when this class loads.
package com.Polarice3.Goety.common.blocks;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "goety");
    public static final DeferredRegister<Item> BLOCK_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "goety");
    public static final RegistryObject<Block> DARK_ALTAR = register("dark_altar", () -> new DarkAltarBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_()));
    public static final RegistryObject<Block> PEDESTAL = register("pedestal", () -> new PedestalBlock(Properties.m_284310_().m_60978_(2.0F).m_60955_()));
    public static final RegistryObject<Block> NIGHT_BEACON = register("night_beacon", () -> new NightBeaconBlock(Properties.m_284310_().m_60978_(3.0F).m_60953_(s -> 15)));
    public static final RegistryObject<Block> ROYAL_THRONE = register("royal_throne", () -> new Block(Properties.m_284310_().m_60978_(2.0F).m_60955_().m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<Block> HAUNTED_GLASS = register("haunted_glass", () -> new Block(Properties.m_284310_().m_60978_(0.3F).m_60955_()));
    public static final RegistryObject<Block> HIGHROCK = register("highrock", () -> new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final RegistryObject<Block> MARBLE = register("marble", () -> new Block(Properties.m_284310_().m_60978_(1.5F)));

    static {
        // Entries are registered here as soon as this class loads, unlike Goety on Forge, where a
        // DeferredRegister fills its registry only when the mod event bus fires RegisterEvent
        // after register(bus) has hooked it up.
        BLOCKS.addEntries(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.BLOCKS));
        BLOCK_ITEMS.addEntries(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.ITEMS));
    }

    private static RegistryObject<Block> register(String name, Supplier<Block> block) {
        RegistryObject<Block> object = BLOCKS.register(name, block);
        BLOCK_ITEMS.register(name, () -> new BlockItem(object.get(), new Item.Properties()));
        return object;
    }
}
