// Stand-in for Forge's NetworkHooks: opens a menu for a server player. The extra data is written as Forge
// writes it for the client; no client copy of the menu is made here, as no client player exists.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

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
        AbstractContainerMenu menu = provider.m_7208_(previous % 100 + 1, player.m_150109_(), player);
        if (menu != null) player.f_36096_ = menu;
    }
}
