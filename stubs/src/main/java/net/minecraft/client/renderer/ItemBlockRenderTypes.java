// Stand-in for Minecraft's ItemBlockRenderTypes: the chunk layer set for each block, and the render type an
// item stack is drawn with.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new ConcurrentHashMap<>();

    public static void m_109294_(Block block, RenderType type) {
        LAYERS.put(block, type);
    }

    /** Forge's name for setting a block's chunk layer. */
    public static void setRenderLayer(Block block, RenderType type) {
        m_109294_(block, type);
    }

    public static RenderType m_109282_(Block block) {
        return LAYERS.getOrDefault(block, RenderType.m_110451_());
    }

    /** Block items draw on the cutout sheet unless their block is translucent; other items on the translucent one. */
    public static RenderType m_109279_(ItemStack stack, boolean cull) {
        if (stack.m_41720_() instanceof BlockItem item && m_109282_(item.m_40614_()) != RenderType.m_110466_()) {
            return Sheets.m_110789_();
        }
        return Sheets.m_110792_();
    }
}
