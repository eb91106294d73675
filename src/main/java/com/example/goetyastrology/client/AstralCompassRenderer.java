package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.AstralCompassItem;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.StarChart;
import com.example.goetyastrology.celestial.FalseSky;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * The Astral Compass's item renderer.
 *
 * <p>Two layers, one pose: the dial model, then the needle model spun about
 * the item centre and lifted by {@link #NEEDLE_LIFT} so it sits above the dial.
 *
 * <p>The needle's direction: normally it damped-springs onto the marked body's
 * bearing relative to the player's facing. Under a false sky
 * ({@link FalseSky#isActive}) it spins instead. With no marked body, or no
 * known direction, it drifts idly rather than freezing.
 *
 * <p>The needle's motion is local client state driven by the wall clock -
 * never synced, never persisted.
 */
public class AstralCompassRenderer extends BlockEntityWithoutLevelRenderer {

    /** The two baked models drawn by this renderer. */
    public static final ModelResourceLocation DIAL_MODEL =
            new ModelResourceLocation("goety_astrology", "astral_compass_dial", "inventory");
    public static final ModelResourceLocation NEEDLE_MODEL =
            new ModelResourceLocation("goety_astrology", "astral_compass_needle", "inventory");

    /** Pose-space offset pulling the needle toward the viewer, just enough to
     *  clear z-fighting with the dial. */
    private static final float NEEDLE_LIFT = 0.003F;

    /**
     * Acceleration in deg/s^2 per degree of error. For example, 90 degrees off pushes the speed by
     * 5580 deg/s^2.
     */
    private static final float STIFFNESS   = 62.0F;
    /** Velocity retained per 1/20 s: slight underdamping, so the needle
     *  settles like a thing with weight rather than snapping. */
    private static final float DAMPING     = 0.8F,
                               /** Idle drift (deg/sec) when there is no bearing. */
                               DRIFT       = 38.0F,
                               /** False-sky spin (deg/sec). */
                               FALSE_SKY_SPIN = 540.0F,
                               MAX_STEP    = 0.1F;

    /** One needle per body seen + one for the idle and false-sky states; all
     *  client-side animation state. */
    private static final Map<CelestialBody, Needle> NEEDLES = new EnumMap<>(CelestialBody.class);
    /**
     * Shared by every compass with no marked body and by the false-sky spin. Switching between
     * those states continues from its current angle.
     */
    private static final Needle LOOSE = new Needle();

    public AstralCompassRenderer() {
        super(Minecraft.m_91087_().m_167982_(),
                Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx, PoseStack pose,
                             MultiBufferSource buf, int light, int overlay) {
        Minecraft mc = Minecraft.m_91087_();
        ItemRenderer ir = mc.m_91291_();
        RenderType rt = ItemBlockRenderTypes.m_109279_(stack, true);

        // The dial.
        BakedModel dial = mc.m_91304_().m_119422_(DIAL_MODEL);
        // Drawn in the caller's pose, before the push, so only the needle takes the rotation.
        ir.m_115189_(dial, stack, light, overlay, pose, ItemRenderer.m_115222_(buf, rt, true, stack.m_41790_()));

        // The needle, spun about the item centre by its bearing.
        BakedModel needle = mc.m_91304_().m_119422_(NEEDLE_MODEL);
        // Push and pop confine the needle transform; the caller gets its pose back unchanged.
        pose.m_85836_();
        // Move to the centre, rotate, move back, so the needle turns about (0.5, 0.5). The lift is
        // not undone, so it stays +0.003.
        pose.m_252880_(0.5F, 0.5F, 0.5F + NEEDLE_LIFT);
        pose.m_252781_(Axis.f_252403_.m_252977_(-angle(stack)));
        pose.m_252880_(-0.5F, -0.5F, -0.5F);
        ir.m_115189_(needle, stack, light, overlay, pose, ItemRenderer.m_115222_(buf, rt, true, stack.m_41790_()));
        pose.m_85849_();
    }

    /** Current needle angle (degrees): a spin under a false sky, otherwise
     *  the body's needle advanced toward its bearing. */
    private static float angle(ItemStack stack) {
        // Checked before the target, so the spin wins even when a body is marked.
        if (falseSky()) return LOOSE.spin();
        CelestialBody body = AstralCompassItem.target(stack);
        // One needle per body, made on first use and never removed. The map can hold at most one
        // entry per enum constant.
        Needle n = body == null ? LOOSE
                : NEEDLES.computeIfAbsent(body, b -> new Needle());
        // Every render of every stack advances the needle. Two stacks for the same body in one
        // frame share it, and the second sees a near-zero step.
        return n.advance(relativeBearing(body));
    }

    private static boolean falseSky() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        return level != null && FalseSky.isActive(level);
    }

    /** The target body's bearing relative to the player's facing (degrees,
     *  wrapped to +/-180), or null when no body is marked, there is no player
     *  or level, or the body has no known direction. */
    @Nullable
    private static Float relativeBearing(@Nullable CelestialBody body) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        // Each null case leaves the needle drifting idly.
        if (body == null || player == null || level == null) return null;
        Vec3 dir = StarChart.direction(level, body, mc.m_91296_());
        if (dir == null) return null;
        // atan2(x, -z) is 0 toward -z and 90 toward +x. With yaw 0, a body at +x gives 90 - 0 -
        // 180 = -90.
        double world = Math.toDegrees(Math.atan2(dir.f_82479_, -dir.f_82481_));
        // The body's bearing off the player's yaw, wrapped to +/-180.
        return (float) Mth.m_14175_(world - player.m_146908_() - 180.0);
    }

    /** A damped spring on the angle, advanced by wall-clock time since the
     *  last frame (capped at {@link #MAX_STEP} seconds). */
    private static final class Needle {
        /**
         * Angle in degrees; speed in degrees per second.
         */
        private float angle;
        private float speed;
        private long lastNanos;

        float advance(@Nullable Float bearing) {
            long now = System.nanoTime();
            // The first call gives a zero step rather than a jump. After that the step is capped
            // at 0.1 s, so a long pause can't fling the spring.
            float dt = lastNanos == 0L ? 0F
                    : Math.min((now - lastNanos) / 1_000_000_000F, MAX_STEP);
            lastNanos = now;
            if (bearing == null) {
                // Reset so the spring starts from rest when a bearing reappears.
                speed = 0F;
                angle = Mth.m_14177_(angle + DRIFT * dt);
            } else {
                // Shortest turn toward the target, then overshoot into a settle.
                float delta = Mth.m_14177_(bearing - angle);
                // Speed is updated first, then the angle moves with the new speed.
                speed += delta * STIFFNESS * dt;
                // Gives 0.8 per 1/20 s at any frame rate. For example dt 0.05 gives x0.8, and dt
                // 0.1 gives x0.64.
                speed *= (float) Math.pow(DAMPING, dt * 20.0F);
                angle = Mth.m_14177_(angle + speed * dt);
            }
            return angle;
        }

        /** The false sky: a fast spin with a swelling rate. */
        float spin() {
            long now = System.nanoTime();
            float dt = lastNanos == 0L ? 0F
                    : Math.min((now - lastNanos) / 1_000_000_000F, MAX_STEP);
            lastNanos = now;
            // Cleared so leaving the false sky starts the spring from rest.
            speed = 0F;
            // A swell on a slow sine: calm enough to read as a choice, not noise.
            float rate = FALSE_SKY_SPIN * (0.6F + 0.4F * Mth.m_14031_(now / 300_000_000F));
            // The rate swings between 108 and 540 deg/s, on a sine period of about 1.9 s.
            angle = Mth.m_14177_(angle + rate * dt);
            return angle;
        }
    }
}
