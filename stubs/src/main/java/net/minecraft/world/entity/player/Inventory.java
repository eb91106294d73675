// Stand-in for Minecraft's Inventory: a player's 36 main slots (0-8 the hotbar, one selected), 4 armour
// slots and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory implements net.minecraft.world.Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /**
     * Puts the stack into the main slots: onto matching stacks first, then into the first free slot.
     * The given stack shrinks by what was taken; true when anything was (a creative player takes all).
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        // Stacking here scans the main slots from 0. Minecraft's Inventory tries the selected
        // hotbar slot and then the off hand before the other main slots.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack held = f_35974_.get(i);
            if (!held.m_41619_() && held.m_41753_() && held.m_150930_(stack.m_41720_())
                    && String.valueOf(held.m_41783_()).equals(String.valueOf(stack.m_41783_()))) {
                int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                held.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        // Damaged items also reach free slots only after stacking here; Minecraft sends a damaged
        // stack straight to a free slot.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        if (stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) stack.m_41764_(0);
        return stack.m_41613_() < before;
    }
    // --- Container view (block layer): main slots 0-35, armour 36-39, off hand 40 ---

    public int f_35979_;

    private java.util.List<ItemStack> part(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
    }

    private int index(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public boolean m_7983_() {
        for (int i = 0; i < 41; i++) if (!m_8020_(i).m_41619_()) return false;
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < 41 ? part(slot).get(index(slot)) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return slot >= 0 && slot < 41 ? net.minecraft.world.ContainerHelper.m_18969_(part(slot), index(slot), amount) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return slot >= 0 && slot < 41 ? net.minecraft.world.ContainerHelper.m_18966_(part(slot), index(slot)) : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < 41) part(slot).set(index(slot), stack);
    }

    @Override
    public void m_6596_() {
        ++f_35979_;
    }

    @Override
    public boolean m_6542_(Player player) {
        return !f_35978_.m_213877_() && player.m_20280_(f_35978_) <= 64.0D;
    }

    @Override
    public void m_6211_() {
        f_35974_.clear();
        f_35975_.clear();
        f_35976_.clear();
    }
}
