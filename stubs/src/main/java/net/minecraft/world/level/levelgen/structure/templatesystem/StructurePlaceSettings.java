// Stand-in for Minecraft's StructurePlaceSettings: how a template is placed; here only the box it is clipped to
// (templates are placed unrotated and unmirrored, as the mod places them).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import javax.annotation.Nullable;

import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructurePlaceSettings {
    @Nullable
    private BoundingBox boundingBox;

    public StructurePlaceSettings m_74381_(@Nullable BoundingBox box) {
        this.boundingBox = box;
        return this;
    }

    @Nullable
    public BoundingBox m_74409_() {
        return boundingBox;
    }
}
