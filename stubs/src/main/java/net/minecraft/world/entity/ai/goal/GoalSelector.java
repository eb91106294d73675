// Stand-in for Minecraft's GoalSelector: each tick stops goals that cannot continue, starts usable goals by
// priority when their flags are free (or held by a weaker interruptable goal), then ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locked = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
    }

    public void m_25373_() {
        for (WrappedGoal w : new ArrayList<>(goals)) {
            if (w.m_7620_() && !w.m_26015_().m_8045_()) w.m_8041_();
        }
        locked.values().removeIf(w -> !w.m_7620_());
        for (WrappedGoal w : new ArrayList<>(goals)) {
            if (w.m_7620_()) continue;
            boolean free = true;
            for (Goal.Flag f : w.m_26015_().m_7684_()) {
                WrappedGoal holder = locked.get(f);
                if (holder != null && !holder.m_26002_(w)) free = false;
            }
            if (!free || !w.m_26015_().m_8036_()) continue;
            for (Goal.Flag f : w.m_26015_().m_7684_()) {
                WrappedGoal holder = locked.put(f, w);
                if (holder != null && holder != w) holder.m_8041_();
            }
            w.m_8056_();
        }
        for (WrappedGoal w : new ArrayList<>(goals)) {
            if (w.m_7620_()) w.m_26015_().m_8037_();
        }
    }

}
