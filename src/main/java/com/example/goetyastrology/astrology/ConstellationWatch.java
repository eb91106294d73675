package com.example.goetyastrology.astrology;

import com.example.goetyastrology.OpenSky;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Records a sighting of the in-season zodiac sign: under a readable sky and open sky above, a
 * player looking through a spyglass or {@link HeldTelescopeItem} at the day's constellation centre
 * for {@link #TRACE_FOR} ticks records the sign. A trace not refreshed within
 * {@link #FORGET_AFTER} ticks starts over.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class ConstellationWatch {

    /** Ticks the gaze must stay on the constellation: 40/20 = two seconds. */
    private static final int TRACE_FOR = 40;
    /** Ticks the trace survives without a hit before starting over. */
    private static final int FORGET_AFTER = 3;

    private static final Map<UUID, Trace> TRACES = new HashMap<>();

    private static final class Trace {
        private long day = Long.MIN_VALUE;
        private int sign = -1;
        private int ticks;
        private long seenAt;
    }

    private ConstellationWatch() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END
                || !(event.player instanceof ServerPlayer player)
                || !(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // No trace survives while the sky cannot be read.
        if (!StarChart.skyIsReadable(level)) {
            TRACES.remove(player.m_20148_());
            return;
        }
        ZodiacSign sign = Constellations.inSeason(level);
        if (AstrologySightings.hasSign(player, sign)) {
            return;
        }
        // Recording needs a lens in use and open sky above the player; otherwise the trace is dropped.
        if (!throughLens(player) || !OpenSky.above(level, player.m_20183_())) {
            TRACES.remove(player.m_20148_());
            return;
        }
        // The look must fall on today's constellation centre.
        if (!Constellations.aimedAt(level, player.m_20252_(1.0f))) {
            return;
        }
        Trace trace = TRACES.get(player.m_20148_());
        if (trace == null) {
            trace = new Trace();
            TRACES.put(player.m_20148_(), trace);
        }
        if (!settled(level, trace, StarChart.day(level), sign)) {
            return;
        }
        TRACES.remove(player.m_20148_());

        AstrologySightings.recordSign(player, sign);
        player.m_5661_(Component.m_237110_("info.goety_astrology.constellation.recorded",
                Component.m_237115_(sign.nameKey()).m_130940_(ChatFormatting.GOLD),
                AstrologySightings.allSigns(player).size(), ZodiacSign.values().length),
                false);
        player.m_5661_(Component.m_237115_(sign.loreKey()).m_130940_(ChatFormatting.LIGHT_PURPLE), true);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_144243_, player.m_5720_(), 0.8f, 1.4f);
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        TRACES.remove(event.getEntity().m_20148_());
    }

    /** True while the observer is looking through a {@link Items#f_151059_ spyglass} or a held {@link HeldTelescopeItem}. */
    private static boolean throughLens(ServerPlayer player) {
        if (!player.m_6117_()) {
            return false;
        }
        ItemStack lens = player.m_21211_();
        return lens.m_150930_(Items.f_151059_)
                || lens.m_41720_() instanceof HeldTelescopeItem;
    }

    /** Advances the trace by this look. {@code true} only once {@link #TRACE_FOR} ticks settle in. */
    private static boolean settled(ServerLevel level, Trace trace, long day, ZodiacSign sign) {
        long now = level.m_46467_();
        boolean sameTrace = trace.day == day && trace.sign == sign.ordinal();
        if (!sameTrace || now - trace.seenAt > FORGET_AFTER) {
            trace.day = day;
            trace.sign = sign.ordinal();
            trace.ticks = 1;
            trace.seenAt = now;
            return false;
        }
        trace.seenAt = now;
        return ++trace.ticks >= TRACE_FOR;
    }

}
