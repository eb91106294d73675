// Stand-in for Minecraft's WrappedGoal: a goal with its priority and whether it is running.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** A running goal gives way to an interruptable one of lower priority number. */
    public boolean m_26002_(WrappedGoal other) {
        return goal.m_6767_() && other.priority < priority;
    }

    public boolean m_7620_() {
        return running;
    }

    public void m_8056_() {
        if (running) return;
        running = true;
        goal.m_8056_();
    }

    public void m_8041_() {
        if (!running) return;
        running = false;
        goal.m_8041_();
    }

    public Goal m_26015_() {
        return goal;
    }

    public int m_26012_() {
        return priority;
    }
}
