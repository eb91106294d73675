package com.example.goetyastrology.client;

import com.example.goetyastrology.eclipse.Eclipse;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Client side of the eclipse.
 *
 * <p>While the eclipse is active on the overworld the world darkens, easing in and out,
 * the sky is covered by a near-black shell and a corona is drawn in place of the sun.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientEclipse {
    /** Ticks the world takes to darken or brighten — a fade, never a cut. */
    private static final int FADE_TICKS = 100;
    /** How black the sky becomes at full eclipse. */
    private static final float MAX_SKY_ALPHA = 1f;
    /** Fog colour multiplier at full eclipse. */
    private static final float MIN_FOG_FACTOR = 0.06f;
    /** Half the size of the sky shell, in blocks. */
    private static final float SHELL_RADIUS = 32f;
    /** Half the size of the corona quad, in blocks. */
    private static final float CORONA_SIZE = 62f;

    /**
     * Current and previous tick darkness, both kept in 0 to 1; the pair is what darkness(float)
     * blends between for smooth frames.
     */
    private static float darkness;
    private static float darknessPrev;

    private ClientEclipse() {
    }

    /**
     * Turning the eclipse on only sets the flag and the tick handler fades it in; turning it off
     * resets both values at once, so there is no fade out.
     */
    public static void onStateChanged(boolean active) {
        Eclipse.setClientActive(active);
        if (!active) {
            // Snap straight back to full brightness and stop the eclipse track.
            darkness = 0f;
            darknessPrev = 0f;
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level != null) {
                level.m_46465_();
            }
            CelestialMusic.stopEclipseTrack();
        }
    }

    /** The interpolated darkness, 0 (the world untouched) to 1 (full eclipse). */
    public static float darkness(float partialTick) {
        // A partial tick of 0 gives the previous tick's value and 1 gives the current one.
        return Mth.m_14179_(partialTick, darknessPrev, darkness);
    }

    // ==========================================
    // DARKNESS
    // ==========================================

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, in the END phase only; handling both phases would double the fade
        // speed.
        if (event.phase != TickEvent.Phase.END) return;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // With no level loaded everything resets, so the next world starts untouched.
        if (level == null) {
            darkness = 0f;
            darknessPrev = 0f;
            Eclipse.setClientActive(false);
            return;
        }
        // The previous value is saved before the step so interpolation spans exactly this tick.
        darknessPrev = darkness;
        // Both values are zeroed, not just the current one, so nothing is left over to blend from.
        if (!Eclipse.supports(level)) {
            darkness = 0f;
            darknessPrev = 0f;
            return;
        }
        // 1/100 = 0.01 per tick, so a full fade in or out takes 100 ticks, which is five seconds
        // at 20 ticks per second.
        float step = 1f / FADE_TICKS;
        darkness = Mth.m_14036_(darkness + (Eclipse.isActive(level) ? step : -step), 0f, 1f);

        // Pull the level's sky darkening toward the eclipsed value, never below its own.
        if (darkness > 0f) {
            int natural = level.m_7445_();
            // Blends from the natural value toward 11 by darkness; natural 0 at darkness 0.5 gives
            // 5.5, which rounds to 6.
            int eclipsed = Math.round(Mth.m_14179_(darkness, natural, 11.0F));
            // Math.max keeps a value that is already darker than 11, or darker than the blend,
            // from being lifted.
            level.f_46425_ = Math.max(natural, eclipsed);
        }
    }

    // ==========================================
    // THE SKY
    // ==========================================

    /** Darkens the fog colour along with the sky. */
    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        // Fog uses a partial tick of 0, which is the previous tick's value with no interpolation.
        float darkness = darkness(0f);
        if (darkness <= 0f) return;
        // Multiplier goes from 1 at no darkness to 0.06 at full; at 0.5 it is 0.53.
        float tint = Mth.m_14179_(darkness, 1f, MIN_FOG_FACTOR);
        event.setRed(event.getRed() * tint);
        event.setGreen(event.getGreen() * tint);
        event.setBlue(event.getBlue() * tint);
    }

    /**
     * Highest priority runs this ahead of lower-priority listeners, such as the Lunatic Moon's
     * lowest-priority one, so its red tint lands over this black shell.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // The eclipse is drawn only in the overworld.
        if (level == null || level.m_46472_() != Level.f_46428_) return;
        if (!Eclipse.supports(level)) return;

        float darkness = darkness(event.getPartialTick());
        if (darkness <= 0f) return;

        drawSkyShell(event.getPoseStack(), darkness * MAX_SKY_ALPHA);
        // Without the corona shader, only the shell is drawn.
        if (ModShaders.eclipseCorona() == null) return;

        // Capture this frame's transform into a matrix of our own, so a deferred draw
        // still uses it.
        coronaFrame(event.getPoseStack(), level, event.getPartialTick());
        if (LateSkyPass.deferring()) {
            Vec3 eye = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
            SkyHorizon.update(level, eye);
            // Only submit the corona while the sun direction is above the horizon.
            SUN.set(0f, 1f, 0f);
            SUN.mulDirection(CORONA_FRAME);
            // The frame carries the view's turn (the event's pose, a pure rotation that its transpose
            // undoes); the horizon is in world space, so that turn is taken back off.
            SUN.mulTransposeDirection(event.getPoseStack().m_85850_().m_252922_());
            if (!SkyHorizon.isAboveHorizon(SUN.x, SUN.y, SUN.z)) return;
            // darkness is captured by value, and the frame is read from CORONA_FRAME when the draw
            // runs.
            LateSkyPass.submit(() -> drawCorona(CORONA_FRAME, darkness));
        } else {
            drawCorona(CORONA_FRAME, darkness);
        }
    }

    /** The sun's frame for the current frame, read back out of the pose stack. */
    private static final Matrix4f CORONA_FRAME = new Matrix4f();
    /** Scratch vector for the sun direction. */
    private static final Vector3f SUN = new Vector3f();

    /**
     * Applies the vanilla sun rotations to the stack, copies the resulting matrix into
     * {@link #CORONA_FRAME} and puts the stack back as it was found.
     */
    private static void coronaFrame(PoseStack poseStack, ClientLevel level, float partialTick) {
        // The push and pop must stay paired, because the stack belongs to the event and is used
        // after this handler.
        poseStack.m_85836_();
        // A -90 degree turn about Y, then the level's value for partialTick scaled by 360 into
        // degrees about X.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(level.m_46942_(partialTick) * 360.0F));
        CORONA_FRAME.set(poseStack.m_85850_().m_252922_());
        poseStack.m_85849_();
    }

    private static void drawSkyShell(PoseStack poseStack, float alpha) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        // Without the mod's sky shader, the vanilla shader from GameRenderer draws the shell
        // instead.
        boolean shaded = ModShaders.eclipseSky() != null;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Depth writes are off so the shell hides nothing drawn later; culling is off so faces
        // show from inside whatever their winding.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShader(shaded ? ModShaders::eclipseSky : GameRenderer::m_172811_);

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        // The finally hands the builder to SkyBuffer.abandon and restores render state even if the
        // upload throws.
        try {
            float r = SHELL_RADIUS;
            // Six faces of a 64-block cube centred on the camera.
            quad(builder, pose, alpha, -r, -r, -r, -r, -r, r, r, -r, r, r, -r, -r);
            quad(builder, pose, alpha, -r, r, -r, r, r, -r, r, r, r, -r, r, r);
            quad(builder, pose, alpha, -r, -r, -r, r, -r, -r, r, r, -r, -r, r, -r);
            quad(builder, pose, alpha, -r, -r, r, -r, r, r, r, r, r, r, -r, r);
            quad(builder, pose, alpha, -r, -r, -r, -r, r, -r, -r, r, r, -r, -r, r);
            quad(builder, pose, alpha, r, -r, -r, r, -r, r, r, r, r, r, r, -r);
            BufferUploader.m_231202_(builder.m_231175_());
        } finally {
            SkyBuffer.abandon(builder);
            RenderSystem.enableCull();
            RenderSystem.depthMask(true);
            RenderSystem.disableBlend();
        }
    }

    /** Appends one black quad — callers hand the corners over in winding order. */
    private static void quad(BufferBuilder builder, Matrix4f pose, float alpha,
                             float x1, float y1, float z1, float x2, float y2, float z2,
                             float x3, float y3, float z3, float x4, float y4, float z4) {
        builder.m_252986_(pose, x1, y1, z1).m_85950_(0f, 0f, 0f, alpha).m_5752_();
        builder.m_252986_(pose, x2, y2, z2).m_85950_(0f, 0f, 0f, alpha).m_5752_();
        builder.m_252986_(pose, x3, y3, z3).m_85950_(0f, 0f, 0f, alpha).m_5752_();
        builder.m_252986_(pose, x4, y4, z4).m_85950_(0f, 0f, 0f, alpha).m_5752_();
    }

    /** Draws the corona with the mod's eclipse shader and additive blending. */
    private static void drawCorona(Matrix4f pose, float darkness) {
        RenderSystem.enableBlend();
        // Additive blending: colour is added, scaled by alpha, so the corona can only brighten the
        // sky.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShader(ModShaders::eclipseCorona);

        // Here "half" is 62, so the quad spans 124 blocks, 100 blocks out along the sun's axis.
        float half = CORONA_SIZE;
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        try {
            coronaVertex(builder, pose, -half, -half, darkness, 0f, 0f);
            coronaVertex(builder, pose, half, -half, darkness, 1f, 0f);
            coronaVertex(builder, pose, half, half, darkness, 1f, 1f);
            coronaVertex(builder, pose, -half, half, darkness, 0f, 1f);
            BufferUploader.m_231202_(builder.m_231175_());
        } finally {
            SkyBuffer.abandon(builder);
            RenderSystem.enableCull();
            RenderSystem.depthMask(true);
            // Restores the default blend function so later draws don't inherit the additive one.
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableBlend();
        }
    }

    /** Appends one corona vertex a hundred blocks overhead in the sun's frame. */
    private static void coronaVertex(BufferBuilder builder, Matrix4f pose, float x, float z,
                                     float darkness, float u, float v) {
        // White, with alpha equal to darkness, so the corona fades in step with the eclipse.
        builder.m_252986_(pose, x, 100f, z)
                .m_85950_(1f, 1f, 1f, darkness)
                .m_7421_(u, v)
                .m_5752_();
    }
}
