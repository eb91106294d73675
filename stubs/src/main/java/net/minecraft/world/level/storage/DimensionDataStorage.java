// Stand-in for Minecraft's DimensionDataStorage: a level's saved data by id; save() writes the dirty
// ones to their stored tags, which a later lookup loads from when nothing is cached.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> files;

    public DimensionDataStorage(Map<String, CompoundTag> files) {
        this.files = files;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String id) {
        SavedData data = cache.get(id);
        if (data == null) {
            CompoundTag file = files.get(id);
            data = file != null ? load.apply(file.m_128469_("data")) : create.get();
            cache.put(id, data);
        }
        return (T) data;
    }

    public void m_78151_() {
        cache.forEach((id, data) -> {
            if (!data.m_77764_()) return;
            CompoundTag file = new CompoundTag();
            file.m_128365_("data", data.m_7176_(new CompoundTag()));
            files.put(id, file);
            data.m_77760_(false);
        });
    }
}
