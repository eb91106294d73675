// Stand-in for Minecraft's VoxelShape: a block-local shape kept as a list of boxes (0..1 = one block).
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    public void m_83286_(Shapes.DoubleLineConsumer consumer) {
        for (AABB b : boxes) consumer.consume(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_);
    }

    public boolean isFullBlock() {
        for (AABB a : boxes) {
            if (a.f_82288_ <= 0 && a.f_82289_ <= 0 && a.f_82290_ <= 0 && a.f_82291_ >= 1 && a.f_82292_ >= 1 && a.f_82293_ >= 1) return true;
        }
        return false;
    }

    /** Whether one box alone touches that face of the block and covers all of it (unions of partial boxes are not merged). */
    public boolean coversFace(Direction face) {
        int axis = face.m_122434_().ordinal();
        for (AABB a : boxes) {
            double[] lo = {a.f_82288_, a.f_82289_, a.f_82290_};
            double[] hi = {a.f_82291_, a.f_82292_, a.f_82293_};
            boolean touches = face.m_122429_() + face.m_122430_() + face.m_122431_() > 0 ? hi[axis] >= 1 : lo[axis] <= 0;
            boolean full = touches;
            for (int i = 0; i < 3; i++) if (i != axis && (lo[i] > 0 || hi[i] < 1)) full = false;
            if (full) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
