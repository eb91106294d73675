// Stand-in for Goety's ModItems: the Goety items the mod names, and the plain wands and focus a player
// casts with, registered as goety:<name> when this class loads.
package com.Polarice3.Goety.common.items;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import com.Polarice3.Goety.common.items.magic.DarkWand;
import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.Polarice3.Goety.common.magic.spells.necromancy.SkeletonSpell;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only the few Goety items listed here exist in this stub, while Goety itself registers far more
 * items under the goety namespace.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "goety");
    public static final RegistryObject<Item> NAMELESS_STAFF = ITEMS.register("nameless_staff",
            () -> new DarkStaff(DarkWand.wandProperties(), 5.0D, -2.4D, SpellType.NONE));
    public static final RegistryObject<Item> DARK_WAND = ITEMS.register("dark_wand", () -> new DarkWand(SpellType.NONE));
    public static final RegistryObject<Item> NECRO_STAFF = ITEMS.register("necro_staff",
            () -> new DarkStaff(DarkWand.wandProperties(), 4.0D, -2.4D, SpellType.NECROMANCY));
    public static final RegistryObject<Item> SKELETON_FOCUS = ITEMS.register("skeleton_focus", () -> new MagicFocus(new SkeletonSpell()));
    public static final RegistryObject<Item> ECTOPLASM = ITEMS.register("ectoplasm", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMPTY_SOUL_JAR = ITEMS.register("empty_soul_jar", () -> new Item(new Item.Properties().m_41487_(16)));

    static {
        ITEMS.addEntries(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.ITEMS));
    }
}
