// Stand-in for Minecraft's StructureManager: the structures of a level as world generation sees them; nothing is tracked here.
package net.minecraft.world.level;

public class StructureManager {
    private final LevelAccessor level;

    public StructureManager(LevelAccessor level) {
        this.level = level;
    }
}
