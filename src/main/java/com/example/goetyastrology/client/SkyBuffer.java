package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.BufferBuilder;

/** Keeps the shared Tesselator builder usable after a sky draw, whether it finished or failed. */
public final class SkyBuffer {

    private SkyBuffer() {
    }

    /** Drops a builder left mid-build; one already ended and uploaded is left alone. */
    public static void abandon(BufferBuilder builder) {
        if (builder.m_85732_()) {
            builder.m_85729_();
        }
    }
}
