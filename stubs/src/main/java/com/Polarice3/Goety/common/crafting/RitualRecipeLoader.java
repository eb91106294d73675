// Loads Goety ritual recipes from data/<ns>/recipes/<name>.json on the class path (the recipe manager's part), shape:
// {"type":"goety:ritual","ritual_type":"goety:craft","craftType":"magic","activation_item":{"item":"ns:id"},"ingredients":[{"item":"ns:id"},...],"duration":ticks,"result":{"item":"ns:id","count":1}}
// It refuses what Goety's reader does: no ritual_type naming one of Goety's rituals (a summon without entity_to_summon),
// no ingredients, an unknown item or minecraft:air; duration defaults to 30. The altar finishes each rite as goety:craft
// does, by dropping the result.
package com.Polarice3.Goety.common.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import org.slf4j.Logger;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public final class RitualRecipeLoader {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Pattern PATH = Pattern.compile("data/([^/]+)/recipes/(.+)\\.json");
    private static final Set<String> RITUALS = Set.of("goety:craft", "goety:summon", "goety:summon_tamed", "goety:convert", "goety:convert_tamed");
    @Nullable
    private static List<RitualRecipe> recipes;

    private RitualRecipeLoader() {
    }

    /** Every ritual recipe, read on first use (once the items are registered) and kept. */
    public static synchronized List<RitualRecipe> all() {
        if (recipes == null) {
            List<RitualRecipe> found = new ArrayList<>();
            try {
                // Only folders named data on the class path are searched, so a world's data packs,
                // which Minecraft's recipe manager also reads, add no ritual recipes here.
                Enumeration<URL> roots = RitualRecipeLoader.class.getClassLoader().getResources("data");
                while (roots.hasMoreElements()) scan(roots.nextElement(), found);
            } catch (Exception e) {
                LOGGER.error("Could not read ritual recipes", e);
            }
            recipes = Collections.unmodifiableList(found);
        }
        return recipes;
    }

    @Nullable
    public static RitualRecipe byId(ResourceLocation id) {
        return all().stream().filter(r -> r.m_6423_().equals(id)).findFirst().orElse(null);
    }

    /** Forgets the loaded recipes; the next all() reads them again. */
    public static synchronized void reload() {
        recipes = null;
    }

    private static void scan(URL root, List<RitualRecipe> out) throws Exception {
        if ("file".equals(root.getProtocol())) {
            Path data = Paths.get(root.toURI());
            try (Stream<Path> files = Files.walk(data)) {
                for (Path p : (Iterable<Path>) files.sorted()::iterator) {
                    if (Files.isRegularFile(p)) read("data/" + data.relativize(p).toString().replace('\\', '/'), Files.readString(p), out);
                }
            }
        } else if ("jar".equals(root.getProtocol())) {
            JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
            for (JarEntry e : Collections.list(jar.entries())) {
                if (e.isDirectory()) continue;
                try (InputStream in = jar.getInputStream(e)) {
                    read(e.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8), out);
                }
            }
        }
    }

    private static void read(String path, String text, List<RitualRecipe> out) throws IOException {
        Matcher m = PATH.matcher(path);
        if (!m.matches()) return;
        ResourceLocation id = new ResourceLocation(m.group(1), m.group(2));
        // The same data folder may sit on the class path twice (classes and resources); the first copy wins.
        if (out.stream().anyMatch(r -> r.m_6423_().equals(id))) return;
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            // Forge's recipe manager drops a recipe whose "conditions" are not met, but this
            // reader never looks at that key, so such a recipe still loads.
            if (!json.has("type") || !"goety:ritual".equals(json.get("type").getAsString())) return;
            String ritual = string(json, "ritual_type");
            if (!RITUALS.contains(ritual)) throw new IllegalArgumentException("unknown ritual " + ritual);
            if (ritual.startsWith("goety:summon")) string(json, "entity_to_summon");
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(Ingredient.m_43929_(item(e.getAsJsonObject())));
            if (ingredients.isEmpty()) throw new IllegalArgumentException("no ingredients");
            JsonObject result = json.getAsJsonObject("result");
            out.add(new RitualRecipe(id, string(json, "craftType"), Ingredient.m_43929_(item(json.getAsJsonObject("activation_item"))),
                    ingredients, json.has("duration") ? json.get("duration").getAsInt() : 30,
                    new ItemStack(item(result), result.has("count") ? result.get("count").getAsInt() : 1)));
        } catch (RuntimeException e) {
            LOGGER.warn("Skipping ritual recipe {}: {}", id, e.getMessage());
        }
    }

    private static String string(JsonObject json, String key) {
        if (!json.has(key)) throw new IllegalArgumentException("missing " + key);
        return json.get(key).getAsString();
    }

    private static Item item(JsonObject json) {
        // Only the {"item": ...} form is read. An ingredient or activation item given as {"tag":
        // ...}, which Minecraft's Ingredient JSON accepts, fails here as missing item, and the
        // recipe is skipped.
        ResourceLocation key = new ResourceLocation(string(json, "item"));
        if (!ForgeRegistries.ITEMS.containsKey(key)) throw new IllegalArgumentException("unknown item " + key);
        if (key.equals(new ResourceLocation("minecraft", "air"))) throw new IllegalArgumentException("Invalid item: " + key);
        return ForgeRegistries.ITEMS.getValue(key);
    }
}
