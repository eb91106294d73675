/*
 * Registers the one menu type of the goety_astrology namespace, so server and client can build the
 * Mercury focus menu by the same ID.
 */
package com.example.goetyastrology;

import com.example.goetyastrology.astrology.MercuryFocusMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "goety_astrology");

    /**
     * IForgeMenuType.create builds a type whose client side calls the (windowId, inventory,
     * buffer) constructor with extra data the server sends when opening.
     */
    public static final RegistryObject<MenuType<MercuryFocusMenu>> MERCURY_FOCUS =
            MENUS.register("mercury_focus", () -> IForgeMenuType.create(MercuryFocusMenu::new));
}
