// Stand-in for Minecraft's LevelRenderer: renders a frame of the level as Forge's RenderLevelStageEvent stages in
// order (no terrain is drawn); the particle and weather stages run with the view pose in the model-view matrix.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

import org.joml.Matrix4f;

public class LevelRenderer {
    private int ticks;

    public void m_109823_() {
        ticks++;
    }

    public void m_109599_(PoseStack pose, float partialTick, long nanoTime, boolean outline, Camera camera,
                          GameRenderer gameRenderer, Matrix4f projection) {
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
}
