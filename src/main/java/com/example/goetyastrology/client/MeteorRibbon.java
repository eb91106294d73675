package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * A ribbon along the meteor's velocity vector, wide at the head, tapering and fading toward the tail.
 * Vertices carry position, colour and UV, with white colour and per-vertex alpha.
 */
final class MeteorRibbon {
    /**
     * A new Matrix4f is the identity, so coordinates reach the buffer unchanged and must already
     * be in the space it expects.
     */
    private static final Matrix4f POSE = new Matrix4f();

    private MeteorRibbon() {}

    /**
     * @param centre the head position
     * @param velocity the meteor's velocity; its direction is the ribbon axis
     * @param cameraPos the camera position (not used; the side axis comes from the segment midpoint)
     * @param length trail length
     * @param headHalf half-width at the head
     * @param tailHalf half-width at the tail tip
     * @param alpha peak opacity before the falloff toward the tail
     */
    static void draw(
            BufferBuilder buffer,
            Vec3 centre,
            Vec3 velocity,
            Vec3 cameraPos,
            float length,
            float headHalf,
            float tailHalf,
            float alpha) {
        // A zero velocity has no direction to normalise.
        if (velocity.m_82556_() < 1e-6) {
            return;
        }
        // Nearly invisible trails add no quads.
        if (alpha <= 0.01F) {
            return;
        }
        Vec3 dir = velocity.m_82541_();

        int segments = 7;
        for (int seg = 0; seg < segments; ++seg) {
            // Seven segments give t steps of 1/7, with one quad per segment.
            float t0 = (float) seg / segments;        // 0 = head, 1 = tail
            float t1 = (float) (seg + 1) / segments;
            Vec3 p0 = centre.m_82546_(dir.m_82490_(length * t0));
            Vec3 p1 = centre.m_82546_(dir.m_82490_(length * t1));

            // Width axis: perpendicular to the trail direction and the segment midpoint; falls back to a
            // world axis when the two are parallel.
            Vec3 mid = p0.m_82549_(p1).m_82490_(0.5);
            Vec3 side = dir.m_82537_(mid);
            // The cross product vanishes when the trail points straight along mid. When dir is
            // nearly vertical, world X replaces Y, since Y would be parallel too.
            if (side.m_82556_() < 1e-6) {
                side = dir.m_82537_(Math.abs(dir.f_82480_) > 0.99 ? new Vec3(1.0, 0.0, 0.0) : new Vec3(0.0, 1.0, 0.0));
            }
            side = side.m_82541_();

            // The weight (1 - t)^1.6 gives headHalf at t = 0 and tailHalf at t = 1. At t = 0.5 it
            // is about 0.33 of the way from tail to head, so width drops quickly behind the head.
            float half0 = Mth.m_14179_((float) Math.pow(1.0F - t0, 1.6), tailHalf, headHalf);
            float half1 = Mth.m_14179_((float) Math.pow(1.0F - t1, 1.6), tailHalf, headHalf);
            float a0 = alpha * (float) Mth.m_14139_(1.0F - t0, 0.1, 1.0);
            float a1 = alpha * (float) Mth.m_14139_(1.0F - t1, 0.1, 1.0);

            Vec3 l0 = p0.m_82546_(side.m_82490_(half0));
            Vec3 r0 = p0.m_82549_(side.m_82490_(half0));
            Vec3 l1 = p1.m_82546_(side.m_82490_(half1));
            Vec3 r1 = p1.m_82549_(side.m_82490_(half1));

            // u runs 1 at the head to 0 at the tail; v runs -1..1 across the ribbon.
            vertex(buffer, l0, 1.0F - t0, -1.0F, a0);
            vertex(buffer, r0, 1.0F - t0, 1.0F, a0);
            vertex(buffer, r1, 1.0F - t1, 1.0F, a1);
            vertex(buffer, l1, 1.0F - t1, -1.0F, a1);
        }
    }

    private static void vertex(BufferBuilder buffer, Vec3 at, float u, float v, float alpha) {
        buffer.m_252986_(POSE, (float) at.f_82479_, (float) at.f_82480_, (float) at.f_82481_)
                .m_85950_(1.0F, 1.0F, 1.0F, alpha)
                .m_7421_(u, v)
                .m_5752_();
    }
}
