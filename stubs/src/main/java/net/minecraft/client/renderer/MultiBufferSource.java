// Stand-in for Minecraft's MultiBufferSource: hands out a vertex consumer per render type; the BufferSource keeps
// one BufferBuilder per type and draws (records) each batch on endBatch.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    static BufferSource m_109898_(BufferBuilder builder) {
        return new BufferSource(builder, new LinkedHashMap<>());
    }

    class BufferSource implements MultiBufferSource {
        protected final BufferBuilder f_109904_;
        protected final Map<RenderType, BufferBuilder> f_109905_;

        protected BufferSource(BufferBuilder fallback, Map<RenderType, BufferBuilder> fixed) {
            this.f_109904_ = fallback;
            this.f_109905_ = fixed;
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            // Unlike Minecraft, where unfixed types share the fallback builder and a type switch
            // ends the previous batch, here each type gets its own builder.
            BufferBuilder builder = f_109905_.computeIfAbsent(type, t -> new BufferBuilder(256));
            if (!builder.m_85732_()) builder.m_166779_(type.m_173186_(), type.m_110508_());
            return builder;
        }

        public void m_109911_() {
            for (RenderType type : f_109905_.keySet()) m_109912_(type);
        }

        public void m_109912_(RenderType type) {
            BufferBuilder builder = f_109905_.get(type);
            if (builder != null && builder.m_85732_()) BufferUploader.record(type.shader(), builder.m_231175_());
        }
    }
}
