// Stand-in for Minecraft's StructurePlacement: where in the world a structure set's structures may start.
package net.minecraft.world.level.levelgen.structure.placement;

public abstract class StructurePlacement {
}
