// Stand-in for Minecraft's BlockPlaceContext: a use on a block face that places a block; the clicked
// block is replaced when it is air, otherwise the block goes beside it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        this.relativePos = m_43718_().m_82425_().m_121945_(m_43718_().m_82434_());
        this.replaceClicked = m_43725_().m_8055_(m_43718_().m_82425_()).m_60795_();
    }

    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : relativePos;
    }
}
