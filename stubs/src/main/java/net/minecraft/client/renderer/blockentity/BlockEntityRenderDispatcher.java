// Stand-in for Minecraft's BlockEntityRenderDispatcher: holds the block-entity renderers (made on first use from the
// registered providers and the client's models) and draws a block entity at the given pose.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    @Nullable
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers;

    /** Makes every renderer anew (as a resource reload does). */
    public void reload() {
        Minecraft mc = Minecraft.m_91087_();
        renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(this, mc.m_91291_(), mc.m_167973_(), mc.f_91062_));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        if (renderers == null) reload();
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }

    /** Draws the block entity at the pose given, full-bright (no light map here); nothing when it has no renderer. */
    public <E extends BlockEntity> void m_112267_(E blockEntity, float partialTick, PoseStack pose, MultiBufferSource buffers) {
        BlockEntityRenderer<E> renderer = m_112265_(blockEntity);
        if (renderer != null) renderer.m_6922_(blockEntity, partialTick, pose, buffers, LightTexture.f_173040_, OverlayTexture.f_118083_);
    }
}
