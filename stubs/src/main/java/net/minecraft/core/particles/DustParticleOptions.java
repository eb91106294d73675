// Stand-in for Minecraft's DustParticleOptions: coloured dust of a size.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions extends DustParticleOptionsBase {
    /**
     * Codec throws, deserializer null here; Minecraft's dust type provides both.
     */
    private static final ParticleType<DustParticleOptions> TYPE = new ParticleType<>(false, null) {
        @Override
        public com.mojang.serialization.Codec<DustParticleOptions> m_7652_() {
            throw new UnsupportedOperationException("No codec for dust in the stand-in");
        }
    };

    public DustParticleOptions(Vector3f color, float scale) {
        super(color, scale);
    }

    @Override
    public ParticleType<DustParticleOptions> m_6012_() {
        return TYPE;
    }
}
