// Stand-in for Goety's ModItems: the Goety items the mod names, registered as goety:<name> when this
// class loads.
package com.Polarice3.Goety.common.items;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import com.Polarice3.Goety.common.items.magic.DarkWand;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "goety");
    public static final RegistryObject<Item> NAMELESS_STAFF = ITEMS.register("nameless_staff",
            () -> new DarkStaff(DarkWand.wandProperties(), 5.0D, -2.4D, SpellType.NONE));
    public static final RegistryObject<Item> EMPTY_SOUL_JAR = ITEMS.register("empty_soul_jar", () -> new Item(new Item.Properties().m_41487_(16)));

    static {
        ITEMS.addEntries(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.ITEMS));
    }
}
