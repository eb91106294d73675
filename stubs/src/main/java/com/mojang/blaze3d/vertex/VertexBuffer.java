// Stand-in for Blaze3D's VertexBuffer: a retained buffer that keeps an uploaded RenderedBuffer and records a draw
// each time it is drawn with a shader.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;

public class VertexBuffer implements AutoCloseable {
    private static VertexBuffer bound;
    private BufferBuilder.RenderedBuffer data;

    public enum Usage { STATIC, DYNAMIC }

    public VertexBuffer(Usage usage) {
    }

    public void m_85921_() {
        bound = this;
    }

    public static void m_85931_() {
        bound = null;
    }

    public void m_231221_(BufferBuilder.RenderedBuffer buffer) {
        data = buffer;
    }

    public void m_253207_(Matrix4f modelView, Matrix4f projection, ShaderInstance shader) {
        if (bound != this) throw new IllegalStateException("VertexBuffer drawn while not bound");
        if (data != null) BufferUploader.record(shader, data);
    }

    public int vertexCount() {
        return data == null ? 0 : data.vertexCount;
    }

    @Override
    public void close() {
        data = null;
    }
}
