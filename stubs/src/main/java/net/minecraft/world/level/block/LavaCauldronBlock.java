// Stand-in for Minecraft's LavaCauldronBlock: a cauldron full of lava; here only its kind matters.
package net.minecraft.world.level.block;

public class LavaCauldronBlock extends Block {
    public LavaCauldronBlock(Properties properties) {
        super(properties);
    }
}
