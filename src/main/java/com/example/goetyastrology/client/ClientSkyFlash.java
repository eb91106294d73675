package com.example.goetyastrology.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A full-screen coloured flash drawn over the HUD as a series of timed pulses.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientSkyFlash {
    private static final int MAX_PULSES = 12;

    /** Current flash colour components. */
    private static int red;
    private static int green;
    private static int blue;
    private static int pulsesLeft;
    private static int intervalTicks;
    private static int flashTicks;
    /** Configured peak opacity for the current set of pulses. */
    private static float strength;
    /** Start of the pulse currently playing; sentinel when none. */
    private static long pulseStart = Long.MIN_VALUE;
    /** World tick when the next queued pulse fires. */
    private static long nextPulseAt;
    private static boolean running;

    private ClientSkyFlash() {
    }

    /** Start a series of pulses of the given rgb colour at the given peak strength. */
    public static void start(int rgb, int pulses, int interval, int flash, float strengthIn) {
        // The top byte of rgb is ignored. Opacity comes only from strength.
        red = (rgb >> 16) & 0xFF;
        green = (rgb >> 8) & 0xFF;
        blue = rgb & 0xFF;
        // Pulse count is held to 1..12, and interval and flash length to at least one tick each.
        // The first pulse flashes at once, so it is spent here.
        pulsesLeft = Mth.m_14045_(pulses, 1, MAX_PULSES) - 1;
        intervalTicks = Math.max(1, interval);
        flashTicks = Math.max(1, flash);
        strength = Mth.m_14036_(strengthIn, 0.0F, 1.0F);
        Minecraft mc = Minecraft.m_91087_();
        // With no level loaded, timing starts from 0.
        long now = mc.f_91073_ != null ? mc.f_91073_.m_46467_() : 0L;
        // Cancel any in-flight pulse and restart cleanly from now.
        pulseStart = now;
        nextPulseAt = now + intervalTicks;
        running = true;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (!running) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) {
            running = false;
            return;
        }
        long now = mc.f_91073_.m_46467_();
        // Fire the next pulse when its time arrives.
        if (now >= nextPulseAt) {
            // Stop at the next due time once every pulse has been used.
            if (pulsesLeft <= 0) {
                running = false;
                return;
            }
            pulsesLeft--;
            pulseStart = now;
            nextPulseAt = now + intervalTicks;
        }
        float p = 0.0F; // current opacity scalar
        // Partial tick pushes t slightly past 1 on the last tick. The resulting negative p is
        // caught by the threshold below.
        if (pulseStart != Long.MIN_VALUE && now >= pulseStart && now <= pulseStart + flashTicks) {
            float t = (now - pulseStart + mc.m_91296_()) / (float) flashTicks;
            // Quadratic fall-off: stays bright at first, then fades quickly.
            p = strength * (1.0F - t * t);
        }
        if (p <= 0.01F) {
            // Pulse spent and none left → done.
            if (pulsesLeft <= 0 && now >= nextPulseAt) running = false;
            return;
        }
        // Alpha goes in the top byte of the ARGB fill colour, e.g. p = 0.5 gives 0x7F.
        int a = (int) (Mth.m_14036_(p, 0.0F, 1.0F) * 255.0F) << 24;
        GuiGraphics gui = event.getGuiGraphics();
        int w = gui.m_280182_();
        int h = gui.m_280206_();
        gui.m_280509_(0, 0, w, h, a | (red << 16) | (green << 8) | blue);
    }
}
