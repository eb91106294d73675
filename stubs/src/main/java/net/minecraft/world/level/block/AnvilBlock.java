// Stand-in for Minecraft's AnvilBlock: an anvil (any anvil also counts through the anvil block tag); here only its kind matters.
package net.minecraft.world.level.block;

public class AnvilBlock extends Block {
    public AnvilBlock(Properties properties) {
        super(properties);
    }
}
