package com.example.goetyastrology;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/** Keeps each of the mod's curios to one worn copy. */
public final class AstrologyCurios {

    private AstrologyCurios() {
    }

    /** Equip guard: true unless the wearer already wears this curio in another slot. */
    public static boolean alone(SlotContext slotContext, ItemStack stack) {
        return CuriosApi.getCuriosInventory(slotContext.entity())
                .map(curios -> curios.findCurios(stack.m_41720_()).stream()
                        .allMatch(worn -> sameSlot(worn.slotContext(), slotContext)))
                .orElse(true);
    }

    /**
     * Takes off every extra copy of a curio of this mod that the player wears more than once; the
     * first copy found stays on, the others go back to the inventory, or to the ground when it is full.
     */
    public static void enforceSingle(Player player) {
        CuriosApi.getCuriosInventory(player).ifPresent(curios -> {
            Set<Item> worn = new HashSet<>();
            for (SlotResult result : curios.findCurios(AstrologyCurios::isAstrologyCurio)) {
                if (worn.add(result.stack().m_41720_())) continue;
                SlotContext slot = result.slotContext();
                curios.setEquippedCurio(slot.identifier(), slot.index(), ItemStack.f_41583_);
                ItemStack extra = result.stack();
                if (!player.m_150109_().m_36054_(extra) || !extra.m_41619_()) player.m_36176_(extra, false);
            }
        });
    }

    private static boolean isAstrologyCurio(ItemStack stack) {
        var id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return stack.m_41720_() instanceof ICurioItem && id != null && id.m_135827_().equals("goety_astrology");
    }

    private static boolean sameSlot(SlotContext a, SlotContext b) {
        return a.identifier().equals(b.identifier()) && a.index() == b.index();
    }
}
