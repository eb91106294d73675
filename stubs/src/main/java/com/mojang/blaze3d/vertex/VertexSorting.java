// Stand-in for Blaze3D's VertexSorting: how translucent quads are ordered (by distance, or by depth for GUI projections).
package com.mojang.blaze3d.vertex;

public final class VertexSorting {
    public static final VertexSorting f_276450_ = new VertexSorting("distance_to_origin");
    public static final VertexSorting f_276633_ = new VertexSorting("orthographic_z");

    private final String name;

    private VertexSorting(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
