// Stand-in for Minecraft's RenderType: a named batch kind (vertex format, mode, texture) whose buffers are drawn
// with a shader of the same name; textured kinds are made once per texture.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();
    private static final RenderType SOLID = new RenderType("solid", DefaultVertexFormat.f_85811_, VertexFormat.Mode.QUADS, null);
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped", DefaultVertexFormat.f_85811_, VertexFormat.Mode.QUADS, null);
    private static final RenderType CUTOUT = new RenderType("cutout", DefaultVertexFormat.f_85811_, VertexFormat.Mode.QUADS, null);
    private static final RenderType TRANSLUCENT = new RenderType("translucent", DefaultVertexFormat.f_85811_, VertexFormat.Mode.QUADS, null);
    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    @Nullable
    private final ResourceLocation texture;
    private final ShaderInstance shader;

    protected RenderType(String name, VertexFormat format, VertexFormat.Mode mode, @Nullable ResourceLocation texture) {
        super(name);
        this.format = format;
        this.mode = mode;
        this.texture = texture;
        // Each type makes its own shader named rendertype_ plus its name, so textured types
        // sharing a name hold separate shader objects; Minecraft's types point at shaders the game
        // loads once.
        this.shader = new ShaderInstance("rendertype_" + name, format);
    }

    /** The one type of this name and texture (made on first use). */
    protected static RenderType of(String name, VertexFormat format, @Nullable ResourceLocation texture) {
        return TYPES.computeIfAbsent(name + "|" + texture, k -> new RenderType(name, format, VertexFormat.Mode.QUADS, texture));
    }

    public static RenderType m_110451_() {
        return SOLID;
    }

    public static RenderType m_110463_() {
        return CUTOUT;
    }

    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    public static RenderType m_110446_(ResourceLocation texture) {
        return of("entity_solid", DefaultVertexFormat.f_85812_, texture);
    }

    public static RenderType m_110452_(ResourceLocation texture) {
        return of("entity_cutout", DefaultVertexFormat.f_85812_, texture);
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return of("entity_cutout_no_cull", DefaultVertexFormat.f_85812_, texture);
    }

    public static RenderType m_110464_(ResourceLocation texture) {
        return of("entity_cutout_no_cull_z_offset", DefaultVertexFormat.f_85812_, texture);
    }

    public static RenderType m_110470_(ResourceLocation texture) {
        return of("entity_translucent_cull", DefaultVertexFormat.f_85812_, texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return of("entity_translucent", DefaultVertexFormat.f_85812_, texture);
    }

    public static RenderType m_234338_(ResourceLocation texture) {
        return of("entity_translucent_emissive", DefaultVertexFormat.f_85812_, texture);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return of("eyes", DefaultVertexFormat.f_85812_, texture);
    }

    public static RenderType m_110502_() {
        return of("lightning", DefaultVertexFormat.f_85815_, null);
    }

    public VertexFormat m_110508_() {
        return format;
    }

    public VertexFormat.Mode m_173186_() {
        return mode;
    }

    @Nullable
    public ResourceLocation texture() {
        return texture;
    }

    public ShaderInstance shader() {
        return shader;
    }

    @Override
    public String toString() {
        return "RenderType[" + f_110133_ + (texture == null ? "" : ", " + texture) + "]";
    }

    @Override
    public boolean equals(Object o) {
        // Minecraft's render types compare by identity; here types with the same name and texture
        // are equal and hash alike, whichever construction made them.
        return o instanceof RenderType r && r.f_110133_.equals(f_110133_) && Objects.equals(r.texture, texture);
    }

    @Override
    public int hashCode() {
        return f_110133_.hashCode() * 31 + Objects.hashCode(texture);
    }
}
