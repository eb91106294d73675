/*
 * Draws the pellet as a vanilla sand block, shrunk and spun about two axes at rates tied to the
 * entity's age plus partial tick. The transforms sit between a pose push and pop, so they end
 * before the base renderer is called.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.SandPelletEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Renders the pellet as a small, tumbling sand block. */
public class SandPelletRenderer extends EntityRenderer<SandPelletEntity> {

    /**
     * Edge length of the drawn block, as a fraction of a full block.
     */
    private static final float SIZE = 0.6f;

    private final BlockRenderDispatcher blocks;
    private final BlockState sand = Blocks.f_49992_.m_49966_();

    public SandPelletRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.blocks = ctx.m_234597_();
        this.f_114477_ = 0.0f;
    }

    @Override
    public ResourceLocation m_5478_(SandPelletEntity e) {
        return TextureAtlas.f_118259_;
    }

    @Override
    public void m_7392_(SandPelletEntity e, float yaw, float partial, PoseStack pose, MultiBufferSource buffers, int light) {
        // Adding the partial tick keeps the spin smooth between ticks; at tick 10 with partial 0.5
        // the age is 10.5, giving 168 degrees about the second axis.
        float age = e.f_19797_ + partial;
        pose.m_85836_();
        // tumble, so it reads as sand in flight rather than a sand cube sliding along
        pose.m_252781_(Axis.f_252436_.m_252977_(age * 12f));
        pose.m_252781_(Axis.f_252529_.m_252977_(age * 16f));
        pose.m_85841_(SIZE, SIZE, SIZE);
        // This shift applies to the vertices before the scale and rotations. It moves the block
        // model's 0 to 1 span to -0.5 to 0.5, so it tumbles about its own centre.
        pose.m_85837_(-0.5, -0.5, -0.5);
        this.blocks.m_110912_(this.sand, pose, buffers, light, OverlayTexture.f_118083_);
        pose.m_85849_();
        super.m_7392_(e, yaw, partial, pose, buffers, light);
    }
}
