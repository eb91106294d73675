package com.example.goetyastrology.client;

import com.example.goetyastrology.taisui.TaisuiHaulEntity;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * The Haul's gate: while the throat is open, a mouth face ringed by rock teeth, a glow ring,
 * flame tongues, an outer halo and a glow on the floor; while it shatters, glass panes that
 * refract a copy of the frame and a space-rift gash. Drawn through {@link LateSkyPass} when it
 * is deferring (without depth test), otherwise directly.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "goety_astrology")
public class TaisuiHaulRenderer extends EntityRenderer<TaisuiHaulEntity> {
    private static final ResourceLocation OWN_TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/bolt.png");
    /**
     * Segments for the glow ring and halo; the ground glow uses its own 24.
     */
    private static final int SEG = 40;
    private static final int SHARDS = 24;       // rock teeth ringing the mouth
    private static final int TENDRILS = 30;     // flame tongues pointing inward from the rim
    private static final int TONGUES = 12;      // shorter flames pointing outward off the rim
    private static final int GLASS_SHARDS = 12; // glass panes around the tear

    /** Backdrop capture for the refracting panes: a private copy of the bound framebuffer,
     *  blitted at most once per frame and freed after SHARD_IDLE_FRAMES frames without use. */
    @Nullable
    private static RenderTarget shardFrame;
    private static boolean shardFrameCaptured;
    private static int shardIdleFrames;
    /**
     * Frames of non-use before the backdrop copy is released; any pane pass restarts the count.
     */
    private static final int SHARD_IDLE_FRAMES = 600;

