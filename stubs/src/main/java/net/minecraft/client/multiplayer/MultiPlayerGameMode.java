// Stand-in for Minecraft's MultiPlayerGameMode: the client's requests to the server; keeps the menu button clicks sent.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class MultiPlayerGameMode {
    /** Each click sent, as {containerId, buttonId}. */
    public final List<int[]> buttonClicks = new ArrayList<>();

    public MultiPlayerGameMode(Minecraft minecraft) {
    }

    public void m_105208_(int containerId, int buttonId) {
        buttonClicks.add(new int[] {containerId, buttonId});
    }
}
