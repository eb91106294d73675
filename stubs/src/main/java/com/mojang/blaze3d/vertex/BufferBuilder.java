// Stand-in for Blaze3D's BufferBuilder: begun in a mode and format, fed vertices, ended into a RenderedBuffer;
// it keeps only the vertex count, the last position and colour written and the bounds of the positions, not the vertex data.
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    private boolean building;
    private VertexFormat format;
    private VertexFormat.Mode mode;
    private int vertices;
    private final int[] colour = {255, 255, 255, 255};
    private float[] lastColour = {1, 1, 1, 1};
    private final Vector3f position = new Vector3f();
    private final Vector3f min = new Vector3f(), max = new Vector3f();

    public BufferBuilder(int capacity) {
    }

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        this.mode = mode;
        this.format = format;
        vertices = 0;
        min.set(Float.POSITIVE_INFINITY);
        max.set(Float.NEGATIVE_INFINITY);
    }

    public RenderedBuffer m_231175_() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        return new RenderedBuffer(format, mode, vertices, lastColour.clone(), new Vector3f(min), new Vector3f(max));
    }

    /** Ends the batch; null (and nothing to draw) when no vertex was written. */
    public RenderedBuffer m_231168_() {
        RenderedBuffer out = m_231175_();
        return out.vertexCount == 0 ? null : out;
    }

    public boolean m_85732_() {
        return building;
    }

    /** Drops whatever was written and stops building. */
    public void m_85729_() {
        building = false;
        vertices = 0;
    }

    public int vertexCount() {
        return vertices;
    }

    public float[] lastColour() {
        return lastColour.clone();
    }

    public Vector3f lastPosition() {
        return new Vector3f(position);
    }

    private VertexConsumer building() {
        if (!building) throw new IllegalStateException("Not building!");
        return this;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        position.set((float) x, (float) y, (float) z);
        min.min(position);
        max.max(position);
        return building();
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        colour[0] = r;
        colour[1] = g;
        colour[2] = b;
        colour[3] = a;
        return building();
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return building();
    }

    @Override
    public VertexConsumer m_7122_(int u, int v) {
        return building();
    }

    @Override
    public VertexConsumer m_7120_(int u, int v) {
        return building();
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        return building();
    }

    @Override
    public void m_5752_() {
        building();
        vertices++;
        lastColour = new float[] {colour[0] / 255F, colour[1] / 255F, colour[2] / 255F, colour[3] / 255F};
    }

    /** What an ended builder hands to the uploader: its layout, mode, vertex count, last colour and the bounds of its positions. */
    public static final class RenderedBuffer {
        public final VertexFormat format;
        public final VertexFormat.Mode mode;
        public final int vertexCount;
        public final float[] lastColour;
        public final Vector3f min, max;

        RenderedBuffer(VertexFormat format, VertexFormat.Mode mode, int vertexCount, float[] lastColour, Vector3f min, Vector3f max) {
            this.format = format;
            this.mode = mode;
            this.vertexCount = vertexCount;
            this.lastColour = lastColour;
            this.min = min;
            this.max = max;
        }
    }
}
