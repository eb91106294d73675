// Stand-in for Minecraft's BlockRenderDispatcher: draws one block state's model (by block id, else the missing cube)
// into the solid block sheet.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockRenderDispatcher {
    private final ModelManager models;
    private final ItemRenderer quads;

    public BlockRenderDispatcher(ModelManager models, ItemRenderer quads) {
        this.models = models;
        this.quads = quads;
    }

    /**
     * The model is looked up with an empty variant, so every state of a block gets the same model,
     * unlike the game, which keys it by the state's property values.
     */
    public BakedModel m_110910_(BlockState state) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return id == null ? models.m_119409_() : models.m_119422_(new ModelResourceLocation(id, ""));
    }

    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        quads.m_115189_(m_110910_(state), ItemStack.f_41583_, light, overlay, pose, buffers.m_6299_(Sheets.m_110789_()));
    }
}
