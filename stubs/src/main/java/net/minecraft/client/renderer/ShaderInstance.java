// Stand-in for Minecraft's ShaderInstance: a core shader loaded from shaders/core/<name>.json (its vertex and fragment
// programs must ship, its uniform names and defaults are read; no GL program is compiled). Built-in vanilla shaders
// are made by name.
package net.minecraft.client.renderer;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.blaze3d.shaders.AbstractUniform;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
    private static final AbstractUniform DUMMY = new AbstractUniform();
    private final String name;
    private final VertexFormat format;
    private final Map<String, Uniform> uniforms = new LinkedHashMap<>();

    /**
     * Forge's constructor: reads the shader's JSON; a missing or broken file, a missing program name or a program file
     * that does not ship throws, as a failed load does.
     */
    public ShaderInstance(ResourceProvider provider, ResourceLocation id, VertexFormat format) throws IOException {
        this(id.toString(), format);
        ResourceLocation json = new ResourceLocation(id.m_135827_(), "shaders/core/" + id.m_135815_() + ".json");
        try (Reader reader = provider.m_215593_(json).m_215508_()) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (String program : new String[] {"vertex", "fragment"}) {
                if (!root.has(program)) throw new JsonSyntaxException("Missing " + program + ", expected to find a string");
                ResourceLocation file = new ResourceLocation(root.get(program).getAsString());
                provider.m_215593_(new ResourceLocation(file.m_135827_(), "shaders/core/" + file.m_135815_()
                        + (program.equals("vertex") ? ".vsh" : ".fsh")));
            }
            if (root.has("uniforms")) for (JsonElement e : root.getAsJsonArray("uniforms")) {
                JsonObject u = e.getAsJsonObject();
                float[] values = new float[u.has("values") ? u.getAsJsonArray("values").size() : 0];
                for (int i = 0; i < values.length; i++) values[i] = u.getAsJsonArray("values").get(i).getAsFloat();
                uniforms.put(u.get("name").getAsString(), new Uniform(u.get("name").getAsString(), values));
            }
        } catch (RuntimeException e) {
            throw new IOException("Invalid shader " + json, e);
        }
    }

    /** A built-in shader (vanilla's core shaders always exist). */
    public ShaderInstance(String name, VertexFormat format) {
        this.name = name;
        this.format = format;
    }

    public String m_173365_() {
        return name;
    }

    /** The declared uniform of that name, or a dummy that ignores values, as for an undeclared name. */
    public AbstractUniform m_173356_(String name) {
        Uniform u = uniforms.get(name);
        return u == null ? DUMMY : u;
    }

    /** The declared uniform, or null. */
    public Uniform m_173348_(String name) {
        return uniforms.get(name);
    }

    @Override
    public String toString() {
        return "ShaderInstance[" + name + "]";
    }
}
