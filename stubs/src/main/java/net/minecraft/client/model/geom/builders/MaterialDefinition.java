// Stand-in for Minecraft's MaterialDefinition: the texture size a model's UVs are laid out on.
package net.minecraft.client.model.geom.builders;

public class MaterialDefinition {
    final int xTexSize, yTexSize;

    public MaterialDefinition(int xTexSize, int yTexSize) {
        this.xTexSize = xTexSize;
        this.yTexSize = yTexSize;
    }
}
