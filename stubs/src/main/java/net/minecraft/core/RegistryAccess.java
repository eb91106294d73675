// Stand-in for Minecraft's RegistryAccess: the data-driven registries. Damage types are the vanilla ones
// the game defines plus every data/<namespace>/damage_type/<name>.json on the class path.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

    private RegistryAccess() {
        Map<ResourceKey<DamageType>, DamageType> damageTypes = new LinkedHashMap<>(DamageTypes.VANILLA);
        forEachDataFile("damage_type", (id, json) -> damageTypes.put(ResourceKey.m_135785_(Registries.f_268580_, id),
                new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat())));
        registries.put(Registries.f_268580_, new Registry<DamageType>() {
            @Override
            public Holder.Reference<DamageType> m_246971_(ResourceKey<DamageType> key) {
                DamageType type = damageTypes.get(key);
                if (type == null) throw new IllegalStateException("Missing key in damage_type registry: " + key);
                return new Holder.Reference<>(key, type);
            }

            @Override
            public Stream<Holder.Reference<DamageType>> m_214159_() {
                return damageTypes.entrySet().stream().map(e -> new Holder.Reference<>(e.getKey(), e.getValue()));
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<T> registry = (Registry<T>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }

    /** Every data/<namespace>/<folder>/<path>.json in the class path's folders. */
    private static void forEachDataFile(String folder, java.util.function.BiConsumer<ResourceLocation, JsonObject> action) {
        try {
            Enumeration<URL> roots = RegistryAccess.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (!"file".equals(url.getProtocol())) continue;
                Path data = Paths.get(url.toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                String path = dir.relativize(f).toString().replace('\\', '/');
                                try (Reader r = new InputStreamReader(Files.newInputStream(f), StandardCharsets.UTF_8)) {
                                    action.accept(new ResourceLocation(ns.getFileName().toString(), path.substring(0, path.length() - 5)),
                                            JsonParser.parseReader(r).getAsJsonObject());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
