package com.example.goetyastrology.client;

import com.example.goetyastrology.ModEffects;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Draws a glowing sun corona behind every player carrying the Sun Halo effect: a bright core disc,
 * a soft glow ring and turning, flickering rays, built by hand in world space and always facing the
 * camera.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class SunHaloRenderer {
    private SunHaloRenderer() {}

    private static final float CORE_R = 0.42f;         // bright core disc radius
    private static final float GLOW_R = 1.10f;         // soft glow extent beyond the core
    private static final int CORE_SEGMENTS = 48;       // segments of the core disc and glow ring

    // Number of sun-rays radiating from the core.
    private static final int RAYS = 18;

    private static final float BEHIND = 1.05f;         // sits just behind the player, over the shoulder
    private static final float HEIGHT = 1.45f;         // above the feet, around torso/head height

    // Remaining-duration span over which the halo grows in.
    private static final float HALO_TICKS = 26f;

    private static final float HEART_R = 1.00f, HEART_G = 0.96f, HEART_B = 0.80f;
    private static final float GOLD_R = 1.00f, GOLD_G = 0.76f, GOLD_B = 0.30f;

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires once per render stage, so without this filter the halo would be drawn
        // several times each frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) return;
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) return;

        Camera cam = event.getCamera();
        Vec3 camPos = cam.m_90583_();
        float pt = event.getPartialTick();

        // When the late sky pass is deferring, each player's halo is queued as its own task.
        boolean qLate = LateSkyPass.deferring();
        for (AbstractClientPlayer p : level.m_6907_()) {
            MobEffectInstance eff = p.m_21124_(ModEffects.SUN_HALO.get());
            if (eff == null) continue;

            float rw = eff.m_19557_();
            // Example: 13 ticks remaining gives fade 0.5, and 26 or more remaining gives 0.
            float fade = 1f - Mth.m_14036_(rw / HALO_TICKS, 0f, 1f); // 0 = fresh, 1 = gone
            // Growth finishes once fade reaches 0.2 (20.8 ticks remaining). Scale then runs 0.9 to
            // 1.0.
            float t = easeOut(Mth.m_14036_(fade * 5f, 0f, 1f));
            // Alpha swells up over the application, then fades as the effect nears expiry.
            float life = smoothstep(Mth.m_14036_(rw / 6f, 0f, 1f));
            float alpha = (0.45f + 0.55f * fade) * life;
            // Skips the nearly invisible halo in the last moments instead of drawing it.
            if (alpha <= 0.01f) continue;
            float scale = 0.9f + 0.1f * t;
            // Ray length factor runs from 1.0 down to 0.15 over the last 6 ticks.
            float retract = 0.15f + 0.85f * life; // rays pull in as the effect runs out

            float bodyYaw = Mth.m_14189_(pt, p.f_20884_, p.f_20883_);
            Vec3 facing = Vec3.m_82498_(0f, bodyYaw); // horizontal, matches the model
            // Interpolated feet position, moved BEHIND blocks against the facing and raised HEIGHT
            // blocks.
            Vec3 anchor = new Vec3(Mth.m_14139_(pt, p.f_19854_, p.m_20185_()),
                    Mth.m_14139_(pt, p.f_19855_, p.m_20186_()), Mth.m_14139_(pt, p.f_19856_, p.m_20189_()))
                    .m_82549_(facing.m_82490_(-BEHIND)).m_82520_(0, HEIGHT, 0);

            // The subtraction happens in double before the cast to float, so the offset keeps its
            // precision far from the world origin.
            Matrix4f mat = new Matrix4f().translation(
                    (float) (anchor.f_82479_ - camPos.f_82479_), (float) (anchor.f_82480_ - camPos.f_82480_),
                    (float) (anchor.f_82481_ - camPos.f_82481_));
            // Camera-basis billboard axes (right/up) so the halo always faces the view.
            Vector3f left = cam.m_252775_();
            // Negating the camera's left vector gives right, so the fan's positive angles run from
            // right toward up.
            Vec3 right = new Vec3(-left.x(), -left.y(), -left.z());
            Vector3f upVec = cam.m_253028_();
            Vec3 up = new Vec3(upVec.x(), upVec.y(), upVec.z());
            // The modulo bounds game time before it becomes a float, keeping the spin and flicker
            // phase small.
            float sweep = (level.m_46467_() % 7_200_000L + pt) * 0.045f;

            // Every value the task captures is a per-player local and the matrix is newly built,
            // so a queued draw is unaffected by later loop iterations.
            if (qLate) LateSkyPass.submit(() ->
                    drawCorona(mat, right, up, alpha, scale, retract, sweep));
            else drawCorona(mat, right, up, alpha, scale, retract, sweep);
        }
    }

    /**
     * Draws the core disc, glow ring and rays at the baked world-space origin. Blend, depth-mask and
     * cull state are changed only around this pass and restored at the end.
     *
     * @param retract ray length factor
     * @param sweep   game time + partial tick, scaled — drives the ray spin and flicker
     */
    private static void drawCorona(Matrix4f base, Vec3 right, Vec3 up, float alpha, float scale, float retract,
                                   float sweep) {
        RenderSystem.enableBlend();
        // Additive blend so the glow brightens whatever lies behind it.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        // Translucent glow: no depth writes.
        RenderSystem.depthMask(false);
        // Culling is off so the triangles show whatever their winding as seen from the camera.
        RenderSystem.disableCull();
        // Reset so a leftover shader tint does not scale these vertex colours.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShader(GameRenderer::m_172811_);

        BufferBuilder buf = Tesselator.m_85913_().m_85915_();
        // TRIANGLES mode: every three put calls form one triangle, so each loop must emit whole
        // triples.
        buf.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);

        float core = CORE_R * scale;
        float glowR = GLOW_R * scale;

        // Bright centre disc: fan from the centre vertex to a gold rim.
        for (int i = 0; i < CORE_SEGMENTS; i++) {
            // For the last segment a1 is exactly 2π, which closes the disc.
            float a0 = (float) (Math.PI * 2 * i / CORE_SEGMENTS);
            float a1 = (float) (Math.PI * 2 * (i + 1) / CORE_SEGMENTS);
            put(buf, base, right, up, 0f, 0f, HEART_R, HEART_G, HEART_B, alpha * 0.85f);
            put(buf, base, right, up, a0, core, GOLD_R, GOLD_G, GOLD_B, alpha * 0.55f);
            put(buf, base, right, up, a1, core, GOLD_R, GOLD_G, GOLD_B, alpha * 0.55f);
        }

        // Soft glow from the rim out — gold at the rim, fading to nothing outward.
        for (int i = 0; i < CORE_SEGMENTS; i++) {
            float a0 = (float) (Math.PI * 2 * i / CORE_SEGMENTS);
            float a1 = (float) (Math.PI * 2 * (i + 1) / CORE_SEGMENTS);
            // Each glow segment is a quad split into two triangles. Its inner edge uses the core
            // rim's alpha 0.55 so the two layers meet without a seam.
            put(buf, base, right, up, a0, core, GOLD_R, GOLD_G, GOLD_B, alpha * 0.55f);
            put(buf, base, right, up, a0, glowR, GOLD_R, GOLD_G, GOLD_B, 0f);
            put(buf, base, right, up, a1, glowR, GOLD_R, GOLD_G, GOLD_B, 0f);
            put(buf, base, right, up, a0, core, GOLD_R, GOLD_G, GOLD_B, alpha * 0.55f);
            put(buf, base, right, up, a1, glowR, GOLD_R, GOLD_G, GOLD_B, 0f);
            put(buf, base, right, up, a1, core, GOLD_R, GOLD_G, GOLD_B, alpha * 0.55f);
        }

        // Sun-rays radiating from just inside the core's rim, each with its own hashed offset,
        // length and width, slowly turning and flickering.
        for (int i = 0; i < RAYS; i++) {
            // Hash values in [0, 1) that depend only on the ray index, so each ray keeps the same
            // offset and length every frame.
            float n1 = frac(Mth.m_14031_(i * 127.1f) * 43758.55f);
            float n2 = frac(Mth.m_14031_(i * 311.7f) * 12543.85f);
            // 0.34906584 is 2π / 18, which spaces the rays evenly. The hash adds up to ±0.3 rad of
            // jitter.
            float ang = sweep * 0.35f + i * 0.34906584f + (n1 - 0.5f) * 0.6f;
            // twinkle runs from 0.44 to 1.0, so ray alpha stays between 0.676 and 0.9 of alpha.
            float twinkle = 0.72f + 0.28f * Mth.m_14031_(sweep * 2.2f + i * 2.13f);
            // This is an angular half-width in radians, because put takes it as an angle offset.
            float halfW = (0.030f + 0.026f * n2) * scale;
            // Rays start at 80% of the core radius so their bases sit under the disc. Full length
            // is 0.85 to 1.6 blocks before retract and scale.
            float inner = core * 0.8f, outer = (0.85f + 0.75f * n1) * retract * scale;
            float ra = alpha * (0.50f + 0.40f * twinkle);
            put(buf, base, right, up, ang - halfW, inner, GOLD_R, GOLD_G, GOLD_B, ra);
            put(buf, base, right, up, ang + halfW, inner, GOLD_R, GOLD_G, GOLD_B, ra);
            // The tip has zero alpha, so each ray fades out toward its point.
            put(buf, base, right, up, ang, outer, HEART_R, HEART_G, HEART_B, 0f);
        }

        BufferUploader.m_231202_(buf.m_231175_());

        // Restores the state changed at the top so later passes are not drawn additively or
        // without depth writes.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    /**
     * The result is always in [0, 1), including for negative v.
     */
    private static float frac(float v) { return v - Mth.m_14143_(v); }

    /** Emits one vertex at polar coordinates (angle, radius) in the camera-facing plane. */
    private static void put(BufferBuilder buf, Matrix4f base, Vec3 right, Vec3 up, float ang,
                            float rr, float r, float g, float b, float al) {
        Vec3 q = right.m_82490_(Mth.m_14089_(ang) * rr).m_82549_(up.m_82490_(Mth.m_14031_(ang) * rr));
        buf.m_252986_(base, (float) q.f_82479_, (float) q.f_82480_, (float) q.f_82481_)
                .m_85950_(r, g, b, al).m_5752_();
    }

    /**
     * Cubic ease-out: 0.5 maps to 0.875.
     */
    private static float easeOut(float t) { t = Mth.m_14036_(t, 0f, 1f); return 1f - (1f - t) * (1f - t) * (1f - t); }

    /** Smooth ramp from 0 to 1. */
    private static float smoothstep(float t) {
        t = Mth.m_14036_(t, 0f, 1f);
        // Zero slope at both ends. 0.5 maps to 0.5 and 0.25 maps to 0.15625.
        return t * t * (3f - 2f * t);
    }
}
