// Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it, with a game mode and the
// field-of-view modifier Forge lets mods change.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.ForgeHooksClient;

public abstract class AbstractClientPlayer extends Player {
    private GameType gameMode = GameType.SURVIVAL;

    protected AbstractClientPlayer(ClientLevel level) {
        super(level);
    }

    public void setGameMode(GameType mode) {
        gameMode = mode;
    }

    @Override
    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    /** 1 here (no walking-speed change), then passed through Forge's ComputeFovModifierEvent. */
    public float m_108565_() {
        return ForgeHooksClient.getFieldOfViewModifier(this, 1.0F);
    }
}
