// Stand-in for Minecraft's MultiPlayerGameMode: the client's requests to the server. A menu button click reaches
// the local player's server menu as the server handles the click packet.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.simple.SimpleChannel;

public class MultiPlayerGameMode {
    public MultiPlayerGameMode(Minecraft minecraft) {
    }

    /** The server clicks the button only on the menu of that id, for a player who is no spectator, while it is still valid. */
    public void m_105208_(int containerId, int buttonId) {
        ServerPlayer player = SimpleChannel.localPlayer;
        AbstractContainerMenu menu = player == null ? null : player.f_36096_;
        if (menu != null && menu.f_38840_ == containerId && !player.m_5833_() && menu.m_6875_(player)) menu.m_6366_(player, buttonId);
    }
}
