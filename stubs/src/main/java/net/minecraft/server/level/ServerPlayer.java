// Stand-in for Minecraft's ServerPlayer: a player on the server, in a ServerLevel, with a game mode.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private GameType gameMode = GameType.SURVIVAL;
    /** How this player's item use, block use and block breaking are carried out. */
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public boolean m_143403_(GameType mode) {
        gameMode = mode;
        return true;
    }

    @Override
    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }
}
