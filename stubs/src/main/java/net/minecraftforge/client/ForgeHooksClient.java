// Stand-in for Forge's ForgeHooksClient: the GUI far plane and the FOV-modifier hook.
package net.minecraftforge.client;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
    /** The GUI projection's far plane with no layered screens open. */
    public static float getGuiFarPlane() {
        return 11000.0F;
    }

    public static float getFieldOfViewModifier(Player player, float fovModifier) {
        ComputeFovModifierEvent event = new ComputeFovModifierEvent(player, fovModifier);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewFovModifier();
    }
}
