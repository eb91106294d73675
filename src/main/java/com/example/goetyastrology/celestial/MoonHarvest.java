package com.example.goetyastrology.celestial;

import com.example.goetyastrology.ModNetwork;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * The moon is hidden for the rest of the in-game day on which it was taken.
 *
 * <ul>
 *   <li><b>Server</b>: reads the {@link MoonHarvestData} record.</li>
 *   <li><b>Client</b>: uses the state last synced from the server.</li>
 * </ul>
 */
public final class MoonHarvest {

    private MoonHarvest() { }

    private static final int DAY_LENGTH = 24000;

    /** The state last synced to this client. */
    private static boolean clientHidden;

    /** The in-game day number {@code level} is on (day 0, day 1, …). */
    public static long currentDay(Level level) {
        return Math.floorDiv(level.m_46468_(), DAY_LENGTH);
    }

    /** Whether the moon is hidden right now. */
    public static boolean isHidden(ServerLevel level) {
        MoonHarvestData data = MoonHarvestData.get(level);
        // Hidden only on the exact day taken. Any other day, even one reached by turning the clock
        // back, shows the moon.
        return data.isTaken() && currentDay(level) == data.getTakenDay();
    }

    /** Takes the moon for this day and tells the clients. */
    public static void take(ServerLevel level) {
        // Overwrites any earlier record, so taking again only moves the day.
        MoonHarvestData.get(level).setTakenDay(currentDay(level));
        ModNetwork.sendMoonHarvestState(level, true);
    }

    /**
     * Once the day has changed, clears the record and tells the clients the moon is back.
     */
    public static void tick(ServerLevel level) {
        MoonHarvestData data = MoonHarvestData.get(level);
        // Also fires when the clock goes backwards, since any day other than the taken one counts
        // as changed.
        if (data.isTaken() && currentDay(level) != data.getTakenDay()) {
            data.clear();
            // Broadcast only when the record is cleared, not every tick.
            ModNetwork.sendMoonHarvestState(level, false);
        }
    }

    /** Sends the current state to a single player. */
    public static void resync(ServerPlayer player) {
        if (player.m_9236_() instanceof ServerLevel level) {
            // Sends the state of the player's current level.
            ModNetwork.sendMoonHarvestState(player, isHidden(level));
        }
    }

    /** Mirrors {@link LunaticMoon#setClientActive}. */
    public static void setClientHidden(boolean hidden) {
        clientHidden = hidden;
    }

    public static boolean isClientHidden() {
        return clientHidden;
    }
}
