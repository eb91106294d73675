// Stand-in for Minecraft's Registry: a data registry's entries as holders, by key.
package net.minecraft.core;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
    Holder.Reference<T> m_246971_(ResourceKey<T> key);

    Stream<Holder.Reference<T>> m_214159_();
}
