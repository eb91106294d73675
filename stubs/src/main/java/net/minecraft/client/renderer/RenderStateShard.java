// Stand-in for Minecraft's RenderStateShard: a named piece of render state (the base of RenderType).
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    protected final String f_110133_;

    protected RenderStateShard(String name) {
        this.f_110133_ = name;
    }

    @Override
    public String toString() {
        return f_110133_;
    }
}
