// Stand-in for Minecraft's SimpleAnimatedParticle: a full-bright translucent sprite particle that steps through its
// sprite set with age and, past half its life, fades out and drifts toward a fade colour.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Past half its lifetime the alpha falls each tick and, if a fade colour was set, the colour
 * closes 20% of its gap to it; with lifetime 20, alpha is 1 - (11 - 10) / 20 = 0.95 at age 11 and
 * 0.5 at age 20.
 */
public class SimpleAnimatedParticle extends TextureSheetParticle {
    protected final SpriteSet f_107644_;
    private float fadeR, fadeG, fadeB;
    private boolean hasFade;

    protected SimpleAnimatedParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites, float gravity) {
        super(level, x, y, z);
        this.f_172258_ = 0.91F;
        this.f_107226_ = gravity;
        this.f_107644_ = sprites;
    }

    public void m_107657_(int rgb) {
        m_107253_((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F);
    }

    public void m_107659_(int rgb) {
        fadeR = (rgb >> 16 & 255) / 255.0F;
        fadeG = (rgb >> 8 & 255) / 255.0F;
        fadeB = (rgb & 255) / 255.0F;
        hasFade = true;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        m_108339_(f_107644_);
        if (f_107224_ > f_107225_ / 2) {
            m_107271_(1.0F - ((float) f_107224_ - (float) (f_107225_ / 2)) / f_107225_);
            if (hasFade) {
                f_107227_ += (fadeR - f_107227_) * 0.2F;
                f_107228_ += (fadeG - f_107228_) * 0.2F;
                f_107229_ += (fadeB - f_107229_) * 0.2F;
            }
        }
    }

    @Override
    protected int m_6355_(float partialTick) {
        return 0xF000F0;
    }
}
