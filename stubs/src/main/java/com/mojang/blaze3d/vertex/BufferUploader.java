// Stand-in for Blaze3D's BufferUploader: "draws" an ended buffer with the current shader by recording the draw
// (shader, mode, vertex count, last vertex colour, shader colour, blend, bounds of the positions) instead of calling GL.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.ShaderInstance;

public class BufferUploader {
    public static int draws;
    public static int vertices;
    public static Draw last;
    /** Every draw since the last reset, in order. */
    public static final java.util.List<Draw> log = new java.util.ArrayList<>();

    public record Draw(String shader, VertexFormat.Mode mode, int vertexCount, float[] colour, float[] shaderColour, boolean blend,
                       org.joml.Vector3f min, org.joml.Vector3f max) {
        @Override
        public String toString() {
            return shader + " " + mode + " x" + vertexCount + " colour" + java.util.Arrays.toString(colour)
                    + " shaderColour" + java.util.Arrays.toString(shaderColour) + (blend ? " blended" : "");
        }
    }

    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        record(RenderSystem.getShader(), buffer);
    }

    public static void record(ShaderInstance shader, BufferBuilder.RenderedBuffer buffer) {
        if (buffer.vertexCount == 0) return;
        draws++;
        vertices += buffer.vertexCount;
        last = new Draw(shader == null ? "none" : shader.m_173365_(), buffer.mode, buffer.vertexCount, buffer.lastColour,
                RenderSystem.getShaderColor().clone(), RenderSystem.isBlendEnabled(), buffer.min, buffer.max);
        log.add(last);
    }

    public static void reset() {
        draws = 0;
        vertices = 0;
        last = null;
        log.clear();
    }
}
