// Stand-in for Minecraft's FlowingFluid: a fluid with a still and a falling source state.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    private final FluidState source = m_76145_();
    private final FluidState fallingSource = new FluidState(this, true);

    FlowingFluid(String name, int tickDelay) {
        super(name, tickDelay);
    }

    public FluidState m_76068_(boolean falling) {
        return falling ? fallingSource : source;
    }
}
