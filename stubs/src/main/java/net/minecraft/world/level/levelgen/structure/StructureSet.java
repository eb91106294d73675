// Stand-in for Minecraft's StructureSet: structures that share one placement, each with a weight.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

public final class StructureSet {
    /**
     * No accessor exposes these fields, unlike the game's StructureSet record, whose structures()
     * and placement() return them.
     */
    private final List<StructureSelectionEntry> structures;
    private final StructurePlacement placement;

    public StructureSet(List<StructureSelectionEntry> structures, StructurePlacement placement) {
        this.structures = List.copyOf(structures);
        this.placement = placement;
    }

    public static final class StructureSelectionEntry {
        private final Holder<Structure> structure;
        private final int weight;

        public StructureSelectionEntry(Holder<Structure> structure, int weight) {
            this.structure = structure;
            this.weight = weight;
        }
    }
}
