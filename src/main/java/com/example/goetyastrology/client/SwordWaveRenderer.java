package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.SwordWaveEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * The flying sword wave: a thin textured band bowed forward along its flight, cloned into a short
 * trail of smaller, fainter copies behind it. The slash variant instead plays a few rolling bands
 * in place.
 */
public class SwordWaveRenderer extends EntityRenderer<SwordWaveEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/sword_wave.png");

    // Band half-extents in blocks; BOW pushes the band's centre forward of its tips.
    private static final float HALF_WIDTH = 1.35f;
    /**
     * 1/32 block, so the band is 1/16 block tall.
     */
    private static final float HALF_HEIGHT = 0.03125f;
    private static final float BOW = 0.65f;
    // Strips across the band so the bow curves smoothly.
    private static final int COLUMNS = 8;

    // Trail: clones laid back along the axis, each smaller and fainter.
    private static final int TRAIL = 9;
    /**
     * Clone i sits i × 0.2 blocks back, so the last clone is 1.6 blocks behind.
     */
    private static final float TRAIL_STEP = 0.20f;
    private static final float TRAIL_FALLOFF = 1.6f;
    private static final float TRAIL_NARROW = 0.5f;

    // Ticks over which the band opens to full size.
    private static final float OPEN_TICKS = 3f;

    private static final float MAX_ALPHA = 0.96f;

    // Slash variant: roll range and the angular step between its afterimage bands.
    private static final float SLASH_ROLL = 1.25f;
    private static final float SLASH_AFTERIMAGE = 0.3f;

    public SwordWaveRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Shadow radius zero, so the entity casts no shadow.
        this.f_114477_ = 0f; // no shadow
    }

    @Override
    public void m_7392_(SwordWaveEntity wave, float entityYaw, float partialTick, PoseStack pose,
                          MultiBufferSource buffers, int packedLight) {
        // Basis every band is built around: forward along the flight, side across the blade,
        // up completing the frame.
        Vec3 motion = heading(wave, partialTick);
        Vec3 fwd = motion;
        // World up is swapped for the x axis when the flight is nearly vertical, because a cross
        // product with a near-parallel vector is near zero.
        Vec3 side = fwd.m_82537_(Math.abs(fwd.f_82480_) > 0.999 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0));
        // Second guard for a degenerate result, so side is always a unit vector.
        side = side.m_82556_() < 1.0e-6 ? new Vec3(1, 0, 0) : side.m_82541_();
        // side and fwd are unit and orthogonal, so up is unit without normalising.
        Vec3 up = side.m_82537_(fwd);

        if (wave.isSlash()) {
            renderSlash(wave, partialTick, pose.m_85850_().m_252922_(), buffers, fwd, side, up);
            return;
        }

        // The band opens from 35% size and reaches full size at 3 ticks. Tick 2 gives 0.667.
        float life = Mth.m_14036_((wave.f_19797_ + partialTick) / OPEN_TICKS, 0.35f, 1f);

        VertexConsumer verts = buffers.m_6299_(RenderType.m_234338_(TEXTURE));
        Matrix4f mat = pose.m_85850_().m_252922_();

        for (int i = 0; i < TRAIL; i++) {
            // age runs from 1 for the real wave down to 0.111 for the ninth band.
            float age = 1f - i / (float) TRAIL;   // 1 = the real wave, smaller = fainter clones
            // Faint clones hang back already tapered, so the leading edge stays the brightest.
            float f = 0.5f + 0.5f * age;
            // Example: clone 4 has age 0.556 and alpha about 0.375, and clone 8 about 0.028, still
            // above band's cutoff.
            band(mat, verts, fwd, side, up, -i * TRAIL_STEP, life * f, MAX_ALPHA * (float) Math.pow(age, TRAIL_FALLOFF));
        }
    }

    /**
     * Slash variant: three fading bands that roll from one side of the strike to the other as it
     * plays out, growing and fading over ten ticks.
     */
    private static void renderSlash(SwordWaveEntity slash, float partialTick, Matrix4f mat,
                                    MultiBufferSource buffers, Vec3 fwd, Vec3 side, Vec3 up) {
        float age = slash.f_19797_ + partialTick;
        // t reaches 1 at age 10 ticks, where alpha becomes 0.
        float t = Mth.m_14036_(age / 10f, 0f, 1f);
        // Quick fade-in, then a quadratic fade-out over the slash's life.
        float ramp = Math.min(1f, age * 2.5f);
        // Example: at age 5, a = 0.25 × 0.96 = 0.24.
        float a = ramp * (1f - t) * (1f - t) * 0.96f;
        // From age 10 onward this always returns, so the slash draws nothing.
        if (a <= 0.004f) return;

        // The slash grows as it plays out.
        float grow = 0.85f + 0.45f * t;
        // Roll sweeps across the strike over its life.
        float roll = Mth.m_14179_(t, -1.25f, 1.25f);
        VertexConsumer verts = buffers.m_6299_(RenderType.m_234338_(TEXTURE));
        for (int i = 0; i < 3; i++) {
            // Each following band trails 0.3 rad behind in roll.
            float r = roll - i * 0.3f;
            // Band weights are 1, about 0.51 and about 0.14.
            float f = (float) Math.pow(1f - i * 0.38f, 1.4f);
            float cr = Mth.m_14089_(r);
            float sr = Mth.m_14031_(r);
            // Rotating side and up by r around fwd keeps the frame orthonormal.
            Vec3 across = side.m_82490_(cr).m_82549_(up.m_82490_(sr));
            Vec3 upward = up.m_82490_(cr).m_82546_(side.m_82490_(sr));
            band(mat, verts, fwd, across, upward, 0f, grow, a * f);
        }
    }

    /**
     * The travel axis: normalised motion while the entity moves, otherwise its interpolated facing.
     */
    private static Vec3 heading(SwordWaveEntity wave, float partialTick) {
        Vec3 motion = wave.m_20184_();
        // The threshold is on squared length, so anything slower than 0.001 blocks per tick uses
        // the facing.
        return motion.m_82556_() > 1.0e-6 ? motion.m_82541_()
                : Vec3.m_82498_(
                        Mth.m_14189_(partialTick, wave.f_19860_, wave.m_146909_()),
                        Mth.m_14189_(partialTick, wave.f_19859_, wave.m_146908_()));
    }

    /**
     * One band: a thin ribbon bowed forward at its centre, cut into {@link #COLUMNS} quads across
     * its width. Skips bands too faint to see.
     */
    private static void band(Matrix4f mat, VertexConsumer verts, Vec3 fwd, Vec3 side, Vec3 up,
                             float back, float grow, float alpha) {
        if (alpha <= 0.004f) return;
        float w = HALF_WIDTH * grow;
        float h = HALF_HEIGHT;
        float bow = BOW * grow;
        for (int i = 0; i < COLUMNS; i++) {
            // u steps by 0.25 from -1 to 1, one column per step.
            float u0 = -1f + 2f * i / COLUMNS;
            float u1 = -1f + 2f * (i + 1) / COLUMNS;
            // The four corners of one quad are emitted in order around its edge.
            corner(mat, verts, fwd, side, up, u0, +1, back, w, h, bow, alpha);
            corner(mat, verts, fwd, side, up, u1, +1, back, w, h, bow, alpha);
            corner(mat, verts, fwd, side, up, u1, -1, back, w, h, bow, alpha);
            corner(mat, verts, fwd, side, up, u0, -1, back, w, h, bow, alpha);
        }
    }

    /**
     * One ribbon corner at across-position {@code u} and height {@code v} (both -1..1), pushed
     * forward by the parabolic bow, UV-mapped to the texture, tinted black at {@code alpha}, with its
     * normal along the flight.
     */
    private static void corner(Matrix4f mat, VertexConsumer verts, Vec3 fwd, Vec3 side, Vec3 up,
                               float u, float v, float back, float w, float h, float bow, float alpha) {
        // Parabolic bow: the centre (u = 0) is pushed bow ahead of back, and the tips (u = ±1)
        // stay at back.
        double along = back + bow * (1f - u * u);
        Vec3 pos = side.m_82490_(u * w).m_82549_(up.m_82490_(v * h)).m_82549_(fwd.m_82490_(along));
        // u maps to texture U in 0..1, and V is flipped so the top edge (v = +1) samples V = 0.
        verts.m_252986_(mat, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_85950_(0f, 0f, 0f, alpha)
                .m_7421_((u + 1f) * 0.5f, (1f - v) * 0.5f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880) // full-bright lightmap
                .m_5601_((float) fwd.f_82479_, (float) fwd.f_82480_, (float) fwd.f_82481_)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(SwordWaveEntity wave) {
        return TEXTURE;
    }
}
