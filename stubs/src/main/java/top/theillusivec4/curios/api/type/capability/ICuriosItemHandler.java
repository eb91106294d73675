// Stand-in for Curios' ICuriosItemHandler: an entity's curio slots by identifier ("head", "body", "ring"...,
// made as they are filled). Setting a slot swaps the attribute modifiers the old and new curio give.
package top.theillusivec4.curios.api.type.capability;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, ItemStack[]> slots = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer) {
        this.wearer = wearer;
    }

    public ItemStack getStackInSlot(String identifier, int index) {
        ItemStack[] stacks = slots.get(identifier);
        return stacks == null || index >= stacks.length || stacks[index] == null ? ItemStack.f_41583_ : stacks[index];
    }

    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        ItemStack[] stacks = slots.computeIfAbsent(identifier, id -> new ItemStack[0]);
        // Slots are made or grown on demand here, while Curios fills only slot types and indices
        // the entity already has and ignores others.
        if (index >= stacks.length) slots.put(identifier, stacks = java.util.Arrays.copyOf(stacks, index + 1));
        SlotContext context = new SlotContext(identifier, wearer, index, false, true);
        UUID uuid = UUID.nameUUIDFromBytes((identifier + index).getBytes());
        ItemStack old = getStackInSlot(identifier, index);
        // Modifiers change at once here, while Curios applies them on the wearer's next tick.
        if (old.m_41720_() instanceof ICurioItem curio) curio.getAttributeModifiers(context, uuid, old).forEach((a, m) -> {
            AttributeInstance i = wearer.m_21051_(a);
            if (i != null) i.m_22120_(m.m_22209_());
        });
        stacks[index] = stack;
        if (stack.m_41720_() instanceof ICurioItem curio) curio.getAttributeModifiers(context, uuid, stack).forEach((a, m) -> {
            AttributeInstance i = wearer.m_21051_(a);
            if (i != null && i.m_22111_(m.m_22209_()) == null) i.m_22118_(m);
        });
    }

    public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        List<SlotResult> out = new ArrayList<>();
        slots.forEach((id, stacks) -> {
            for (int i = 0; i < stacks.length; i++) {
                if (stacks[i] != null && !stacks[i].m_41619_() && filter.test(stacks[i])) {
                    out.add(new SlotResult(new SlotContext(id, wearer, i, false, true), stacks[i]));
                }
            }
        });
        return out;
    }

    public List<SlotResult> findCurios(Item item) {
        return findCurios(stack -> stack.m_150930_(item));
    }

    public Optional<SlotResult> findFirstCurio(Item item) {
        return findCurios(item).stream().findFirst();
    }

    public boolean isEquipped(Item item) {
        return !findCurios(item).isEmpty();
    }
}
