/*
 * Draws a flat, toothed blade for each Saturn Wheel entity. The render method turns the pose
 * toward the wheel's heading, spins it by its age, then walks 24 boundary angles and emits two
 * opposite-wound quads per segment. The heading comes from the wheel's motion, or from its
 * interpolated yaw and pitch when it is almost still. The remaining helpers only work out vertex
 * positions and colors.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.SaturnWheelEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * Renders the Saturn Wheel as a saw disc: a 12-tooth blade drawn flat in its
 * plane, turned to its heading and spun about its axis.
 */
public class SaturnWheelRenderer extends EntityRenderer<SaturnWheelEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/bolt.png");
    private static final int TEETH = 12;
    /**
     * Twice the tooth count: each tooth uses one tip boundary and one gullet boundary, so each
     * segment covers 360 / 24 = 15 degrees.
     */
    private static final int SEGMENTS = 24; // one quad pair per notch boundary
    private static final float TIP_RADIUS = 0.95F;
    private static final float GULLET_RADIUS = 0.72F;
    private static final float HUB_RADIUS = 0.42F;
    /**
     * In degrees, so the blade makes a full turn every 8 ticks; adding partialTick keeps the angle
     * smooth between ticks.
     */
    private static final float SPIN_PER_TICK = 45.0F;

    public SaturnWheelRenderer(EntityRendererProvider.Context context) {
        super(context);
        // No ground shadow.
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(SaturnWheelEntity entity, float yaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The heading turn comes before the spin, so the spin acts in the already-turned frame and
        // the blade spins about its own axis.
        alignAsSaw(poseStack, heading(entity, partialTick));
        // The angle grows with age plus partialTick: at age 10 with partialTick 0.5 it is 10.5 *
        // 45 = 472.5 degrees, which is 112.5 past a full turn.
        poseStack.m_252781_(Axis.f_252403_.m_252977_((entity.f_19797_ + partialTick) * SPIN_PER_TICK));

        VertexConsumer glow = buffer.m_6299_(RenderType.m_110502_());
        Matrix4f pose = poseStack.m_85850_().m_252922_();

        for (int i = 0; i < SEGMENTS; i++) {
            float a0 = (float) (2.0 * Math.PI * i / SEGMENTS);
            float a1 = (float) (2.0 * Math.PI * (i + 1) / SEGMENTS);
            // Even boundaries are tooth tips, odd boundaries are gullet roots.
            float outer0 = (i % 2 == 0) ? TIP_RADIUS : GULLET_RADIUS;
            // With i = 0 the segment runs from a tip at 0 degrees to a gullet at 15; i = 1 climbs
            // from that gullet back to a tip at 30. This gives a tip at every even boundary, 12 in
            // all.
            float outer1 = ((i + 1) % 2 == 0) ? TIP_RADIUS : GULLET_RADIUS;
            toothQuad(pose, glow, a0, a1, outer0, outer1);
            toothQuadReverse(pose, glow, a0, a1, outer0, outer1);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffer, packedLight);
    }

    /** One blade slab between two adjacent boundary rays (front face). */
    private static void toothQuad(Matrix4f pose, VertexConsumer buffer,
                                  float a0, float a1, float outer0, float outer1) {
        // Corners go hub a0, hub a1, rim a1, rim a0, looping around a trapezoid. The two rim ends
        // sit at different radii, and that difference forms the tooth's slope.
        hub(pose, buffer, a0);
        hub(pose, buffer, a1);
        rim(pose, buffer, a1, outer1);
        rim(pose, buffer, a0, outer0);
    }

    /** Reverse winding so the blade reads from both sides. */
    private static void toothQuadReverse(Matrix4f pose, VertexConsumer buffer,
                                         float a0, float a1, float outer0, float outer1) {
        rim(pose, buffer, a0, outer0);
        rim(pose, buffer, a1, outer1);
        hub(pose, buffer, a1);
        hub(pose, buffer, a0);
    }

    private static void hub(Matrix4f pose, VertexConsumer buffer, float angle) {
        vertex(pose, buffer, HUB_RADIUS, angle, 1.0F, 0.78F, 0.32F, 0.75F);
    }

    private static void rim(Matrix4f pose, VertexConsumer buffer, float angle, float radius) {
        // Only a tip radius passes this test. Gullet corners at 0.72 take the cooler, bluish
        // color, so each tooth shades from a pale tip to a blue root.
        if (radius >= TIP_RADIUS) {
            vertex(pose, buffer, radius, angle, 1.0F, 0.97F, 0.78F, 1.0F);
        } else {
            vertex(pose, buffer, radius, angle, 0.72F, 0.90F, 1.0F, 0.9F);
        }
    }

    private static void vertex(Matrix4f pose, VertexConsumer buffer, float radius, float angle,
                               float r, float g, float b, float a) {
        float x = Mth.m_14089_(angle) * radius;
        float y = Mth.m_14031_(angle) * radius;
        buffer.m_252986_(pose, x, y, 0.0F).m_85950_(r, g, b, a).m_5752_();
    }

    /**
     * Turns the blade about +Y to follow the path heading, with roll locked
     * (no banking).
     */
    private static void alignAsSaw(PoseStack stack, Vec3 direction) {
        // A direction whose squared length is at most 1.0E-6 falls back to +Z, so a zero vector is
        // never normalized.
        Vec3 dir = direction.m_82556_() > 1.0E-6 ? direction.m_82541_() : new Vec3(0, 0, 1);
        // "right" stays horizontal and level.
        Vec3 right = dir.m_82537_(new Vec3(0, 1, 0));
        // The cross product vanishes when the heading is straight up or down; +X is used then, so
        // the yaw stays defined.
        if (right.m_82556_() < 1.0E-6) {
            right = new Vec3(1, 0, 0);
        }
        right = right.m_82541_();
        // Pure horizontal rotation about +Y.
        double yaw = Mth.m_14136_(right.f_82479_, right.f_82481_);
        stack.m_252781_(Axis.f_252436_.m_252977_((float) (yaw * 180.0 / Math.PI)));
    }

    private static Vec3 heading(SaturnWheelEntity entity, float partialTick) {
        Vec3 motion = entity.m_20184_();
        // Motion is used while the wheel is moving. Near zero it has no usable direction, so the
        // interpolated facing takes over.
        if (motion.m_82556_() > 1.0E-6) {
            return motion.m_82541_();
        }
        float yaw = Mth.m_14189_(partialTick, entity.f_19859_, entity.m_146908_());
        float pitch = Mth.m_14189_(partialTick, entity.f_19860_, entity.m_146909_());
        return Vec3.m_82498_(pitch, yaw);
    }

    @Override
    public ResourceLocation m_5478_(SaturnWheelEntity entity) {
        return TEXTURE;
    }
}
