// Stand-in for Minecraft's AnimationState: whether an entity's clip is playing, and how long it has played (ms).
package net.minecraft.world.entity;

import java.util.function.Consumer;

public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    public boolean m_216984_() {
        return lastTime != STOPPED;
    }
}
