// Stand-in for Forge's NetworkHooks: opens a menu for a server player. The extra data is written as Forge
// writes it, and the opening packet goes to the one client, which makes its copy of the menu from that data
// and shows the screen registered for the menu type.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        openScreen(player, provider, buf -> {
        });
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) return;
        int previous = player.f_36096_ == null ? 0 : player.f_36096_.f_38840_;
        player.m_6915_();
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        if (extraData.readableBytes() > 32600) throw new IllegalArgumentException("Invalid PacketBuffer for openGui, found " + extraData.readableBytes() + " bytes");
        int id = previous % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft != null) openOnClient(menu.m_6772_(), minecraft, id, provider.m_5446_(), extraData);
        player.f_36096_ = menu;
    }

    /** The client's handling of the opening packet, as Forge's OpenContainer handler does it. */
    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, Minecraft minecraft, int windowId, Component title,
                                                                       FriendlyByteBuf extraData) {
        MenuScreens.getScreenFactory(type, minecraft, windowId, title).ifPresent(factory -> {
            T menu = type.create(windowId, minecraft.f_91074_.m_150109_(), extraData);
            minecraft.f_91074_.f_36096_ = menu;
            minecraft.m_91152_(factory.m_96214_(menu, minecraft.f_91074_.m_150109_(), title));
        });
    }
}
