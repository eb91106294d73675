/*
 * Holds one static, nullable ShaderInstance for each effect, and callers fetch them through
 * getters and must handle null. onRegisterShaders makes one register call per shader, and each
 * passes a lambda that writes its field. register builds the instance inside its own try block, so
 * one failure is logged and skipped without stopping the rest. Three sky shaders use
 * DefaultVertexFormat.f_85815_, and the other fourteen use f_85818_.
 */
package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.logging.LogUtils;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * The astrology layer's {@code ShaderInstance}s, registered on {@link RegisterShadersEvent}
 * under the {@code goety_astrology} namespace.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModShaders {
    /**
     * Used only by the catch in register.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each of the seventeen fields is written only by its lambda in onRegisterShaders.
     */
    @Nullable
    private static ShaderInstance star;
    @Nullable
    private static ShaderInstance eclipseSky;
    @Nullable
    private static ShaderInstance eclipseCorona;
    @Nullable
    private static ShaderInstance blackHole;
    @Nullable
    private static ShaderInstance quasar;
    @Nullable
    private static ShaderInstance starField;
    @Nullable
    private static ShaderInstance nightShell;
    @Nullable
    private static ShaderInstance bloodSky;
    @Nullable
    private static ShaderInstance spaceRift;
    @Nullable
    private static ShaderInstance starBeam;
    @Nullable
    private static ShaderInstance starMissile;
    @Nullable
    private static ShaderInstance cometOrb;
    @Nullable
    private static ShaderInstance taisuiPortal;
    @Nullable
    private static ShaderInstance taisuiFace;
    @Nullable
    private static ShaderInstance taisuiShards;
    @Nullable
    private static ShaderInstance tooltip;
    @Nullable
    private static ShaderInstance constellationLine;

    private ModShaders() {}

    // Each getter returns null until the shader is registered, and stays null if loading failed.
    @Nullable
    public static ShaderInstance star() {
        return star;
    }

    @Nullable
    public static ShaderInstance eclipseSky() {
        return eclipseSky;
    }

    @Nullable
    public static ShaderInstance eclipseCorona() {
        return eclipseCorona;
    }

    @Nullable
    public static ShaderInstance blackHole() {
        return blackHole;
    }

    @Nullable
    public static ShaderInstance quasar() {
        return quasar;
    }

    @Nullable
    public static ShaderInstance starField() {
        return starField;
    }

    @Nullable
    public static ShaderInstance nightShell() {
        return nightShell;
    }

    @Nullable
    public static ShaderInstance bloodSky() {
        return bloodSky;
    }

    @Nullable
    public static ShaderInstance spaceRift() {
        return spaceRift;
    }

    @Nullable
    public static ShaderInstance starBeam() {
        return starBeam;
    }

    @Nullable
    public static ShaderInstance starMissile() {
        return starMissile;
    }

    @Nullable
    public static ShaderInstance cometOrb() {
        return cometOrb;
    }

    @Nullable
    public static ShaderInstance taisuiPortal() {
        return taisuiPortal;
    }

    @Nullable
    public static ShaderInstance taisuiFace() {
        return taisuiFace;
    }

    @Nullable
    public static ShaderInstance taisuiShards() {
        return taisuiShards;
    }

    @Nullable
    public static ShaderInstance tooltip() {
        return tooltip;
    }

    @Nullable
    public static ShaderInstance constellationLine() {
        return constellationLine;
    }

    /**
     * The name string picks the shader resource through id, and the vertex format given here is
     * the one the ShaderInstance is built with.
     */
    @SubscribeEvent
    public static void onRegisterShaders(RegisterShadersEvent event) {
        register(event, "astral_star", DefaultVertexFormat.f_85818_, shader -> star = shader);
        register(event, "astral_eclipse_sky", DefaultVertexFormat.f_85815_, shader -> eclipseSky = shader);
        register(event, "astral_eclipse_corona", DefaultVertexFormat.f_85818_,
                shader -> eclipseCorona = shader);
        register(event, "astral_black_hole", DefaultVertexFormat.f_85818_, shader -> blackHole = shader);
        register(event, "astral_quasar", DefaultVertexFormat.f_85818_, shader -> quasar = shader);
        register(event, "astral_star_field", DefaultVertexFormat.f_85818_, shader -> starField = shader);
        register(event, "astral_night_shell", DefaultVertexFormat.f_85815_, shader -> nightShell = shader);
        register(event, "astral_blood_sky", DefaultVertexFormat.f_85815_, shader -> bloodSky = shader);
        register(event, "astral_space_rift", DefaultVertexFormat.f_85818_, shader -> spaceRift = shader);
        register(event, "astral_star_beam", DefaultVertexFormat.f_85818_, shader -> starBeam = shader);
        register(event, "astral_star_missile", DefaultVertexFormat.f_85818_, shader -> starMissile = shader);
        register(event, "astral_comet_orb", DefaultVertexFormat.f_85818_, shader -> cometOrb = shader);
        register(event, "astral_taisui_portal", DefaultVertexFormat.f_85818_, shader -> taisuiPortal = shader);
        register(event, "astral_taisui_face", DefaultVertexFormat.f_85818_, shader -> taisuiFace = shader);
        register(event, "astral_taisui_shards", DefaultVertexFormat.f_85818_, shader -> taisuiShards = shader);
        register(event, "astral_tooltip", DefaultVertexFormat.f_85818_, shader -> tooltip = shader);
        register(event, "astral_constellation_line", DefaultVertexFormat.f_85818_, shader -> constellationLine = shader);
    }

    /**
     * The field is set through the sink handed to event.registerShader, not by this method
     * directly.
     */
    private static void register(
            RegisterShadersEvent event,
            String name,
            VertexFormat format,
            Consumer<ShaderInstance> sink) {
        try {
            // If the ShaderInstance constructor throws, registerShader is never reached and the
            // sink is not called, so the field keeps its previous value, which is null on the
            // first load.
            event.registerShader(new ShaderInstance(event.getResourceProvider(), id(name), format), sink);
        } catch (Exception exception) {
            // Passing the exception as the last argument makes SLF4J log its stack trace along
            // with the shader name.
            LOGGER.error("Failed to load the {} shader; falling back to flat drawing", name, exception);
        }
    }

    private static ResourceLocation id(String name) {
        // For example, "astral_star" becomes goety_astrology:astral_star.
        return new ResourceLocation("goety_astrology", name);
    }
}
