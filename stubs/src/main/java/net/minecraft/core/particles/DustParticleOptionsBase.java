// Stand-in for Minecraft's DustParticleOptionsBase: options carrying a colour and a scale, written as
// the three colour components then the scale, on a packet and in a command string.
package net.minecraft.core.particles;

import java.util.Locale;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

public abstract class DustParticleOptionsBase implements ParticleOptions {
    protected final Vector3f f_175800_;
    protected final float f_175801_;

    public DustParticleOptionsBase(Vector3f color, float scale) {
        this.f_175800_ = color;
        this.f_175801_ = scale;
    }

    public Vector3f m_252837_() {
        return f_175800_;
    }

    public float m_175813_() {
        return f_175801_;
    }

    /** Reads "r g b", each component separated by one space. */
    public static Vector3f m_252853_(StringReader reader) throws CommandSyntaxException {
        float r = reader.readFloat();
        reader.expect(' ');
        float g = reader.readFloat();
        reader.expect(' ');
        float b = reader.readFloat();
        return new Vector3f(r, g, b);
    }

    public static Vector3f m_253064_(FriendlyByteBuf buf) {
        return new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat());
    }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeFloat(f_175800_.x());
        buf.writeFloat(f_175800_.y());
        buf.writeFloat(f_175800_.z());
        buf.writeFloat(f_175801_);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.2f", ForgeRegistries.PARTICLE_TYPES.getKey(m_6012_()),
                f_175800_.x(), f_175800_.y(), f_175800_.z(), f_175801_);
    }
}
