// Stand-in for Minecraft's LevelRenderer: renders a frame of the level as its sky pass (vanilla's stars, as bright as
// the level's star brightness less the rain) and Forge's RenderLevelStageEvent stages in order (no terrain is drawn);
// the particle and weather stages run with the view pose in the model-view matrix.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

import org.joml.Matrix4f;

public class LevelRenderer {
    private int ticks;
    /** The brightness vanilla's stars were drawn with in the last sky pass; 0 when none were drawn. */
    public float stars;

    public void m_109823_() {
        ticks++;
    }

    public void m_109599_(PoseStack pose, float partialTick, long nanoTime, boolean outline, Camera camera,
                          GameRenderer gameRenderer, Matrix4f projection) {
        m_202423_(pose, projection, partialTick, camera, false, () -> {});
        PoseStack modelView = RenderSystem.getModelViewStack();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            boolean viewed = stage == RenderLevelStageEvent.Stage.AFTER_PARTICLES || stage == RenderLevelStageEvent.Stage.AFTER_WEATHER;
            modelView.m_85836_();
            if (viewed) modelView.m_252931_(pose.m_85850_().m_252922_());
            RenderSystem.applyModelViewMatrix();
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, this, pose, projection, ticks, partialTick, camera));
            modelView.m_85849_();
            RenderSystem.applyModelViewMatrix();
        }
    }

    public void m_202423_(PoseStack pose, Matrix4f projection, float partialTick, Camera camera, boolean foggy, Runnable setupFog) {
        setupFog.run();
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        stars = foggy || level == null ? 0.0F : level.m_104811_(partialTick) * (1.0F - level.m_46722_(partialTick));
    }
}
