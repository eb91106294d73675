// Stand-in for Forge's ServerStoppingEvent: posted on the FORGE bus as the server begins to stop, its levels still loaded.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStoppingEvent extends ServerLifecycleEvent {
    public ServerStoppingEvent(MinecraftServer server) {
        super(server);
    }
}
