// Stand-in for Minecraft's ItemRenderer: writes a baked model's quads (posed, lit, overlaid) into a vertex consumer,
// and draws a stack through its item's custom renderer when it has one, else through its item model.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class ItemRenderer {
    private final ModelManager models;
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;

    public ItemRenderer(ModelManager models, BlockEntityRenderDispatcher dispatcher, EntityModelSet entityModels) {
        this.models = models;
        this.blockEntityRenderer = new BlockEntityWithoutLevelRenderer(dispatcher, entityModels);
    }

    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
        return blockEntityRenderer;
    }

    public void m_115189_(BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, VertexConsumer buffer) {
        RandomSource random = RandomSource.m_216335_(42L);
        for (Direction d : Direction.values()) for (BakedQuad q : model.m_213637_(null, d, random)) quad(pose, buffer, q, light, overlay);
        for (BakedQuad q : model.m_213637_(null, null, random)) quad(pose, buffer, q, light, overlay);
    }

    private static void quad(PoseStack pose, VertexConsumer buffer, BakedQuad quad, int light, int overlay) {
        Matrix4f m = pose.m_85850_().m_252922_();
        Matrix3f n = pose.m_85850_().m_252943_();
        float[] c = quad.corners();
        Direction d = quad.m_111306_() == null ? Direction.UP : quad.m_111306_();
        // Every quad takes the whole 0..1 texture square and plain white color, unlike the game,
        // which writes each quad's own atlas coordinates and item tint.
        float[][] uv = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        for (int i = 0; i < 4; i++) {
            buffer.m_252986_(m, c[i * 3], c[i * 3 + 1], c[i * 3 + 2]).m_85950_(1, 1, 1, 1).m_7421_(uv[i][0], uv[i][1])
                    .m_86008_(overlay).m_85969_(light).m_252939_(n, d.m_122429_(), d.m_122430_(), d.m_122431_()).m_5752_();
        }
    }

    /**
     * isItem and glint are ignored and the plain buffer comes back, unlike the game, which layers
     * an enchantment glint buffer over it when glint is true.
     */
    public static VertexConsumer m_115222_(MultiBufferSource source, RenderType type, boolean isItem, boolean glint) {
        return source.m_6299_(type);
    }

    /** Draws a stack: its item's custom renderer if it gives one, else the item's "inventory" model. */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose,
                          MultiBufferSource source, @Nullable Level level, int seed) {
        if (stack.m_41619_()) return;
        BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(stack).getCustomRenderer();
        if (custom != null && custom != blockEntityRenderer) {
            custom.m_108829_(stack, context, pose, source, light, overlay);
            return;
        }
        net.minecraft.resources.ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // level and seed go unused, and neither item overrides nor the display context's transform
        // is applied, unlike the game.
        BakedModel model = key == null ? models.m_119409_() : models.m_119422_(new ModelResourceLocation(key, "inventory"));
        m_115189_(model, stack, light, overlay, pose, m_115222_(source, ItemBlockRenderTypes.m_109279_(stack, true), true, stack.m_41790_()));
    }
}
