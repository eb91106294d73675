/*
 * Client-side Forge handlers. One handler turns ACTIVATE_HALO key presses into HaloTogglePacket
 * messages to the server. The other two wobble the camera roll, the yaw and the FOV modifier with
 * sine waves while HALLUCINATION_ADDICTION is active. Each wobble is scaled by the fading strength
 * from hallucinationStrength.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acts once per tick, in the END phase, and only while f_91074_ is set.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        // The loop sends one packet for each true result of m_90859_, so several presses within
        // one tick each send a packet.
        while (ModKeybinds.ACTIVATE_HALO.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new ModNetwork.HaloTogglePacket());
        }
    }

    /**
     * Hallucination strength, 0..1: full while the effect has more than a second left,
     * ramping down over its last second; 0 without the effect.
     */
    private static float hallucinationStrength() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || !mc.f_91074_.m_21023_(ModEffects.HALLUCINATION_ADDICTION.get())) return 0.0F;
        int remaining = mc.f_91074_.m_21124_(ModEffects.HALLUCINATION_ADDICTION.get()).m_19557_();
        // For example, 10 ticks left gives 0.5, and 40 ticks clamps to 1.
        return Mth.m_14036_(remaining / 20.0F, 0.0F, 1.0F);
    }

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        float strength = hallucinationStrength();
        if (strength <= 0.0F) return;
        Minecraft mc = Minecraft.m_91087_();
        // f_91074_ is non-null here, because a positive strength requires it; adding the partial
        // tick keeps the sway smooth between ticks.
        float t = mc.f_91074_.f_19797_ + (float) event.getPartialTick();
        event.setRoll(event.getRoll() + Mth.m_14031_(t * 0.15F) * 8.0F * strength);
        event.setYaw(event.getYaw() + Mth.m_14031_(t * 0.11F) * 2.0F * strength);
    }

    @SubscribeEvent
    public static void onComputeFov(ComputeFovModifierEvent event) {
        float strength = hallucinationStrength();
        if (strength <= 0.0F) return;
        float t = Minecraft.m_91087_().f_91074_.f_19797_;
        // At strength 1 the factor ranges from 0.9 to 1.1; it uses whole ticks only, with no
        // partial tick.
        float factor = 1.0F + Mth.m_14031_(t * 0.2F) * 0.1F * strength;
        event.setNewFovModifier(event.getNewFovModifier() * factor);
    }
}
