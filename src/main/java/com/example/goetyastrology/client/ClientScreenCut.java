package com.example.goetyastrology.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A white slash across the screen at a given angle, drawn over the HUD and fading out.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientScreenCut {
    private static final int CUT_TICKS = 8;
    /** Half the slash's thickness at its start, in GUI pixels. */
    private static final float HALF_WIDTH = 3.0F;

    private static float angle;
    /** World tick the cut started; sentinel when none. */
    private static long startTick = Long.MIN_VALUE;

    private ClientScreenCut() {
    }

    /** Starts a cut along the given angle, in degrees from the horizontal. */
    public static void show(float angleDegrees) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91073_ == null) return;
        angle = angleDegrees;
        startTick = mc.f_91073_.m_46467_();
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (startTick == Long.MIN_VALUE || mc.f_91073_ == null) return;
        float t = (mc.f_91073_.m_46467_() - startTick + mc.m_91296_()) / CUT_TICKS;
        if (t >= 1.0F) {
            startTick = Long.MIN_VALUE;
            return;
        }
        GuiGraphics gui = event.getGuiGraphics();
        int w = gui.m_280182_();
        int h = gui.m_280206_();
        // The slash thins and fades as it ages.
        float half = HALF_WIDTH * (1.0F - t);
        int alpha = (int) ((1.0F - t) * 255.0F) << 24;
        float rad = (float) Math.toRadians(angle);
        float dx = Mth.m_14089_(rad);
        float dy = Mth.m_14031_(rad);
        float length = (float) Math.sqrt(w * w + h * h);
        // Drawn as a row of small squares along the line through the screen centre.
        for (float s = -length / 2.0F; s <= length / 2.0F; s += half) {
            int x = (int) (w / 2.0F + dx * s);
            int y = (int) (h / 2.0F + dy * s);
            gui.m_280509_(x - (int) half, y - (int) half, x + (int) half + 1, y + (int) half + 1, alpha | 0xFFFFFF);
        }
    }
}
