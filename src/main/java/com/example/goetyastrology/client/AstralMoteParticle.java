package com.example.goetyastrology.client;

import com.example.goetyastrology.AstralMoteOptions;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

/**
 * A small glowing mote: additive glow sprite, a gentle rise with a sideways
 * curl, a per-mote twinkle, and a colour that warms and fades with age. The
 * colour and scale come from {@link com.example.goetyastrology.AstralMoteOptions}.
 */
public class AstralMoteParticle extends SingleQuadParticle {

    private static final ResourceLocation GLOW_TEXTURE =
            new ResourceLocation("goety_astrology", "textures/particle/astral_mote_glow.png");

    /** Render state for {@link #m_7556_}: additive blend (ONE) for light
     *  emission, depth writes off so stacked motes blend rather than occlude
     *  each other, and the glow texture bound on unit 0. */
    private static final ParticleRenderType GLOW_SHEET = new ParticleRenderType() {
        // Runs once for each batch of particles using this type, so every mote is drawn under the
        // same state.
        @Override
        public void m_6505_(BufferBuilder builder, TextureManager manager) {
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(
                    GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE);
            RenderSystem.depthMask(false);
            RenderSystem.setShader(GameRenderer::m_172829_);
            RenderSystem.setShaderTexture(0, GLOW_TEXTURE);
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }

        @Override
        public void m_6294_(Tesselator tesselator) {
            tesselator.m_85914_();
        }

        @Override
        public String toString() {
            return "goety_astrology:astral_mote";
        }
    };

    /** Base quad size before the per-mote scale and jitter. */
    private static final float BASE_SIZE = 0.085F;

    /** Per-mote phases so the twinkles never fire in unison. */
    private final float phase;
    private final float phaseFast;
    private final float twinkleDepth;

    /** Momentary twinkle brightness, recomputed each tick and used for alpha
     *  and size. */
    private float twinkle = 1.0F;

    /** Per-mote phase offset for the sideways curl. */
    private final double swirlPhase;

    /** The colour the mote was spawned with; the per-tick tint is derived
     *  from it. */
    private final float baseR, baseG, baseB;

