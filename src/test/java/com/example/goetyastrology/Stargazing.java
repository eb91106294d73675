package com.example.goetyastrology;

import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.StarChart;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** A player raising a lens at the night sky and keeping it on one body, as by the mouse. */
public final class Stargazing {
    private Stargazing() {
    }

    /** Sets the first night time from {@code from} on when every body is up, alone in the glass, for a while. */
    public static long nightWith(ServerLevel level, long from, CelestialBody... bodies) {
        for (long time = from; ; time += 100) {
            boolean all = true;
            for (CelestialBody body : bodies) {
                level.m_8615_(time);
                Vec3 dir = StarChart.direction(level, body, 0);
                all &= dir != null && StarChart.aimedAt(level, dir, true, 0) == body;
                level.m_8615_(time + 600);
                all &= StarChart.direction(level, body, 0) != null;
            }
            level.m_8615_(time);
            if (all) return time;
        }
    }

    /** Raises {@code lens} in the off hand and follows {@code body} with it for 45 ticks, then lowers it. */
    public static void gaze(MinecraftServer server, ServerPlayer player, Item lens, CelestialBody body) {
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(lens));
        player.m_21120_(InteractionHand.OFF_HAND).m_41682_(player.m_9236_(), player, InteractionHand.OFF_HAND);
        for (int i = 0; i < 45; i++) {
            Vec3 dir = StarChart.direction(player.m_9236_(), body, 0);
            player.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_().m_82549_(dir.m_82490_(100)));
            server.m_5705_();
        }
        player.m_5810_();
    }
}
