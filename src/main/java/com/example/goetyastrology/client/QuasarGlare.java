package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.QuasarEntity;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Client-side: the quasar's beam, blown toward the viewer as a lens flare.
 * Seen head-on, the beam has no length, so rather than drawing one it fills
 * the sky with a cool bloom that swells as you turn toward the source (the
 * core is pinned to the edge of the screen when it sits behind you, so facing
 * it fills the view).
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class QuasarGlare {

    /** How far away a quasar can still glare. */
    private static final double REACH = 100.0;
    /** Peak strength of the bloom, before facing the source scales it. */
    private static final float MAX_ALPHA = 0.34F;
    /**
     * How much remains when you face away. A beam has no length seen head-on,
     * so the glare is not something you look through – it fills your vision
     * wherever you turn. Turning your head just shifts where inside it you
     * sit.
     */
    private static final float BEHIND = 0.35F;
    /** Ramp per tick, so it breathes in and out instead of flashing. */
    private static final float STEP = 0.12F;

    /** Above this light level (0-15) the vista is too lit to see it. */
    private static final float AMBIENT_CAP = 12.0F;

    private static final float RED = 0.86F;
    private static final float GREEN = 0.91F;
    private static final float BLUE = 1.00F;

    private static float strength;
    private static float strengthPrev;
    /** The brightest visible quasar's core, while the glare lasts. */
    private static Vec3 source;

    private static final float BLOOM_RADIUS = 0.62F;
    private static final int BLOOM_RINGS = 5;
    private static final int BLOOM_SEGMENTS = 32;

    private QuasarGlare() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the glare advances exactly once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;
        // With no world or player, everything is reset so a stale glare cannot carry into the next
        // world.
        if (level == null || player == null) {
            strength = 0.0F;
            strengthPrev = 0.0F;
            source = null;
            return;
        }

        // The previous value is kept so the overlay can interpolate between ticks by partial tick.
        strengthPrev = strength;

        Vec3 eye = player.m_146892_();
        float target = 0.0F;
        Vec3 brightest = null;

        for (Entity entity : level.m_104735_()) {
            // Quasars with a radius of zero or less never glare.
            if (!(entity instanceof QuasarEntity quasar) || quasar.radius() <= 0.0F) continue;
            Vec3 core = quasar.m_20182_();
            double distanceSq = core.m_82557_(eye);
            // Squared distances avoid a square root. Because proximity also uses the square, it is
            // not linear: at 50 blocks it is 1 - 0.25 = 0.75.
            if (distanceSq > REACH * REACH) continue;
            // Only block colliders stop the ray, and fluids are ignored. Any hit counts as hidden.
            if (!visible(level, player, eye, core)) continue;

            // A beam head-on has no length, so there is no need to turn toward
            // the source to be inside it – only to aim where the bloom sits.
            // The core is pinned to the edge of the screen when it is behind,
            // so that its growing bloom fills the view instead.
            float proximity = (float) (1.0 - distanceSq / (REACH * REACH));
            // This local shadows the static field. The field keeps last tick's value until the
            // ramp below.
            float strength = Math.min(1.0F, proximity * quasar.glow());
            if (strength > target) {
                target = strength;
                brightest = core;
            }
        }

        // If nothing qualifies this tick, the old source is kept, so the bloom fades out where it
        // last was.
        if (brightest != null) source = brightest;

        // Too much light around the eye washes the glare out: this fades the
        // bloom rather than switching it off.
        float light = level.m_46803_(BlockPos.m_274446_(eye));
        // Light 6 halves the target, and light 12 or more zeroes it.
        target *= 1.0F - Math.min(1.0F, light / AMBIENT_CAP);

        // Rise and fall at the same rate either way: a beam is not something
        // that comes on the instant you glance over your shoulder.
        strength = target > strength
                ? Math.min(target, strength + STEP)
                : Math.max(target, strength - STEP);

        // The source is cleared only once the ramp has fully reached zero.
        if (strength <= 0.0F) source = null;
    }

    private static boolean visible(ClientLevel level, LocalPlayer player, Vec3 eye, Vec3 core) {
        HitResult hit = level.m_45547_(new ClipContext(eye, core, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        return hit.m_6662_() == HitResult.Type.MISS;
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Post fires for every overlay, so drawing is tied to the vignette to happen once per
        // frame.
        if (event.getOverlay() != VanillaGuiOverlay.VIGNETTE.type()) return;
        if (source == null) return;

        float level = Mth.m_14179_(event.getPartialTick(), strengthPrev, strength);
        if (level <= 0.0F) return;

        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        // facing() returns 0.35 to 1, so the final alpha ranges from about 0.119 to 0.34.
        level = level * facing(camera) * MAX_ALPHA;
        if (level <= 0.0F) return;

        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();

        // Where the beams point, this frame, projected against the camera as
        // it is now.
        float[] core = project(camera, event.getPartialTick(), width, height);
        float cx = core[0];
        float cy = core[1];
        // At the edge when the core is behind you: part of the bloom is still
        // in frame wherever you look, so facing it fills the view and walking
        // away thins it out rather than removing it.
        float size = Math.max(width, height) * BLOOM_RADIUS;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        guiGraphics.m_280262_();
        Matrix4f matrix = guiGraphics.m_280168_().m_85850_().m_252922_();

        // Additive blend: the bloom has to lighten what is under it rather
        // than cover it.
        RenderSystem.enableBlend();
        // SRC_ALPHA with ONE adds colour scaled by alpha and never darkens.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        // Each segment emits two triangles, so 5 rings * 32 segments * 6 = 960 vertices.
        builder.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);
        try {
            // One ring of triangles per ring of the bloom, each paler at its
            // rim than at its core so the light rolls off rather than ending at
            // a disc – a lens flare smears out at the edges.
            for (int ring = 0; ring < BLOOM_RINGS; ring++) {
                // On ring 0 the inner radius is 0, so one triangle per segment collapses to a
                // line, which draws nothing.
                float radiusInner = size * ring / BLOOM_RINGS;
                float radiusOuter = size * (ring + 1) / BLOOM_RINGS;
                // falloff gives 1 at the centre, about 0.37 halfway out and about 0.018 at the
                // rim.
                float alphaInner = level * falloff(ring / (float) BLOOM_RINGS);
                float alphaOuter = level * falloff((ring + 1) / (float) BLOOM_RINGS);
                for (int seg = 0; seg < BLOOM_SEGMENTS; seg++) {
                    double a0 = Math.PI * 2.0 * seg / BLOOM_SEGMENTS;
                    double a1 = Math.PI * 2.0 * (seg + 1) / BLOOM_SEGMENTS;
                    vtx(builder, matrix, cx + (float) Math.cos(a0) * radiusInner, cy + (float) Math.sin(a0) * radiusInner, alphaInner);
                    vtx(builder, matrix, cx + (float) Math.cos(a0) * radiusOuter, cy + (float) Math.sin(a0) * radiusOuter, alphaOuter);
                    vtx(builder, matrix, cx + (float) Math.cos(a1) * radiusOuter, cy + (float) Math.sin(a1) * radiusOuter, alphaOuter);
                    vtx(builder, matrix, cx + (float) Math.cos(a0) * radiusInner, cy + (float) Math.sin(a0) * radiusInner, alphaInner);
                    vtx(builder, matrix, cx + (float) Math.cos(a1) * radiusOuter, cy + (float) Math.sin(a1) * radiusOuter, alphaOuter);
                    vtx(builder, matrix, cx + (float) Math.cos(a1) * radiusInner, cy + (float) Math.sin(a1) * radiusInner, alphaInner);
                }
            }
            BufferUploader.m_231202_(builder.m_231175_());
        } finally {
            // Being in finally, the default blend state is restored even if building or uploading
            // throws.
            SkyBuffer.abandon(builder);
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableBlend();
        }
    }

    /** Full through the middle of the bloom, gone by its rim. */
    private static float falloff(float distance) {
        return (float) Math.exp(-distance * distance * 4.0);
    }

    private static void vtx(BufferBuilder builder, Matrix4f matrix, float x, float y, float alpha) {
        builder.m_252986_(matrix, x, y, 0.0F).m_85950_(RED, GREEN, BLUE, alpha).m_5752_();
    }

    /**
     * Where the core lies in the view – pinned to its edge when behind, which
     * is fine because the bloom it draws still reaches the view from there.
     */
    private static float[] project(Camera camera, float partialTick, int width, int height) {
        Vec3 eye = camera.m_90583_();
        Vec3 to = source.m_82546_(eye);
        Vector3f look = camera.m_253058_();
        Vec3 forward = new Vec3(look.x(), look.y(), look.z());
        Vector3f left = camera.m_252775_();
        // The camera's left vector is negated to get right, so positive `across` means right of
        // view.
        Vec3 right = new Vec3(-left.x(), -left.y(), -left.z());
        Vector3f up = camera.m_253028_();
        Vec3 world = new Vec3(up.x(), up.y(), up.z());

        double depth = to.m_82526_(forward);
        double across = to.m_82526_(right);
        double above = to.m_82526_(world);

        // Tangent of half the field of view, to scale offsets into the view.
        double halfTan = Math.tan(Math.toRadians(Minecraft.m_91087_().f_91066_.m_231837_().m_231551_() / 2.0));
        // Near-zero depth means behind or nearly beside. The halfTan check also keeps the
        // divisions below from blowing up.
        if (depth <= 0.01 || halfTan <= 1.0E-4) {
            // Behind you, give or take: pinning it to the nearest side edge is
            // good enough for a bloom nobody is meant to look at directly.
            return new float[] { across >= 0 ? width : 0, height * 0.5F };
        }
        double x = across / depth / (halfTan * width / height);
        double y = above / depth / halfTan;
        float screenX = (float) (width * 0.5 * (1 + x));
        float screenY = (float) (height * 0.5 * (1 - y));
        // Cores that are in front but outside the frustum are clamped onto the screen border.
        return new float[] {
                Mth.m_14036_(screenX, 0, width),
                Mth.m_14036_(screenY, 0, height),
        };
    }

    /** How directly you are looking at it, bottoming out at {@link #BEHIND}. */
    private static float facing(Camera camera) {
        Vec3 to = source.m_82546_(camera.m_90583_());
        double distance = to.m_82553_();
        // When the camera sits on the core, it counts as fully facing, and normalising a zero
        // vector is avoided.
        if (distance < 1.0E-4) return 1.0F;
        Vector3f look = camera.m_253058_();
        double aim = to.m_82490_(1.0 / distance).m_82526_(new Vec3(look.x(), look.y(), look.z()));
        // `aim` is the cosine of the angle to the core. Anything at 90° or more gives BEHIND, and
        // aim 0.5 gives 0.35 + 0.65 * 0.5 = 0.675.
        return BEHIND + (1.0F - BEHIND) * (float) Math.max(0.0, aim);
    }
}
