// Stand-in for Minecraft's CreativeModeInventoryScreen: the creative inventory, a 195x136 panel for the selected
// tab, whose name it labels; no item grid is modelled.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    private static CreativeModeTab f_98507_;

    public CreativeModeInventoryScreen(Player player) {
        super(new ItemPickerMenu(), player.m_150109_(), Component.m_237113_(""));
        this.f_97726_ = 195;
        this.f_97727_ = 136;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // A plain grey fill stands in for Minecraft's tab texture, tabs and scroll bar.
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xFFC6C6C6);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Minecraft draws it only if the tab shows its title.
        if (f_98507_ != null) graphics.m_280614_(f_96547_, f_98507_.m_40786_(), 8, 6, 0x404040, false);
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {
        public ItemPickerMenu() {
            super(null, 0);
        }

        @Override
        public ItemStack m_7648_(Player player, int index) {
            return ItemStack.f_41583_;
        }

        @Override
        public boolean m_6875_(Player player) {
            return true;
        }
    }
}
