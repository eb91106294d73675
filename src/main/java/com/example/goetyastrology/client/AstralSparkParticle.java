package com.example.goetyastrology.client;

import com.example.goetyastrology.AstralSparkOptions;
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
 * A short-lived white-cored spark that flashes hot and bleeds off its colour as it fades,
 * in the given tint. Rendered with additive blend and no depth write so motes glow
 * together instead of Z-fighting.
 */
public class AstralSparkParticle extends SingleQuadParticle {
    /** Single shared texture for every spark. */
    private static final ResourceLocation CORE_TEXTURE =
            new ResourceLocation("goety_astrology", "textures/particle/astral_core.png");

    /**
     * One render type shared by all sparks so they batch together; its setup changes blend and
     * depth-mask state for that whole batch.
     */
    private static final ParticleRenderType CORE_SHEET = new ParticleRenderType() {
        @Override
        public void m_6505_(BufferBuilder builder, TextureManager textures) {
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(
                    GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE);            // additive: motes light up
            RenderSystem.depthMask(false);                      // never Z-fight sibling sparks
            RenderSystem.setShader(GameRenderer::m_172829_);
            RenderSystem.setShaderTexture(0, CORE_TEXTURE);
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }

        @Override
        public void m_6294_(Tesselator tesselator) {
            tesselator.m_85914_();
        }

        @Override
        public String toString() {
            return "goety_astrology:astral_spark";
        }
    };

    private static final float BASE_SIZE = 0.11F;

    private final float baseR;
    private final float baseG;
    private final float baseB;

    AstralSparkParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
                        Vector3f color, float sizeScale) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.f_107219_ = false;          // no block collision
        this.f_107226_ = 0.62F;          // reduced gravity
        this.f_172258_ = 0.86F;
        // Denominator of the life ratio in m_5989_ and m_5902_, so it must stay above zero; the
        // random part staggers when sparks from one burst die.
        this.f_107225_ = 9 + this.f_107223_.m_188503_(9);
        // The random factor varies spark size around BASE_SIZE times sizeScale.
        this.f_107663_ = BASE_SIZE * sizeScale * (0.65F + 0.6F * this.f_107223_.m_188501_());
        this.baseR = color.x();
        this.baseG = color.y();
        this.baseB = color.z();
        // Slight random scatter on top of the given velocity.
        this.f_107215_ += (this.f_107223_.m_188500_() - 0.5) * 0.08;
        // No -0.5 offset here, so vertical scatter only pushes upward.
        this.f_107216_ += this.f_107223_.m_188500_() * 0.06;
        this.f_107217_ += (this.f_107223_.m_188500_() - 0.5) * 0.08;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return CORE_SHEET;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        float life = (float) this.f_107224_ / (float) this.f_107225_;
        // Brief white-hot birth flash...
        float white = Mth.m_14036_(1.0F - life * 3.0F, 0.0F, 1.0F);
        // white falls from 1 to 0 over the first third of life; at life 0.1 it is 0.7, so red sits
        // 70% of the way to white.
        this.f_107227_ = Mth.m_14179_(white, this.baseR, 1.0F);
        // ...then cool down from full tint to a darker tone of it before dying.
        this.f_107228_ = Mth.m_14179_(white, this.baseG * (1.0F - 0.2F * life), 1.0F);
        this.f_107229_ = Mth.m_14179_(white, this.baseB * (1.0F - 0.55F * life), 1.0F);
        // Hold full brightness for most of its life, then a quick fade out.
        float hold = 0.35F;
        // Alpha stays 1 until life reaches 0.65, then drops linearly: about 0.57 at life 0.8 and 0
        // at life 1.
        this.f_107230_ = Mth.m_14036_((1.0F - life) / hold, 0.0F, 1.0F);
    }

    @Override
    public float m_5902_(float partialTick) {
        // Start big, then shrink as it ages.
        float life = (this.f_107224_ + partialTick) / this.f_107225_;
        // partialTick keeps the shrink smooth between ticks; at end of life the size is 40% of its
        // start.
        return this.f_107663_ * (1.0F - 0.6F * life);
    }

    @Override
    protected int m_6355_(float partialTick) {
        return 15728880; // full bright: additive glow, not ambient-shaded
    }

    // Full texture UVs: the core texture is a standalone image, not an atlas sprite.
    @Override
    protected float m_5970_() {
        return 0.0F;
    }

    @Override
    protected float m_5952_() {
        return 1.0F;
    }

    @Override
    protected float m_5951_() {
        return 0.0F;
    }

    @Override
    protected float m_5950_() {
        return 1.0F;
    }

    public static class Provider implements ParticleProvider<AstralSparkOptions> {
        @Override
        public Particle m_6966_(AstralSparkOptions options, ClientLevel level, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new AstralSparkParticle(level, x, y, z, xSpeed, ySpeed, zSpeed,
                    options.m_252837_(), options.m_175813_());
        }
    }
}
