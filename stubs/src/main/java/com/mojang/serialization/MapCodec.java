// Stand-in for DataFixerUpper's MapCodec: one named field of a record, read and written through its codec.
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class MapCodec<A> {
    private final Codec<A> codec;
    private final String name;

    MapCodec(Codec<A> codec, String name) {
        this.codec = codec;
        this.name = name;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(
                (o, map) -> map.put(name, codec.encode(getter.apply(o))),
                map -> {
                    if (!map.containsKey(name)) throw new IllegalArgumentException("No key " + name + " in " + map);
                    return codec.decode(map.get(name));
                });
    }
}
