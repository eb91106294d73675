/*
 * Container menu for the Mercury focus with slot 0 as a potion input, slots 1 to 27 the main
 * inventory and 28 to 36 the hotbar. Any change to the input calls onInputChanged, which, on the
 * server only, teaches the held focus, takes one item and resends the library. Button ids toggle
 * learned entries by index. Closing returns the input stack, and the menu stays valid only while
 * the hand still holds a Mercury focus.
 */
package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModMenus;
import com.example.goetyastrology.ModNetwork;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** The Mercury focus menu — the potion slot up top, your inventory below. Server side of the
 *  selection: every click lands here, works `MercuryLibrary`, and pushes the fresh library back
 *  over the wire to that player's screen. */
public class MercuryFocusMenu extends AbstractContainerMenu {
    /** Where screens draw the single slot. */
    public static final int INPUT_X = 8;
    public static final int INPUT_Y = 18;

    /**
     * Slot index bounds, end-exclusive: 0 is the input, 1 to 27 the inventory rows, 28 to 36 the
     * hotbar.
     */
    private static final int INV_START = 1;
    private static final int INV_END = 28;
    private static final int HOTBAR_END = 37;

    /**
     * The focus is read from this hand each time instead of being cached, so writes land on the
     * stack actually held.
     */
    private final InteractionHand hand;
    private final Player player;
    private final Container input;
    /** Set while the consumed input is removed, so the resulting change callback does not
     *  re-enter learning. */
    private boolean learning;

    /**
     * Client constructor; reads the hand that MercuryFocusItem wrote into the buffer.
     */
    public MercuryFocusMenu(int containerId, Inventory inventory, FriendlyByteBuf data) {
        this(containerId, inventory, data.m_130066_(InteractionHand.class));
    }

    public MercuryFocusMenu(int containerId, Inventory inventory, InteractionHand hand) {
        super(ModMenus.MERCURY_FOCUS.get(), containerId);
        this.hand = hand;
        this.player = inventory.f_35978_;
        // Overriding the change hook routes every change to the single slot, including removals,
        // into onInputChanged.
        this.input = new SimpleContainer(1) {
            @Override
            public void m_6596_() {
                super.m_6596_();
                onInputChanged();
            }
        };

        this.m_38897_(new Slot(this.input, 0, INPUT_X, INPUT_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Non-learnable stacks are refused here; shift-clicks are checked separately in
                // m_7648_.
                return MercuryLibrary.isLearnable(stack);
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory index col + row * 9 + 9: row 0 col 0 is index 9, row 2 col 8 is 35.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 in one row at y 198.
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 198));
        }
    }

    private ItemStack focus() {
        return this.player.m_21120_(this.hand);
    }

    private void onInputChanged() {
        // Client copies of the menu never learn, so only the server mutates the focus.
        if (this.learning || !(this.player instanceof ServerPlayer serverPlayer)) {
            return;
        }
        ItemStack in = this.input.m_8020_(0);
        if (in.m_41619_() || !MercuryLibrary.isLearnable(in)) {
            return;
        }
        // When learn reports no change, such as a weaker copy of a known effect, the input is left
        // in place.
        if (MercuryLibrary.learn(focus(), in)) {
            this.learning = true;
            // Only one item is taken per learning, so a stack of several potions keeps the rest in
            // the slot.
            this.input.m_7407_(0, 1);
            this.learning = false;
            // Sent only after a change, so the screen matches the stored library.
            ModNetwork.sendMercuryLibrary(serverPlayer, focus());
        }
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return false;
        }
        // id is an index into the learned list's order; a full selection or a bad index changes
        // nothing and sends nothing, though the click still returns true.
        if (MercuryLibrary.toggle(focus(), id)) {
            ModNetwork.sendMercuryLibrary(serverPlayer, focus());
        }
        return true;
    }

    /** Returns the input stack to the player — a menu opened in hand must not eat items. */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Gives back whatever is still in the input slot.
        this.m_150411_(player, this.input);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) {
            return result;
        }
        ItemStack stack = slot.m_7993_();
        result = stack.m_41777_();
        if (index < INV_START) {
            // Moves the input into slots 1 to 36, since HOTBAR_END is exclusive.
            if (!this.m_38903_(stack, INV_START, HOTBAR_END, true)) {
                return ItemStack.f_41583_;
            }
        } else {
            // Stacks the input slot would refuse are not moved at all.
            if (!MercuryLibrary.isLearnable(stack)) {
                return ItemStack.f_41583_;
            }
            if (!this.m_38903_(stack, 0, INV_START, false)) {
                return ItemStack.f_41583_;
            }
        }
        // An emptied slot is cleared; otherwise it is marked changed so the remainder updates.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Switching the held item away from a Mercury focus ends the menu.
        return player.m_21120_(this.hand).m_41720_() instanceof MercuryFocusItem;
    }
}
