package com.example.goetyastrology.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

/**
 * Small twinkling glimmer mote built on vanilla {@link SimpleAnimatedParticle}:
 * <ul>
 * <li><b>colour</b> — a random tint from a pink / white / violet cluster, fading toward a violet
 * fade colour;</li>
 * <li><b>fade</b> — alpha drops to nothing over the last 35% of the mote's life;</li>
 * <li><b>twinkle</b> — two sines with a per-mote phase modulate the alpha between
 * {@code 1 - depth} and 1, so neighbouring motes don't pulse in step.</li>
 * </ul>
 */
public class StarlightGlimmerParticle extends SimpleAnimatedParticle {
    /** Tint cluster: pink, hot pink, white, pale lavender, violet, deep violet. */
    private static final int[] TINTS = {0xFFB7E5, 0xFF8FD6, 0xFFFFFF, 0xF2EBFF, 0xC77DFF, 0x9B5DE5};
    /** Colour the motes fade toward. */
    private static final int FADE_COLOR = 0xB06CFF;

    private final float phase;
    private final float phaseFast;
    private final float twinkleDepth;

    private StarlightGlimmerParticle(ClientLevel level, double x, double y, double z,
            double dx, double dy, double dz, SpriteSet sprites) {
        super(level, x, y, z, sprites, 0.0f);
        this.f_107215_ = dx;
        this.f_107216_ = dy;
        this.f_107217_ = dz;
        this.f_107663_ *= 0.8f;
        this.f_107225_ = 14 + this.f_107223_.m_188503_(10);
        this.m_107657_(TINTS[this.f_107223_.m_188503_(TINTS.length)]);
        this.m_107659_(FADE_COLOR);
        this.m_108339_(sprites);
        this.phase = this.f_107223_.m_188501_() * 6.2831855f;
        this.phaseFast = this.f_107223_.m_188501_() * 6.2831855f;
        this.twinkleDepth = 0.35f + 0.45f * this.f_107223_.m_188501_();
    }

    @Override
    public void m_5989_() {
        // The alpha is set after the parent tick, so the value from this method is the one in
        // effect.
        super.m_5989_();
        // Two sines with this mote's own phase, blended into an alpha multiplier within [1 - depth, 1].
        float t = this.f_107224_ + this.phase;
        // The wave stays within 0.5 ± 0.3 ± 0.2, that is 0 to 1; the clamp below keeps it there.
        float wave = 0.5f + 0.3f * Mth.m_14031_(t * 0.85f) + 0.2f * Mth.m_14031_(t * 2.35f + phaseFast);
        // For example a depth of 0.5 and a wave of 0.2 give 1 - 0.5 * 0.8 = 0.6.
        float breathe = 1.0f - twinkleDepth * (1.0f - Mth.m_14036_(wave, 0.0f, 1.0f));
        // Fade out over the final 35% of the life.
        float life = this.f_107224_ / (float) this.f_107225_;
        // Up to 65% of the life this is 1; at 90% it is 0.1 / 0.35 ≈ 0.29, and it reaches 0 at the
        // end.
        float fadeOut = Mth.m_14036_((1.0f - life) / 0.35f, 0.0f, 1.0f);
        this.m_107271_(breathe * fadeOut);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y,
                double z, double dx, double dy, double dz) {
            return new StarlightGlimmerParticle(level, x, y, z, dx, dy, dz, this.sprites);
        }
    }
}
