package com.example.goetyastrology.taisui;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import com.Polarice3.Goety.common.crafting.RitualRecipe;
import com.example.goetyastrology.BeckoningRitualType;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AstrologySightings;
import com.example.goetyastrology.astrology.CelestialBody;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * The Taisui ritual. It has all the requirements of the beckoning ritual, and additionally the player must have
 * sighted the year star ({@link AstrologySightings}). Shortly before the haul recipe ends, a
 * {@link TaisuiHaulEntity} is opened over the altar carrying the Taisui flesh; finishing is left to the
 * beckoning ritual.
 */
public class TaisuiRitualType implements IRitualType {
    private static final CelestialBody YEAR_STAR = CelestialBody.JUPITER;

    public static final int SUMMONED = 8;

    private static final BeckoningRitualType BECKONING = new BeckoningRitualType();

    /** Radius checked for an already open haul around the altar. */
    private static final double HAUL_SEARCH = 6.0D;

    private static final ResourceLocation HAUL_RECIPE = new ResourceLocation(
            "goety_astrology", "taisui_ritual");

    public String getName() {
        return "taisui";
    }

    public ItemStack getJeiIcon() {
        return new ItemStack(ModBlocks.ROYAL_THRONE.get());
    }

    @Override
    public boolean getRequirement(RitualBlockEntity tileEntity, Player player, BlockPos pos, Level level) {
        // The beckoning requirements are checked first, so their failures take precedence over the
        // star message.
        if (!BECKONING.getRequirement(tileEntity, player, pos, level)) {
            return false;
        }
        // The sighting is checked only on the server with a player present. The player is told
        // which body is missing.
        if (level instanceof ServerLevel && player != null
                && !AstrologySightings.has(player, YEAR_STAR)) {
            player.m_5661_(Component.m_237110_("info.goety_astrology.ritual.taisui_star",
                    Component.m_237115_(YEAR_STAR.nameKey())), true);
            return false;
        }
        return true;
    }

    public void onPerformRitual(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack activationItem) {
        if (!(level instanceof ServerLevel server)) return;
        RitualRecipe recipe = altar.getCurrentRitualRecipe();
        // Only the haul recipe opens a rift; other recipes of this type get none.
        if (recipe == null || !HAUL_RECIPE.equals(recipe.m_6423_())) return;

        // open the haul a fixed number of ticks before the recipe ends (at its start for shorter recipes)
        int front = Math.min(16, recipe.getDuration());
        // The check is an exact equality, so the haul opens on one tick only. With a duration of
        // 100 that tick is currentTime 84; with a duration of 10 it is currentTime 0.
        if (recipe.getDuration() - altar.currentTime != front) return;

        // only one haul per altar
        AABB around = new AABB(pos).m_82400_(HAUL_SEARCH);
        // The box is the altar block widened by 6 on every side. A living haul anywhere inside it,
        // for up to 321 ticks, blocks a new one.
        if (!server.m_45976_(TaisuiHaulEntity.class, around).isEmpty()) return;

        ItemStack payload = new ItemStack(ModItems.TAISUI_FLESH.get());
        TaisuiHaulEntity.open(server, pos, payload);
    }

    public void onFinishRitual(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack stack) {
        // Finishing is delegated entirely; this type adds nothing to it.
        BECKONING.onFinishRitual(level, pos, altar, player, stack);
    }

}
