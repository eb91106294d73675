// Stand-in for Goety's DarkWand: casts the spell of the focus in its slot. Use -> StartMagicEvent ->
// conditionsMet, souls and cooldown -> the cast time held (CastingMagicEvent each tick) -> CastMagicEvent
// -> souls spent, SpellResult, cooldown on the focus. An EverChargeSpell pulses while held.
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.events.spell.CastMagicEvent;
import com.Polarice3.Goety.common.events.spell.CastingMagicEvent;
import com.Polarice3.Goety.common.events.spell.StartMagicEvent;
import com.Polarice3.Goety.common.items.capability.SoulUsingItemCapability;
import com.Polarice3.Goety.common.magic.EverChargeSpell;
import com.Polarice3.Goety.utils.SEHelper;
import com.Polarice3.Goety.utils.WandUtil;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class DarkWand extends Item implements IWand {
    private final SpellType spellType;

    public DarkWand(SpellType spellType) {
        this(wandProperties(), spellType);
    }

    public DarkWand(Item.Properties properties, SpellType spellType) {
        super(properties);
        this.spellType = spellType;
    }

    public static Item.Properties wandProperties() {
        return new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON);
    }

    @Override
    public SpellType getSpellType() {
        return spellType;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new SoulUsingItemCapability(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        ISpell spell = IWand.getSpell(stack);
        if (spell == null) return InteractionResultHolder.m_19098_(stack);
        if (!(level instanceof ServerLevel server)) return InteractionResultHolder.m_19096_(stack);
        StartMagicEvent start = new StartMagicEvent(player, spell);
        if (MinecraftForge.EVENT_BUS.post(start) || !canCast(server, player, stack, start.getSpell())) return InteractionResultHolder.m_19100_(stack);
        spell = start.getSpell();
        if (spell instanceof EverChargeSpell || spell.castDuration(player, stack) > 0) {
            player.m_6672_(hand);
        } else {
            cast(server, player, stack, spell, true);
        }
        return InteractionResultHolder.m_19096_(stack);
    }

    private static boolean canCast(ServerLevel level, Player player, ItemStack stack, ISpell spell) {
        if (SEHelper.isOnCooldown(player, IWand.getFocus(stack))) return false;
        if (!player.m_150110_().f_35937_ && !SEHelper.getSoulsAmount(player, spell.soulCost(player, stack))) {
            player.m_5661_(Component.m_237115_("info.goety.lack_souls"), true);
            return false;
        }
        return spell.conditionsMet(level, player, WandUtil.getStats(player, spell));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return IWand.getSpell(stack) == null ? 0 : 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    /** Charging: the cast lands once castDuration ticks are held; an ever-charge spell pulses. */
    @Override
    public void m_5929_(Level level, LivingEntity caster, ItemStack stack, int remaining) {
        ISpell focusSpell = IWand.getSpell(stack);
        if (!(level instanceof ServerLevel server) || focusSpell == null) return;
        CastingMagicEvent casting = new CastingMagicEvent(caster, focusSpell);
        if (MinecraftForge.EVENT_BUS.post(casting)) {
            caster.m_5810_();
            return;
        }
        ISpell spell = casting.getSpell();
        int held = m_8105_(stack) - remaining;
        spell.useParticle(level, caster, stack);
        if (held == 0 && spell.CastingSound() != null) {
            level.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), spell.CastingSound(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        if (spell instanceof EverChargeSpell ever) {
            int since = held - ever.castUp(caster, stack), every = Math.max(1, ever.Cooldown());
            if (since < 0 || since % every != 0) return;
            boolean paid = !(caster instanceof Player player) || player.m_150110_().f_35937_
                    || SEHelper.getSoulsAmount(player, spell.soulCost(caster, stack));
            if (paid) cast(server, caster, stack, spell, false);
            if (!paid || since / every + 1 >= ever.shotsNumber()) {
                cooldown(caster, stack, spell);
                caster.m_5810_();
            }
        } else if (held >= spell.castDuration(caster, stack)) {
            cast(server, caster, stack, spell, true);
            caster.m_5810_();
        }
    }

    /** Letting go ends an ever-charge spell (its cooldown starts if it pulsed); a charging cast is dropped. */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity caster, int remaining) {
        if (level instanceof ServerLevel && IWand.getSpell(stack) instanceof EverChargeSpell ever
                && m_8105_(stack) - remaining > ever.castUp(caster, stack)) cooldown(caster, stack, ever);
    }

    private static void cast(ServerLevel level, LivingEntity caster, ItemStack stack, ISpell spell, boolean cooldown) {
        CastMagicEvent event = new CastMagicEvent(caster, spell);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        spell = event.getSpell();
        if (caster instanceof Player player && !player.m_150110_().f_35937_) SEHelper.decreaseSouls(player, spell.soulCost(caster, stack));
        spell.SpellResult(level, caster, stack, WandUtil.getStats(caster, spell));
        if (cooldown) cooldown(caster, stack, spell);
    }

    private static void cooldown(LivingEntity caster, ItemStack stack, ISpell spell) {
        if (caster instanceof Player player) SEHelper.addCooldown(player, IWand.getFocus(stack).m_41720_(), spell.spellCooldown(caster));
    }
}
