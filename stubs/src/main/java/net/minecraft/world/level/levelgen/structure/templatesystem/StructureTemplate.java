// Stand-in for Minecraft's StructureTemplate: a saved box of block states (with block entity data) and data
// markers, placed into a level at a position.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructureTemplate {
    private final Vec3i size;
    private final List<BlockInfo> blocks;
    private final List<Marker> markers;

    public StructureTemplate() {
        this(new Vec3i(0, 0, 0), List.of(), List.of());
    }

    StructureTemplate(Vec3i size, List<BlockInfo> blocks, List<Marker> markers) {
        this.size = size;
        this.blocks = List.copyOf(blocks);
        this.markers = List.copyOf(markers);
    }

    public Vec3i m_163801_() {
        return size;
    }

    public BoundingBox m_74633_(StructurePlaceSettings settings, BlockPos pos) {
        return new BoundingBox(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                pos.m_123341_() + Math.max(size.m_123341_(), 1) - 1, pos.m_123342_() + Math.max(size.m_123342_(), 1) - 1, pos.m_123343_() + Math.max(size.m_123343_(), 1) - 1);
    }

    /**
     * Sets every block (inside the settings' box, if any) at pos + its offset and loads its block entity data.
     * As in world generation, placing does not update the neighbours' shapes (flag 16). False for an empty template.
     */
    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        BoundingBox box = settings.m_74409_();
        for (BlockInfo info : blocks) {
            BlockPos at = pos.m_7918_(info.pos().m_123341_(), info.pos().m_123342_(), info.pos().m_123343_());
            if (box != null && !box.m_71051_(at)) continue;
            level.m_7731_(at, info.state(), flags | 16);
            BlockEntity be = level.m_7702_(at);
            if (info.nbt() != null && be != null) {
                CompoundTag tag = info.nbt().m_6426_();
                tag.m_128405_("x", at.m_123341_());
                tag.m_128405_("y", at.m_123342_());
                tag.m_128405_("z", at.m_123343_());
                be.m_142466_(tag);
            }
        }
        return true;
    }

    /** The data markers (position in the level, metadata) inside the settings' box, if any. */
    public List<Marker> markers(BlockPos pos, StructurePlaceSettings settings) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : markers) {
            BlockPos at = pos.m_7918_(m.pos().m_123341_(), m.pos().m_123342_(), m.pos().m_123343_());
            if (settings.m_74409_() == null || settings.m_74409_().m_71051_(at)) out.add(new Marker(at, m.metadata()));
        }
        return out;
    }

    record BlockInfo(BlockPos pos, BlockState state, @Nullable CompoundTag nbt) {
    }

    public record Marker(BlockPos pos, String metadata) {
    }
}
