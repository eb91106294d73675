package com.example.goetyastrology;

import com.example.goetyastrology.astrology.AstralTelescopeBlock;
import com.example.goetyastrology.astrology.StarCrystalCropBlock;
import com.example.goetyastrology.tribute.TributeAltarBlock;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registrations for the mod. The block items go into {@link ModItems#ITEMS}, so the
 * creative tab, which lists that register, shows them with every other item. The telescope's
 * item is {@link ModItems#ASTRAL_TELESCOPE} and the crop's is {@link ModItems#STAR_CRYSTAL}.
 */
public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "goety_astrology");

    public static final RegistryObject<FocusLensBlock> FOCUS_LENS = BLOCKS.register("focus_lens",
            () -> new FocusLensBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(1.5F, 6.0F).m_60918_(SoundType.f_154654_).m_60955_()));
    /**
     * Blocks register before items, so each block's get() inside these item suppliers is already
     * bound.
     */
    public static final RegistryObject<Item> FOCUS_LENS_ITEM = ModItems.ITEMS.register("focus_lens",
            () -> new BlockItem(FOCUS_LENS.get(), new Item.Properties()));

    public static final RegistryObject<TributeAltarBlock> TRIBUTE_ALTAR = BLOCKS.register("tribute_altar",
            () -> new TributeAltarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_56742_).m_60955_()));
    public static final RegistryObject<Item> TRIBUTE_ALTAR_ITEM = ModItems.ITEMS.register("tribute_altar",
            () -> new BlockItem(TRIBUTE_ALTAR.get(), new Item.Properties()));

    public static final RegistryObject<AstralTelescopeBlock> ASTRAL_TELESCOPE = BLOCKS.register("astral_telescope",
            () -> new AstralTelescopeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(2.0F, 6.0F).m_60918_(SoundType.f_56743_).m_60955_()));

    public static final RegistryObject<LunaticRingPlushBlock> LUNATIC_RING_PLUSH = BLOCKS.register("lunatic_ring_plush",
            () -> new LunaticRingPlushBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.8F).m_60918_(SoundType.f_56745_).m_60955_()));
    public static final RegistryObject<Item> LUNATIC_RING_PLUSH_ITEM = ModItems.ITEMS.register("lunatic_ring_plush",
            () -> new LunaticRingPlushBlockItem(LUNATIC_RING_PLUSH.get(), new Item.Properties().m_41487_(1)));

    public static final RegistryObject<WmcjPlushBlock> WMCJ_PLUSH = BLOCKS.register("wmcj_plush",
            () -> new WmcjPlushBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.8F).m_60918_(SoundType.f_56745_).m_60955_()));
    public static final RegistryObject<Item> WMCJ_PLUSH_ITEM = ModItems.ITEMS.register("wmcj_plush",
            () -> new WmcjPlushBlockItem(WMCJ_PLUSH.get(), new Item.Properties().m_41487_(1)));

    /** A night flower; bone meal on grass brings it up after dark (see ModEvents). */
    public static final RegistryObject<FlowerBlock> MOONFLOWER = BLOCKS.register("moonflower",
            () -> new FlowerBlock(() -> MobEffects.f_19611_, 5, BlockBehaviour.Properties.m_284310_()
                    .m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final RegistryObject<Item> MOONFLOWER_ITEM = ModItems.ITEMS.register("moonflower",
            () -> new BlockItem(MOONFLOWER.get(), new Item.Properties()));

    /** Planted by its seed item, ModItems.STAR_CRYSTAL, so it has no item of its own. */
    public static final RegistryObject<StarCrystalCropBlock> STAR_CRYSTAL_CROP = BLOCKS.register("star_crystal_crop",
            () -> new StarCrystalCropBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_154654_)));
}
