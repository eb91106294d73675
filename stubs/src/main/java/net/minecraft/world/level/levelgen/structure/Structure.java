// Stand-in for Minecraft's Structure: finds where a structure goes for a chunk and what pieces it lays out.
package net.minecraft.world.level.levelgen.structure;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    private final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /** A codec for a structure made from its settings alone, which sit beside "type" in its data file. */
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        return new Codec<>() {
            @Override
            public Object encode(S value) {
                return ((Structure) value).settings.write();
            }

            @Override
            public S decode(Object data) {
                return factory.apply(StructureSettings.read(data));
            }
        };
    }

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    public abstract StructureType<?> m_213658_();

    /** The structure's start for the context's chunk; without pieces (not valid) when it does not fit there. */
    public StructureStart generate(GenerationContext context) {
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        // No biome check is made here; the game's Structure drops a stub whose position lies
        // outside the structure's biomes.
        m_214086_(context).ifPresent(stub -> stub.generator().accept(builder));
        return new StructureStart(builder.pieces());
    }

    /**
     * Read as the game reads them: "biomes" (a tag "#namespace:path", or biome ids; no biome registry checks the ids
     * here), "spawn_overrides" (by mob category; the overrides are kept as written), "step", and "terrain_adaptation"
     * (none if absent).
     */
    public static final class StructureSettings {
        private static final Codec<MobCategory> CATEGORY = StringRepresentable.m_216439_(MobCategory::values);
        private static final Codec<GenerationStep.Decoration> STEP = StringRepresentable.m_216439_(GenerationStep.Decoration::values);
        private static final Codec<TerrainAdjustment> ADAPTATION = StringRepresentable.m_216439_(TerrainAdjustment::values);
        private final Object biomes;
        private final Map<MobCategory, Object> spawnOverrides;
        private final GenerationStep.Decoration step;
        private final TerrainAdjustment terrainAdaptation;

        private StructureSettings(Object biomes, Map<MobCategory, Object> spawnOverrides, GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation) {
            this.biomes = biomes;
            this.spawnOverrides = spawnOverrides;
            this.step = step;
            this.terrainAdaptation = terrainAdaptation;
        }

        private static StructureSettings read(Object data) {
            if (!(data instanceof Map<?, ?> map)) throw new IllegalArgumentException("Not a map: " + data);
            for (String key : List.of("biomes", "spawn_overrides", "step")) {
                if (!map.containsKey(key)) throw new IllegalArgumentException("No key " + key + " in " + map);
            }
            Object biomes = map.get("biomes");
            List<?> ids = biomes instanceof String tag && tag.startsWith("#") ? List.of(tag.substring(1)) : biomes instanceof List<?> list ? list : List.of(biomes);
            for (Object id : ids) new ResourceLocation((String) id);
            if (!(map.get("spawn_overrides") instanceof Map<?, ?> overrides)) throw new IllegalArgumentException("Not a map: " + map.get("spawn_overrides"));
            Map<MobCategory, Object> spawnOverrides = new LinkedHashMap<>();
            overrides.forEach((category, override) -> spawnOverrides.put(CATEGORY.decode(category), override));
            return new StructureSettings(biomes, spawnOverrides, STEP.decode(map.get("step")),
                    map.containsKey("terrain_adaptation") ? ADAPTATION.decode(map.get("terrain_adaptation")) : TerrainAdjustment.NONE);
        }

        private Map<String, Object> write() {
            Map<String, Object> map = new LinkedHashMap<>();
            Map<Object, Object> overrides = new LinkedHashMap<>();
            spawnOverrides.forEach((category, override) -> overrides.put(CATEGORY.encode(category), override));
            map.put("biomes", biomes);
            map.put("spawn_overrides", overrides);
            map.put("step", STEP.encode(step));
            // Written even when it is NONE; the game's codec leaves the default value out.
            map.put("terrain_adaptation", ADAPTATION.encode(terrainAdaptation));
            return map;
        }
    }

    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, StructureTemplateManager f_226625_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }
}
