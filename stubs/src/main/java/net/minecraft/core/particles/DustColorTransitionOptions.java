// Stand-in for Minecraft's DustColorTransitionOptions: dust that fades from one colour to another.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

import org.joml.Vector3f;

public class DustColorTransitionOptions extends DustParticleOptionsBase {
    /**
     * Its codec call throws and its deserializer is null here; Minecraft's type provides both.
     */
    private static final ParticleType<DustColorTransitionOptions> TYPE = new ParticleType<>(false, null) {
        @Override
        public com.mojang.serialization.Codec<DustColorTransitionOptions> m_7652_() {
            throw new UnsupportedOperationException("No codec for dust colour transitions in the stand-in");
        }
    };
    private final Vector3f toColor;

    public DustColorTransitionOptions(Vector3f fromColor, Vector3f toColor, float scale) {
        super(fromColor, scale);
        this.toColor = toColor;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        super.m_7711_(buf);
        buf.writeFloat(toColor.x());
        buf.writeFloat(toColor.y());
        buf.writeFloat(toColor.z());
    }

    @Override
    public ParticleType<DustColorTransitionOptions> m_6012_() {
        return TYPE;
    }
}
