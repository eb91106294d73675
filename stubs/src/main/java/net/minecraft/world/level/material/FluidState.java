// Stand-in for Minecraft's FluidState: the fluid in a block (always a full source here, as nothing flows) and whether it falls.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    private final boolean falling;

    FluidState(Fluid type, boolean falling) {
        this.type = type;
        this.falling = falling;
    }

    public Fluid m_76152_() {
        return type;
    }

    public boolean m_76178_() {
        return type == Fluids.f_76191_;
    }

    @Override
    public String toString() {
        return type + (falling ? "[falling]" : "");
    }
}
