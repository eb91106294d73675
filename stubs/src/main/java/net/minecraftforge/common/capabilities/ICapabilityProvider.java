// Stand-in for Forge's ICapabilityProvider: what an item attaches to each of its stacks (kept by the stack).
package net.minecraftforge.common.capabilities;

public interface ICapabilityProvider {
}
