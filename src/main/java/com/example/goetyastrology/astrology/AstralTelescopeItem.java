package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

/**
 * Places the Astral Telescope block ({@link ModBlocks#ASTRAL_TELESCOPE}); it shares the block's
 * path "astral_telescope". Also the astral ritual's JEI icon.
 */
public class AstralTelescopeItem extends BlockItem {
    public AstralTelescopeItem() {
        // The block is looked up here, inside the item supplier, because blocks register before items.
        super(ModBlocks.ASTRAL_TELESCOPE.get(), new Item.Properties());
    }
}
