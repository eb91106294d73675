/*
 * Draws markers for every charted body in the overworld sky, batched into one quad buffer per
 * frame. The stage handler computes star visibility, which ClientSkyBlackHole also uses, copies
 * the sky pose, and then draws at once or queues the draw with LateSkyPass. The draw picks the
 * star shader or a plain colour path and sets the static `shaded` flag. It then emits a halo quad
 * and a core quad per mote, with a rock band for the asteroid belt. vertex reads `shaded` to
 * decide whether to write UVs, so the flag must be set before the buffer is begun with the
 * matching format.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.StarChart;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Draws each charted body's marker at its sky position in the overworld.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientStarChart {
    /** Below this the sky reads too bright to draw stars yet. */
    private static final float MIN_VISIBILITY = 0.03F;
    /** Soft outer glow relative to the core. */
    private static final float HALO_SCALE = 3.2F;
    /**
     * Halo quads use 28% of the body's alpha.
     */
    private static final float HALO_ALPHA = 0.28F;
    /** Spread of a body's motes across the sky, relative to its size. */
    private static final float CLUSTER_SPREAD = 9.0F;
    /** Core scale used when the star shader draws the sprite. */
    private static final float SHADED_CORE_SCALE = 2.4F;
    /** Whether the star shader is in use for the current draw. */
    private static boolean shaded;

    private ClientStarChart() {
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || level.m_46472_() != Level.f_46428_) return;
        float partialTick = event.getPartialTick();
        // One visibility value is computed per frame and shared by every body drawn below.
        float visibility = visibility(level, partialTick);
        if (visibility <= MIN_VISIBILITY) return;

        // Copied because a deferred draw runs after the live pose stack may have changed.
        POSE.set(event.getPoseStack().m_85850_().m_252922_());
        if (LateSkyPass.deferring()) {
            LateSkyPass.submit(() -> draw(POSE, level, partialTick, visibility));
        } else {
            draw(POSE, level, partialTick, visibility);
        }
    }

    /** Scratch matrix so the sky pose is copied rather than aliasing the live stack. */
    private static final org.joml.Matrix4f POSE = new org.joml.Matrix4f();

    /** Star visibility: the darker of night and eclipse, dimmed by rain. */
    static float visibility(ClientLevel level, float partialTick) {
        // The level value is doubled and held to 0..1, so 0.5 or more counts as full night.
        float night = Mth.m_14036_(level.m_104811_(partialTick) * 2.0F, 0.0F, 1.0F);
        float eclipse = ClientEclipse.darkness(partialTick);
        // Example: night 0.4, eclipse 0.9 and rain 0.5 give 0.9 × 0.5 = 0.45.
        return Math.max(night, eclipse) * (1.0F - AstralWeather.effectiveRain(level, partialTick));
    }

    private static void draw(org.joml.Matrix4f pose, ClientLevel level, float partialTick,
                             float visibility) {
        // Set per draw; vertex reads it to decide whether to write UVs.
        shaded = ModShaders.star() != null;
        // Horizon occlusion is only tested on the deferred pass.
        boolean occlusionTest = LateSkyPass.deferring();
        if (occlusionTest) {
            SkyHorizon.update(level, Minecraft.m_91087_().f_91063_.m_109153_()
                    .m_90583_());
        }

        RenderSystem.enableBlend();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        if (shaded) {
            // The star shader paints a glowing sprite per quad, blended additively.
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE);
            RenderSystem.setShader(ModShaders::star);
        } else {
            // Without the star shader, quads are plain coloured and use normal alpha blending.
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::m_172811_);
        }
        BufferBuilder bb = Tesselator.m_85913_().m_85915_();
        // The vertex format must match `shaded`, because vertex writes UVs only in the shaded
        // case.
        bb.m_166779_(VertexFormat.Mode.QUADS, shaded
                ? DefaultVertexFormat.f_85818_ : DefaultVertexFormat.f_85815_);
        try {
            // Partial tick is added so the twinkle moves smoothly between ticks.
            float time = level.m_46467_() + partialTick;
            for (CelestialBody body : CelestialBody.values()) {
                if (!body.charted()) continue;
                // The black hole has its own pass when its shader is available.
                if (body == CelestialBody.BLACK_HOLE && ModShaders.blackHole() != null) continue;
                float reveal = ClientTelescope.revealAlpha(body, partialTick);
                if (reveal <= 0.0F) continue;
                Vec3 centre = StarChart.skyPos(level, body, partialTick);
                if (centre == null) continue;
                // Same height fade as the black hole: y = 0.05 gives 0.3, and y ≥ 1/6 gives full
                // strength.
                float rise = Mth.m_14036_((float) centre.m_82541_().f_82480_ * 6.0F, 0.0F, 1.0F);
                float alpha = visibility * rise * reveal * twinkle(body, time);
                if (occlusionTest) {
                    Vec3 dir = centre.m_82541_();
                    // The test radius follows the halo half-size, which is the largest quad drawn
                    // for a body.
                    float sight = SkyHorizon.sight(dir.f_82479_, dir.f_82480_, dir.f_82481_,
                            body.size() * HALO_SCALE / 96.0);
                    // Fully hidden bodies are skipped before the alpha threshold is checked.
                    if (sight <= 0.0F) continue;
                    alpha *= sight;
                }
                if (alpha <= MIN_VISIBILITY) continue;
                drawBody(bb, pose, body, centre, alpha);
            }
            // All bodies go up in a single upload.
            BufferUploader.m_231202_(bb.m_231175_());
        } finally {
            // Buffer release and GL state restoration run even if drawing throws.
            SkyBuffer.abandon(bb);
            RenderSystem.enableCull();
            RenderSystem.depthMask(true);
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableBlend();
        }
    }

    /** Slow per-body twinkle, staggered by id so the sky never pulses in unison. */
    private static float twinkle(CelestialBody body, float time) {
        // The hash is mapped to 0..6.27, about one full sine cycle; for example, a hash of −5
        // gives 623, so the offset is 6.23.
        float phase = Math.floorMod(body.id().hashCode(), 628) / 100.0F;
        // The factor swings between 0.72 and 1.0 with a period of about 2π/0.035 ≈ 180 ticks.
        return 0.86F + 0.14F * Mth.m_14031_(time * 0.035F + phase);
    }

    private static void drawBody(BufferBuilder bb, org.joml.Matrix4f pose, CelestialBody body,
                                 Vec3 centre, float alpha) {
        Vec3 dir = centre.m_82541_();
        // Near the zenith or nadir, the x axis replaces the vertical as the cross-product
        // reference so the basis stays defined.
        Vec3 ref = Math.abs(dir.f_82480_) > 0.99 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 right = dir.m_82537_(ref).m_82541_();
        Vec3 up = right.m_82537_(dir).m_82541_();

        // The belt replaces the mote loop entirely.
        if (body == CelestialBody.ASTEROID_BELT) {
            drawBelt(bb, pose, centre, right, up, alpha);
            return;
        }

        int motes = body.motes();
        float size = body.size();
        for (int i = 0; i < motes; i++) {
            Vec3 seat = centre;
            if (motes > 1) {
                // Evenly spaced angles plus a per-index twist; with 3 motes, i = 1 gives 2.094 +
                // 0.7 ≈ 2.79 rad.
                float angle = i * 6.2831855F / motes + i * 0.7F;
                // Radii cycle through 0.45, 0.73 and 1.01 of size × 9 as i mod 3 runs 0, 1, 2.
                float radius = size * CLUSTER_SPREAD * (0.45F + (i % 3) * 0.28F);
                seat = centre
                        .m_82549_(right.m_82490_(Mth.m_14089_(angle) * radius))
                        .m_82549_(up.m_82490_(Mth.m_14031_(angle) * radius));
            }
            // The halo is emitted before the core at the same seat, so the core lies over it.
            quad(bb, pose, seat, right, up, size * HALO_SCALE, body.haloColour(), alpha * HALO_ALPHA);
            // With the star shader the core quad is 2.4× larger, so the sprite has room to glow.
            quad(bb, pose, seat, right, up, shaded ? size * SHADED_CORE_SCALE : size,
                    body.coreColour(), alpha);
        }
    }

    /**
     * The asteroid belt is drawn as a band of individual rocks, each with its own offset, size and
     * brightness.
     */
    private static void drawBelt(BufferBuilder bb, org.joml.Matrix4f pose, Vec3 centre,
                                 Vec3 right, Vec3 up, float alpha) {
        // t runs evenly from 0 to 1 over the 22 rocks.
        final int rocks = 22;
        final float length = 0.42F; // half the band's length, in tangent units
        final float baseSize = 0.055F;
        for (int i = 0; i < rocks; i++) {
            float t = i / (float) (rocks - 1);
            // The position along the band is ±0.42, stretched by a factor between 0.75 and 1.25
            // per rock.
            float along = (t * 2.0F - 1.0F) * length * (1.0F + 0.25F * Mth.m_14031_(i * 2.3F));
            float off = 0.05F * Mth.m_14031_(i * 1.7F + 1.0F);
            // Sizes range from 0.055 × 0.65 ≈ 0.036 to 0.055 × 1.35 ≈ 0.074.
            float size = baseSize * (0.65F + 0.7F * (0.5F + 0.5F * Mth.m_14031_(i * 5.1F)));
            Vec3 seat = centre.m_82549_(right.m_82490_(along)).m_82549_(up.m_82490_(off));
            // Brightness runs 0.7..1.0, so every tint lies in the upper part of the range between
            // the two colours.
            float bright = 0.7F + 0.3F * (0.5F + 0.5F * Mth.m_14031_(i * 3.7F + 2.0F));
            int tint = blend(0x00C9B39A, 0x00EFE4D0, bright);
            quad(bb, pose, seat, right, up, size, tint, alpha);
        }
    }

    /**
     * Linear per-channel mix, truncated toward zero; for example, 0xC9 = 201 to 0xEF = 239 at 0.5
     * gives 220.
     */
    private static int blend(int from, int to, float amount) {
        int r = (int) ((from >> 16 & 0xFF) + ((to >> 16 & 0xFF) - (from >> 16 & 0xFF)) * amount);
        int g = (int) ((from >> 8 & 0xFF) + ((to >> 8 & 0xFF) - (from >> 8 & 0xFF)) * amount);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * amount);
        return r << 16 | g << 8 | b;
    }

    /**
     * half is the half-width; corners run anticlockwise from (−,−), with UVs from 0 to 1 across
     * the quad.
     */
    private static void quad(BufferBuilder bb, org.joml.Matrix4f pose, Vec3 centre, Vec3 right,
                             Vec3 up, float half, int rgb, float alpha) {
        float r = ((rgb >> 16) & 0xFF) / 255.0F;
        float g = ((rgb >> 8) & 0xFF) / 255.0F;
        float b = (rgb & 0xFF) / 255.0F;
        Vec3 dx = right.m_82490_(half);
        Vec3 dy = up.m_82490_(half);
        vertex(bb, pose, centre.m_82546_(dx).m_82546_(dy), r, g, b, alpha, 0, 0);
        vertex(bb, pose, centre.m_82546_(dx).m_82549_(dy), r, g, b, alpha, 0, 1);
        vertex(bb, pose, centre.m_82549_(dx).m_82549_(dy), r, g, b, alpha, 1, 1);
        vertex(bb, pose, centre.m_82549_(dx).m_82546_(dy), r, g, b, alpha, 1, 0);
    }

    private static void vertex(BufferBuilder bb, org.joml.Matrix4f pose, Vec3 at,
                               float r, float g, float b, float alpha, float u, float v) {
        bb.m_252986_(pose, (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_)
                .m_85950_(r, g, b, alpha);
        // Only the star shader's vertex format carries UVs.
        if (shaded) bb.m_7421_(u, v);
        // Ends the vertex after the optional UV, in whichever format was begun.
        bb.m_5752_();
    }
}
