// Stand-in for Blaze3D's RenderSystem: the render state calls (blend, cull, depth, shader, shader colour and
// textures, projection and model-view) kept as plain state that can be read back; no GL is called.
package com.mojang.blaze3d.systems;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public final class RenderSystem {
    private static boolean blend, cull = true, depthMask = true, depthTest;
    private static GlStateManager.SourceFactor srcColor = GlStateManager.SourceFactor.ONE, srcAlpha = GlStateManager.SourceFactor.ONE;
    private static GlStateManager.DestFactor dstColor = GlStateManager.DestFactor.ZERO, dstAlpha = GlStateManager.DestFactor.ZERO;
    private static ShaderInstance shader;
    private static final float[] shaderColor = {1, 1, 1, 1};
    private static final int[] shaderTextures = new int[12];
    private static final Map<ResourceLocation, Integer> textureIds = new HashMap<>();
    private static Matrix4f projectionMatrix = new Matrix4f();
    private static VertexSorting vertexSorting = VertexSorting.f_276450_;
    private static final PoseStack modelViewStack = new PoseStack();
    private static final Matrix4f modelViewMatrix = new Matrix4f();

    private RenderSystem() {
    }

    /**
     * Takes calls from any thread, unlike RenderSystem, which asserts it is on the render thread
     * first.
     */
    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {
        blendFuncSeparate(src, dst, src, dst);
    }

    public static void blendFuncSeparate(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst,
                                         GlStateManager.SourceFactor srcA, GlStateManager.DestFactor dstA) {
        srcColor = src;
        dstColor = dst;
        srcAlpha = srcA;
        dstAlpha = dstA;
    }

    public static void defaultBlendFunc() {
        blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
    }

    /** The colour blend factors in force, e.g. "SRC_ALPHA,ONE" for additive. */
    public static String blendFunction() {
        return srcColor + "," + dstColor;
    }

    public static void enableCull() {
        cull = true;
    }

    public static void disableCull() {
        cull = false;
    }

    public static boolean isCullEnabled() {
        return cull;
    }

    public static void depthMask(boolean write) {
        depthMask = write;
    }

    public static boolean isDepthMaskEnabled() {
        return depthMask;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static boolean isDepthTestEnabled() {
        return depthTest;
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }

    public static ShaderInstance getShader() {
        return shader;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        // Gives each location a number in order of first use (1, 2, ...) and loads nothing, unlike
        // RenderSystem, which stores the GL id of the texture the TextureManager loads.
        shaderTextures[unit] = textureIds.computeIfAbsent(texture, t -> textureIds.size() + 1);
    }

    public static void setShaderTexture(int unit, int textureId) {
        shaderTextures[unit] = textureId;
    }

    public static int getShaderTexture(int unit) {
        return shaderTextures[unit];
    }

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting sorting) {
        projectionMatrix = new Matrix4f(matrix);
        vertexSorting = sorting;
    }

    public static VertexSorting getVertexSorting() {
        return vertexSorting;
    }

    public static PoseStack getModelViewStack() {
        return modelViewStack;
    }

    public static Matrix4f getModelViewMatrix() {
        return modelViewMatrix;
    }

    public static void applyModelViewMatrix() {
        modelViewMatrix.set(modelViewStack.m_85850_().m_252922_());
    }
}
