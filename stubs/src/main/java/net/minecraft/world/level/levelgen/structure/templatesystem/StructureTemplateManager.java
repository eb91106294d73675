// Stand-in for Minecraft's StructureTemplateManager: reads templates once from data/<namespace>/structures/<path>.json on the class path, in this format (vanilla's structure NBT as JSON):
//   {"size":[x,y,z], "palette":[{"Name":"minecraft:barrel","Properties":{"facing":"up"}}, ...],
//    "blocks":[{"pos":[x,y,z],"state":<palette index>,"nbt":{<block entity data>}}, ...],
//    "markers":[{"pos":[x,y,z],"metadata":"<name>"}]}
// Positions are offsets inside the template. "nbt" (optional) holds strings, numbers, booleans and nested objects.
// "markers" (optional) stand for vanilla's DATA-mode structure blocks. Unknown block names read as air, unknown
// properties are ignored, and a missing file gives an empty template, as in the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();

    public StructureTemplate m_230359_(ResourceLocation id) {
        return m_230407_(id).orElseGet(StructureTemplate::new);
    }

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return templates.computeIfAbsent(id, StructureTemplateManager::load);
    }

    private static Optional<StructureTemplate> load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".json";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            return Optional.of(read(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static StructureTemplate read(JsonObject json) {
        List<BlockState> palette = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("palette")) {
            JsonObject entry = e.getAsJsonObject();
            Block air = Blocks.f_50016_;
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry.get("Name").getAsString()));
            if (block == null) block = air;
            BlockState state = block.m_49966_();
            if (entry.has("Properties")) {
                for (Map.Entry<String, JsonElement> p : entry.getAsJsonObject("Properties").entrySet()) {
                    Property<?> property = block.m_49965_().m_61081_(p.getKey());
                    if (property != null) state = with(state, property, p.getValue().getAsString());
                }
            }
            palette.add(state);
        }
        List<StructureTemplate.BlockInfo> blocks = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("blocks")) {
            JsonObject b = e.getAsJsonObject();
            CompoundTag nbt = b.has("nbt") ? tag(b.getAsJsonObject("nbt")) : null;
            blocks.add(new StructureTemplate.BlockInfo(pos(b.getAsJsonArray("pos")), palette.get(b.get("state").getAsInt()), nbt));
        }
        List<StructureTemplate.Marker> markers = new ArrayList<>();
        if (json.has("markers")) {
            for (JsonElement e : json.getAsJsonArray("markers")) {
                JsonObject m = e.getAsJsonObject();
                markers.add(new StructureTemplate.Marker(pos(m.getAsJsonArray("pos")), m.get("metadata").getAsString()));
            }
        }
        return new StructureTemplate(pos(json.getAsJsonArray("size")), blocks, markers);
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        return property.m_6215_(value).map(v -> state.m_61124_(property, v)).orElse(state);
    }

    private static BlockPos pos(JsonArray a) {
        return new BlockPos(a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt());
    }

    private static CompoundTag tag(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) tag.m_128365_(e.getKey(), tag(v.getAsJsonObject()));
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) tag.m_128379_(e.getKey(), v.getAsBoolean());
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                double d = v.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE) tag.m_128405_(e.getKey(), (int) d);
                else tag.m_128347_(e.getKey(), d);
            } else if (v.isJsonPrimitive()) tag.m_128359_(e.getKey(), v.getAsString());
        }
        return tag;
    }
}
