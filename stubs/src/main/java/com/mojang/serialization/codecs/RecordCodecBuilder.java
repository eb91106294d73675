// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record codec from named fields, each with
// its getter, and the constructor that takes them in order.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> {
    private final BiConsumer<O, Map<String, Object>> writer;
    private final Function<Map<String, Object>, F> reader;

    public RecordCodecBuilder(BiConsumer<O, Map<String, Object>> writer, Function<Map<String, Object>, F> reader) {
        this.writer = writer;
        this.reader = reader;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new Codec<>() {
            @Override
            public Object encode(O value) {
                Map<String, Object> map = new LinkedHashMap<>();
                record.writer.accept(value, map);
                return map;
            }

            @Override
            @SuppressWarnings("unchecked")
            public O decode(Object data) {
                // A non-map input, or a missing field, throws here, while DataFixerUpper reports
                // such failures as an error DataResult.
                if (!(data instanceof Map<?, ?> map)) throw new IllegalArgumentException("Not a map: " + data);
                return record.reader.apply((Map<String, Object>) map);
            }
        };
    }

    public static final class Instance<O> {
        /**
         * Only two-field groups exist here, while DataFixerUpper's Instance groups up to sixteen.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new RecordCodecBuilder<>(
                    (o, map) -> {
                        f1.writer.accept(o, map);
                        f2.writer.accept(o, map);
                    },
                    map -> constructor.apply(f1.reader.apply(map), f2.reader.apply(map)));
        }
    }
}
