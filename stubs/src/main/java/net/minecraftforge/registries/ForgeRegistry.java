// Stand-in for Forge's registry: entries kept in registration order, keyed both ways.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    /** Every registry, in the order the loader fires their RegisterEvent: blocks, items, the rest. */
    static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    private final ResourceLocation name;
    /** What getValue hands back for an unknown key, as Forge's defaulted registries do; null for none. */
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceLocation name, ResourceLocation defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey;
        ALL.add(this);
    }

    /** The registry of that name, made on first use (vanilla data registries such as creative tabs). */
    @SuppressWarnings("unchecked")
    static synchronized <V> ForgeRegistry<V> named(ResourceLocation name) {
        for (ForgeRegistry<?> r : ALL) {
            if (r.name.equals(name)) return (ForgeRegistry<V>) r;
        }
        return new ForgeRegistry<>(name, null);
    }

    public static List<ForgeRegistry<?>> all() {
        return Collections.unmodifiableList(ALL);
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        if (byValue.containsKey(value)) throw new IllegalStateException("Object registered twice in " + name + ": " + key);
        byKey.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        V value = byKey.get(key);
        return value != null || defaultKey == null ? value : byKey.get(defaultKey);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byKey.containsKey(key);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byKey.values());
    }

    public Map<ResourceLocation, V> entries() {
        return Collections.unmodifiableMap(byKey);
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
