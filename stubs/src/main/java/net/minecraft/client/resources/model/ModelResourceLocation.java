// Stand-in for Minecraft's ModelResourceLocation: a model id with its variant ("inventory" for item models).
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String namespace, String path, String variant) {
        super(namespace, path);
        // The variant is kept as given, while vanilla lowercases it, so variants differing only in
        // case are unequal here.
        this.variant = variant;
    }

    public ModelResourceLocation(ResourceLocation id, String variant) {
        this(id.m_135827_(), id.m_135815_(), variant);
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelResourceLocation m && super.equals(m) && m.variant.equals(variant);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + variant.hashCode();
    }
}
