package com.example.goetyastrology;

import com.example.goetyastrology.client.LunaticRingPlushItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * The item form of the Lunatic plush. It places the plush block, can be equipped as a curio
 * (by right-click or from use) without an attributes tooltip, and is drawn by
 * {@link LunaticRingPlushItemRenderer}.
 *
 * @see LunaticRingPlushBlock
 * @see LunaticRingPlushBlockEntity
 */
public class LunaticRingPlushBlockItem extends BlockItem implements ICurioItem, AstrologyStyled    {
    public LunaticRingPlushBlockItem(LunaticRingPlushBlock block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The translation is resolved to plain text first, then restyled in the celestial font.
        return AstrologyFont.celestial(Component.m_237115_(this.m_5524_()).getString());
    }

    public boolean canRightClickEquip(ItemStack stack) {
        return true;
    }

    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    public boolean showAttributesTooltip(String identifier, ItemStack stack) {
        return false;
    }

    /**
     * This is called once per item. Every stack of the item shares the extension below.
     */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private LunaticRingPlushItemRenderer renderer;

            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first render request, not when the extension is
                // registered, and the same instance is reused after that.
                if (this.renderer == null) {
                    this.renderer = new LunaticRingPlushItemRenderer();
                }
                return this.renderer;
            }
        });
    }
}
