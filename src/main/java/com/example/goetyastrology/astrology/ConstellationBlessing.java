package com.example.goetyastrology.astrology;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The <b>constellation blessing</b>: every 40 ticks, a server player whose dimension type allows it
 * receives the blessing of the current zodiac sign, but only if they have recorded a sighting of
 * that sign ({@link AstrologySightings}).
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class ConstellationBlessing {

    private ConstellationBlessing() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END
                || !(event.player instanceof ServerPlayer player)
                || !(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // Checked every 40 ticks (two seconds).
        if (level.m_46467_() % 40L != 0L || !level.m_6042_().f_223549_()) {
            return;
        }
        ZodiacSign sign = ZodiacSign.current(StarChart.day(level));
        // Only a sign the player has sighted blesses them.
        if (!AstrologySightings.hasSign(player, sign)) {
            return;
        }
        sign.bless(player);
    }
}
