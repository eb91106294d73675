/*
 * Registers one creative tab that shows every entry of ModItems.ITEMS, block items from ModBlocks
 * included, in register order, with the Lunatic Halo as its icon; icon and contents are suppliers,
 * so items are looked up only when the tab is built.
 */
package com.example.goetyastrology;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Registry for the mod's creative tab. */
public class ModCreativeTabs {
    /**
     * Nothing here registers until GoetyAstrology attaches this register to the mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "goety_astrology");

    /** Every item of the mod, under the Lunatic Halo's icon. */
    public static final RegistryObject<CreativeModeTab> LUNATIC_HALO_TAB = CREATIVE_MODE_TABS.register("lunatic_halo_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.goety_astrology.lunatic_halo_tab"))
                    .m_257737_(() -> new ItemStack(ModItems.LUNATIC_HALO.get()))
                    .m_257501_((parameters, output) -> ModItems.ITEMS.getEntries()
                            .forEach(item -> output.m_246342_(new ItemStack(item.get()))))
                    .m_257652_());
}
