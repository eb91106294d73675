package com.example.goetyastrology.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Sky draws held back to the end of the frame. A shader pack draws the sky in its own pass, over
 * anything drawn at the usual sky stages, so while one is in use those draws are queued here and
 * replayed after the level, in the order they came.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class LateSkyPass {

    private static final List<Runnable> QUEUE = new ArrayList<>();
    /** True while the queue is replayed, so the replayed draws still see the late pass. */
    private static boolean flushing;

    private LateSkyPass() {
    }

    /** Whether sky draws must be queued now instead of drawn. */
    public static boolean deferring() {
        return flushing || ShaderPackCompat.packInUse();
    }

    /**
     * Queues a draw for the end of the frame. The model-view matrix it was submitted under is put
     * back while it runs, since submitters from different stages rely on different ones.
     */
    public static void submit(Runnable draw) {
        Matrix4f modelView = new Matrix4f(RenderSystem.getModelViewMatrix());
        QUEUE.add(() -> {
            RenderSystem.getModelViewStack().m_85836_();
            RenderSystem.getModelViewStack().m_85850_().m_252922_().set(modelView);
            RenderSystem.applyModelViewMatrix();
            try {
                draw.run();
            } finally {
                RenderSystem.getModelViewStack().m_85849_();
                RenderSystem.applyModelViewMatrix();
            }
        });
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL || QUEUE.isEmpty()) return;
        List<Runnable> draws = new ArrayList<>(QUEUE);
        // Cleared first, so a draw that fails cannot be replayed again next frame.
        QUEUE.clear();
        flushing = true;
        try {
            draws.forEach(Runnable::run);
        } finally {
            flushing = false;
        }
    }
}
