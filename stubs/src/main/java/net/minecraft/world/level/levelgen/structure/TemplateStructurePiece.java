// Stand-in for Minecraft's TemplateStructurePiece: a piece that places one structure template at its position,
// saved as "Template" and "TPX"/"TPY"/"TPZ"; data markers in the template go to handleDataMarker.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class TemplateStructurePiece extends StructurePiece {
    protected final String templateName;
    protected StructureTemplate template;
    protected StructurePlaceSettings placeSettings;
    protected BlockPos templatePosition;

    public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureTemplateManager manager, ResourceLocation location, String templateName, StructurePlaceSettings settings, BlockPos pos) {
        super(type, genDepth, manager.m_230359_(location).m_74633_(settings, pos));
        this.templateName = templateName;
        this.template = manager.m_230359_(location);
        this.placeSettings = settings;
        this.templatePosition = pos;
    }

    public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureTemplateManager manager, Function<ResourceLocation, StructurePlaceSettings> settingsFactory) {
        super(type, tag);
        this.templateName = tag.m_128461_("Template");
        this.templatePosition = new BlockPos(tag.m_128451_("TPX"), tag.m_128451_("TPY"), tag.m_128451_("TPZ"));
        ResourceLocation location = new ResourceLocation(templateName);
        this.template = manager.m_230359_(location);
        this.placeSettings = settingsFactory.apply(location);
        this.f_73383_ = template.m_74633_(placeSettings, templatePosition);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.m_128405_("TPX", templatePosition.m_123341_());
        tag.m_128405_("TPY", templatePosition.m_123342_());
        tag.m_128405_("TPZ", templatePosition.m_123343_());
        tag.m_128359_("Template", templateName);
    }

    protected abstract void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox chunkBox);

    /** Places the part of the template inside chunkBox, then hands each data marker there to handleDataMarker. */
    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot) {
        placeSettings.m_74381_(chunkBox);
        f_73383_ = template.m_74633_(placeSettings, templatePosition);
        if (template.m_230328_(level, templatePosition, pivot, placeSettings, random, 2)) {
            // Jigsaw blocks are left as placed; the game's piece also swaps each one for the block
            // named in its final_state.
            for (StructureTemplate.Marker m : template.markers(templatePosition, placeSettings)) {
                m_213704_(m.metadata(), m.pos(), level, random, chunkBox);
            }
        }
    }
}
