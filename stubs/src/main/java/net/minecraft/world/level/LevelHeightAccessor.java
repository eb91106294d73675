// Stand-in for Minecraft's LevelHeightAccessor: the lowest block y and the number of block layers.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141928_();

    int m_141937_();

    /** One above the highest y a block may have. */
    default int m_151558_() {
        return m_141937_() + m_141928_();
    }
}
