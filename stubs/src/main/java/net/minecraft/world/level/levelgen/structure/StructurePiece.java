// Stand-in for Minecraft's StructurePiece: one part of a structure with its box; saved as "id", "BB", "GD" plus
// what the piece adds, and placed chunk by chunk.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.ForgeRegistry;

public abstract class StructurePiece {
    private final StructurePieceType type;
    private final int genDepth;
    protected BoundingBox f_73383_;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox box) {
        this.type = type;
        this.genDepth = genDepth;
        this.f_73383_ = box;
    }

    public StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.m_128451_("GD"), box(tag.m_128465_("BB")));
    }

    private static BoundingBox box(int[] bb) {
        // A missing or malformed "BB" gives a one-block box at the origin here; the game's
        // StructurePiece throws IllegalArgumentException instead.
        return bb.length == 6 ? new BoundingBox(bb[0], bb[1], bb[2], bb[3], bb[4], bb[5]) : new BoundingBox(0, 0, 0, 0, 0, 0);
    }

    @SuppressWarnings("unchecked")
    public final CompoundTag createTag(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        ResourceLocation registry = Registries.f_256786_.m_135782_();
        // No "id" is written when no registry entry matches; the game's createTag does not skip
        // it.
        ForgeRegistry.all().stream().filter(r -> r.getRegistryName().equals(registry)).findFirst()
                .map(r -> ((ForgeRegistry<StructurePieceType>) r).getKey(type))
                .ifPresent(id -> tag.m_128359_("id", id.toString()));
        tag.m_128365_("BB", new IntArrayTag(new int[]{f_73383_.m_162395_(), f_73383_.m_162396_(), f_73383_.m_162398_(), f_73383_.m_162399_(), f_73383_.m_162400_(), f_73383_.m_162401_()}));
        // No "O" orientation is saved or read here, unlike the game's StructurePiece.
        tag.m_128405_("GD", genDepth);
        m_183620_(context, tag);
        return tag;
    }

    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot);

    public BoundingBox m_73547_() {
        return f_73383_;
    }

    public StructurePieceType getType() {
        return type;
    }
}
