/*
 * Runs the Taisui armour set and its charge effects on the Forge event bus. On each server tick,
 * it syncs a player's attribute modifiers, regeneration, warded effects and debuff halving with
 * the pieces they wear and with whether they face the level's current Taisui direction. All
 * incoming damage passes through one high-priority hurt handler. That handler applies, in order,
 * the attacker's vigor charge, the victim's hide charge, any backlash, per-piece resistance by
 * damage kind and the full-set facing rule. Spending the last remaining charge starts or stacks
 * backlash. The only shared mutable state is the static map of chestplate-halved effects per
 * player UUID: the tick handler fills and drains it, and the logout and server-stop handlers prune
 * it.
 */
package com.example.goetyastrology.taisui;

import com.Polarice3.Goety.init.ModAttributes;
import com.example.goetyastrology.ModEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Every handler is a static method found through this annotation, so the only state kept between
 * calls is the static HALVED map.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public class TaisuiEvents {

    /** +60% damage dealt while {@link ModEffects#TAISUI_VIGOR} is up (one hit). */
    static final float VIGOR_BONUS = 0.60F;
    /** −50% incoming damage while {@link ModEffects#TAISUI_HIDE} is up (one hit). */
    static final float HIDE_REDUCTION = 0.50F;
    /** Each backlash level adds this much to every hit taken during backlash. */
    static final float BACKLASH_PER_LEVEL = 0.25F;
    /** Backlash length per spent charge; added onto any backlash still running. */
    static final int BACKLASH_DURATION = 24000;   // ticks

    // ---- Full-set armour bonuses ------------------------------------------------

    private static final UUID ARMOR_UUID =
            UUID.fromString("2f7d1a40-6b93-4c58-9e21-7a3c5d8e0b41");
    /**
     * Each bonus and penalty has its own fixed UUID, which lets applyModifier find and remove
     * exactly the modifier it added without touching others on the same attribute.
     */
    private static final UUID TOUGHNESS_UUID =
            UUID.fromString("3a8e2b51-7ca4-4d69-af32-8b4d6e9f1c52");
    private static final UUID KNOCKBACK_UUID =
            UUID.fromString("4b9f3c62-8db5-4e7a-b043-9c5e7f0a2d63");
    private static final UUID SOUL_DISCOUNT_UUID =
            UUID.fromString("5c1a4d73-9ec6-4f8b-b154-ad6f80b3e074");
    /** +4% soul discount per worn piece (full set = +16%), via Goety's
     *  {@code soul_discount} attribute (ModAttributes.SOUL_DISCOUNT). */
    static final double SOUL_DISCOUNT_PER_PIECE = 0.04D;

    /** Per-piece resistance, indexed by {@link #damageKind}. */
    static final float[] HELMET_RESIST = {0.12F, 0.30F, 0.30F};
    /**
     * Full-set sums are 0.80 for kind 0 and 2.0 for kinds 1 and 2. pieceResistance caps the total
     * at 1, so a full set takes no damage of those two kinds, and chest plus legs alone (1.40)
     * already reaches the cap.
     */
    static final float[] CHEST_RESIST  = {0.32F, 0.80F, 0.80F};
    static final float[] LEGS_RESIST   = {0.24F, 0.60F, 0.60F};
    static final float[] BOOTS_RESIST  = {0.12F, 0.30F, 0.30F};

    /** Full-set armor, toughness and knockback resistance while not facing Taisui. */
    static final double SET_ARMOR = 20.0D;
    static final double SET_TOUGHNESS = 12.0D;
    static final double SET_KNOCKBACK = 0.4D;

    /** Share of incoming damage removed while wearing the full set and not facing Taisui. */
    static final float SET_RESISTANCE = 0.45F;

    /** Full-set bonuses while facing Taisui: move speed, attack damage and attack speed. */
    private static final UUID MOVE_UUID =
            UUID.fromString("6d2b5e84-af07-4a9c-8265-be7091c4f185");
    private static final UUID DAMAGE_UUID =
            UUID.fromString("7e3c6f95-b018-4bad-9376-cf81a2d50296");
    private static final UUID ATTACK_SPEED_UUID =
            UUID.fromString("8f4d70a6-c129-4cbe-a487-d092b3e613a7");
    static final double SET_MOVE_SPEED = 0.25D;     // multiply_total: +25% move speed
    static final double SET_ATTACK_DAMAGE = 0.35D;  // multiply_total: +35% attack damage
    static final double SET_ATTACK_SPEED = 0.40D;   // multiply_total: +40% attack speed
    static final float REGEN_AMOUNT = 2.0F;         // heal one heart …
    static final int REGEN_INTERVAL = 10;           // … every 10 ticks while facing

    /** The price of facing Taisui: −50% armor and toughness, and incoming damage
     *  multiplied by (1 + FACING_DAMAGE_TAKEN). */
    private static final UUID ARMOR_PENALTY_UUID =
            UUID.fromString("9a5e81b7-d23a-4dcf-b598-e1a3c4f72418");
    private static final UUID TOUGHNESS_PENALTY_UUID =
            UUID.fromString("ab6f92c8-e34b-4ed0-c6a9-f2b4d5081529");
    /**
     * As MULTIPLY_TOTAL modifiers, -0.5 halves the attribute. While facing, the SET_ARMOR and
     * SET_TOUGHNESS additions are removed in the same tick, so only the remaining armor and
     * toughness are halved.
     */
    static final double FACING_ARMOR_PENALTY = -0.5D;
    static final double FACING_TOUGHNESS_PENALTY = -0.5D;
    /**
     * The multiplier is 1 + 5 = 6, so a hit reduced to 2 by piece resistance lands as 12 while
     * facing.
     */
    static final float FACING_DAMAGE_TAKEN = 5.0F;

    /** Harmful effects whose duration the chestplate halved, per player, so it can be restored. */
    private static final Map<UUID, Set<MobEffect>> HALVED = new HashMap<>();

    /**
     * Calls current once per server level tick at END with the result unused, so that call runs
     * every tick whether or not anyone wears the set.
     */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.side != LogicalSide.SERVER || event.phase != TickEvent.Phase.END) {
            return;
        }
        if (event.level instanceof ServerLevel level) {
            TaisuiDirectionData.get(level).current(level);
        }
    }

    /**
     * Modifiers are set to match the current flags rather than stacked, so removing a piece or
     * turning away undoes the matching bonuses on the next tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side != LogicalSide.SERVER || event.phase != TickEvent.Phase.END) {
            return;
        }
        Player player = event.player;
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        boolean full = wearsFullSet(player);
        // The short circuit skips the direction lookup without a full set. facing and notFacing
        // are never both true, so the defensive and offensive groups swap whenever the player
        // turns.
        boolean facing = full && facingTaisui(player, level);
        // Not facing: the full set protects with extra armor, toughness and knockback resistance.
        boolean notFacing = full && !facing;
        applyModifier(player, Attributes.f_22284_, ARMOR_UUID, "taisui_set_armor", SET_ARMOR, notFacing);
        applyModifier(player, Attributes.f_22285_, TOUGHNESS_UUID, "taisui_set_toughness", SET_TOUGHNESS, notFacing);
        applyModifier(player, Attributes.f_22278_, KNOCKBACK_UUID, "taisui_set_knockback", SET_KNOCKBACK, notFacing);
        // Facing: offensive bonuses, paid for with half the armor and toughness.
        applyModifier(player, Attributes.f_22279_, MOVE_UUID, "taisui_set_move",
                SET_MOVE_SPEED, facing, AttributeModifier.Operation.MULTIPLY_TOTAL);
        applyModifier(player, Attributes.f_22281_, DAMAGE_UUID, "taisui_set_damage",
                SET_ATTACK_DAMAGE, facing, AttributeModifier.Operation.MULTIPLY_TOTAL);
        applyModifier(player, Attributes.f_22283_, ATTACK_SPEED_UUID, "taisui_set_attack_speed",
                SET_ATTACK_SPEED, facing, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // The penalties share the facing flag with the offensive bonuses, so those bonuses never
        // appear without their price.
        applyModifier(player, Attributes.f_22284_, ARMOR_PENALTY_UUID, "taisui_set_armor_penalty",
                FACING_ARMOR_PENALTY, facing, AttributeModifier.Operation.MULTIPLY_TOTAL);
        applyModifier(player, Attributes.f_22285_, TOUGHNESS_PENALTY_UUID, "taisui_set_toughness_penalty",
                FACING_TOUGHNESS_PENALTY, facing, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // Facing: regenerate while hurt.
        if (facing && player.f_19797_ % REGEN_INTERVAL == 0 && player.m_21223_() < player.m_21233_()) {
            // With REGEN_INTERVAL at 10, this heals 2 health on every tenth tick of the player's
            // counter. The health check skips players already at full health.
            player.m_5634_(REGEN_AMOUNT);
        }
        // Runs whether or not the set is complete, since the discount scales with each piece.
        applySoulDiscount(player);
        // The helmet clears its warded effect.
        if (wears(player, EquipmentSlot.HEAD) && player.m_21023_(MobEffects.f_19614_)) {
            // Clearing here covers an effect already present when the piece went on;
            // onEffectApplicable stops new applications.
            player.m_21195_(MobEffects.f_19614_);
        }
        // The boots clear theirs.
        if (wears(player, EquipmentSlot.FEET) && player.m_21023_(MobEffects.f_19597_)) {
            player.m_21195_(MobEffects.f_19597_);
        }
        // Runs after the warded effects are cleared, so they are not recorded as halved while the
        // helmet or boots are worn.
        halveDebuffs(player);
    }

    /** Refuses the helmet's and the boots' warded effects before they are applied. */
    @SubscribeEvent
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        // DENY makes Forge refuse the effect. Entities that are not players keep the default
        // result.
        MobEffect effect = event.getEffectInstance().m_19544_();
        if (effect == MobEffects.f_19614_ && wears(player, EquipmentSlot.HEAD)) {
            event.setResult(Event.Result.DENY);
        } else if (effect == MobEffects.f_19597_ && wears(player, EquipmentSlot.FEET)) {
            event.setResult(Event.Result.DENY);
        }
    }

    /**
     * Halves each harmful effect type once while the chestplate is worn and doubles it back when
     * the chestplate comes off. HALVED records which types were already cut. For example, a
     * 600-tick debuff becomes 300; if 100 ticks remain when the chestplate is removed, it is
     * restored to 200.
     */
    private static void halveDebuffs(Player player) {
        // Creates an entry for every ticking player, even one who never wore the chestplate;
        // logout drops the entry again if it is empty.
        Set<MobEffect> halved = HALVED.computeIfAbsent(player.m_20148_(), uuid -> new HashSet<>());
        if (wears(player, EquipmentSlot.CHEST)) {
            // Snapshot first — the live collection must not be mutated mid-iteration.
            List<MobEffectInstance> toHalve = null;
            for (MobEffectInstance instance : player.m_21220_()) {
                // add returns false for a type already halved, so a fresh application of that type
                // is not halved again until it lapses and removeIf forgets it.
                if (instance.m_19544_().m_19483_() == MobEffectCategory.HARMFUL && halved.add(instance.m_19544_())) {
                    if (toHalve == null) {
                        toHalve = new ArrayList<>();
                    }
                    toHalve.add(instance);
                }
            }
            if (toHalve != null) {
                for (MobEffectInstance instance : toHalve) {
                    // Re-adding the scaled instance changes the player's active effects, which is
                    // why this loop runs over the snapshot and not the live collection.
                    player.m_147215_(scaled(instance, 0.5D), null);
                }
            }
        } else if (!halved.isEmpty()) {
            // Only effects still present are doubled; ones that ended while halved are skipped,
            // and the set is cleared either way.
            for (MobEffect effect : halved) {
                MobEffectInstance current = player.m_21124_(effect);
                if (current != null) {
                    player.m_147215_(scaled(current, 2.0D), null);
                }
            }
            halved.clear();
        }
        // Vanished debuffs no longer need the one-shot memory.
        halved.removeIf(effect -> !player.m_21023_(effect));
    }

    /**
     * Copies the effect type, amplifier and the remaining three flags, and changes only the
     * duration. Positive durations are scaled and kept at least 1 (7 × 0.5 gives 3, 1 × 0.5 gives
     * 1); zero or negative durations pass through unchanged. A double-to-int cast saturates, so
     * doubling a huge duration stops at Integer.MAX_VALUE instead of wrapping.
     */
    private static MobEffectInstance scaled(MobEffectInstance source, double factor) {
        int duration = source.m_19557_();
        if (duration > 0) {
            duration = Math.max(1, (int) (duration * factor));
        }
        return new MobEffectInstance(source.m_19544_(), duration, source.m_19564_(),
                source.m_19571_(), source.m_19572_(), source.m_19575_());
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Returning null deletes the entry. A non-empty set is kept so the doubling can still run
        // when the same UUID returns without the chestplate.
        HALVED.computeIfPresent(event.getEntity().m_20148_(), (uuid, halved) -> halved.isEmpty() ? null : halved);
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // The static map would otherwise outlive a server stopped within the same process.
        HALVED.clear();
    }

    // ---- incoming damage: resistance + backlash ---------------------------------

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        // Vigor writes the event amount before it is read into amount, so the later factors
        // multiply the boosted value. For example, a 10-point kind-0 hit on a full-set player with
        // no charges becomes 10 × 0.20 × 0.55 = 1.1 when not facing, or 10 × 0.20 × 6 = 12 when
        // facing.
        LivingEntity hurt = event.getEntity();
        // Damage changes and charge spending happen only on the server side.
        if (hurt.m_9236_().f_46443_) {
            return;
        }
        // Vigor empowers the attacker's blow; hide — and its payment — belongs to the victim.
        if (event.getSource().m_7639_() instanceof LivingEntity source
                && source.m_21023_(ModEffects.TAISUI_VIGOR.get())) {
            // Works for any living attacker against any victim, not just players. The charge is
            // removed, so one charge covers one hit.
            event.setAmount(event.getAmount() * (1.0F + VIGOR_BONUS));
            source.m_21195_(ModEffects.TAISUI_VIGOR.get());
            onChargeSpent(source);
        }
        float amount = event.getAmount();
        if (hurt.m_21023_(ModEffects.TAISUI_HIDE.get())) {
            amount *= 1.0F - HIDE_REDUCTION;
            hurt.m_21195_(ModEffects.TAISUI_HIDE.get());
            // Hide is removed before onChargeSpent runs, so that call only checks whether vigor
            // remains.
            onChargeSpent(hurt);
        }
        MobEffectInstance backlash = hurt.m_21124_(ModEffects.TAISUI_BACKLASH.get());
        if (backlash != null) {
            // Amplifier 0 gives ×1.25 and amplifier 2 gives ×1.75.
            amount *= 1.0F + BACKLASH_PER_LEVEL * (backlash.m_19564_() + 1);
        }
        // Other living targets get only the charge and backlash factors.
        if (hurt instanceof Player player && player.m_9236_() instanceof ServerLevel level) {
            // Per-piece resistance by damage kind first, then the full set's facing rule.
            amount *= 1.0F - pieceResistance(player, event.getSource());
            if (wearsFullSet(player)) {
                if (facingTaisui(player, level)) {
                    amount *= 1.0F + FACING_DAMAGE_TAKEN;
                } else {
                    amount *= 1.0F - SET_RESISTANCE;
                }
            }
        }
        event.setAmount(amount);
    }

    /** Resistance summed over the worn pieces for the source's damage kind, capped at 1. */
    private static float pieceResistance(Player player, DamageSource source) {
        // With kind -1, untagged damage keeps its full amount.
        int kind = damageKind(source);
        if (kind < 0) {
            return 0.0F;
        }
        float total = 0.0F;
        if (wears(player, EquipmentSlot.HEAD)) {
            total += HELMET_RESIST[kind];
        }
        if (wears(player, EquipmentSlot.CHEST)) {
            total += CHEST_RESIST[kind];
        }
        if (wears(player, EquipmentSlot.LEGS)) {
            total += LEGS_RESIST[kind];
        }
        if (wears(player, EquipmentSlot.FEET)) {
            total += BOOTS_RESIST[kind];
        }
        return Math.min(1.0F, total);
    }

    /** Index into the resistance tables, or -1 when no piece resists this damage. */
    private static int damageKind(DamageSource source) {
        // Tags are checked from index 2 down, so a source carrying several tags uses the first
        // match; indexes 1 and 2 hold equal values in every table.
        if (source.m_269533_(DamageTypeTags.f_268415_)) {
            return 2;
        }
        if (source.m_269533_(DamageTypeTags.f_268745_)) {
            return 1;
        }
        if (source.m_269533_(DamageTypeTags.f_268731_)) {
            return 0;
        }
        return -1;
    }

    /**
     * Runs after the spent charge was removed, and adds backlash only once neither charge remains,
     * for the attacker and the victim alike. Duration stacks onto what is left and the amplifier
     * rises: a first spend gives 24000 ticks at amplifier 0, and a second spend with 5000 ticks
     * left gives 29000 at amplifier 1.
     */
    private static void onChargeSpent(LivingEntity living) {
        if (living.m_21023_(ModEffects.TAISUI_VIGOR.get())
                || living.m_21023_(ModEffects.TAISUI_HIDE.get())) {
            return; // Backlash only lands once every charge is spent.
        }
        MobEffectInstance existing = living.m_21124_(ModEffects.TAISUI_BACKLASH.get());
        int duration = BACKLASH_DURATION;
        int level = 0;
        if (existing != null) {
            duration += existing.m_19557_();
            level = existing.m_19564_() + 1;
        }
        living.m_7292_(new MobEffectInstance(ModEffects.TAISUI_BACKLASH.get(), duration, level,
                false, true, true));
        if (living instanceof Player player) {
            // Only players get the translated notice; other entities gain backlash silently.
            player.m_5661_(Component.m_237115_("info.goety_astrology.taisui_flesh.spent"), true);
        }
    }

    // ---- worn-set helpers ------------------------------------------------------

    private static boolean wearsFullSet(Player player) {
        // Each of the four slots must hold a TaisuiArmorItem. wears checks only the item's class,
        // not which piece sits in which slot.
        return wears(player, EquipmentSlot.HEAD) && wears(player, EquipmentSlot.CHEST)
                && wears(player, EquipmentSlot.LEGS) && wears(player, EquipmentSlot.FEET);
    }

    private static boolean wears(Player player, EquipmentSlot slot) {
        return player.m_6844_(slot).m_41720_() instanceof TaisuiArmorItem;
    }

    /** True while the wearer is turned toward Taisui's current direction. */
    private static boolean facingTaisui(Player player, ServerLevel level) {
        // Requires exact equality with the level's current direction, queried again on every call;
        // any other direction counts as not facing.
        Direction facing = TaisuiDirectionData.get(level).current(level);
        return player.m_6350_() == facing;
    }

    /** Keeps the soul discount modifier in line with the number of worn pieces. */
    private static void applySoulDiscount(Player player) {
        // Unlike applyModifier, this replaces a present modifier whose amount differs, so the
        // discount follows each piece put on or taken off. Three pieces give 0.12; none removes
        // the modifier and adds nothing back. The exact comparison is stable because desired comes
        // from the same multiplication every tick.
        AttributeInstance attribute = player.m_21051_(ModAttributes.SOUL_DISCOUNT.get());
        if (attribute == null) {
            return;
        }
        int pieces = 0;
        for (EquipmentSlot slot : new EquipmentSlot[] {
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            if (wears(player, slot)) {
                pieces++;
            }
        }
        double desired = pieces * SOUL_DISCOUNT_PER_PIECE;
        AttributeModifier present = attribute.m_22111_(SOUL_DISCOUNT_UUID);
        if (present != null && present.m_22218_() == desired) {
            return;
        }
        if (present != null) {
            attribute.m_22120_(SOUL_DISCOUNT_UUID);
        }
        if (desired > 0.0D) {
            attribute.m_22118_(new AttributeModifier(SOUL_DISCOUNT_UUID, "taisui_soul_discount",
                    desired, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * ADDITION overload used for the flat full-set bonuses.
     */
    private static void applyModifier(Player player, Attribute attribute, UUID id, String name,
            double amount, boolean wanted) {
        applyModifier(player, attribute, id, name, amount, wanted, AttributeModifier.Operation.ADDITION);
    }

    /**
     * Matches by UUID only, so a present modifier stays as it is even if its amount or operation
     * differs. A call adds the modifier when wanted and absent, removes it when unwanted and
     * present, and otherwise does nothing. A missing attribute instance is skipped.
     */
    private static void applyModifier(Player player, Attribute attribute, UUID id, String name,
            double amount, boolean wanted, AttributeModifier.Operation operation) {
        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) {
            return;
        }
        AttributeModifier present = instance.m_22111_(id);
        if (wanted && present == null) {
            instance.m_22118_(new AttributeModifier(id, name, amount, operation));
        } else if (!wanted && present != null) {
            instance.m_22120_(id);
        }
    }
}
