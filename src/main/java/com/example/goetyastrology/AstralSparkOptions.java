/*
 * A particle option carrying an RGB tint and a scale, with both fields stored by the dust-particle
 * base class. CODEC, the text reader and the buffer reader all carry the same two values, colour
 * first and scale second. TYPE binds the codec and the deserializer, and every instance, presets
 * included, reports TYPE as its type.
 */
package com.example.goetyastrology;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.DustParticleOptionsBase;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.ExtraCodecs;

import org.joml.Vector3f;

/**
 * Dust-like spark particle carrying a colour and a scale, with a few preset tints.
 */
public class AstralSparkOptions extends DustParticleOptionsBase {
    /**
     * The getters read the base class's colour and scale fields, so a value round-trips through
     * the constructor.
     */
    public static final Codec<AstralSparkOptions> CODEC = RecordCodecBuilder.create(i -> i.group(
            ExtraCodecs.f_252432_.fieldOf("color").forGetter(o -> o.f_175800_),
            Codec.FLOAT.fieldOf("scale").forGetter(o -> o.f_175801_)
    ).apply(i, AstralSparkOptions::new));

    public static final Deserializer<AstralSparkOptions> DESERIALIZER = new Deserializer<>() {
        // The colour comes from the base helper and a single space must separate it from the
        // scale; otherwise expect throws CommandSyntaxException.
        @Override public AstralSparkOptions m_5739_(ParticleType<AstralSparkOptions> type, StringReader r) throws CommandSyntaxException {
            Vector3f color = DustParticleOptionsBase.m_252853_(r);
            r.expect(' ');
            return new AstralSparkOptions(color, r.readFloat());
        }

        // The field order is colour and then float, and any writer of this buffer must match it.
        @Override public AstralSparkOptions m_6507_(ParticleType<AstralSparkOptions> type, FriendlyByteBuf buf) {
            return new AstralSparkOptions(DustParticleOptionsBase.m_253064_(buf), buf.readFloat());
        }
    };

    /**
     * Private; type() is the only outside access.
     */
    private static final ParticleType<AstralSparkOptions> TYPE = new ParticleType<>(false, DESERIALIZER) {
        @Override public Codec<AstralSparkOptions> m_7652_() { return CODEC; }
    };

    public static ParticleType<AstralSparkOptions> type() { return TYPE; }

    /**
     * Preset tints as RGB floats from 0 to 1; SOLAR uses scale 1.0, while COLD and VIOLET use 0.9.
     */
    public static final AstralSparkOptions SOLAR = new AstralSparkOptions(new Vector3f(1.0F, 0.86F, 0.5F), 1.0F);
    public static final AstralSparkOptions COLD = new AstralSparkOptions(new Vector3f(0.66F, 0.85F, 1.0F), 0.9F);
    public static final AstralSparkOptions VIOLET = new AstralSparkOptions(new Vector3f(0.9F, 0.66F, 1.0F), 0.9F);

    public AstralSparkOptions(Vector3f tint, float scale) {
        super(tint, scale);
    }

    @Override
    public ParticleType<AstralSparkOptions> m_6012_() {
        return TYPE;
    }
}
