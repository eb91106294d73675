/*
 * Block item for the plush that also works as a Curios accessory. It can be equipped by
 * right-click or from use, it hides its attribute tooltip, and it shows its name in the celestial
 * style. On the client it supplies a WmcjPlushItemRenderer that is built on first request.
 */
package com.example.goetyastrology;

import com.example.goetyastrology.client.WmcjPlushItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class WmcjPlushBlockItem extends BlockItem implements ICurioItem, AstrologyStyled {
    public WmcjPlushBlockItem(WmcjPlushBlock block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Takes the string of the Component built from the m_5524_() key and restyles it through
        // AstrologyFont.celestial.
        return AstrologyFont.celestial(Component.m_237115_(this.m_5524_()).getString());
    }

    @Override
    public boolean canRightClickEquip(ItemStack stack) {
        return true;
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public boolean showAttributesTooltip(String identifier, ItemStack stack) {
        // Hides the attribute tooltip for every slot identifier.
        return false;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private WmcjPlushItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is created on the first getCustomRenderer call, and this extension
                // instance reuses it on every later call.
                if (this.renderer == null) {
                    this.renderer = new WmcjPlushItemRenderer();
                }
                return this.renderer;
            }
        });
    }
}
