package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.NeptuneSpotEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws the Neptune spot: a rotating disc that opens outward, plus a tapering
 * tentacle tube reaching from the spot to each of its targets. Built directly
 * from quads.
 */
public class NeptuneSpotRenderer extends EntityRenderer<NeptuneSpotEntity> {

    private static final ResourceLocation SPOT_TEXTURE = new ResourceLocation("goety_astrology",
            "textures/entity/neptune_spot.png");
    private static final ResourceLocation TENTACLE_TEXTURE = new ResourceLocation("goety_astrology",
            "textures/entity/neptune_tentacle.png");

    /** Full radius the spot opens to. */
    private static final float SPOT_RADIUS = 1.6F;
    /** Radial segments around the spot disc. */
    private static final int SPOT_SEGMENTS = 24;
    /** Height of the disc's rim. */
    private static final float SPOT_RIM_Y = 0.06F;
    /** Height of the disc's centre. */
    private static final float SPOT_CENTRE_Y = -0.04F;

    /** Length-wise segments of each tentacle. */
    private static final int TENT_SEG = 18;
    /** Sides of the tube cross-section. */
    private static final int TENT_SIDES = 10;
    /** Base tube half-width (blocks); tapers toward the tip. */
    private static final float TENT_BASE_HALF = 0.22F;
    /** Maximum whip amplitude, reached by tentacles 6 blocks or longer. */
    private static final float TENT_WAVE = 0.7F;
    /** How fast the texture scrolls along the tube (V units per tick). */
    private static final float TENT_FLOW = 0.18F;

