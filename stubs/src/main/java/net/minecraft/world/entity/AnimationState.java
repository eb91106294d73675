// Stand-in for Minecraft's AnimationState: whether an entity's clip is playing, and how long it has played (ms).
package net.minecraft.world.entity;

import java.util.function.Consumer;

public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    public void m_216979_(Consumer<AnimationState> action) {
        if (m_216984_()) action.accept(this);
    }

    public void m_216974_(float ageInTicks, float speed) {
        if (!m_216984_()) return;
        long now = (long) Math.floor(ageInTicks * 1000.0F / 20.0F);
        accumulatedTime += (long) ((now - lastTime) * speed);
        lastTime = now;
    }

    public long m_216981_() {
        return accumulatedTime;
    }

    public boolean m_216984_() {
        return lastTime != STOPPED;
    }
}
