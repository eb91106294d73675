// Stand-in for Minecraft's RegistryAccess: the data-driven registries. Damage types are the vanilla ones
// the game defines plus every data/<namespace>/damage_type/<name>.json on the class path; structures and
// structure sets are the data/<namespace>/worldgen/structure(_set)/<name>.json there.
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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

    private RegistryAccess() {
        Map<ResourceKey<DamageType>, DamageType> damageTypes = new LinkedHashMap<>(DamageTypes.VANILLA);
        // Only message_id and exhaustion are read. Vanilla's damage type also requires scaling and
        // takes optional effects and death_message_type, none of which are checked or kept here.
        forEachDataFile("damage_type", (id, json) -> damageTypes.put(ResourceKey.m_135785_(Registries.f_268580_, id),
                new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat())));
        registries.put(Registries.f_268580_, registry(damageTypes));
    }

    private static <T> Registry<T> registry(Map<ResourceKey<T>, T> entries) {
        return new Registry<T>() {
            @Override
            public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
                T value = entries.get(key);
                if (value == null) throw new IllegalStateException("Missing key in registry: " + key);
                return new Holder.Reference<>(key, value);
            }

            @Override
            public Stream<Holder.Reference<T>> m_214159_() {
                return entries.entrySet().stream().map(e -> new Holder.Reference<>(e.getKey(), e.getValue()));
            }
        };
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
        if ((Object) key == Registries.f_256944_ || (Object) key == Registries.f_256998_) loadStructures();
        Registry<T> registry = (Registry<T>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }

    /**
     * Structures and structure sets, from data/<namespace>/worldgen/structure(_set)/<name>.json, read when first asked
     * for, as the game reads them once the mods have registered their structure types: a structure by its "type"'s
     * codec; a set's "structures" (each a structure read here, and a positive weight) and its "placement", of which
     * random spread ("spacing" above "separation", both 0 to 4096, a non-negative "salt", "spread_type") stands in here.
     */
    private synchronized void loadStructures() {
        if (registries.containsKey(Registries.f_256944_)) return;
        ForgeRegistry<?> types = ForgeRegistry.all().stream().filter(r -> r.getRegistryName().equals(Registries.f_256763_.m_135782_())).findFirst().orElseThrow();
        Map<ResourceKey<Structure>, Structure> structures = new LinkedHashMap<>();
        forEachDataFile("worldgen/structure", (id, json) -> {
            Map<?, ?> map = new Gson().fromJson(json, Map.class);
            if (!(types.getValue(new ResourceLocation((String) map.get("type"))) instanceof StructureType<?> type))
                throw new IllegalStateException("Unknown registry key in worldgen/structure_type: " + map.get("type"));
            structures.put(ResourceKey.m_135785_(Registries.f_256944_, id), type.codec().decode(map));
        });
        Map<ResourceKey<StructureSet>, StructureSet> sets = new LinkedHashMap<>();
        forEachDataFile("worldgen/structure_set", (id, json) -> {
            List<StructureSet.StructureSelectionEntry> entries = new ArrayList<>();
            for (Object e : (List<?>) new Gson().fromJson(json.get("structures"), List.class)) {
                ResourceKey<Structure> key = ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation((String) ((Map<?, ?>) e).get("structure")));
                if (!structures.containsKey(key)) throw new IllegalStateException("Unbound values in registry worldgen/structure: " + key);
                entries.add(new StructureSet.StructureSelectionEntry(new Holder.Reference<>(key, structures.get(key)), intIn((Map<?, ?>) e, "weight", 1, Integer.MAX_VALUE)));
            }
            Map<?, ?> placement = new Gson().fromJson(json.get("placement"), Map.class);
            // Only random spread is accepted here. Vanilla also decodes concentric_rings
            // placement.
            if (!"minecraft:random_spread".equals(placement.get("type"))) throw new IllegalStateException("Unknown placement type: " + placement.get("type"));
            int spacing = intIn(placement, "spacing", 0, 4096), separation = intIn(placement, "separation", 0, 4096);
            if (spacing <= separation) throw new IllegalArgumentException("Spacing has to be larger than separation");
            RandomSpreadType spread = placement.containsKey("spread_type") ? StringRepresentable.m_216439_(RandomSpreadType::values).decode(placement.get("spread_type")) : RandomSpreadType.LINEAR;
            // Only spacing, separation, spread_type and salt are read. Vanilla's placement also
            // decodes locate_offset, frequency, frequency_reduction_method and exclusion_zone,
            // which are ignored here.
            sets.put(ResourceKey.m_135785_(Registries.f_256998_, id), new StructureSet(entries, new RandomSpreadStructurePlacement(spacing, separation, spread, intIn(placement, "salt", 0, Integer.MAX_VALUE))));
        });
        registries.put(Registries.f_256944_, registry(structures));
        registries.put(Registries.f_256998_, registry(sets));
    }

    private static int intIn(Map<?, ?> map, String name, int min, int max) {
        if (!(map.get(name) instanceof Number n)) throw new IllegalArgumentException("No key " + name + " in " + map);
        if (n.intValue() < min || n.intValue() > max) throw new IllegalArgumentException("Value " + n.intValue() + " outside of range [" + min + ":" + max + "]");
        return n.intValue();
    }

    /** Every data/<namespace>/<folder>/<path>.json in the class path's folders. */
    private static void forEachDataFile(String folder, java.util.function.BiConsumer<ResourceLocation, JsonObject> action) {
        try {
            Enumeration<URL> roots = RegistryAccess.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                // Only directory roots are read, so data inside jar files on the class path is
                // skipped. The game also reads data packs packed in mod jars.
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
