package com.example.goetyastrology;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import com.Polarice3.Goety.common.ritual.RitualChecker;
import com.example.goetyastrology.eclipse.Eclipse;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Beckoning ritual: calls something down from the sky to the altar.
 *
 * Requires a dark sky (or an active eclipse) in a suitable dimension, open sky above the altar,
 * a royal throne within 8 blocks, and a focus lens within 8 blocks holding a concentrated
 * lunatigem. Each completed rite counts toward the caster's {@link BeckoningWrath} streak; a
 * streak long enough calls the wrath down on the players around the altar.
 */
public class BeckoningRitualType implements IRitualType {

    private static final int RANGE = 8;

    @Override
    public String getName() {
        return "beckoning";
    }

    @Override
    public ItemStack getJeiIcon() {
        return new ItemStack(ModItems.CONCENTRATED_LUNATIGEM.get());
    }

    @Override
    public boolean getRequirement(RitualBlockEntity tileEntity, Player player, BlockPos pos, Level level) {
        // Same night test as the astral ritual, so both rites answer a lit sky with Goety's own
        // night message.
        if (!((level.m_7445_() >= 4 || Eclipse.isActive(level)) && level.m_6042_().f_223549_())) {
            fail(player, "info.goety.ritual.structure.night");
            return false;
        }
        // What is beckoned comes down from above, so a roof fails before any block scan.
        if (!OpenSky.above(level, pos)) {
            fail(player, "info.goety_astrology.ritual.sky");
            return false;
        }
        RitualChecker finder = new RitualChecker(level, pos, state -> true, RANGE, 0);
        if (!finder.hasBlocks(state -> state.m_60713_(ModBlocks.ROYAL_THRONE.get()), 1)) {
            fail(player, "info.goety_astrology.ritual.beckoning_throne");
            return false;
        }
        // The gem lens, where the astral ritual wants the haunted glass one; the mount must hold
        // it, a bare lens block does not count.
        if (!AstralRitualType.hasLens(level, pos, ModItems.CONCENTRATED_LUNATIGEM.get())) {
            fail(player, "info.goety_astrology.ritual.beckoning_lens");
            return false;
        }
        return true;
    }

    @Override
    public void onFinishRitual(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack stack) {
        if (!(level instanceof ServerLevel server)) return;
        // Every finished rite counts, whatever the recipe, and so does each Taisui rite finished
        // through here. Once the streak reaches WRATH_STREAK, every further rite inside the window
        // locks on again, and the lock takes all players near the altar, not only the caster.
        if (BeckoningWrath.record(server, player) >= BeckoningWrath.WRATH_STREAK) {
            BeckoningWrath.lockOn(server, pos);
        }
    }

    /**
     * A null player makes failures silent, and only the false return reports them.
     */
    private static void fail(Player player, String key) {
        if (player != null) {
            player.m_5661_(Component.m_237115_(key), true);
        }
    }
}
