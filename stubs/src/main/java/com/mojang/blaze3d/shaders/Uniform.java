// Stand-in for Blaze3D's Uniform: a named shader uniform that keeps the last values set on it.
package com.mojang.blaze3d.shaders;

import java.util.Arrays;

public class Uniform extends AbstractUniform {
    private final String name;
    private float[] values;

    public Uniform(String name, float[] initial) {
        this.name = name;
        this.values = initial.clone();
    }

    public float[] values() {
        return values.clone();
    }

    @Override
    public void m_5985_(float x) {
        // Replaces the whole array, so fewer values shrink it; Minecraft's Uniform writes into its
        // fixed-size buffer and keeps the rest.
        values = new float[] {x};
    }

    @Override
    public void m_7971_(float x, float y) {
        values = new float[] {x, y};
    }

    @Override
    public void m_5889_(float x, float y, float z) {
        values = new float[] {x, y, z};
    }

    @Override
    public void m_5805_(float x, float y, float z, float w) {
        values = new float[] {x, y, z, w};
    }

    @Override
    public String toString() {
        return name + Arrays.toString(values);
    }
}
