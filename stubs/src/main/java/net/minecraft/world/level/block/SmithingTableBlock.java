// Stand-in for Minecraft's SmithingTableBlock: the smithing table; here only its kind matters.
package net.minecraft.world.level.block;

public class SmithingTableBlock extends Block {
    public SmithingTableBlock(Properties properties) {
        super(properties);
    }
}