    AstralMoteParticle(ClientLevel level, double x, double y, double z,
                       double xSpeed, double ySpeed, double zSpeed,
                       Vector3f color, float scale) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);

        // 6.2831855 is 2*pi, so each phase is uniform over a full cycle.
        this.phase = this.f_107223_.m_188501_() * 6.2831855F;
        this.phaseFast = this.f_107223_.m_188501_() * 6.2831855F;
        // A real dip (35-80% down to the floor) so the motes visibly BREATHE
        // rather than hover at a near-constant brightness.
        this.twinkleDepth = 0.35F + 0.45F * this.f_107223_.m_188501_();
        this.swirlPhase = this.f_107223_.m_188500_() * 6.2831855F;

        // Soft drag, no collision, short life, size jittered around the base.
        this.f_172258_ = 0.92F;
        this.f_107219_ = false;
        // Lifetime of 14 to 23 ticks; it is the divisor of the age fraction in the tick.
        this.f_107225_ = 14 + this.f_107223_.m_188503_(10);
        // A jitter of 0.75 to 1.25 times. At scale 1 the size runs from about 0.064 to 0.106.
        this.f_107663_ = BASE_SIZE * scale * (0.75F + 0.5F * this.f_107223_.m_188501_());

        this.baseR = color.x();
        this.baseG = color.y();
        this.baseB = color.z();
        // Only the starting tint; each tick rebuilds the colour from the base values.
        this.m_107253_(baseR, baseG, baseB);

        // A mote spawned without motion gets a small random drift with a
        // slight upward bias.
        if (xSpeed * xSpeed + ySpeed * ySpeed + zSpeed * zSpeed < 1.0e-8) {
            // X and Z drift lie in [-0.015, 0.015); Y lies in [0.005, 0.025), so the mote always
            // rises at first.
            this.f_107215_ = (this.f_107223_.m_188500_() - 0.5) * 0.03;
            this.f_107216_ = 0.005 + this.f_107223_.m_188500_() * 0.02;
            this.f_107217_ = (this.f_107223_.m_188500_() - 0.5) * 0.03;
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return GLOW_SHEET;
    }

    @Override
    public void m_5989_() {
        // The float cast keeps integer division from giving 0. The vertical push 0.0011 -
        // 0.002*age turns downward at age 0.55.
        float age = (float) f_107224_ / f_107225_;
        // The rise rolls off: an upward push early in life that turns into a
        // gentle pull down as the mote ages.
        this.f_107216_ += 0.0011 - 0.0020 * age;
        // Sideways curl: two out-of-phase sines on position and age nudge the
        // horizontal velocity so the motes braid instead of rising straight.
        double swirl = 0.0018;
        this.f_107215_ += Math.sin((this.f_107213_ + swirlPhase) * 1.9 + this.f_107224_ * 0.16) * swirl;
        this.f_107217_ += Math.cos((this.f_107212_ + swirlPhase) * 1.9 + this.f_107224_ * 0.14) * swirl;
        // The nudges come first so the parent tick moves the mote with them this same tick.
        super.m_5989_();

        // A uneven, fast flutter rather than a clean sine, so the field reads as
        // busy shimmer rather than a metronome.
        float t = this.f_107224_ + phase;
        // The terms sum to roughly 0..1. Flutter 0 with depth 0.8 gives a twinkle of 0.2.
        float flutter = 0.5F + 0.3F * Mth.m_14031_(t * 0.85F)
                + 0.2F * Mth.m_14031_(t * 2.35F + phaseFast);
        this.twinkle = 1.0F - twinkleDepth * (1.0F - Mth.m_14036_(flutter, 0.0F, 1.0F));

        // Warm with age: red holds, green dims a little, blue dims more.
        this.f_107227_ = baseR;
        // By the end of life green is at 84% and blue at 60%.
        this.f_107228_ = baseG * (1.0F - 0.16F * age);
        this.f_107229_ = baseB * (1.0F - 0.4F * age);

        // Full brightness until the last 45% of life, then fade out.
        float fade = Mth.m_14036_((1.0F - age) / 0.45F, 0.0F, 1.0F);
        // Holds 1 up to age 0.55; for example age 0.8 gives (0.2 / 0.45) = 0.44.
        this.f_107230_ = twinkle * fade;
    }

    @Override
    public float m_5902_(float partialTick) {
        // Shrink a touch over the mote's life so it thins into the dark rather
        // than popping out; the twinkle nudges the apparent size so the light
        // breathes even between alpha steps.
        float age = (f_107224_ + partialTick) / f_107225_;
        // Size falls to 0.6x at the end of life, and the twinkle scales it by 0.85 to 1.1.
        return f_107663_ * (1.0F - 0.4F * age) * (0.85F + 0.25F * twinkle);
    }

    @Override
    protected int m_6355_(float partialTick) {
        // Fully glowing.
        return 0xF000F0;
    }

    @Override
    protected float m_5970_() {
        return 0.0F;
    }

    @Override
    protected float m_5952_() {
        return 1.0F;
    }

    // A solid quad: full texture extent, no UV inset.
    @Override
    protected float m_5951_() {
        return 0.0F;
    }

    @Override
    protected float m_5950_() {
        return 1.0F;
    }

    public static class Provider implements ParticleProvider<AstralMoteOptions> {

        @Override
        public Particle m_6966_(AstralMoteOptions options, ClientLevel level,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            // The options supply colour and scale. A spawn with zero speed gets the random drift
            // from the constructor.
            return new AstralMoteParticle(level, x, y, z, xSpeed, ySpeed, zSpeed,
                    options.m_252837_(), options.m_175813_());
        }
    }
}
