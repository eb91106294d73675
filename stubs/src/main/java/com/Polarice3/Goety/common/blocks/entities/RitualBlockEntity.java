// Stand-in for Goety's RitualBlockEntity: an altar that starts a rite when a player uses an activation item on it
// (recipe found by that item and the pedestal items around, its ritual type asked getRequirement), then keeps the
// running recipe, the caster, the held activation item and the elapsed ticks (currentTime).
package com.Polarice3.Goety.common.blocks.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.api.ritual.RitualType;
import com.Polarice3.Goety.common.crafting.RitualRecipe;
import com.Polarice3.Goety.common.crafting.RitualRecipeLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RitualBlockEntity extends BlockEntity {
    /** How far (a cube) the altar looks for pedestals. */
    public static final int PEDESTAL_RANGE = 8;
    public int currentTime;
    @Nullable
    private RitualRecipe currentRitualRecipe;
    @Nullable
    private UUID castingPlayer;
    private ItemStack activationItem = ItemStack.f_41583_;

    protected RitualBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Nullable
    public RitualRecipe getCurrentRitualRecipe() {
        return currentRitualRecipe;
    }

    public ItemStack getActivationItem() {
        return activationItem;
    }

    @Nullable
    public Player getCastingPlayer() {
        return castingPlayer == null || f_58857_ == null ? null : f_58857_.m_46003_(castingPlayer);
    }

    public List<PedestalBlockEntity> getPedestals() {
        List<PedestalBlockEntity> out = new ArrayList<>();
        for (BlockPos at : BlockPos.m_121976_(f_58858_.m_123341_() - PEDESTAL_RANGE, f_58858_.m_123342_() - PEDESTAL_RANGE, f_58858_.m_123343_() - PEDESTAL_RANGE,
                f_58858_.m_123341_() + PEDESTAL_RANGE, f_58858_.m_123342_() + PEDESTAL_RANGE, f_58858_.m_123343_() + PEDESTAL_RANGE)) {
            if (f_58857_.m_7702_(at) instanceof PedestalBlockEntity pedestal) out.add(pedestal);
        }
        return out;
    }

    /** One distinct pedestal for each ingredient, in ingredient order, or null when any is missing. */
    @Nullable
    public List<PedestalBlockEntity> matchPedestals(RitualRecipe recipe) {
        List<PedestalBlockEntity> free = getPedestals(), used = new ArrayList<>();
        for (Ingredient ingredient : recipe.m_7527_()) {
            PedestalBlockEntity hit = free.stream().filter(p -> ingredient.test(p.getItem())).findFirst().orElse(null);
            if (hit == null) return null;
            free.remove(hit);
            used.add(hit);
        }
        return used;
    }

    /**
     * The player's use of the altar: while idle, the held item picks the recipe; if its type's requirement holds, one
     * activation item moves onto the altar, one of each pedestal ingredient is used up, and the rite starts.
     */
    public InteractionResult activate(Player player, InteractionHand hand) {
        if (f_58857_ == null || f_58857_.f_46443_) return InteractionResult.SUCCESS;
        if (currentRitualRecipe != null) return InteractionResult.PASS;
        ItemStack held = player.m_21120_(hand);
        if (held.m_41619_()) return InteractionResult.PASS;
        for (RitualRecipe recipe : RitualRecipeLoader.all()) {
            if (!recipe.getActivationItem().test(held)) continue;
            List<PedestalBlockEntity> pedestals = matchPedestals(recipe);
            if (pedestals == null) continue;
            IRitualType type = RitualType.getRitualType(recipe.getCraftType());
            if (type == null || !type.getRequirement(this, player, f_58858_, f_58857_)) return InteractionResult.FAIL;
            activationItem = held.m_255036_(1);
            if (!player.m_150110_().f_35937_) held.m_41774_(1);
            for (PedestalBlockEntity pedestal : pedestals) pedestal.getItem().m_41774_(1);
            currentRitualRecipe = recipe;
            castingPlayer = player.m_20148_();
            currentTime = 0;
            m_6596_();
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    /** Ends the rite; a finished one used up its activation item, an unfinished one drops it back. */
    public void stopRitual(boolean finished) {
        if (!finished && !activationItem.m_41619_() && f_58857_ != null) {
            f_58857_.m_7967_(new ItemEntity(f_58857_, f_58858_.m_123341_() + 0.5D, f_58858_.m_123342_() + 1.1D, f_58858_.m_123343_() + 0.5D, activationItem));
        }
        activationItem = ItemStack.f_41583_;
        currentRitualRecipe = null;
        castingPlayer = null;
        currentTime = 0;
        m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        currentTime = tag.m_128451_("CurrentTime");
        currentRitualRecipe = tag.m_128441_("Recipe") ? RitualRecipeLoader.byId(new ResourceLocation(tag.m_128461_("Recipe"))) : null;
        castingPlayer = tag.m_128403_("Caster") ? tag.m_128342_("Caster") : null;
        activationItem = tag.m_128441_("ActivationItem") ? ItemStack.m_41712_(tag.m_128469_("ActivationItem")) : ItemStack.f_41583_;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("CurrentTime", currentTime);
        if (currentRitualRecipe != null) tag.m_128359_("Recipe", currentRitualRecipe.m_6423_().toString());
        if (castingPlayer != null) tag.m_128362_("Caster", castingPlayer);
        if (!activationItem.m_41619_()) tag.m_128365_("ActivationItem", activationItem.m_41739_(new CompoundTag()));
    }
}
