// Stand-in for Minecraft's Holder: a reference to a registry value, with its key and tags when it has them.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.Tags;

public interface Holder<T> {
    T m_203334_();

    default Optional<ResourceKey<T>> m_203543_() {
        return Optional.empty();
    }

    default boolean m_203565_(ResourceKey<T> key) {
        return m_203543_().map(k -> k == key).orElse(false);
    }

    /**
     * Looks tags up in Tags by the key's location; Minecraft instead checks the tags bound to the
     * holder.
     */
    default boolean m_203656_(TagKey<T> tag) {
        return m_203543_().map(k -> Tags.contains(tag, k.m_135782_())).orElse(false);
    }

    static <T> Holder<T> m_205709_(T value) {
        return () -> value;
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.of(key);
        }

        public ResourceKey<T> m_205785_() {
            return key;
        }
    }
}
