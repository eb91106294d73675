// Stand-in for Minecraft's ExtraCodecs: the vector codec, a list of three floats.
package net.minecraft.util;

import java.util.List;

import com.mojang.serialization.Codec;

import org.joml.Vector3f;

public class ExtraCodecs {
    public static final Codec<Vector3f> f_252432_ = new Codec<>() {
        @Override
        public Object encode(Vector3f v) {
            return List.of(v.x(), v.y(), v.z());
        }

        @Override
        public Vector3f decode(Object data) {
            // Throws on bad input, where Minecraft's codec returns an error result.
            if (!(data instanceof List<?> l) || l.size() != 3) throw new IllegalArgumentException("Not a list of 3 floats: " + data);
            return new Vector3f(component(l.get(0)), component(l.get(1)), component(l.get(2)));
        }

        private float component(Object o) {
            return Codec.FLOAT.decode(o);
        }
    };
}
