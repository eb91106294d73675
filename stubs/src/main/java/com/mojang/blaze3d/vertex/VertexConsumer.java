// Stand-in for Blaze3D's VertexConsumer: receives vertices element by element (position, colour, uv, overlay, light, normal).
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    VertexConsumer m_6122_(int r, int g, int b, int a);

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_7122_(int u, int v);

    VertexConsumer m_7120_(int u, int v);

    VertexConsumer m_5601_(float x, float y, float z);

    void m_5752_();

    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
    }

    default VertexConsumer m_193479_(int argb) {
        return m_6122_(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24);
    }

    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        Vector4f v = pose.transform(new Vector4f(x, y, z, 1.0F));
        return m_5483_(v.x(), v.y(), v.z());
    }

    default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
        Vector3f n = normal.transform(new Vector3f(x, y, z));
        return m_5601_(n.x(), n.y(), n.z());
    }

    default VertexConsumer m_86008_(int packedOverlay) {
        return m_7122_(packedOverlay & 0xFFFF, packedOverlay >> 16 & 0xFFFF);
    }

    default VertexConsumer m_85969_(int packedLight) {
        return m_7120_(packedLight & 0xFFFF, packedLight >> 16 & 0xFFFF);
    }

    /** One whole vertex at once. */
    default void m_5954_(float x, float y, float z, float r, float g, float b, float a, float u, float v,
                         int overlay, int light, float nx, float ny, float nz) {
        m_5483_(x, y, z);
        m_85950_(r, g, b, a);
        m_7421_(u, v);
        m_86008_(overlay);
        m_85969_(light);
        m_5601_(nx, ny, nz);
        m_5752_();
    }

    /**
     * Forge's overload with alpha: one baked quad, its corners shaded by brightness and tinted, each with its own
     * light. The stand-in quads keep no colour, so readExistingColor has nothing to read.
     */
    default void putBulkData(PoseStack.Pose pose, BakedQuad quad, float[] brightness, float r, float g, float b, float a,
                             int[] lights, int overlay, boolean readExistingColor) {
        float[] c = quad.corners();
        Direction d = quad.m_111306_() == null ? Direction.UP : quad.m_111306_();
        // These fixed corner UVs take the place of the quad's own texture coordinates, which
        // Blaze3D reads from the baked vertex data.
        float[][] uv = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        for (int i = 0; i < 4; i++) {
            // Each corner's light is used as given, while Forge also mixes in any light baked into
            // the quad.
            m_252986_(pose.m_252922_(), c[i * 3], c[i * 3 + 1], c[i * 3 + 2])
                    .m_85950_(r * brightness[i], g * brightness[i], b * brightness[i], a).m_7421_(uv[i][0], uv[i][1])
                    .m_86008_(overlay).m_85969_(lights[i]).m_252939_(pose.m_252943_(), d.m_122429_(), d.m_122430_(), d.m_122431_());
            m_5752_();
        }
    }
}
