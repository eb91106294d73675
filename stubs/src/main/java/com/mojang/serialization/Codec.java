// Stand-in for DataFixerUpper's Codec: turns a value into plain data (maps, lists, numbers) and back.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Float> FLOAT = new Codec<>() {
        @Override
        public Object encode(Float value) {
            return value;
        }

        @Override
        public Float decode(Object data) {
            if (!(data instanceof Number n)) throw new IllegalArgumentException("Not a number: " + data);
            return n.floatValue();
        }
    };

    Object encode(A value);

    A decode(Object data);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(this, name);
    }
}
