/*
 * Checks the conditions for the astral ritual and tells the player which one failed. The static
 * check does the work in order: a sky-darkness reading of at least 4 or an active Eclipse,
 * together with a flag on the dimension type; then open sky above the altar via OpenSky; then at
 * least 4 of one block type in range; then a focus lens holding haunted glass via hasLens.
 * getRequirement only delegates to check, and because check is public and static it can be called
 * without an instance. onFinishRitual adds nothing.
 */
package com.example.goetyastrology;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import com.Polarice3.Goety.common.ritual.RitualChecker;
import com.example.goetyastrology.eclipse.Eclipse;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Astral ritual.
 *
 * Requires a dark sky (or an active eclipse) in a suitable dimension, open sky above the
 * altar, at least 4 amethyst blocks within 8 blocks, and a focus lens within 8 blocks
 * holding haunted glass.
 */
public class AstralRitualType implements IRitualType {

    /**
     * Search radius for both the block count and the lens search.
     */
    private static final int RANGE = 8;

    @Override
    public String getName() {
        return "astral";
    }

    @Override
    public ItemStack getJeiIcon() {
        return new ItemStack(ModItems.ASTRAL_TELESCOPE.get());
    }

    @Override
    public boolean getRequirement(RitualBlockEntity tileEntity, Player player, BlockPos pos, Level level) {
        return check(player, pos, level);
    }

    /** Shared structure, darkness and open-sky check. */
    public static boolean check(Player player, BlockPos pos, Level level){
        // The darkness gate comes first, and failing either half of it gives the night message
        // from the else branch. For example, a darkness of 3 with no eclipse fails even when the
        // whole structure is built.
        if ((level.m_7445_() >= 4 || Eclipse.isActive(level)) && level.m_6042_().f_223549_()) {
            if (!OpenSky.above(level, pos)) {
                fail(player, "info.goety_astrology.ritual.sky");
                return false;
            }
            // An accept-all checker; each hasBlocks call below supplies its own filter.
            RitualChecker finder = new RitualChecker(level, pos, state -> true, RANGE, 0);

            // Needs a count of 4 matching states; the fail key names amethyst blocks.
            if (!finder.hasBlocks(state -> state.m_60713_(Blocks.f_152490_), 4)) {
                fail(player, "info.goety_astrology.ritual.amethyst_blocks");
                return false;
            }

            if (!hasLens(level, pos, FocusLensBlock.hauntedGlass())) {
                fail(player, "info.goety_astrology.ritual.astral_lens");
                return false;
            }
            return true;
        } else {
            fail(player, "info.goety.ritual.structure.night");
            return false;
        }
    }

    /**
     * Subclasses RitualChecker with a stricter isCorrectBlock: a lens block counts only if its
     * block entity is a FocusLensBlockEntity whose held stack is the given item. checkBlocks then
     * runs the search with the count of 1 passed to the constructor.
     */
    static boolean hasLens(Level level, BlockPos pos, Item lens) {
        RitualChecker finder = new RitualChecker(level, pos, state -> state.m_60713_(ModBlocks.FOCUS_LENS.get()), RANGE, 1) {
            @Override
            public boolean isCorrectBlock(BlockState state, BlockPos searchPos) {
                if (super.isCorrectBlock(state, searchPos)) {
                    // A lens block whose block entity is missing or of another type is rejected
                    // rather than treated as a match.
                    if (this.level.m_7702_(searchPos) instanceof FocusLensBlockEntity mount) {
                        return mount.getLens().m_150930_(lens);
                    }
                }
                return false;
            }
        };
        return finder.checkBlocks();
    }

    @Override
    public void onFinishRitual(Level level, BlockPos pos, DarkAltarBlockEntity tileEntity, Player player, ItemStack mainItem) {
    }
    /**
     * A null player skips the message, so check also works when no caster is known.
     */
    private static void fail(Player player, String key){
        if (player != null) {
            player.m_5661_(Component.m_237115_(key), true);
        }
    }
}
