// Stand-in for Minecraft's PathNavigation: no pathfinding; heads straight for a point or an entity (followed as it moves)
// by handing the mob's MoveControl the next target each tick, and is done once within reach.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    @Nullable
    private Vec3 goal;
    @Nullable
    private Entity follow;
    protected double f_26497_;

    public PathNavigation(Mob mob) {
        this.f_26494_ = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        follow = null;
        goal = new Vec3(x, y, z);
        f_26497_ = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        if (entity.m_9236_() != f_26494_.m_9236_()) return false;
        follow = entity;
        goal = entity.m_20182_();
        f_26497_ = speed;
        return true;
    }

    public boolean m_26571_() {
        return goal == null;
    }

    public void m_26573_() {
        goal = null;
        follow = null;
    }

    /** Done within a block of the point, or within the two bodies' reach of a followed entity. */
    public void m_7638_() {
        if (goal == null) return;
        if (follow != null) {
            if (follow.m_213877_() || follow.m_9236_() != f_26494_.m_9236_()) {
                m_26573_();
                return;
            }
            goal = follow.m_20182_();
        }
        double reach = follow != null ? Math.max(1.0D, (f_26494_.m_20205_() + follow.m_20205_()) * 0.5D + 0.5D) : 0.5D;
        if (f_26494_.m_20182_().m_82557_(goal) <= reach * reach) {
            m_26573_();
            return;
        }
        f_26494_.m_21566_().m_6849_(goal.f_82479_, goal.f_82480_, goal.f_82481_, f_26497_);
    }
}
