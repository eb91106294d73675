// Stand-in for Blaze3D's RenderTarget: a framebuffer of a pixel size with a colour texture (and maybe depth); ids
// are handed out in order, no GL objects are made.
package com.mojang.blaze3d.pipeline;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RenderTarget {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public int f_83915_;
    public int f_83916_;
    public int f_83920_ = -1;
    protected int f_83923_ = -1;
    public int f_83922_;

    protected RenderTarget(boolean useDepth) {
    }

    /** Drops the old buffers and makes new ones at the new size. */
    public void m_83941_(int width, int height, boolean clearError) {
        m_83930_();
        f_83915_ = width;
        f_83916_ = height;
        f_83920_ = NEXT_ID.getAndIncrement();
        f_83923_ = NEXT_ID.getAndIncrement();
    }

    public void m_83936_(int filterMode) {
        f_83922_ = filterMode;
    }

    public void m_83930_() {
        f_83920_ = -1;
        f_83923_ = -1;
    }

    public int m_83975_() {
        return f_83923_;
    }
}
