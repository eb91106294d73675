// Stand-in for Minecraft's Fluids: no fluid, water and lava.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid("empty", 0);
    public static final FlowingFluid f_76193_ = new FlowingFluid("water", 5);
    public static final FlowingFluid f_76195_ = new FlowingFluid("lava", 30);
}
