package com.example.goetyastrology.mixin;

import com.Polarice3.Goety.common.entities.projectiles.MonsoonCloud;
import com.Polarice3.Goety.common.entities.util.MagicLightningTrap;
import com.Polarice3.Goety.common.items.ModItems;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.spells.storm.DischargeSpell;
import com.Polarice3.Goety.common.magic.spells.storm.MonsoonSpell;
import com.Polarice3.Goety.common.magic.spells.storm.ShockingSpell;
import com.Polarice3.Goety.common.magic.spells.storm.ThunderboltSpell;
import com.Polarice3.Goety.common.magic.spells.storm.ThunderstormSpell;
import com.Polarice3.Goety.utils.ColorUtil;
import com.example.goetyastrology.StarlightStaffItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Recolours Goety's storm spells when they are cast from a {@link StarlightStaffItem}: the arc,
 * Monsoon cloud and Thunderstorm trap colours are replaced by a palette that rotates with the
 * world's game time.
 *
 * <p>Every other staff keeps Goety's own colours. All injectors use {@code require = 0}, so a
 * missing target leaves that spell's colour unchanged instead of failing.
 */
@Mixin(value = {
        ShockingSpell.class,
        DischargeSpell.class,
        ThunderboltSpell.class,
        MonsoonSpell.class,
        ThunderstormSpell.class
}, remap = false)
public class AstrologyRecolorMixin {

    // Cycled in order, one entry per step; the array length sets the period of the rotation.
    private static final int[] ASTROLOGY_PALETTE = {0x8A3EFF, 0xC77BFF, 0xF5F0FF};

    /** Game ticks between palette steps. */
    private static final long ASTROLOGY_ROTATE_TICKS = 4L;

    /** The palette colour for the caster's current game time. */
    private static int astrology$color(LivingEntity caster) {
        long time = caster.m_9236_().m_46467_();
        // Example: game time 13 gives 13 / 4 = 3, and 3 % 3 = 0, the first colour. Each colour
        // holds for four ticks, so a full cycle takes 12 ticks.
        int index = (int) ((time / ASTROLOGY_ROTATE_TICKS) % ASTROLOGY_PALETTE.length);
        return ASTROLOGY_PALETTE[index];
    }

    /** True when the staff is a {@link StarlightStaffItem}. */
    private static boolean astrology$ours(ItemStack staff) {
        return staff.m_41720_() instanceof StarlightStaffItem;
    }

    /**
     * Wherever these spells check for Goety's Nameless Staff, a starlight staff answers as one too.
     */
    @Redirect(
            method = "*",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;is(Lnet/minecraft/world/item/Item;)Z"),
            require = 0,
            remap = true
    )
    private boolean astrology$isRecolourStaff(ItemStack stack, Item item) {
        // Compared by identity with the registered Nameless Staff. method = "*" routes every
        // ItemStack.is(Item) call in the five spells through here, so checks for any other item
        // fall through unchanged.
        if (item == ModItems.NAMELESS_STAFF.get() && astrology$ours(stack)) {
            return true;
        }
        // Runs the original check, so every non-starlight case answers exactly as before.
        return stack.m_150930_(item);
    }

    // The handler's parameters after the constructor's int are SpellResult's own arguments. They
    // must match that method's leading parameters for the handler to bind.
    @Redirect(
            method = "SpellResult",
            at = @At(value = "NEW",
                    target = "(I)Lcom/Polarice3/Goety/utils/ColorUtil;"),
            require = 0
    )
    private ColorUtil astrology$arcColour(int rgb, ServerLevel worldIn, LivingEntity caster,
                                          ItemStack staff, SpellStat spellStat) {
        if (astrology$ours(staff)) {
            // The colour is taken at the moment of the cast, so two casts a few ticks apart can
            // differ.
            return new ColorUtil(astrology$color(caster));
        }
        return new ColorUtil(rgb);
    }

    @Redirect(
            method = "SpellResult",
            at = @At(value = "INVOKE",
                    target = "Lcom/Polarice3/Goety/common/entities/projectiles/MonsoonCloud;setLightningColor(I)V"),
            require = 0
    )
    private void astrology$monsoonColour(MonsoonCloud cloud, int color, ServerLevel worldIn,
                                         LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        cloud.setLightningColor(astrology$ours(staff) ? astrology$color(caster) : color);
    }

    // useSpell takes an extra int castTime, so this handler's captured arguments differ from the
    // SpellResult handlers.
    @Redirect(
            method = "useSpell",
            at = @At(value = "INVOKE",
                    target = "Lcom/Polarice3/Goety/common/entities/util/MagicLightningTrap;setColor(I)V"),
            require = 0
    )
    private void astrology$thunderstormColour(MagicLightningTrap trap, int color,
                                              ServerLevel worldIn, LivingEntity caster,
                                              ItemStack staff, int castTime,
                                              SpellStat spellStat) {
        trap.setColor(astrology$ours(staff) ? astrology$color(caster) : color);
    }
}
