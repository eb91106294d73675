/*
 * Checks the star-smithing structure around an altar and tells the player the first piece that is
 * missing. getRequirement builds one RitualChecker with RANGE and runs four block tests in a fixed
 * order: lava cauldron, smithing table, any block in the anvil tag, then the focus lens block. The
 * first test that fails sends its message through fail and returns false, so later pieces are not
 * reported until earlier ones exist. Finishing the ritual adds no effect of its own.
 */
package com.example.goetyastrology;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import com.Polarice3.Goety.common.ritual.RitualChecker;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LavaCauldronBlock;
import net.minecraft.world.level.block.SmithingTableBlock;

/**
 * Star-smithing ritual.
 *
 * Structure: within 8 blocks of the altar, all at once:
 *   - a cauldron full of lava
 *   - a smithing table
 *   - an anvil (any variant)
 *   - the focus lens
 */
public class AstralForgeRitualType implements IRitualType {

    /**
     * Search range handed to RitualChecker; AstralRitualType uses the same value.
     */
    private static final int RANGE = 8;

    @Override
    public String getName() {
        return "star_smithing";
    }

    @Override
    public ItemStack getJeiIcon() {
        return new ItemStack(ModBlocks.FOCUS_LENS_ITEM.get());
    }

    @Override
    public boolean getRequirement(RitualBlockEntity tileEntity, Player player, BlockPos pos, Level level) {
        // One checker serves all four tests: its own predicate accepts every state, so each
        // hasBlocks call supplies the real filter, and each call passes a count of 1.
        RitualChecker finder = new RitualChecker(level, pos, state -> true, RANGE, 0);

        if (!finder.hasBlocks(state -> state.m_60734_() instanceof LavaCauldronBlock, 1)) {
            fail(player, "info.goety_astrology.ritual.forge_cauldron");
            return false;
        }
        if (!finder.hasBlocks(state -> state.m_60734_() instanceof SmithingTableBlock, 1)) {
            fail(player, "info.goety_astrology.ritual.forge_smithing");
            return false;
        }
        // Matched by block tag rather than by class, so any block carrying that tag satisfies this
        // step.
        if (!finder.hasBlocks(state -> state.m_204336_(BlockTags.f_13033_), 1)) {
            fail(player, "info.goety_astrology.ritual.forge_anvil");
            return false;
        }
        // Only the lens block's presence is checked; unlike AstralRitualType.hasLens, the item it
        // holds is not inspected.
        if (!finder.hasBlocks(state -> state.m_60713_(ModBlocks.FOCUS_LENS.get()), 1)) {
            fail(player, "info.goety_astrology.ritual.forge_lens");
            return false;
        }

        // The forge works under any roof.
        return true;
    }

    @Override
    public void onFinishRitual(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack stack) {
    }

    /**
     * A null player skips the message, so the requirement check can also run with no caster;
     * otherwise the key is sent as a translatable component.
     */
    private static void fail(Player player, String key) {
        if (player != null) {
            player.m_5661_(Component.m_237115_(key), true);
        }
    }
}
