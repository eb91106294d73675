/*
 * A particle option carrying an RGB tint and a scale, with both fields stored by the dust-particle
 * base class. The two values travel three ways: CODEC maps them to a "color" and "scale" record,
 * the deserializer's text path reads a colour, one space, then a float, and its buffer path reads
 * the colour and then a float. TYPE ties the codec and the deserializer together. Every instance,
 * including the static presets, reports TYPE as its particle type.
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
 * Dust-like mote particle carrying a colour and a scale, with a few preset tints.
 */
public class AstralMoteOptions extends DustParticleOptionsBase {
    /**
     * The getters read the base class's stored colour and scale, so encoding and decoding both
     * round-trip through the constructor.
     */
    public static final Codec<AstralMoteOptions> CODEC = RecordCodecBuilder.create(i -> i.group(
            ExtraCodecs.f_252432_.fieldOf("color").forGetter(o -> o.f_175800_),
            Codec.FLOAT.fieldOf("scale").forGetter(o -> o.f_175801_)
    ).apply(i, AstralMoteOptions::new));

    public static final Deserializer<AstralMoteOptions> DESERIALIZER = new Deserializer<>() {
        // The colour is parsed by the base helper and exactly one space must follow before the
        // scale; any other separator makes expect throw CommandSyntaxException.
        @Override public AstralMoteOptions m_5739_(ParticleType<AstralMoteOptions> type, StringReader r) throws CommandSyntaxException {
            Vector3f color = DustParticleOptionsBase.m_252853_(r);
            r.expect(' ');
            return new AstralMoteOptions(color, r.readFloat());
        }

        // Reads the colour first and then the scale, so whatever writes this buffer must use the
        // same order.
        @Override public AstralMoteOptions m_6507_(ParticleType<AstralMoteOptions> type, FriendlyByteBuf buf) {
            return new AstralMoteOptions(DustParticleOptionsBase.m_253064_(buf), buf.readFloat());
        }
    };

    /**
     * Kept private; type() is the only way other code reaches this instance.
     */
    private static final ParticleType<AstralMoteOptions> TYPE = new ParticleType<>(false, DESERIALIZER) {
        @Override public Codec<AstralMoteOptions> m_7652_() { return CODEC; }
    };

    public static ParticleType<AstralMoteOptions> type() { return TYPE; }

    /**
     * Preset tints as RGB floats from 0 to 1; WHITE, VIOLET and LUNAR use scale 0.9, while GOLD
     * and COLD use 1.0.
     */
    public static final AstralMoteOptions WHITE = new AstralMoteOptions(new Vector3f(1.0F, 0.98F, 0.93F), 0.9F);
    public static final AstralMoteOptions VIOLET = new AstralMoteOptions(new Vector3f(0.86F, 0.62F, 1.0F), 0.9F);
    public static final AstralMoteOptions GOLD = new AstralMoteOptions(new Vector3f(1.0F, 0.82F, 0.45F), 1.0F);
    public static final AstralMoteOptions LUNAR = new AstralMoteOptions(new Vector3f(0.82F, 0.9F, 1.0F), 0.9F);
    public static final AstralMoteOptions COLD = new AstralMoteOptions(new Vector3f(0.62F, 0.82F, 1.0F), 1.0F);

    public AstralMoteOptions(Vector3f tint, float scale) {
        super(tint, scale);
    }

    @Override
    public ParticleType<AstralMoteOptions> m_6012_() {
        return TYPE;
    }
}
