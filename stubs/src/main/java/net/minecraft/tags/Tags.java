// Stand-in for Minecraft's tag loading: a tag holds the ids listed in data/<namespace>/tags/<folder>/<path>.json
// on the class path ("#other:tag" entries pull in that tag), plus what the game itself adds in code.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class Tags {
    private static final Map<TagKey<?>, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();
    /** Vanilla tag contents, which come with the game rather than from data files here. */
    static final Map<TagKey<?>, Set<ResourceLocation>> BUILTIN = new ConcurrentHashMap<>();

    private Tags() {
    }

    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        // Loads a tag on its first lookup and caches it for good, whereas Minecraft binds all tags
        // when data packs load.
        return LOADED.computeIfAbsent(tag, Tags::load).contains(id);
    }

    private static Set<ResourceLocation> load(TagKey<?> tag) {
        Set<ResourceLocation> out = new HashSet<>(BUILTIN.getOrDefault(tag, Set.of()));
        String folder = folder(tag);
        String path = "data/" + tag.f_203868_().m_135827_() + "/tags/" + folder + "/" + tag.f_203868_().m_135815_() + ".json";
        try (InputStream in = Tags.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return out;
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                // Object entries give only their id; their required flag is not read.
                String value = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (value.startsWith("#")) {
                    out.addAll(load(new TagKey<>(tag.f_203867_(), new ResourceLocation(value.substring(1)))));
                } else {
                    out.add(new ResourceLocation(value));
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return out;
    }

    private static String folder(TagKey<?> tag) {
        if (tag.f_203867_() == Registries.f_256939_) return "entity_types";
        if (tag.f_203867_() == Registries.f_256747_) return "blocks";
        return tag.f_203867_().m_135782_().m_135815_();
    }
}