    public NeptuneSpotRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.0F; // no shadow
    }

    @Override
    public ResourceLocation m_5478_(NeptuneSpotEntity entity) {
        return SPOT_TEXTURE;
    }

    @Override
    public void m_7392_(NeptuneSpotEntity entity, float yaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Including partialTicks keeps the rotation and opening smooth between ticks. At age 3 the
        // disc is at half radius.
        float age = entity.f_19797_ + partialTicks;
        // the spot opens to full size over the first 6 ticks
        float appear = Math.min(1.0F, age / 6.0F);

        // --- the slowly rotating disc ---
        poseStack.m_85836_();
        // After the lift, the centre sits at -0.02 and the rim at 0.08 relative to the entity.
        poseStack.m_85837_(0.0D, 0.02D, 0.0D);
        // At 0.8° per tick, a full turn takes 450 ticks.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(age * 0.8F));
        VertexConsumer spotVertices = buffer.m_6299_(
                RenderType.m_110458_(SPOT_TEXTURE));
        // At age 0 the radius is 0; drawSpot guards its division against that.
        this.drawSpot(poseStack, spotVertices, SPOT_RADIUS * appear, packedLight);
        poseStack.m_85849_();

        // --- one tentacle per live target ---
        VertexConsumer tentacleVertices = buffer.m_6299_(
                RenderType.m_110458_(TENTACLE_TEXTURE));
        // Interpolated the same way as the targets, so the offset passed below is measured from
        // the drawn spot.
        Vec3 spot = new Vec3(
                Mth.m_14139_(partialTicks, entity.f_19854_, entity.m_20185_()),
                Mth.m_14139_(partialTicks, entity.f_19855_, entity.m_20186_()),
                Mth.m_14139_(partialTicks, entity.f_19856_, entity.m_20189_()));
        // There are three target slots. A negative id marks an empty slot, and an unknown or dead
        // target is skipped.
        for (int slot = 0; slot < 3; slot++) {
            int targetId = entity.getTargetId(slot);
            if (targetId < 0) continue;
            Entity target = entity.m_9236_().m_6815_(targetId);
            if (target == null || !target.m_6084_()) continue;
            Vec3 to = new Vec3(
                    Mth.m_14139_(partialTicks, target.f_19854_, target.m_20185_()),
                    Mth.m_14139_(partialTicks, target.f_19855_, target.m_20186_())
                            + target.m_20206_() * 0.5D,
                    Mth.m_14139_(partialTicks, target.f_19856_, target.m_20189_()));
            // the tube rises from just above the spot toward the target's middle
            Vec3 from = new Vec3(0.0D, 0.1D, 0.0D);
            // Offsetting the phase by 5 ticks per slot keeps the tentacles from waving in unison.
            drawTentacle(poseStack, tentacleVertices, from, to.m_82546_(spot),
                    age + slot * 5.0F, packedLight);
        }

        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * A shallow cone: the centre sits below the rim, and the normals tilt
     * inward to match the slope.
     */
    private void drawSpot(PoseStack poseStack, VertexConsumer vc, float radius, int packedLight) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        for (int i = 0; i < SPOT_SEGMENTS; i++) {
            // 6.2831855 is 2π; 24 segments give 15° each.
            float a0 = i / (float) SPOT_SEGMENTS * 6.2831855F;
            float a1 = (i + 1) / (float) SPOT_SEGMENTS * 6.2831855F;
            float c0 = Mth.m_14089_(a0), s0 = Mth.m_14031_(a0);
            float c1 = Mth.m_14089_(a1), s1 = Mth.m_14031_(a1);
            // slope of the cone surface from centre to rim
            float tilt = (SPOT_RIM_Y - SPOT_CENTRE_Y) / Math.max(0.001F, radius);
            // centre vertex (doubled to close the quad as a triangle)
            this.spotVertex(vc, pose, normal, 0, SPOT_CENTRE_Y, 0, 0.5F, 0.5F,
                    0, 1, 0, packedLight);
            // UVs map the disc onto the circle of radius 0.5 centred at (0.5,0.5) in the texture.
            this.spotVertex(vc, pose, normal, c0 * radius, SPOT_RIM_Y, s0 * radius,
                    0.5F + 0.5F * c0, 0.5F + 0.5F * s0, -c0 * tilt, 1, -s0 * tilt, packedLight);
            this.spotVertex(vc, pose, normal, c1 * radius, SPOT_RIM_Y, s1 * radius,
                    0.5F + 0.5F * c1, 0.5F + 0.5F * s1, -c1 * tilt, 1, -s1 * tilt, packedLight);
            this.spotVertex(vc, pose, normal, 0, SPOT_CENTRE_Y, 0, 0.5F, 0.5F,
                    0, 1, 0, packedLight);
        }
    }

    private void spotVertex(VertexConsumer vc, Matrix4f pose, Matrix3f normal,
                            float x, float y, float z, float u, float v,
                            float nx, float ny, float nz, int packedLight) {
        // normalise the normal, falling back to an unscaled one when it is near zero
        float len = Mth.m_14116_(nx * nx + ny * ny + nz * nz);
        if (len < 1.0E-5F) len = 1.0F;
        vc.m_252986_(pose, x, y, z)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, nx / len, ny / len, nz / len)
                .m_5752_();
    }

    /**
     * Draws one tentacle: a swept, tapering tube from the spot to a target,
     * waving over time, with its texture scrolling along its length.
     */
    private void drawTentacle(PoseStack poseStack, VertexConsumer vc, Vec3 from, Vec3 to,
                              float time, int packedLight) {
        // The tube is built in coordinates relative to the spot; from and to are both offsets from
        // it.
        Vec3 delta = to.m_82546_(from);
        double length = delta.m_82553_();
        // Tentacles shorter than 0.1 are not drawn, which also keeps the division on the next line
        // away from zero.
        if (length < 0.1D) return;
        Vec3 dir = delta.m_82490_(1.0D / length);
        // two unit axes perpendicular to the tube direction
        Vec3 helper = Math.abs(dir.f_82480_) > 0.95D
                ? new Vec3(1.0D, 0.0D, 0.0D) : new Vec3(0.0D, 1.0D, 0.0D);
        Vec3 bend = dir.m_82537_(helper).m_82541_();
        Vec3 bend2 = dir.m_82537_(bend).m_82541_();
        // Amplitude grows linearly up to 6 blocks; a 3-block tentacle gets 0.35.
        float wobble = (float) Math.min(1.0D, length / 6.0D) * TENT_WAVE;
        float baseHalf = TENT_BASE_HALF;

        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // walk the spine, sweeping the cross-section along it and tapering toward the tip
        Vec3[] prevRing = null;
        Vec3[] prevRingN = null;
        float prevV = 0.0F;
        // TENT_SEG + 1 rings give 18 bands of 10 quads each, 180 quads per tentacle.
        for (int i = 0; i <= TENT_SEG; i++) {
            float t = i / (float) TENT_SEG;
            Vec3 spinePoint = pathPoint(from, dir, bend, bend2, t, wobble, length, time);
            // tangent: the spine's local direction, for an orthonormal moving frame
            Vec3 tangent = pathPoint(from, dir, bend, bend2,
                    Math.min(1.0F, t + 0.02F), wobble, length, time)
                    .m_82546_(pathPoint(from, dir, bend, bend2,
                            Math.max(0.0F, t - 0.02F), wobble, length, time));
            // The tangent comes from points 0.02 apart in t, clamped to the ends. The fallback
            // covers a spine that does not move locally.
            if (tangent.m_82556_() < 1.0E-9D) tangent = dir;
            tangent = tangent.m_82541_();
            // frame perpendicular to the tangent
            Vec3 right = tangent.m_82537_(helper);
            // Falls back to the X axis when the tangent is parallel to the helper.
            if (right.m_82556_() < 1.0E-6D) right = tangent.m_82537_(new Vec3(1, 0, 0));
            right = right.m_82541_();
            Vec3 up = right.m_82537_(tangent).m_82541_();
            // taper: full width at the base, narrow at the tip
            float half = baseHalf * (1.0F - 0.92F * t);
            // V coordinate scrolls with time
            float v = t * (float) length * 0.7F - time * TENT_FLOW;
            // Fresh arrays are needed because the previous ring is kept by reference.
            Vec3[] ring = new Vec3[TENT_SIDES];
            Vec3[] ringN = new Vec3[TENT_SIDES];
            for (int j = 0; j < TENT_SIDES; j++) {
                double a = 2.0D * Math.PI * j / TENT_SIDES;
                Vec3 offset = right.m_82490_(Math.cos(a) * half).m_82549_(up.m_82490_(Math.sin(a) * half));
                ring[j] = spinePoint.m_82549_(offset);
                ringN[j] = offset.m_82556_() < 1.0E-9D ? tangent : offset.m_82541_();
            }
            // The first ring only seeds prevRing; quads start from the second ring.
            if (prevRing != null) {
                for (int j = 0; j < TENT_SIDES; j++) {
                    int j2 = (j + 1) % TENT_SIDES;
                    float u0 = j / (float) TENT_SIDES;
                    // u reaches 1.0 on the last side rather than wrapping to 0, so the texture
                    // spans the full width around the tube.
                    float u1 = (j + 1) / (float) TENT_SIDES;
                    // one quad between the previous ring and this one
                    this.tubeVertex(vc, pose, normal, prevRing[j], prevRingN[j], u0, prevV, packedLight);
                    this.tubeVertex(vc, pose, normal, prevRing[j2], prevRingN[j2], u1, prevV, packedLight);
                    this.tubeVertex(vc, pose, normal, ring[j2], ringN[j2], u1, v, packedLight);
                    this.tubeVertex(vc, pose, normal, ring[j], ringN[j], u0, v, packedLight);
                }
            }
            prevRing = ring;
            prevRingN = ringN;
            prevV = v;
        }
    }

    /** The waving spine: a sway along one perpendicular axis plus a faster coil along the other. */
    private static Vec3 pathPoint(Vec3 from, Vec3 dir, Vec3 bend, Vec3 bend2, float t,
                                  float wobble, double length, float phase) {
        Vec3 point = from.m_82549_(dir.m_82490_(length * t));
        // the sway peaks mid-reach, the coil grows toward the tip, and the middle sags
        float arc = Mth.m_14031_(t * (float) Math.PI); // 0 at both ends, 1 mid-reach
        float reach = (float) Math.pow(t, 1.3D);
        double sway = Math.sin(t * 5.0D - phase * 0.35D) * wobble * arc;
        double coil = Math.sin(t * 9.0D - phase * 0.6D) * wobble * 0.5D * reach;
        // Droop is along world Y, not the bend axes, so the middle always sags downward.
        double droop = -0.35D * arc * wobble;
        return point.m_82549_(bend.m_82490_(sway))
                .m_82549_(bend2.m_82490_(coil))
                .m_82520_(0.0D, droop, 0.0D);
    }

    private void tubeVertex(VertexConsumer vc, Matrix4f pose, Matrix3f normal,
                            Vec3 pos, Vec3 ringNormal, float u, float v, int packedLight) {
        vc.m_252986_(pose, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, (float) ringNormal.f_82479_, (float) ringNormal.f_82480_, (float) ringNormal.f_82481_)
                .m_5752_();
    }
}
