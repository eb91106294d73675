package com.example.goetyastrology.celestial;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

/**
 * Global switch for whether the celestial bodies are awake in the Overworld. Natural Lunatic
 * Moons only roll while they are awake.
 */
public final class CelestialActivity {

    private CelestialActivity() { }

    /** True only for a server-side Overworld whose saved state says the bodies are awake. */
    public static boolean isAwake(Level level) {
        // The dimension check runs first, so CelestialActivityData.get is never reached for
        // another dimension. The pattern match supplies the ServerLevel that get needs, and a
        // client level reads false.
        return level.m_46472_() == Level.f_46428_
                && level instanceof ServerLevel sl
                && CelestialActivityData.get(sl).isAwake();
    }

    /** Wakes the celestial bodies and tells every player in the level. Returns false outside the
     * Overworld or when already awake. */
    public static boolean awaken(ServerLevel level) {
        // A false from setAwake means already awake, per the contract above. The announcement is
        // skipped then, so players are told only on a real change.
        if (level.m_46472_() != Level.f_46428_ || !CelestialActivityData.get(level).setAwake(true)) {
            return false;
        }
        announce(level, awakenMessage());
        return true;
    }

    /**
     * Wakes the celestial bodies without any player feedback. Returns false outside the
     * Overworld or when already awake.
     */
    public static boolean awakenSilently(ServerLevel level) {
        // Short-circuit: outside the Overworld the saved data is never loaded or touched.
        return level.m_46472_() == Level.f_46428_
                && CelestialActivityData.get(level).setAwake(true);
    }

    /**
     * Calms the celestial bodies without any player feedback. Returns false when already quiet.
     */
    public static boolean quietSilently(ServerLevel level) {
        return CelestialActivityData.get(level).setAwake(false);
    }

    /** Calms the celestial bodies and tells every player in the level. Returns false when already quiet. */
    public static boolean quiet(ServerLevel level) {
        if (!CelestialActivityData.get(level).setAwake(false)) {
            return false;
        }
        announce(level, quietMessage());
        return true;
    }

    /** Translation key of the line shown when the bodies wake. */
    public static String awakenMessage() {
        return "info.goety_astrology.celestial.awaken";
    }

    /** Translation key of the line shown when the bodies go quiet. */
    public static String quietMessage() {
        return "info.goety_astrology.celestial.quiet";
    }

    /** Sends {@code key} to every player in the level and plays a soft ambient sound at each. */
    private static void announce(ServerLevel level, String key) {
        // Only players in this level are told; players in other dimensions get nothing.
        for (ServerPlayer player : level.m_6907_()) {
            player.m_5661_(Component.m_237115_(key), false);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11860_,
                    SoundSource.AMBIENT, 0.35F, 1.8F);
        }
    }
}