    public TaisuiHaulRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_114477_ = 0f;
    }

    @Override public ResourceLocation m_5478_(TaisuiHaulEntity e) { return OWN_TEXTURE; }

    @Override
    public void m_7392_(TaisuiHaulEntity ent, float yaw, float pt, PoseStack pose, MultiBufferSource buf, int light) {
        super.m_7392_(ent, yaw, pt, pose, buf, light);
        float age = ent.f_19797_ + pt;
        float shatter = TaisuiHaulEntity.shatter(age);
        float throat = TaisuiHaulEntity.throat(age);
        // Both phases near zero means nothing would show, so every pass is skipped.
        if (shatter <= 0.002f && throat <= 0.002f) return;
        float punch = TaisuiHaulEntity.punch(age);

        // two poses from one entity transform: the gate hovers above the entity, the
        // floor pose sits just above the ground for the ground glow
        Matrix4f m = new Matrix4f(pose.m_85850_().m_252922_());
        Matrix4f f = new Matrix4f(pose.m_85850_().m_252922_());
        // Radius runs from 0.364 with the throat shut to 2.6 fully open.
        float openR = 2.6f * (0.14f + 0.86f * throat);
        float hover = 0.35f + openR * (0.10f * shatter + 0.28f * throat);
        // With throat 1 and shatter 0 the hover is 0.35 + 2.6 × 0.28 = 1.078, putting the gate
        // 5.278 above the entity.
        m.translate(0f, 4.2f + hover, 0f);
        f.translate(0f, 0.08f, 0f);

        // The matrices are fresh copies made above, so the deferred lambda still holds this
        // frame's transforms after the pose stack moves on; deferred drawing runs with depth
        // testing off.
        if (LateSkyPass.deferring()) {
            LateSkyPass.submit(() -> draw(m, f, age, shatter, throat, punch, false));
        } else {
            draw(m, f, age, shatter, throat, punch, true);
        }
    }

    private static void draw(Matrix4f m, Matrix4f f, float age, float shatter, float throat,
                             float punch, boolean depthTest) {
        RenderSystem.enableBlend();
        RenderSystem.disableCull();
        // Depth writes stay off so the layered translucent parts do not hide one another.
        RenderSystem.depthMask(false);
        if (depthTest) RenderSystem.enableDepthTest(); else RenderSystem.disableDepthTest();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        // Must stay the same formula as in the entity render method, where the hover is worked out
        // from it.
        float openR = 2.6f * (0.14f + 0.86f * throat); // radius shared by mouth, rock ring, halo and flames
        // shatter glow, fading out as the throat opens
        float tearGlow = shatter * Mth.m_14036_(1f - throat * 1.5f, 0f, 1f);
        // Refraction needs a backdrop capture — only fetch it when the panes render this frame.
        RenderTarget backdrop = tearGlow > 0.004f ? captureShardFrame() : null;
        // Every pass below begins and ends its own buffer.
        BufferBuilder buf = Tesselator.m_85913_().m_85915_();

        if (throat > 0.002f) {
            // the mouth face, then the rock teeth ringing it
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            ShaderInstance face = ModShaders.taisuiFace();
            if (face != null) {
                RenderSystem.setShader(() -> face);
                face.m_173356_("uThroat").m_5985_(throat);
                // the mouth breathes gently
                float faceR = openR * (1f + 0.025f * Mth.m_14031_(age * 0.4f));
                buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
                mouthQuad(buf, m, faceR);
                BufferUploader.m_231202_(buf.m_231175_());
            }
            RenderSystem.setShader(GameRenderer::m_172811_);
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            rockRing(buf, m, age, throat, openR);
            BufferUploader.m_231202_(buf.m_231175_());
        }
        if (tearGlow > 0.004f) {
            // glass panes around the tear: refracting the captured backdrop with the shard
            // shader, flat translucent panes without it
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            ShaderInstance sh = ModShaders.taisuiShards();
            if (sh != null) {
                RenderSystem.setShader(() -> sh);
                // The bound texture is saved and put back so later passes do not sample the
                // backdrop copy.
                int prevBind = RenderSystem.getShaderTexture(0);
                if (backdrop != null) RenderSystem.setShaderTexture(0, backdrop.m_83975_());
                buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
                glassShards(buf, m, age, shatter, throat, openR);
                BufferUploader.m_231202_(buf.m_231175_());
                RenderSystem.setShaderTexture(0, prevBind);
            } else {
                RenderSystem.setShader(GameRenderer::m_172811_);
                buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
                glassShardsFlat(buf, m, age, shatter, throat, openR);
                BufferUploader.m_231202_(buf.m_231175_());
            }
        }
        // This additive blend is never reset before the rift and portal passes, so the gash, glow
        // ring and flames also add light rather than cover what lies behind them.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.setShader(GameRenderer::m_172811_);
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        if (throat > 0.002f) {
            outerHalo(buf, m, age, throat, openR);
            groundGlow(buf, f, age, throat, openR);
        }
        BufferUploader.m_231202_(buf.m_231175_());

        // the space-rift gash across the gate while the tear glows
        ShaderInstance rift = ModShaders.spaceRift();
        if (rift != null && tearGlow > 0.004f) {
            RenderSystem.setShader(() -> rift);
            // The gash reaches 1.092 from the centre at no shatter and 2.08 at full shatter.
            float rr = 2.6f * (0.42f + 0.38f * shatter);
            rift.m_173356_("Open").m_5985_(tearGlow * (0.45f + 0.55f * shatter));
            rift.m_173356_("Phase").m_5985_(age * 1.15f);
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
            float spin = age * 0.11f;
            gashQuad(buf, m, spin, rr);
            BufferUploader.m_231202_(buf.m_231175_());
        }
        // portal shader: mode 1 draws the glow ring, mode 0 the flame tongues
        ShaderInstance pt = ModShaders.taisuiPortal();
        if (pt != null && throat > 0.002f) {
            RenderSystem.setShader(() -> pt);
            pt.m_173356_("uThroat").m_5985_(throat);
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
            // Each mode has to be set before its own upload, which is why the glow ring and the
            // flames are uploaded separately.
            pt.m_173356_("uMode").m_5985_(1f);
            glowRing(buf, m, throat, openR);
            BufferUploader.m_231202_(buf.m_231175_());
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
            pt.m_173356_("uMode").m_5985_(0f);
            flames(buf, m, age, throat, openR);
            BufferUploader.m_231202_(buf.m_231175_());
        } else if (throat > 0.002f) { // flat fallback without the portal shader
            RenderSystem.setShader(GameRenderer::m_172811_);
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            flamesFlat(buf, m, throat, openR);
            BufferUploader.m_231202_(buf.m_231175_());
        }

        // Restores the state changed above, with depth testing back on whichever path drew.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    /** Refracting glass panes scattered around the tear: jittered quads whose corners carry
     *  ±1 UVs and whose vertex colour carries per-pane values for the shard shader. They
     *  fade out as the throat opens. */
    private static void glassShards(BufferBuilder b, Matrix4f m,
                                    float age, float shatter, float throat, float openReality) {
        for (int s = 0; s < GLASS_SHARDS; s++) {
            // Seeds pk plus 0 to 8 give each pane independent values; glassShardsFlat uses the
            // same seeds, so both paths share a layout and must change together.
            float pk = s * 6.29f;
            float baseAng = (float) (Math.PI * 2 * s / GLASS_SHARDS) + (hash(pk) - 0.5f) * 0.9f;
            float orbitR = openReality * (0.2f + 0.55f * hash(pk + 1f));
            float spin = age * (0.25f + 0.45f * hash(pk + 2f))
                    * (hash(pk + 3f) < 0.5f ? -1f : 1f); // half of them turn the other way
            float sz = openReality * (0.16f + 0.22f * hash(pk + 4f));
            // Zero with no shatter, so all panes start in the gate plane.
            float depth = (hash(pk + 5f) - 0.5f) * openReality * 1.1f * shatter; // above/below the gate plane
            float spread = shatter * openReality * (0.10f + 0.30f * hash(pk + 6f)); // pushed outward as it shatters

            float cx = Mth.m_14089_(baseAng) * (orbitR + spread);
            float cy = depth;
            float cz = Mth.m_14031_(baseAng) * (orbitR + spread);
            // pane tilt, turning over time
            float tilt = (hash(pk + 7f) - 0.5f) * 1.3f + spin;

            // per-pane offsets handed to the shader through the vertex colour
            float bx = 0.045f * depth + 0.01f * Mth.m_14031_(age * 0.4f + s);
            float by = 0.028f * depth + 0.01f * Mth.m_14089_(age * 0.31f + s * 1.7f);
            float cb = 0.35f + 0.5f * hash(pk + 8f);

            // The per-pane offsets stay small: with openR 2.6 and full shatter, |depth| is at most
            // 1.43, so bx is at most about 0.074 and cr stays near 0.43 to 0.57.
            float cr = 0.5f + bx;
            float cg = 0.5f + by;
            float alpha = (0.35f + 0.55f * shatter) * (1f - Mth.m_14036_(throat * 1.3f, 0f, 1f));
            // two axes spanning the pane, turned by the tilt
            float ca2 = Mth.m_14089_(baseAng), sa2 = Mth.m_14031_(baseAng);
            float ct2 = Mth.m_14089_(tilt), st2 = Mth.m_14031_(tilt);
            // At tilt 0 the axes are (1,0,0) and (0,0,1), so the pane lies flat in the gate plane;
            // the tilt turns it out of that plane.
            float a1x = ct2 + ca2 * ca2 * (1f - ct2), a1y = sa2 * st2, a1z = -ca2 * sa2 * (1f - ct2);
            float a2x = ca2 * sa2 * (1f - ct2), a2y = -ca2 * st2, a2z = ct2 + sa2 * sa2 * (1f - ct2);

            shardCorner(b, m, cx, cy, cz, a1x, a1y, a1z, a2x, a2y, a2z, sz, -1f, -1f, cr, cg, cb, alpha);
            shardCorner(b, m, cx, cy, cz, a1x, a1y, a1z, a2x, a2y, a2z, sz, +1f, -1f, cr, cg, cb, alpha);
            shardCorner(b, m, cx, cy, cz, a1x, a1y, a1z, a2x, a2y, a2z, sz, +1f, +1f, cr, cg, cb, alpha);
            shardCorner(b, m, cx, cy, cz, a1x, a1y, a1z, a2x, a2y, a2z, sz, -1f, +1f, cr, cg, cb, alpha);
        }
    }

    private static void shardCorner(BufferBuilder b, Matrix4f m,
                                    float cx, float cy, float cz, float a1x, float a1y, float a1z,
                                    float a2x, float a2y, float a2z, float sz, float du, float dv,
                                    float cr, float cg, float cb, float alpha) {
        // Corner jitter ranges from 0.74 to 1.14 of the pane size and is seeded by the pane centre
        // and corner, so panes are uneven quadrilaterals.
        float jitter = 0.74f + 0.4f * hash(cx * 13.7f + cy * 7.1f + cz * 3.3f + du * 5.1f + dv * 2.7f);
        float w = du * sz * jitter;
        float hh = dv * sz * jitter;
        b.m_252986_(m, cx + a1x * w + a2x * hh, cy + a1y * w + a2y * hh, cz + a1z * w + a2z * hh)
                .m_85950_(cr, cg, cb, alpha)
                .m_7421_(du, dv)
                .m_5752_();
    }

    /** Fallback without the shard shader: flat translucent panes on the same layout. */
    private static void glassShardsFlat(BufferBuilder b, Matrix4f m,
                                        float age, float shatter, float throat, float openReality) {
        for (int s = 0; s < GLASS_SHARDS; s++) {
            float pk = s * 6.29f;
            float baseAng = (float) (Math.PI * 2 * s / GLASS_SHARDS) + (hash(pk) - 0.5f) * 0.9f;
            float orbitR = openReality * (0.2f + 0.55f * hash(pk + 1f));
            float spin = age * (0.25f + 0.45f * hash(pk + 2f))
                    * (hash(pk + 3f) < 0.5f ? -1f : 1f); // half of them turn the other way
            float sz = openReality * (0.16f + 0.22f * hash(pk + 4f));
            float depth = (hash(pk + 5f) - 0.5f) * openReality * 1.1f * shatter;
            float spread = shatter * openReality * (0.10f + 0.30f * hash(pk + 6f));
            float cx = Mth.m_14089_(baseAng) * (orbitR + spread);
            float cy = depth;
            float cz = Mth.m_14031_(baseAng) * (orbitR + spread);
            float tilt = (hash(pk + 7f) - 0.5f) * 1.3f + spin;

            // same pane axes as glassShards
            float cs = Mth.m_14089_(baseAng), ss = Mth.m_14031_(baseAng);
            float cts = Mth.m_14089_(tilt), sts = Mth.m_14031_(tilt);
            // Must match the axes in glassShards so both paths place panes alike.
            float a1x = cts + cs * cs * (1f - cts), a1y = ss * sts, a1z = -cs * ss * (1f - cts);
            float a2x = cs * ss * (1f - cts), a2y = -cs * sts, a2z = cts + ss * ss * (1f - cts);

            float alpha = (0.14f + 0.10f * shatter) * (1f - throat);
            float glint = 0.55f + 0.45f * Mth.m_14031_(age * 1.8f + s * 2.3f);

            // a larger, fainter glinting pane behind, then the pane itself
            shardQuad(b, m, cx, cy, cz, a1x, a1y, a1z, a2x, a2y, a2z, sz, sz * 1.28f,
                    0.72f, 0.80f, 1.00f, alpha * 0.35f * glint);
            shardQuad(b, m, cx, cy, cz, a1x, a1y, a1z, a2x, a2y, a2z, sz, sz, 0.62f, 0.70f, 0.95f,
                    alpha);
        }
    }

    private static void shardQuad(BufferBuilder b, Matrix4f m,
                                  float cx, float cy, float cz, float ax, float ay, float az,
                                  float bx, float by, float bz, float su, float sv,
                                  float r, float g, float bl, float a) {
        // Two vertices per step, eight per call, which the quad mode groups as two quads; the
        // count must stay a multiple of four.
        for (int k = 0; k < 4; k++) {
            float jitter = 0.72f + 0.42f * hash(cx * 13.7f + cy * 7.1f + cz * 3.3f + k);
            float ang = (float) (Math.PI / 2 * k) + 0.6f;
            float wx = Mth.m_14089_(ang) * su * jitter;
            float wy = Mth.m_14031_(ang) * sv * jitter;
            float ang2 = (float) (Math.PI / 2 * ((k + 1) & 3)) + 0.6f;
            float wx2 = Mth.m_14089_(ang2) * su * (0.72f + 0.42f * hash(cx * 13.7f + cy * 7.1f + cz * 3.3f + ((k + 1) & 3)));
            float wy2 = Mth.m_14031_(ang2) * sv * (0.72f + 0.42f * hash(cx * 13.7f + cy * 7.1f + cz * 3.3f + ((k + 1) & 3) + 1f));
            b.m_252986_(m, cx + ax * wx + bx * wy, cy + ay * wx + by * wy, cz + az * wx + bz * wy)
                    .m_85950_(r, g, bl, a).m_5752_();
            b.m_252986_(m, cx + ax * wx2 + bx * wy2, cy + ay * wx2 + by * wy2, cz + az * wx2 + bz * wy2)
                    .m_85950_(r, g, bl, a).m_5752_();
        }
    }

    /** Two crossed slivers lying flat at the gate, wide at the tips and pinched in the
     *  middle, turned by spin. */
    private static void gashQuad(BufferBuilder b, Matrix4f m, float spin, float half) {
        float c = Mth.m_14089_(spin), s = Mth.m_14031_(spin);
        gashCorner(b, m, -c * half, 0.02f, -s * half, -1f, -1f);
        // Pinch corners sit 0.14 × √2 ≈ 0.198 of the tip distance from the centre, which gives the
        // narrow waist.
        gashCorner(b, m, (c - s) * half * 0.14f, 0.02f, (s + c) * half * 0.14f, 1f, -1f);
        gashCorner(b, m, c * half, 0.02f, s * half, 1f, 1f);
        gashCorner(b, m, (-c - s) * half * 0.14f, 0.02f, (-s + c) * half * 0.14f, -1f, 1f);
        // the second sliver, a quarter turn on and a hair higher
        gashCorner(b, m, s * half, 0.021f, -c * half, -1f, -1f);
        gashCorner(b, m, (s + c) * half * 0.14f, 0.021f, (-c + s) * half * 0.14f, 1f, -1f);
        gashCorner(b, m, -s * half, 0.021f, c * half, 1f, 1f);
        gashCorner(b, m, (s - c) * half * 0.14f, 0.021f, (-c - s) * half * 0.14f, -1f, 1f);
    }

    private static void gashCorner(BufferBuilder b, Matrix4f m, float x, float y, float z, float u, float v) {
        b.m_252986_(m, x, y, z).m_85950_(1f, 1f, 1f, 1f).m_7421_(u, v).m_5752_();
    }

    /** Rock teeth ringing the mouth: one small box per tooth, placed and turned by hash. */
    private static void rockRing(BufferBuilder b, Matrix4f m, float age, float throat, float openR) {
        for (int i = 0; i < SHARDS; i++) {
            float pk = i * 7.31f;
            float ang = (float) (Math.PI * 2 * i / SHARDS) + (hash(pk) - 0.5f) * 0.3f;
            // Teeth sit within ±8% of the mouth radius.
            float ringR = openR * (0.99f + (hash(pk + 1f) - 0.5f) * 0.16f);
            float len = openR * (0.10f + 0.11f * hash(pk + 2f));  // along the radius
            float wid = openR * (0.05f + 0.045f * hash(pk + 3f)); // along the ring
            float hgt = openR * (0.05f + 0.055f * hash(pk + 4f)); // upward
            float y0 = (hash(pk + 5f) - 0.5f) * 0.1f * openR;
            float tilt = (hash(pk + 6f) - 0.5f) * 0.8f;
            float twist = (hash(pk + 7f) - 0.5f) * 0.5f;
            float ca = Mth.m_14089_(ang), sa = Mth.m_14031_(ang);

            // radial axis tilted up or down, then the tangent and up axes twisted
            float ct = Mth.m_14089_(tilt), st = Mth.m_14031_(tilt);
            float rx = ca * ct, ry = st, rz = sa * ct;
            float upx = -ca * st, upy = ct, upz = -sa * st;
            float cw = Mth.m_14089_(twist), sw = Mth.m_14031_(twist);
            float tx = -sa * cw + upx * sw, ty = upy * sw, tz = ca * cw + upz * sw;
            float ux = sa * sw + upx * cw, uy = upy * cw, uz = -ca * sw + upz * cw;

            float shade = 0.85f + 0.3f * hash(pk + 8f);
            float flick = 0.55f + 0.45f * Mth.m_14031_(age * 2.1f + i * 1.9f);
            shardBox(b, m, ca * ringR, y0, sa * ringR, rx, ry, rz, tx, ty, tz, ux, uy, uz,
                    len, wid, hgt, shade, throat, flick);
        }
    }

    /** One rock tooth as six faces; faces turned toward the mouth's centre pick up a
     *  flickering violet glow while the throat is open. */
    private static void shardBox(BufferBuilder b, Matrix4f m, float cx, float cy, float cz,
                                 float ox, float oy, float oz, float tx, float ty, float tz,
                                 float ux, float uy, float uz, float lr, float wt, float hv,
                                 float shade, float throat, float flick) {
        float rc = Mth.m_14116_(cx * cx + cz * cz);
        float[][] axes = {{ox, oy, oz, lr}, {-ox, -oy, -oz, lr}, {tx, ty, tz, wt}, {-tx, -ty, -tz, wt},
                {ux, uy, uz, hv}, {-ux, -uy, -uz, hv}};
        for (int f = 0; f < 6; f++) {
            float[] n = axes[f];
            // Offsets of 2 and 4 always land in the other two axis pairs ({0,1}, {2,3}, {4,5}), so
            // a face never spans along its own normal.
            float[] spanA = axes[(f + 2) % 6];
            float[] spanB = axes[(f + 4) % 6];
            // Face light ranges from 0.62 for faces pointing sideways or down up to 1.0 for a face
            // pointing straight up.
            float lit = 0.62f + 0.38f * Math.max(0f, n[1]); // upward faces brighter
            float r = 0.16f * shade * lit, g = 0.13f * shade * lit, bl = 0.23f * shade * lit;
            // Cosine between the face normal and the horizontal direction to the mouth's centre;
            // the 0.05 floor keeps the division finite for a tooth at the centre.
            float inward = -(n[0] * cx + n[2] * cz) / Math.max(0.05f, rc);
            if (inward > 0.2f) {
                // Glow ramps from nothing at inward 0.2 to full at 1; inward 0.6 gives 0.5, scaled
                // by throat and the flicker.
                float kiss = Math.min(1f, (inward - 0.2f) / 0.8f) * throat * (0.35f + 0.65f * flick);
                r += 0.34f * kiss;
                g += 0.14f * kiss;
                bl += 0.55f * kiss;
            }
            corner4(b, m, cx + n[0] * n[3], cy + n[1] * n[3], cz + n[2] * n[3], spanA[0], spanA[1], spanA[2], spanA[3],
                    spanB[0], spanB[1], spanB[2], spanB[3], n[0], n[1], n[2], r, g, bl, 0.96f);
        }
    }

    private static void corner4(BufferBuilder b, Matrix4f m, float cx, float cy, float cz,
                                float ax, float ay, float az, float ae, float bx, float by, float bz, float be,
                                float nx, float ny, float nz, float r, float g, float bl, float a) {
        // The face centre arrives already pushed out along its normal; its four corners are spread on
        // the two span axes.
        float fx = cx, fy = cy, fz = cz;
        vertex(b, m, fx - ax * ae - bx * be, fy - ay * ae - by * be, fz - az * ae - bz * be, r, g, bl, a);
        vertex(b, m, fx + ax * ae - bx * be, fy + ay * ae - by * be, fz + az * ae - bz * be, r, g, bl, a);
        vertex(b, m, fx + ax * ae + bx * be, fy + ay * ae + by * be, fz + az * ae + bz * be, r, g, bl, a);
        vertex(b, m, fx - ax * ae + bx * be, fy - ay * ae + by * be, fz - az * ae + bz * be, r, g, bl, a);
    }

    /** Flame tongues for the portal shader: long ones pointing inward from the rim, short ones
     *  outward. Colour carries phase and intensity, U runs from base (0) to tip (1). */
    private static void flames(BufferBuilder b, Matrix4f m, float age, float throat, float openR) {
        // Tongues root just inside the rim at 0.965 of the radius; inward ones end at r0 − len,
        // outward ones at r0 + len.
        float r0 = openR * 0.965f;
        for (int i = 0; i < TENDRILS; i++) {
            float pk = i * 5.77f;
            float ang = (float) (Math.PI * 2 * i / TENDRILS) + (hash(pk) - 0.5f) * 0.18f;
            float crown = 0.5f + 0.5f * Mth.m_14031_(ang); // longer on one side of the ring
            float len = openR * (0.26f + 0.3f * hash(pk + 1f)) * (0.8f + 0.45f * crown);
            float w0 = openR * (0.075f + 0.05f * hash(pk + 2f));
            float phase = hash(pk + 3f);
            float inten = (0.72f + 0.28f * hash(pk + 4f)) * throat;
            // The −0.35 bias tilts most tips upward: lift runs from −0.035 to 0.065 of the radius.
            float lift = (hash(pk + 5f) - 0.35f) * 0.1f * openR;
            float ca = Mth.m_14089_(ang), sa = Mth.m_14031_(ang);
            float tipx = ca * (r0 - len), tipz = sa * (r0 - len);
            // two crossed quads per tongue: one flat, one upright
            tendrilQuad(b, m, ca * r0, 0f, sa * r0, tipx, lift, tipz, -sa, 0f, ca, w0, phase, inten);
            tendrilQuad(b, m, ca * r0, 0f, sa * r0, tipx, lift, tipz, 0f, 1f, 0f, w0, phase, inten * 0.85f);
        }
        for (int i = 0; i < TONGUES; i++) {
            float pk = 99f + i * 4.13f;
            float ang = (float) (Math.PI * 2 * i / TONGUES) + (hash(pk) - 0.5f) * 0.4f;
            float len = openR * (0.1f + 0.12f * hash(pk + 1f));
            float w0 = openR * (0.05f + 0.04f * hash(pk + 2f));
            float phase = hash(pk + 3f);
            float inten = (0.4f + 0.25f * hash(pk + 4f)) * throat;
            float ca = Mth.m_14089_(ang), sa = Mth.m_14031_(ang);
            tendrilQuad(b, m, ca * r0, 0f, sa * r0, ca * (r0 + len), 0f, sa * (r0 + len), -sa, 0f, ca,
                    w0, phase, inten);
        }
    }

    /** A tapering quad from base (half-width w0 across the given axis) to a near-point tip. */
    private static void tendrilQuad(BufferBuilder b, Matrix4f m, float bx, float by, float bz,
                                    float tx, float ty, float tz, float axx, float axy, float axz,
                                    float w0, float phase, float inten) {
        flameVertex(b, m, bx - axx * w0, by - axy * w0, bz - axz * w0, 0f, 0f, phase, inten);
        flameVertex(b, m, bx + axx * w0, by + axy * w0, bz + axz * w0, 0f, 1f, phase, inten);
        flameVertex(b, m, tx + axx * 0.01f, ty + axy * 0.01f, tz + axz * 0.01f, 1f, 1f, phase, inten);
        flameVertex(b, m, tx - axx * 0.01f, ty - axy * 0.01f, tz - axz * 0.01f, 1f, 0f, phase, inten);
    }

    private static void flameVertex(BufferBuilder b, Matrix4f m, float x, float y, float z,
                                    float u, float v, float phase, float inten) {
        // Phase goes in red and intensity in green; both come from hash or throat, so phase stays
        // in [0, 1).
        b.m_252986_(m, x, y, z).m_85950_(phase, inten, 0f, 1f).m_7421_(u, v).m_5752_();
    }

    /** Fallback without the portal shader: plain coloured tongues pointing inward, fading at the tip. */
    private static void flamesFlat(BufferBuilder b, Matrix4f m, float throat, float openR) {
        float r0 = openR * 0.965f;
        for (int i = 0; i < TENDRILS; i++) {
            float ang = (float) (Math.PI * 2 * i / TENDRILS);
            float len = openR * 0.34f;
            float w0 = openR * 0.09f;
            float ca = Mth.m_14089_(ang), sa = Mth.m_14031_(ang);
            float tx = -sa, tz = ca;
            float tipx = ca * (r0 - len), tipz = sa * (r0 - len);
            float a = 0.4f * throat;
            vertex(b, m, ca * r0 - tx * w0, 0f, sa * r0 - tz * w0, 0.6f, 0.32f, 1f, a);
            vertex(b, m, ca * r0 + tx * w0, 0f, sa * r0 + tz * w0, 0.6f, 0.32f, 1f, a);
            vertex(b, m, tipx + tx * 0.01f, 0f, tipz + tz * 0.01f, 0.85f, 0.8f, 1f, a * 0.4f);
            vertex(b, m, tipx - tx * 0.01f, 0f, tipz - tz * 0.01f, 0.85f, 0.8f, 1f, a * 0.4f);
        }
    }

    /** Flat annulus inside the rim for the portal shader; U runs around, V from inner to outer edge. */
    private static void glowRing(BufferBuilder b, Matrix4f m, float throat, float openR) {
        float inner = openR * 0.3f;
        float outer = openR * 0.985f;
        // Forty segments; U runs 0 to 1 once around, so the ring's seam falls at angle 0.
        for (int i = 0; i < SEG; i++) {
            float f0 = i / (float) SEG;
            float f1 = (i + 1) / (float) SEG;
            float a0 = f0 * (float) Math.PI * 2f;
            float a1 = f1 * (float) Math.PI * 2f;
            glowVertex(b, m, a0, inner, f0, 0f, throat);
            glowVertex(b, m, a0, outer, f0, 1f, throat);
            glowVertex(b, m, a1, outer, f1, 1f, throat);
            glowVertex(b, m, a1, inner, f1, 0f, throat);
        }
    }

    private static void glowVertex(BufferBuilder b, Matrix4f m, float ang, float r, float u, float v, float g) {
        b.m_252986_(m, Mth.m_14089_(ang) * r, 0f, Mth.m_14031_(ang) * r)
                .m_85950_(0f, g, 0f, 1f)
                .m_7421_(u, v)
                .m_5752_();
    }

    /** Square covering the mouth, UV -1..1 so the face shader can cut its circle. */
    private static void mouthQuad(BufferBuilder b, Matrix4f m, float openR) {
        // Phase 0 and intensity 1 in the colour, as flameVertex writes it.
        flameVertex(b, m, -openR, 0f, -openR, -1f, -1f, 0f, 1f);
        flameVertex(b, m, openR, 0f, -openR, 1f, -1f, 0f, 1f);
        flameVertex(b, m, openR, 0f, openR, 1f, 1f, 0f, 1f);
        flameVertex(b, m, -openR, 0f, openR, -1f, 1f, 0f, 1f);
    }

    /** Slowly turning, breathing halo outside the rim, its outer edge waving in three lobes. */
    private static void outerHalo(BufferBuilder b, Matrix4f m, float age, float throat, float openR) {
        float inner = openR * 1.02f;
        // At full throat the outer edge reaches 1.9 × openR, about 4.94 blocks.
        float outer = openR * (1.55f + 0.35f * throat);
        float spin = -age * 0.05f;
        float breathe = 0.72f + 0.28f * Mth.m_14031_(age * 0.11f);
        for (int i = 0; i < SEG; i++) {
            float a0 = (float) (Math.PI * 2 * i / SEG) + spin;
            float a1 = (float) (Math.PI * 2 * (i + 1) / SEG) + spin;
            // The factor 3 on the angle gives the three lobes; the outer vertices carry zero
            // alpha, so the halo fades outward.
            float p0 = 0.45f + 0.55f * Mth.m_14031_(3f * a0 + age * 0.1f);
            float p1 = 0.45f + 0.55f * Mth.m_14031_(3f * a1 + age * 0.1f);
            float baseA = 0.1f * throat * breathe;
            haloVertex(b, m, a0, inner, 0f, 0.72f, 0.45f, 1f, baseA * 0.9f);
            haloVertex(b, m, a1, inner, 0f, 0.72f, 0.45f, 1f, baseA * 0.9f);
            haloVertex(b, m, a1, Mth.m_14179_(p1, inner, outer), -0.02f, 0.42f, 0.16f, 0.85f, 0f);
            haloVertex(b, m, a0, Mth.m_14179_(p0, inner, outer), -0.02f, 0.42f, 0.16f, 0.85f, 0f);
        }
    }

    private static void haloVertex(BufferBuilder b, Matrix4f m, float ang, float r, float y,
                                   float rr, float gg, float bl, float a) {
        vertex(b, m, Mth.m_14089_(ang) * r, y, Mth.m_14031_(ang) * r, rr, gg, bl, a);
    }

    /** Soft disc of light on the floor under the gate: a bright centre fading to nothing at the edge. */
    private static void groundGlow(BufferBuilder b, Matrix4f m, float age, float throat, float openR) {
        float r = openR * 1.35f;
        float a = 0.11f * throat * (0.75f + 0.25f * Mth.m_14031_(age * 0.1f));
        int seg = 24;
        float mid = r * 0.55f;
        for (int i = 0; i < seg; i++) {
            float a0 = (float) (Math.PI * 2 * i / seg);
            float a1 = (float) (Math.PI * 2 * (i + 1) / seg);
            // inner wedge (a degenerate quad) from the centre to the middle ring
            vertex(b, m, 0f, -0.055f, 0f, 0.55f, 0.3f, 1f, a);
            vertex(b, m, Mth.m_14089_(a0) * mid, -0.058f, Mth.m_14031_(a0) * mid, 0.55f, 0.3f, 1f, a * 0.45f);
            vertex(b, m, Mth.m_14089_(a1) * mid, -0.058f, Mth.m_14031_(a1) * mid, 0.55f, 0.3f, 1f, a * 0.45f);
            vertex(b, m, Mth.m_14089_(a1) * mid, -0.058f, Mth.m_14031_(a1) * mid, 0.55f, 0.3f, 1f, a * 0.45f);
            // outer band from the middle ring to the faded edge
            vertex(b, m, Mth.m_14089_(a0) * mid, -0.058f, Mth.m_14031_(a0) * mid, 0.55f, 0.3f, 1f, a * 0.45f);
            vertex(b, m, Mth.m_14089_(a0) * r, -0.06f, Mth.m_14031_(a0) * r, 0.55f, 0.3f, 1f, 0f);
            vertex(b, m, Mth.m_14089_(a1) * r, -0.06f, Mth.m_14031_(a1) * r, 0.55f, 0.3f, 1f, 0f);
            vertex(b, m, Mth.m_14089_(a1) * mid, -0.058f, Mth.m_14031_(a1) * mid, 0.55f, 0.3f, 1f, a * 0.45f);
        }
    }

    private static float hash(float n) {
        float s = Mth.m_14031_(n * 127.1f) * 43758.547f;
        // Subtracting the floor leaves a value in [0, 1); the same input always gives the same
        // value, so seeded layouts repeat each frame.
        return s - (float) Math.floor(s);
    }

    /** Copies the currently bound framebuffer into a private target of the main target's
     *  size, once per frame, as the backdrop for the refracting panes. */
    @Nullable
    private static RenderTarget captureShardFrame() {
        // Counts as use even when the method returns null below, which still holds off the
        // release.
        shardIdleFrames = 0;
        int drawFb = GlStateManager.getBoundFramebuffer();
        RenderTarget main = Minecraft.m_91087_().m_91385_();
        int vw = main.f_83915_, vh = main.f_83916_;
        // With a zero-sized main target there is nothing to copy; the panes then sample whatever
        // texture is already bound.
        if (vw <= 0 || vh <= 0) return null;
        if (shardFrame == null) {
            shardFrame = new TextureTarget(vw, vh, false, Minecraft.f_91002_);
            // Linear filtering lets refracted lookups between pixels blend smoothly.
            shardFrame.m_83936_(GL11.GL_LINEAR);
            shardFrameCaptured = false;
        } else if (shardFrame.f_83915_ != vw || shardFrame.f_83916_ != vh) {
            shardFrame.m_83941_(vw, vh, Minecraft.f_91002_);
            shardFrame.m_83936_(GL11.GL_LINEAR);
            // A new or resized target holds no copy yet, so the next call must blit.
            shardFrameCaptured = false;
        }
        if (shardFrameCaptured) return shardFrame;
        // The read side is whatever framebuffer was bound on entry, found before any binding
        // changes; the copy spans the main target's size.
        GlStateManager._glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, drawFb);
        GlStateManager._glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, shardFrame.f_83920_);
        GlStateManager._glBlitFrameBuffer(0, 0, vw, vh, 0, 0, vw, vh,
                GL11.GL_COLOR_BUFFER_BIT, GL11.GL_NEAREST);
        // Rebinding both read and draw targets to the entry framebuffer lets the passes after the
        // capture draw where they did before it.
        GlStateManager._glBindFramebuffer(GL30.GL_FRAMEBUFFER, drawFb);
        shardFrameCaptured = true;
        return shardFrame;
    }

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        // Clearing the flag here makes the first pane pass of each frame take a fresh copy; later
        // passes in the same frame reuse it.
        shardFrameCaptured = false;
        // The counter is zeroed on every capture, so the target is released only after 601 render
        // ticks in a row with no pane pass, about ten seconds at 60 frames per second.
        if (shardFrame != null && ++shardIdleFrames > SHARD_IDLE_FRAMES) {
            shardFrame.m_83930_();
            shardFrame = null;
            shardIdleFrames = 0;
        }
    }

    private static void vertex(BufferBuilder b, Matrix4f m,
                               float x, float y, float z, float r, float g, float bl, float a) {
        b.m_252986_(m, x, y, z).m_85950_(r, g, bl, a).m_5752_();
    }
}
