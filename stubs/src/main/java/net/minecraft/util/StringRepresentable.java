// Stand-in for Minecraft's StringRepresentable: a value with a lower-case name used in saved states and data files.
package net.minecraft.util;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

public interface StringRepresentable {
    String m_7912_();

    /** Reads and writes an enum constant by its name, refusing names it does not have. */
    static <E extends Enum<E> & StringRepresentable> Codec<E> m_216439_(Supplier<E[]> values) {
        return new Codec<>() {
            @Override
            public Object encode(E value) {
                return value.m_7912_();
            }

            @Override
            public E decode(Object data) {
                for (E e : values.get()) if (e.m_7912_().equals(data)) return e;
                throw new IllegalArgumentException("Unknown element name:" + data);
            }
        };
    }
}
