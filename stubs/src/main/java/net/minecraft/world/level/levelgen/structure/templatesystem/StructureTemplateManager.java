// Stand-in for Minecraft's StructureTemplateManager: reads templates once from data/<namespace>/structures/<path>.nbt
// on the class path, the game's gzipped NBT structure files:
//   {DataVersion, size:[x,y,z], palette:[{Name:"minecraft:barrel", Properties:{facing:"up"}}, ...],
//    blocks:[{pos:[x,y,z], state:<palette index>, nbt:{<block entity data>}}, ...], entities:[...]}
// Positions are offsets inside the template. Structure blocks in DATA mode are the data markers. Unknown block
// names read as air and unknown properties are ignored; entities are not placed here. A missing or unreadable
// file gives no template, as in the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Looks only on the class path, unlike the game, which also checks the world's generated
 * structures folder first.
 */
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();

    public StructureTemplate m_230359_(ResourceLocation id) {
        // Each miss returns a new empty template that is not stored, unlike the game, which caches
        // the created template under the id.
        return m_230407_(id).orElseGet(StructureTemplate::new);
    }

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return templates.computeIfAbsent(id, StructureTemplateManager::load);
    }

    private static Optional<StructureTemplate> load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            return Optional.of(read(NbtIo.m_128937_(in)));
        } catch (IOException e) {
            return Optional.empty();
        }
    }

    /**
     * DataVersion is ignored and only the single palette list is read, unlike the game, which
     * upgrades old data and also reads the palettes list of variants.
     */
    static StructureTemplate read(CompoundTag tag) {
        List<BlockState> palette = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Tag e : tag.m_128437_("palette", 10)) {
            CompoundTag entry = (CompoundTag) e;
            Block air = Blocks.f_50016_;
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry.m_128461_("Name")));
            if (block == null) block = air;
            BlockState state = block.m_49966_();
            CompoundTag properties = entry.m_128469_("Properties");
            for (String key : properties.m_128431_()) {
                Property<?> property = block.m_49965_().m_61081_(key);
                if (property != null) state = with(state, property, properties.m_128461_(key));
            }
            palette.add(state);
            names.add(entry.m_128461_("Name"));
        }
        List<StructureTemplate.BlockInfo> blocks = new ArrayList<>();
        List<StructureTemplate.Marker> markers = new ArrayList<>();
        for (Tag e : tag.m_128437_("blocks", 10)) {
            CompoundTag b = (CompoundTag) e;
            CompoundTag nbt = b.m_128441_("nbt") ? b.m_128469_("nbt") : null;
            BlockPos pos = pos(b.m_128437_("pos", 3));
            blocks.add(new StructureTemplate.BlockInfo(pos, palette.get(b.m_128451_("state")), nbt));
            if (names.get(b.m_128451_("state")).equals("minecraft:structure_block") && nbt != null && nbt.m_128461_("mode").equals("DATA")) {
                markers.add(new StructureTemplate.Marker(pos, nbt.m_128461_("metadata")));
            }
        }
        return new StructureTemplate(pos(tag.m_128437_("size", 3)), blocks, markers);
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        return property.m_6215_(value).map(v -> state.m_61124_(property, v)).orElse(state);
    }

    private static BlockPos pos(ListTag list) {
        return new BlockPos(((NumericTag) list.get(0)).m_8103_().intValue(), ((NumericTag) list.get(1)).m_8103_().intValue(),
                ((NumericTag) list.get(2)).m_8103_().intValue());
    }
}
