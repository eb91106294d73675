package com.example.goetyastrology.client;

import com.example.goetyastrology.celestial.LunaticMoon;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Client side of the Lunatic Moon.
 *
 * <p>The world and its sky are drawn as normal and then have a red tint poured over
 * them, easing in and out.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientLunaticMoon {
    /** Ticks the tint takes to build up or wash out — a fade, never a cut. */
    private static final int FADE_TICKS = 160;
    /** Tint strength at full redness; below 1 so the world stays visible. */
    private static final float MAX_STRENGTH = 0.88f;
    /** Colour of the tint shell. */
    private static final float TINT_RED = 1.0f;
    /**
     * Green and blue stay low so the tint reads as red.
     */
    private static final float TINT_GREEN = 0.20f;
    private static final float TINT_BLUE = 0.17f;
    /** Half the size of the sky shell, in blocks. */
    private static final float SHELL_RADIUS = 32f;
    /** Fog red multiplier at full redness. */
    private static final float FOG_RED = 0.8f;

    /**
     * Current and previous tick tint strength, both kept in 0 to 1.
     */
    private static float redness;
    private static float rednessPrev;

    private ClientLunaticMoon() {
    }

    /**
     * Turning it on only sets the flag and the tick fades it in; turning it off resets both values
     * at once.
     */
    public static void onStateChanged(boolean active) {
        LunaticMoon.setClientActive(active);
        if (!active) {
            redness = 0f;
            rednessPrev = 0f;
            CelestialMusic.stopLunaticMoonTrack();
        }
    }

    /** The interpolated tint strength, 0 (the world untouched) to 1 (fully tinted). */
    public static float redness(float partialTick) {
        return Mth.m_14179_(partialTick, rednessPrev, redness);
    }

    // ==========================================
    // THE FADE
    // ==========================================

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Once per tick, in the END phase only, or the fade would run twice as fast.
        if (event.phase != TickEvent.Phase.END) return;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            redness = 0f;
            rednessPrev = 0f;
            LunaticMoon.setClientActive(false);
            return;
        }
        // The previous value is saved before the step so interpolation spans exactly this tick.
        rednessPrev = redness;
        if (!LunaticMoon.supports(level)) {
            redness = 0f;
            rednessPrev = 0f;
            return;
        }
        // 1/160 = 0.00625 per tick, so a full fade takes 160 ticks, which is eight seconds.
        float step = 1f / FADE_TICKS;
        redness = Mth.m_14036_(redness + (LunaticMoon.isActive(level) ? step : -step), 0f, 1f);
    }

    /** Tints the fog colour red along with the sky, on top of whatever it already is. */
    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        // A partial tick of 0 reads the previous tick's value.
        float redness = redness(0f);
        if (redness <= 0f) return;
        // At full redness the channels are scaled by 0.8, 0.34 and 0.30; at half, by 0.9, 0.67 and
        // 0.65.
        event.setRed(event.getRed() * Mth.m_14179_(redness, 1f, FOG_RED));
        event.setGreen(event.getGreen() * Mth.m_14179_(redness, 1f, 0.34f));
        event.setBlue(event.getBlue() * Mth.m_14179_(redness, 1f, 0.30f));
    }

    // ==========================================
    // THE WORLD
    // ==========================================

    /** Draws the red shell over the finished sky. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;

        // The shell is only drawn with our own shader.
        ShaderInstance shader = ModShaders.bloodSky();
        // With no shader there is no tint at all, and no fallback.
        if (shader == null) return;

        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || level.m_46472_() != Level.f_46428_) return;
        if (!LunaticMoon.supports(level)) return;

        float redness = redness(event.getPartialTick());
        if (redness <= 0f) return;

        // A copy is taken because the event's pose stack moves on after this handler returns.
        POSE.set(event.getPoseStack().m_85850_().m_252922_());
        // Full redness gives an alpha of 0.88.
        float strength = redness * MAX_STRENGTH;
        if (LateSkyPass.deferring()) {
            // strength and shader are captured by value, and POSE is read when the draw runs.
            LateSkyPass.submit(() -> draw(POSE, strength, shader));
        } else {
            draw(POSE, strength, shader);
        }
    }

    /** Copy of the frame's pose, kept so a deferred draw can still use it. */
    private static final Matrix4f POSE = new Matrix4f();

    private static void draw(Matrix4f pose, float strength, ShaderInstance shader) {
        RenderSystem.enableBlend();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShader(() -> shader);

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        try {
            float r = SHELL_RADIUS;
            // Six faces of a 64-block cube around the camera.
            quad(builder, pose, strength, -r, -r, -r, -r, -r, r, r, -r, r, r, -r, -r);
            quad(builder, pose, strength, -r, r, -r, r, r, -r, r, r, r, -r, r, r);
            quad(builder, pose, strength, -r, -r, -r, r, -r, -r, r, r, -r, -r, r, -r);
            quad(builder, pose, strength, -r, -r, r, -r, r, r, r, r, r, r, -r, r);
            quad(builder, pose, strength, -r, -r, -r, -r, r, -r, -r, r, r, -r, -r, r);
            quad(builder, pose, strength, r, -r, -r, r, -r, r, r, r, r, r, r, -r);
            BufferUploader.m_231202_(builder.m_231175_());
        } finally {
            // The builder is abandoned and render state restored even if the upload throws.
            SkyBuffer.abandon(builder);
            RenderSystem.enableCull();
            RenderSystem.depthMask(true);
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableBlend();
        }
    }

    /** Appends one textureless quad — callers hand the corners over in winding order. */
    private static void quad(BufferBuilder builder, Matrix4f pose, float strength,
                             float x1, float y1, float z1, float x2, float y2, float z2,
                             float x3, float y3, float z3, float x4, float y4, float z4) {
        vertex(builder, pose, strength, x1, y1, z1);
        vertex(builder, pose, strength, x2, y2, z2);
        vertex(builder, pose, strength, x3, y3, z3);
        vertex(builder, pose, strength, x4, y4, z4);
    }

    private static void vertex(BufferBuilder builder, Matrix4f pose, float strength,
                               float x, float y, float z) {
        builder.m_252986_(pose, x, y, z).m_85950_(TINT_RED, TINT_GREEN, TINT_BLUE, strength).m_5752_();
    }
}
