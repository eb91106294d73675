package com.example.goetyastrology.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** A camera shake that eases out over its length. */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientTremor {
    /** Degrees of yaw, pitch and roll at full strength. */
    private static final float MAX_DEGREES = 4.0F;

    private static int totalTicks;
    private static float strength;
    /** World tick the shake started; sentinel when none. */
    private static long startTick = Long.MIN_VALUE;

    private ClientTremor() {
    }

    /** Shakes the camera for the given ticks; a stronger shake replaces a weaker one. */
    public static void shake(int ticks, float strengthIn) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91073_ == null || ticks <= 0) return;
        long now = mc.f_91073_.m_46467_();
        float left = startTick == Long.MIN_VALUE ? 0.0F : strength * (1.0F - (now - startTick) / (float) totalTicks);
        if (strengthIn < left) return;
        totalTicks = ticks;
        strength = strengthIn;
        startTick = now;
    }

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        if (startTick == Long.MIN_VALUE || mc.f_91073_ == null) return;
        float age = (float) (mc.f_91073_.m_46467_() - startTick + event.getPartialTick());
        if (age >= totalTicks) {
            startTick = Long.MIN_VALUE;
            return;
        }
        // Eases out linearly; the three axes wobble at different rates so the shake reads as rough.
        float amount = MAX_DEGREES * strength * (1.0F - age / totalTicks);
        event.setYaw(event.getYaw() + amount * (float) Math.sin(age * 2.1F));
        event.setPitch(event.getPitch() + amount * (float) Math.sin(age * 2.9F + 1.0F));
        event.setRoll(event.getRoll() + amount * 0.5F * (float) Math.sin(age * 3.7F + 2.0F));
    }
}
