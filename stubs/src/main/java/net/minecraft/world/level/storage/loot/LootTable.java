// Stand-in for Minecraft's LootTable: a block's or an entity's drops read from data/<ns>/loot_tables/<path>.json on
// the class path; pools of a whole or uniform roll count, weighted item entries, block_state_property conditions.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Pools stay raw JSON and are rolled on each call; entry functions, bonus rolls and luck are
 * ignored, so every drop is one item, unlike the game.
 */
public class LootTable {
    public static final LootTable f_79105_ = new LootTable(new JsonArray());
    private static final Map<ResourceLocation, LootTable> LOADED = new ConcurrentHashMap<>();
    private final JsonArray pools;

    private LootTable(JsonArray pools) {
        this.pools = pools;
    }

    /** The table of the given id ("ns:blocks/path", "ns:entities/path"), or the empty table when no file holds it. */
    public static LootTable get(ResourceLocation id) {
        return LOADED.computeIfAbsent(id, LootTable::load);
    }

    private static LootTable load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return f_79105_;
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new LootTable(table.has("pools") ? table.getAsJsonArray("pools") : new JsonArray());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** Rolls every pool whose conditions hold for the broken block's state (null for an entity's table). */
    public List<ItemStack> drops(BlockState state, RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement p : pools) {
            JsonObject pool = p.getAsJsonObject();
            if (!holds(pool, state)) continue;
            List<JsonObject> entries = new ArrayList<>();
            int total = 0;
            for (JsonElement e : pool.getAsJsonArray("entries")) {
                if (!holds(e.getAsJsonObject(), state)) continue;
                entries.add(e.getAsJsonObject());
                total += weight(e.getAsJsonObject());
            }
            for (int roll = rolls(pool.get("rolls"), random); roll > 0 && total > 0; roll--) {
                int pick = random.m_188503_(total);
                for (JsonObject entry : entries) {
                    if ((pick -= weight(entry)) >= 0) continue;
                    // Only minecraft:item entries work; the game's other entry types, such as tag,
                    // alternatives or empty, throw here.
                    if (!entry.get("type").getAsString().equals("minecraft:item"))
                        throw new IllegalStateException("Unsupported loot entry " + entry);
                    out.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()))));
                    break;
                }
            }
        }
        return out;
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static int rolls(JsonElement rolls, RandomSource random) {
        // Any object is read as a uniform range with min and max; the game's binomial provider is
        // not understood.
        if (rolls.isJsonPrimitive()) return rolls.getAsInt();
        int min = rolls.getAsJsonObject().get("min").getAsInt(), max = rolls.getAsJsonObject().get("max").getAsInt();
        return min + random.m_188503_(max - min + 1);
    }

    /** Whether every condition of the pool or entry holds: block_state_property compares the named properties. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static boolean holds(JsonObject owner, BlockState state) {
        if (!owner.has("conditions")) return true;
        for (JsonElement c : owner.getAsJsonArray("conditions")) {
            JsonObject condition = c.getAsJsonObject();
            if (!condition.get("condition").getAsString().equals("minecraft:block_state_property"))
                throw new IllegalStateException("Unsupported loot condition " + condition);
            if (!ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString().equals(condition.get("block").getAsString())) return false;
            for (Map.Entry<String, JsonElement> wanted : condition.getAsJsonObject("properties").entrySet()) {
                boolean found = false;
                for (Map.Entry<Property<?>, Comparable<?>> e : state.m_61148_().entrySet()) {
                    // A wanted value must be a plain string matched exactly, while the game also
                    // accepts a min and max range.
                    if (e.getKey().m_61708_().equals(wanted.getKey())
                            && ((Property) e.getKey()).m_6940_((Comparable) e.getValue()).equals(wanted.getValue().getAsString())) found = true;
                }
                if (!found) return false;
            }
        }
        return true;
    }
}
