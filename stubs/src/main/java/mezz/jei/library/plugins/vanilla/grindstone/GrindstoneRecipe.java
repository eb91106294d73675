// Stand-in for JEI's GrindstoneRecipe: the top and bottom inputs and the outputs of one grindstone use.
package mezz.jei.library.plugins.vanilla.grindstone;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GrindstoneRecipe {
    private final List<ItemStack> topInputs, bottomInputs, outputs;

    public GrindstoneRecipe(List<ItemStack> topInputs, List<ItemStack> bottomInputs, List<ItemStack> outputs) {
        this.topInputs = topInputs;
        this.bottomInputs = bottomInputs;
        this.outputs = outputs;
    }

    public List<ItemStack> getTopInputs() {
        return topInputs;
    }

    public List<ItemStack> getBottomInputs() {
        return bottomInputs;
    }

    public List<ItemStack> getOutputs() {
        return outputs;
    }
}
