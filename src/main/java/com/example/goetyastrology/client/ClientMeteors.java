package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.MeteorShower;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Draws the meteor storm's streaks at the AFTER_SKY stage. It uses the missile shader when one is
 * available and falls back to legacy quads otherwise.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientMeteors {

    /**
     * Static event handlers only; never instantiated.
     */
    private ClientMeteors() {
    }

    /** Below this visibility a night-time storm is not worth drawing. */
    private static final float MIN_VISIBILITY = 0.03F;

    /* ----------------------------- shaded streaks ----------------------------- */

    /** Tail ribbon resolution. */
    private static final int SEGMENTS = 12;

    /** Fraction of the streak that trails behind the meteor. */
    private static final float TRAIL = 0.72F;

    /** Streak sizing: width at the head and at the far end of the tail. */
    private static final float HEAD_SIZE = 1.0F;

    private static final float TAIL_SIZE = 0.05F;

    /** Alpha multiplier for the streaks. */
    private static final float BRIGHTNESS = 2.0F;

    /** Legacy colours: a white-blue core and a blue trail. */
    private static final int CORE_COLOUR = 0xE6F0FF;

    private static final int TRAIL_COLOUR = 0x63C6FF;

    /** Kept for {@link #drawLegacy}, the fallback without the missile shader. */
    private static final int SEGMENTS_LEGACY = 20;

    /** The segments closest to the meteor take the core colour. */
    private static final int CORE_SEGMENTS = 3;

    /**
     * Whether the current legacy pass is using the star shader. Decided once per pass so the
     * per-vertex calls know whether to add UVs.
     */
    private static boolean shaded;

    /** The head star's size relative to the streak. */
    private static final float HEAD_STAR_SCALE = 0.8F;

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) {
            return;
        }

        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || level.m_46472_() != Level.f_46428_) {
            return;
        }

        float partial = event.getPartialTick();
        float visibility = visibility(level, partial);
        // A visibility of exactly 0.03 also skips the draw.
        if (visibility <= MIN_VISIBILITY) {
            return;
        }

        List<MeteorShower.Meteor> meteors = MeteorShower.active(level, partial);
        if (meteors.isEmpty()) {
            return;
        }

        draw(event.getPoseStack(), level, meteors, visibility);
    }

    /** Shared pose matrix, refreshed from the pose stack every frame. */
    private static final Matrix4f POSE = new Matrix4f();

    private static void draw(PoseStack poseStack, ClientLevel level, List<MeteorShower.Meteor> meteors, float visibility) {
        // The deferred lambda captures this shared matrix, not a copy, so it draws with whatever
        // POSE holds when the late pass runs; nothing may set it in between.
        POSE.set(poseStack.m_85850_().m_252922_());

        // The horizon snapshot has to be taken here, before submitting, because the deferred
        // segment and head checks test against it.
        if (LateSkyPass.deferring()) {
            // Horizon for the above-horizon checks in the deferred pass.
            SkyHorizon.update(level, Minecraft.m_91087_().f_91063_.m_109153_().m_90583_());

            // Drawn later, in the late sky pass.
            LateSkyPass.submit(() -> drawStreaks(POSE, level, meteors, visibility, true));
            // Returning here keeps the meteors from being drawn twice, once now and once in the
            // late pass.
            return;
        }

        drawStreaks(POSE, level, meteors, visibility, false);
    }

    /** How visible the storm is. */
    private static float visibility(ClientLevel level, float partial) {
        // Doubled and clamped, so a value of 0.5 from the level already gives full strength.
        float dark = Mth.m_14036_(level.m_104811_(partial) * 2.0F, 0.0F, 1.0F);
        // An eclipse darkens the sky like night does.
        float eclipse = ClientEclipse.darkness(partial);
        // Rain hides the storm.
        return Math.max(dark, eclipse) * (1.0F - AstralWeather.effectiveRain(level, partial));
    }

    /**
     * slice is true only for the deferred pass, and it turns on the horizon tests.
     */
    private static void drawStreaks(Matrix4f pose, ClientLevel level, List<MeteorShower.Meteor> meteors, float visibility, boolean slice) {
        ShaderInstance shader = ModShaders.starMissile();
        if (shader == null) {
            // No missile shader: fall back to the legacy quads.
            drawLegacy(pose, meteors, visibility, slice);
            return;
        }
        drawShaded(pose, level, meteors, visibility, slice, shader);
    }

    /* -------------------------------- shaded streaks -------------------------------- */

    /** Draws all tails, then all heads, additively with the missile shader. */
    private static void drawShaded(Matrix4f pose, ClientLevel level, List<MeteorShower.Meteor> meteors, float visibility, boolean slice, ShaderInstance shader) {
        // Game time in seconds, wrapped.
        float time = (level.m_46467_() % 1_000_000L + 1.0F) / 20F;

        RenderSystem.enableBlend();
        // Additive blending.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        // Streaks write no depth, so overlapping tails and heads add up instead of hiding one
        // another.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        // Resets any leftover tint so it cannot scale the shader's colours.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShader(() -> shader);

        shader.m_173356_("uPhase").m_5985_(time);
        shader.m_173356_("uHeadColor").m_5889_(0.82F, 0.92F, 1.0F);
        shader.m_173356_("uTailColor").m_5889_(0.39F, 0.78F, 1.0F);

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();

        // Tails first, as one batch, under their own mode.
        shader.m_173356_("uMode").m_5985_(1.0F);
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        for (MeteorShower.Meteor meteor : meteors) {
            drawRibbon(builder, pose, meteor, visibility, slice);
        }
        BufferBuilder.RenderedBuffer tails = builder.m_231168_();
        if (tails != null) {
            BufferUploader.m_231202_(tails);
        }

        // Then every head, under the core mode.
        shader.m_173356_("uMode").m_5985_(0.0F);
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        for (MeteorShower.Meteor meteor : meteors) {
            drawHead(builder, pose, meteor, visibility, slice);
        }
        BufferBuilder.RenderedBuffer heads = builder.m_231168_();
        if (heads != null) {
            BufferUploader.m_231202_(heads);
        }

        // Puts cull, depth writes and blending back to their defaults.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        // Restore the default blend state.
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    /** The flight trail: one long, tapering ribbon behind the head. */
    private static void drawRibbon(BufferBuilder builder, Matrix4f pose, MeteorShower.Meteor meteor, float visibility, boolean slice) {
        float envelope = fade(meteor);
        // BRIGHTNESS can lift alpha up to 2, which is why per-segment and head alphas are capped
        // at 1 before use.
        float alpha = visibility * envelope * BRIGHTNESS;
        if (alpha <= MIN_VISIBILITY) {
            return;
        }

        for (int segment = 0; segment < SEGMENTS; segment++) {
            float aft = segment / (float) SEGMENTS;
            float fore = (segment + 1) / (float) SEGMENTS;

            // Spread the trail back along the arc.
            float at = meteor.progress() - TRAIL * aft;
            float forward = meteor.progress() - TRAIL * fore;
            if (at <= 0.0F) {
                continue;
            }

            Vec3 start = along(meteor, at);
            // The near end is clamped to the flight start, so the last drawn segment stops there.
            Vec3 end = along(meteor, Math.max(forward, 0.0F));

            // In the deferred pass, skip segments wholly below the horizon.
            if (slice && !SkyHorizon.isAboveHorizon(start.f_82479_, start.f_82480_, start.f_82481_)
                    && !SkyHorizon.isAboveHorizon(end.f_82479_, end.f_82480_, end.f_82481_)) {
                continue;
            }

            Vec3 side = facing(start, end);
            // Width falls off with the square of the distance behind the head.
            float startWidth = HEAD_SIZE * halfWidth(1.0F - aft) * meteor.scale();
            float endWidth = HEAD_SIZE * halfWidth(1.0F - fore) * meteor.scale();
            // Fade towards the far end of the tail.
            float segmentAlpha = Math.min(alpha * Mth.m_14179_(1.0F - aft, 0.06F, 1.0F), 1.0F);

            // Corners go start -1, start +1, end +1, end -1 so the four form one quad. Culling is
            // off, so the winding hides neither side. u runs from 1 at the head to 0 at the tail
            // end; v is the side, -1 or +1.
            ribbonCorner(builder, pose, start, side.m_82490_(startWidth), 1.0F - aft, -1.0F, segmentAlpha);
            ribbonCorner(builder, pose, start, side.m_82490_(startWidth), 1.0F - aft, 1.0F, segmentAlpha);
            ribbonCorner(builder, pose, end, side.m_82490_(endWidth), 1.0F - fore, 1.0F, segmentAlpha);
            ribbonCorner(builder, pose, end, side.m_82490_(endWidth), 1.0F - fore, -1.0F, segmentAlpha);
        }
    }

    /** The head: a small star quad at the meteor's current position. */
    private static void drawHead(BufferBuilder builder, Matrix4f pose, MeteorShower.Meteor meteor, float visibility, boolean slice) {
        float envelope = fade(meteor);
        float alpha = visibility * envelope * BRIGHTNESS;
        if (alpha <= MIN_VISIBILITY) {
            return;
        }

        Vec3 head = along(meteor, meteor.progress());
        // In the deferred pass, only draw the head above the horizon.
        if (slice && !SkyHorizon.isAboveHorizon(head.f_82479_, head.f_82480_, head.f_82481_)) {
            return;
        }

        // facing with an upward offset gives a unit axis across both world up and the view line.
        // Repeating it with that axis gives a second axis perpendicular to the first, so the quad
        // faces the viewer.
        Vec3 camright = facing(head, head.m_82549_(new Vec3(0, 1, 0)));
        Vec3 camup = facing(head, head.m_82549_(camright));
        // Corners sit at ±r on both axes, so the head is 2r across: 1.6 units at scale 1.
        float r = HEAD_STAR_SCALE * meteor.scale();

        alpha = Math.min(alpha, 1.0F);
        headCorner(builder, pose, head, camright, camup, r, -1.0F, -1.0F, alpha);
        headCorner(builder, pose, head, camright, camup, r, 1.0F, -1.0F, alpha);
        headCorner(builder, pose, head, camright, camup, r, 1.0F, 1.0F, alpha);
        headCorner(builder, pose, head, camright, camup, r, -1.0F, 1.0F, alpha);
    }

    /** Fade in at the start of the flight and out near its end: no pop-in on the sky dome. */
    private static float fade(MeteorShower.Meteor meteor) {
        // Full strength only between progress 1/14 ≈ 0.07 and 5/6 ≈ 0.83. At progress 0.9 the
        // result is 0.6, and at 0 or 1 it is 0.
        return Math.min(1.0F, meteor.progress() * 14.0F) * Math.min(1.0F, (1.0F - meteor.progress()) * 6.0F);
    }

    private static float halfWidth(float behind) {
        float tail = Mth.m_14179_(behind * behind, TAIL_SIZE, 1.0F);
        return tail * HEAD_SIZE;
    }

    /**
     * The unit side axis of a quad at a point on the dome: perpendicular to both the segment
     * direction and the direction from the viewer to the point.
     */
    private static Vec3 facing(Vec3 centre, Vec3 along) {
        Vec3 axis = along.m_82546_(centre);
        Vec3 side = axis.m_82537_(centre.m_82541_());

        if (side.m_82556_() < 1.0E-7) {
            // Degenerate when the segment points along the view direction — fall back to a fixed axis.
            side = axis.m_82537_(Math.abs(axis.f_82480_) > 0.99 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0));
        }
        return side.m_82541_();
    }

    private static Vec3 along(MeteorShower.Meteor meteor, float progress) {
        Vec3 from = meteor.from();
        Vec3 to = meteor.to();
        // Interpolate the sky direction, then land on the dome.
        Vec3 direction = from.m_82549_(to.m_82546_(from).m_82490_(progress)).m_82541_();
        // Every point lies 96 units from the origin, so the normalised centre in facing and quad
        // is the direction from the viewer to the point.
        return direction.m_82490_(96.0);
    }

    private static void ribbonCorner(BufferBuilder builder, Matrix4f pose, Vec3 centre, Vec3 right, float u, float s, float alpha) {
        Vec3 at = centre.m_82549_(s > 0.0F ? right : right.m_82490_(-1.0D));
        vertex(builder, pose, at, u, s, alpha);
    }

    private static void headCorner(BufferBuilder builder, Matrix4f pose, Vec3 centre, Vec3 right, Vec3 up, float size, float s, float t, float alpha) {
        Vec3 at = centre.m_82549_(right.m_82490_(s * size)).m_82549_(up.m_82490_(t * size));
        vertex(builder, pose, at, s, t, alpha);
    }

    private static void vertex(BufferBuilder builder, Matrix4f pose, Vec3 at, float u, float v, float alpha) {
        builder.m_252986_(pose, (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_)
                .m_85950_(1.0F, 1.0F, 1.0F, alpha)
                .m_7421_(u, v)
                .m_5752_();
    }

    /* ---------------------------- legacy fallback (no missile shader) --------------------------- */

    private static void drawLegacy(Matrix4f pose, List<MeteorShower.Meteor> meteors, float visibility, boolean slice) {
        // Decided before the builder starts, so the vertex format and the UV calls in legacyVertex
        // agree for every vertex of the pass.
        shaded = ModShaders.star() != null;
        RenderSystem.enableBlend();
        // No depth writes.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();

        if (shaded) {
            // Additive.
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
            RenderSystem.setShader(ModShaders::star);
        } else {
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::m_172811_);
        }

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS,
                shaded ? DefaultVertexFormat.f_85818_ : DefaultVertexFormat.f_85815_);

        for (MeteorShower.Meteor meteor : meteors) {
            drawMeteor(builder, pose, meteor, visibility, slice);
        }

        BufferBuilder.RenderedBuffer rendered = builder.m_231168_();
        if (rendered != null) {
            BufferUploader.m_231202_(rendered);
        }

        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        // Restore the default blend state.
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    private static void drawMeteor(BufferBuilder builder, Matrix4f pose, MeteorShower.Meteor meteor, float visibility, boolean slice) {
        // Fade in at the start of the flight and out near its end: no pop-in on the sky dome.
        float envelope = Math.min(1.0F, meteor.progress() * 14.0F) * Math.min(1.0F, (1.0F - meteor.progress()) * 6.0F);
        float alpha = visibility * envelope * BRIGHTNESS;
        if (alpha <= MIN_VISIBILITY) {
            return;
        }

        for (int segment = 0; segment < SEGMENTS_LEGACY; segment++) {
            // Segment 0 gives behind 1 and sits at the current progress. Segment 19 gives behind 0
            // and sits TRAIL, 0.72, further back.
            float behind = 1.0F - segment / (float) (SEGMENTS_LEGACY - 1);
            float at = meteor.progress() - TRAIL * (1.0F - behind);
            if (at <= 0.0F) {
                continue;
            }

            Vec3 point = along(meteor, at);
            // In the deferred pass, skip segments below the horizon.
            if (slice && !SkyHorizon.isAboveHorizon(point.f_82479_, point.f_82480_, point.f_82481_)) {
                continue;
            }
            float size = Mth.m_14179_(behind * behind, 0.05F, 1.0F) * meteor.scale();
            float segmentAlpha = alpha * Mth.m_14179_(behind, 0.06F, 1.0F);
            // The three segments at the head end, 0 to 2, take the core colour.
            int rgb = segment < CORE_SEGMENTS ? CORE_COLOUR : TRAIL_COLOUR;

            quad(builder, pose, point, size, rgb, Math.min(segmentAlpha, 1.0F));
        }
    }

    /** A small quad centred on a point on the dome, facing the origin. */
    private static void quad(BufferBuilder builder, Matrix4f pose, Vec3 centre, float size, int rgb, float alpha) {
        Vec3 normal = centre.m_82541_();
        // Any reference axis not parallel to the direction works.
        Vec3 reference = Math.abs(normal.f_82480_) > 0.99 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 right = normal.m_82537_(reference).m_82541_();
        Vec3 up = right.m_82537_(normal).m_82541_();

        // Channels come from 0xRRGGBB. For 0x63C6FF, red is 0x63/255 ≈ 0.39, green is 0xC6/255 ≈
        // 0.78 and blue is 1.0: the same tail colour the shaded path sets as uTailColor.
        float red = ((rgb >> 16) & 0xFF) / 255.0F;
        float green = ((rgb >> 8) & 0xFF) / 255.0F;
        float blue = (rgb & 0xFF) / 255.0F;

        Vec3 to = right.m_82490_(size);
        Vec3 ut = up.m_82490_(size);
        legacyVertex(builder, pose, centre.m_82546_(to).m_82546_(ut), red, green, blue, alpha, 0.0F, 0.0F);
        legacyVertex(builder, pose, centre.m_82546_(to).m_82549_(ut), red, green, blue, alpha, 0.0F, 1.0F);
        legacyVertex(builder, pose, centre.m_82549_(to).m_82549_(ut), red, green, blue, alpha, 1.0F, 1.0F);
        legacyVertex(builder, pose, centre.m_82549_(to).m_82546_(ut), red, green, blue, alpha, 1.0F, 0.0F);
    }

    /** UVs are added only when {@code shaded}, matching the vertex format chosen in {@link #drawLegacy}. */
    private static void legacyVertex(BufferBuilder builder, Matrix4f pose, Vec3 at, float r, float g, float b, float a, float u, float v) {
        builder.m_252986_(pose, (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_).m_85950_(r, g, b, a);
        if (shaded) {
            builder.m_7421_(u, v);
        }
        builder.m_5752_();
    }
}
