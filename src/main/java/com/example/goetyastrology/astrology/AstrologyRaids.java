package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModEntityTypes;

import net.minecraft.world.entity.raid.Raid;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the astrologer as a raider type, once, on the first server-side
 * level load, with its per-wave spawn counts.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class AstrologyRaids {
    private static final String ASTROLOGER_RAIDER = "GOETYASTROLOGY_ASTROLOGER";
    /**
     * One spawn count per raid wave; the first entry is 0, so no astrologer comes in that wave.
     */
    private static final int[] ASTROLOGER_WAVES = {0, 1, 1, 2, 2, 2, 3, 3};
    /**
     * Never reset, so the raider type is created at most once per process, however many levels
     * load.
     */
    private static boolean registered;

    private AstrologyRaids() {
    }

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        // Later loads return here, so registration is not repeated.
        if (registered || event.getLevel().m_5776_()) {
            return;
        }
        registered = true;
        Raid.RaiderType.create(ASTROLOGER_RAIDER, ModEntityTypes.ASTROLOGER.get(), ASTROLOGER_WAVES);
    }
}
