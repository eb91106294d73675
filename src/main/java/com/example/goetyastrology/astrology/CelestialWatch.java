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
 * Records a sighting of a celestial body: under a readable sky and open sky above, a player who
 * keeps a spyglass on a naked-eye body, or a {@link HeldTelescopeItem} on any body, for
 * {@link #WATCH_FOR} ticks records it. A watch not refreshed within {@link #FORGET_AFTER} ticks
 * starts over.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class CelestialWatch {

    /** Ticks the gaze must stay on one body, as long as the telescope takes to reveal it. */
    private static final int WATCH_FOR = 40;
    /** Ticks the watch survives without a hit before starting over. */
    private static final int FORGET_AFTER = 3;

    private static final Map<UUID, Watch> WATCHES = new HashMap<>();

    private static final class Watch {
        private long day = Long.MIN_VALUE;
        private int body = -1;
        private int ticks;
        private long seenAt;
    }

    private CelestialWatch() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END
                || !(event.player instanceof ServerPlayer player)
                || !(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // Recording needs a readable sky, a lens in use and open sky above the player.
        if (!StarChart.skyIsReadable(level) || !player.m_6117_()
                || !OpenSky.above(level, player.m_20183_())) {
            WATCHES.remove(player.m_20148_());
            return;
        }
        ItemStack lens = player.m_21211_();
        boolean telescope = lens.m_41720_() instanceof HeldTelescopeItem;
        if (!telescope && !lens.m_150930_(Items.f_151059_)) {
            WATCHES.remove(player.m_20148_());
            return;
        }
        // A spyglass shows the naked-eye sky; the telescope shows the lens-only bodies too.
        CelestialBody body = StarChart.aimedAt(level, player.m_20252_(1.0f), telescope, 1.0f);
        if (body == null || AstrologySightings.has(player, body)) {
            return;
        }
        Watch watch = WATCHES.get(player.m_20148_());
        if (watch == null) {
            watch = new Watch();
            WATCHES.put(player.m_20148_(), watch);
        }
        if (!settled(level, watch, StarChart.day(level), body)) {
            return;
        }
        WATCHES.remove(player.m_20148_());

        AstrologySightings.record(player, body);
        player.m_5661_(Component.m_237110_("info.goety_astrology.celestial.recorded",
                Component.m_237115_(body.nameKey()).m_130940_(ChatFormatting.GOLD),
                AstrologySightings.all(player).size(), CelestialBody.values().length), false);
        player.m_5661_(Component.m_237115_(body.loreKey()).m_130940_(ChatFormatting.DARK_AQUA), true);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_144243_, player.m_5720_(), 0.8f, 1.7f);
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        WATCHES.remove(event.getEntity().m_20148_());
    }

    /** Advances the watch by this look. {@code true} only once {@link #WATCH_FOR} ticks settle in. */
    private static boolean settled(ServerLevel level, Watch watch, long day, CelestialBody body) {
        long now = level.m_46467_();
        if (watch.day != day || watch.body != body.ordinal() || now - watch.seenAt > FORGET_AFTER) {
            watch.day = day;
            watch.body = body.ordinal();
            watch.ticks = 1;
            watch.seenAt = now;
            return false;
        }
        watch.seenAt = now;
        return ++watch.ticks >= WATCH_FOR;
    }
}
