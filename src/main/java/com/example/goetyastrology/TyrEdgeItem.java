package com.example.goetyastrology;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.items.capability.SoulUsingItemCapability;
import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.example.goetyastrology.astrology.AsteroidBeltSpell;
import com.example.goetyastrology.astrology.AsteroidEntity;
import com.example.goetyastrology.astrology.AstrologyKnockback;
import com.example.goetyastrology.astrology.AstrologyStats;
import com.example.goetyastrology.astrology.AstrologyTargets;
import com.example.goetyastrology.astrology.BlackHoleSpell;
import com.example.goetyastrology.astrology.IframeBreaker;
import com.example.goetyastrology.astrology.ModDamageTypes;
import com.example.goetyastrology.astrology.ModSpellTypes;
import com.example.goetyastrology.astrology.PleiadesSpell;
import com.example.goetyastrology.astrology.SpaceRiftEntity;
import com.example.goetyastrology.astrology.SwordWaveEntity;
import com.example.goetyastrology.astrology.WhiteHoleForces;
import com.example.goetyastrology.astrology.WhiteHoleSpell;
import com.example.goetyastrology.client.TyrEdgeRenderer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Týr's Edge: a sword that is also a wand with a single focus socket. The
 * socketed spell decides what a charged right-click does and which passive
 * effects run while the sword is held in the main hand.
 */
public class TyrEdgeItem extends SwordItem implements IWand {
    /** Attack damage bonus 5 (on top of the tier's), attack speed -2.4. */
    private static final int ATTACK_DAMAGE = 5;
    private static final float ATTACK_SPEED = -2.4F;
    /** Sweeping Edge is always at least this level. */
    private static final int SWEEP_LEVEL = 3;
    /** Base cooldown of the space rift, in ticks. */
    private static final int RIFT_COOLDOWN = 90;
    /** Ticks of holding needed before release fires the rift (before cast-speed scaling). */
    private static final int RIFT_FULL_CHARGE = 60;
    /**
     * This is the damage handed to each space rift.
     */
    private static final float RIFT_DAMAGE = 40.0F;
    private static final float WAVE_SPEED = 0.95F;
    /**
     * The wave spawns this many blocks ahead of the eyes, then is lowered by WAVE_DROP.
     */
    private static final double WAVE_REACH = 1.6;
    private static final double WAVE_DROP = 0.25;
    /**
     * The rift and its slash spawn this far along the normalized look.
     */
    private static final double RIFT_REACH = 1.75;
    /**
     * This is the box growth around the caster, not the pull point, used to find monsters to drag.
     */
    private static final double PULL_RANGE = 7.0;

    public TyrEdgeItem(Tier tier, Item.Properties properties) {
        super(tier, ATTACK_DAMAGE, ATTACK_SPEED, properties);
    }

    // ── Rendering ──────────────────────────────────────────────────────

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private BlockEntityWithoutLevelRenderer innerRenderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on first request and reused afterwards.
                if (innerRenderer == null) innerRenderer = new TyrEdgeRenderer();
                return innerRenderer;
            }
        });
    }

    /** Built-in Sweeping Edge: never lower than {@link #SWEEP_LEVEL}. */
    @Override
    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        int real = super.getEnchantmentLevel(stack, enchantment);
        // Only Sweeping Edge is raised. A real level of 0 reports 3, and a real level of 5 stays
        // 5.
        return enchantment == Enchantments.f_44983_ ? Math.max(real, SWEEP_LEVEL) : real;
    }

    // ── Use ──────────────────────────────────────────────────────────

    /** Charged like a bow; releasing triggers the socket's effect. */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // The value must stay far above any scaled full-charge time, because release subtracts the
        // remaining ticks from this to get the hold length.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The off hand never starts a charge. Release also requires the sword in the main hand.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResultHolder.m_19098_(stack);
        // No charge can start while the item is on cooldown.
        if (player.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19100_(stack);
        return ItemUtils.m_150959_(level, player, hand);
    }

    // ── Focus socket ─────────────────────────────────────────────────

    /** The focus socketed in this item's wand inventory, or an empty stack. */
    public static ItemStack socketedFocus(ItemStack stack) {
        // Callers never receive null. Non-wand stacks and missing foci both come back as an empty
        // stack.
        if (!(stack.m_41720_() instanceof IWand)) return ItemStack.f_41583_;
        ItemStack focus = IWand.getFocus(stack);
        return focus == null ? ItemStack.f_41583_ : focus;
    }

    /** The spell of the socketed focus, or null. */
    @Nullable
    public static ISpell socketedSpell(ItemStack stack) {
        ItemStack focus = socketedFocus(stack);
        // An empty focus or a focus item that is not a MagicFocus has no spell.
        if (focus.m_41619_() || !(focus.m_41720_() instanceof MagicFocus focusItem)) return null;
        return focusItem.getSpell();
    }

    public static boolean hasBlackHoleSocket(ItemStack stack) {
        return socketedSpell(stack) instanceof BlackHoleSpell;
    }

    @Override
    public SpellType getSpellType() {
        return ModSpellTypes.STARCALLING;
    }

    /** Goety's wand capability, which holds the focus slot. */
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new SoulUsingItemCapability(stack);
    }

    /** Sends the focus inventory to the client under "cap" along with the stack tag. */
    @Override
    public CompoundTag getShareTag(ItemStack stack) {
        // When the stack has no tag, a fresh compound is made so the focus inventory is still
        // sent.
        CompoundTag tag = stack.m_41783_() != null ? stack.m_41783_() : new CompoundTag();
        IItemHandler handler = IWand.getItemHandler(stack);
        if (handler instanceof ItemStackHandler itemHandler) tag.m_128365_("cap", itemHandler.serializeNBT());
        return tag;
    }

    @Override
    public void readShareTag(ItemStack stack, @Nullable CompoundTag tag) {
        // A null tag clears the stack's tag and leaves the focus inventory untouched.
        if (tag == null) {
            stack.m_41751_(null);
            return;
        }
        IItemHandler handler = IWand.getItemHandler(stack);
        if (handler instanceof ItemStackHandler itemHandler)
            itemHandler.deserializeNBT(tag.m_128469_("cap"));
        // The focus slot is restored before the tag is set.
        stack.m_41751_(tag);
    }

    /** Re-equip animation only when the very same stack instance changed slots. */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack before, ItemStack after, boolean slotChanged) {
        // This is false whenever the slot did not change, even for a different instance.
        return before.equals(after) && slotChanged;
    }

    /** True when the entity holds Týr's Edge with a White Hole socketed; it is
     *  not shoved by White Hole pulses. */
    public static boolean ignoresWhiteHole(LivingEntity entity) {
        // Only the main hand is checked.
        return socketedSpell(entity.m_21205_()) instanceof WhiteHoleSpell;
    }

    /** Hold to charge, release to fire; what fires depends on the socket. */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        if (!player.m_21205_().m_150930_(this) || player.m_36335_().m_41519_(this)) return;
        // This is the number of ticks the button was held. A timeLeft of 71940 gives 72000 - 71940
        // = 60, a full charge at cast-speed multiplier 1.
        int held = m_8105_(stack) - timeLeft;
        // Hold time is computed on both sides, but everything that fires runs only on the server.
        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) return;
        // The Black Hole pull ignores hold time, so any release fires it.
        if (hasBlackHoleSocket(stack)) {
            // Black Hole: pull foes in front, then slash
            firePull(serverLevel, serverPlayer, stack);
        } else if (socketedSpell(stack) instanceof WhiteHoleSpell) {
            // White Hole: a full charge fires the rift, a short one toggles the pulse field
            if (held >= fullChargeTicks(player)) fireRift(serverLevel, serverPlayer, stack);
            else toggleWhiteMode(serverLevel, serverPlayer, stack);
        } else {
            // any other socket or none: a full charge fires the rift
            if (held >= fullChargeTicks(player)) fireRift(serverLevel, serverPlayer, stack);
        }
    }

    /** Players whose White Hole pulse field is switched on. */
    private static final Set<UUID> WHITE_MODE = new HashSet<>();
    private static final double WHITE_PULSE_RADIUS = 6.0;
    private static final double WHITE_PULSE_PUSH = 1.4;
    private static final double WHITE_PULSE_LIFT = 0.5;

    private static void toggleWhiteMode(ServerLevel level, ServerPlayer player, ItemStack stack) {
        // remove returns true only if the player was already in the set, so this flips the state.
        // The id is re-added only when turning on.
        boolean on = !WHITE_MODE.remove(player.m_20148_());
        if (on) WHITE_MODE.add(player.m_20148_());
        player.m_5661_(Component.m_237115_(on
                ? "info.goety_astrology.tyr_edge.white_on" : "info.goety_astrology.tyr_edge.white_off"), true);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                on ? SoundEvents.f_11736_ : SoundEvents.f_11738_,
                SoundSource.PLAYERS, 0.8F, 1.2F);
        // Both turning the field on and turning it off put the item on a 70-tick base cooldown.
        player.m_36335_().m_41524_(stack.m_41720_(), cooldownTicks(player, 70)); // scaled by the caster's cooldown stat
    }

    /** Fires a sword wave from a Týr's Edge held in the main hand, if any. */
    public static boolean tryFireWave(ServerPlayer player) { return tryFireWave(player, false); }

    /** As above; when {@code breakFree} is set the attack charge is reset afterwards. */
    public static boolean tryFireWave(ServerPlayer player, boolean breakFree) {
        ItemStack stack = player.m_21205_();
        if (!(stack.m_41720_() instanceof TyrEdgeItem) || player.m_5833_() || !player.m_6084_()) return false;
        // The current attack strength is read before the optional reset below, so the wave uses
        // the charge the player had.
        fireWave(player.m_284548_(), player, stack, player.m_36403_(0.5F));
        if (breakFree) player.m_36334_();
        // Every fired wave costs one point of durability.
        stack.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }

    // ── Black Hole pull ──────────────────────────────────────────────
    private static final int PULL_TICKS = 12;
    private static final double PULL_FRONT = 2.2;
    private static final double SLASH_RADIUS = 4.2;
    private static final int PULL_COOLDOWN = 70;
    // Caster → remaining ticks.
    private static final Map<UUID, Integer> PULLS =
            new HashMap<>();

    private static void firePull(ServerLevel level, ServerPlayer player, ItemStack stack) {
        // This overwrites any pull already running for this caster, restarting it at PULL_TICKS.
        PULLS.put(player.m_20148_(), PULL_TICKS);
        // The cooldown starts when the pull begins. The 12 pull ticks run inside the 70-tick base
        // cooldown.
        player.m_36335_().m_41524_(stack.m_41720_(), cooldownTicks(player, PULL_COOLDOWN)); // scaled by the caster's cooldown stat
        stack.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11886_, SoundSource.PLAYERS, 0.8F, 1.8F);
    }

    public static boolean pullsActive() {
        return !PULLS.isEmpty();
    }

    public static void clearPulls() {
        PULLS.clear();
    }

    /** Every tick of an active pull: drag foes toward a point ahead of the
     *  caster; on the last tick, slash everything around that point. */
    public static void tickPull(ServerLevel level, LivingEntity caster) {
        Integer left = PULLS.get(caster.m_20148_());
        if (left == null) return;
        // A caster who dies mid-pull loses the entry without any slash.
        if (!caster.m_6084_() || left <= 0) {
            PULLS.remove(caster.m_20148_());
            return;
        }
        // The counter is decremented before the work is done. Starting from PULL_TICKS 12, foes
        // are dragged on 12 ticks and the slash lands on the 12th, when the stored value reaches
        // 0.
        PULLS.put(caster.m_20148_(), left - 1);
        // The pull point is 2.2 blocks ahead of the eyes along the normalized look, lowered by
        // 0.4.
        Vec3 centre = caster.m_146892_().m_82549_(caster.m_20154_().m_82541_().m_82490_(PULL_FRONT))
                .m_82492_(0, 0.4, 0);
        // Only Monster instances within PULL_RANGE of the caster are dragged. The slash itself
        // hits any living foe near the centre.
        for (Monster foe : level.m_45976_(
                Monster.class,
                caster.m_20191_().m_82400_(PULL_RANGE))) {
            if (!foe.m_6084_() || !AstrologyTargets.isFoe(caster, foe)) continue;
            // The distance is measured to the foe's mid-height, not its feet.
            Vec3 toward = centre.m_82546_(foe.m_20182_().m_82520_(0, foe.m_20206_() * 0.5, 0));
            if (toward.m_82556_() < 0.4) continue; // already at the point
            // Damp the current motion and steer toward the point.
            Vec3 v = foe.m_20184_().m_82490_(0.4)
                    .m_82549_(toward.m_82541_().m_82490_(0.6));
            foe.m_20256_(v);
            foe.f_19864_ = true;
        }
        level.m_8767_(ParticleTypes.f_123760_, centre.f_82479_, centre.f_82480_,
                centre.f_82481_, 5, 0.35, 0.35, 0.35, 0.04);
        if (left - 1 <= 0) {
            PULLS.remove(caster.m_20148_());
            // tickPull accepts any LivingEntity, but entries in PULLS are only created by
            // firePull, which always takes a ServerPlayer, so the cast holds. The slash uses
            // whatever stack is in the main hand now, not necessarily the one that started the
            // pull.
            slash(level, (ServerPlayer) caster, caster.m_21205_(), centre);
        }
    }

    /** The closing slash: every foe near the point is struck and knocked back,
     *  and a slash effect is spawned there. */
    private static void slash(ServerLevel level, ServerPlayer player, ItemStack stack, Vec3 centre) {
        // A charge of 1 gives full attack damage plus the full enchantment bonus.
        float damage = waveDamage(player, stack, 1.0F);
        // This is re-evaluated on the stack held at slash time. Swapping the socket during a pull
        // changes how the slash hits.
        boolean breaker = hasBlackHoleSocket(stack);
        for (LivingEntity foe : level.m_6443_(LivingEntity.class,
                new AABB(centre, centre).m_82400_(SLASH_RADIUS),
                e -> e.m_6084_() && e.m_6087_() && AstrologyTargets.isFoe(player, e))) {
            // With a Black Hole socketed the hit ignores invulnerability frames.
            if (breaker) {
                foe.f_19802_ = 0;
                IframeBreaker.hurtThrough(foe,
                        ModDamageTypes.swordWave(level, player, player), damage, false);
            } else {
                foe.m_6469_(ModDamageTypes.swordWave(level, player, player), damage);
            }
            // The knockback strength is 0.5, aimed along the player-minus-foe offset.
            foe.m_147240_(0.5, player.m_20185_() - foe.m_20185_(),
                    player.m_20189_() - foe.m_20189_());
            level.m_8767_(ParticleTypes.f_123766_, foe.m_20185_(),
                    foe.m_20186_() + foe.m_20206_() * 0.5, foe.m_20189_(), 1, 0, 0, 0, 0);
        }
        SwordWaveEntity slash = new SwordWaveEntity(ModEntityTypes.SWORD_WAVE.get(), level);
        slash.m_5602_(player);
        slash.setSlash();
        slash.m_7678_(centre.f_82479_, centre.f_82480_, centre.f_82481_,
                player.m_146908_(), player.m_146909_());
        level.m_7967_(slash);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_, SoundSource.PLAYERS, 1.4F, 1.1F);
    }

    /** Per-player tick of the socket's passive effects while the sword is held:
     *  · Asteroid Belt — keeps a ring of asteroids around the player.
     *  · Pleiades — speed and attack speed bonuses per nearby hostile monster.
     *  · White Hole — while switched on, shoves nearby foes away. */
    private static final double PLEIADES_SCAN = 12.0;
    /**
     * Stacks are capped at 8. Five monsters give +15% speed and +30% attack speed, and eight or
     * more give +24% and +48%, all applied as a total multiplier.
     */
    private static final int PLEIADES_STACKS_MAX = 8;
    private static final double PLEIADES_PER_BODY = 0.03;
    private static final double PLEIADES_PER_BODY_ATTACK = 0.06;
    /**
     * These ids must stay fixed, because applyModifier finds and removes last tick's modifier by
     * id.
     */
    private static final UUID PLEIADES_SPEED = UUID.fromString("9f2c4b7a-1d3e-4a58-b6c9-70e1f2a3d4b5");
    private static final UUID PLEIADES_ATTACK = UUID.fromString("a1b2c3d4-e5f6-4789-9a0b-1c2d3e4f5a6b");

    /**
     * This runs for the main-hand stack each tick. Moving away from Pleiades or White Hole, or the
     * blade leaving the main hand, drops their bonuses or field state.
     */
    public static void tickSocket(ServerLevel level, Player player) {
        ISpell spell = player.m_21205_().m_41720_() instanceof TyrEdgeItem ? socketedSpell(player.m_21205_()) : null;
        if (spell instanceof AsteroidBeltSpell)
            tickAsteroidBelt(level, player);
        if (spell instanceof PleiadesSpell) tickPleiades(level, player);
        else removePleiades(player); // no Pleiades socketed: drop the bonuses
        if (spell instanceof WhiteHoleSpell) tickWhiteHole(level, player);
        else WHITE_MODE.remove(player.m_20148_());
    }

    /** Forgets every player's White Hole field state. */
    public static void clearSocketState() {
        WHITE_MODE.clear();
    }

    private static final int BELT_SIZE = 6;
    private static final int BELT_LIFE = 100;
    private static final double BELT_SEARCH = 8.0;
    private static final float BELT_DAMAGE = 7.0F;

    private static void tickAsteroidBelt(ServerLevel level, Player player) {
        if (player.f_19797_ % 10 != 0) return; // only refill every 10 ticks
        // Only rocks owned by this player within 8 blocks are counted. A rock that drifted farther
        // out does not count, and a replacement spawns.
        List<AsteroidEntity> owned = level.m_6443_(AsteroidEntity.class,
                player.m_20191_().m_82400_(BELT_SEARCH), r -> r.isOwnedBy(player));
        // Only the missing rocks are spawned, indexed from the current count. With 4 owned, rocks
        // 4 and 5 spawn at 240 and 300 degrees, offset by the player's age.
        for (int i = owned.size(); i < BELT_SIZE; i++) {
            AsteroidEntity rock = new AsteroidEntity(ModEntityTypes.ASTEROID.get(), level);
            rock.configure(player, i * 60.0F + player.f_19797_, // spaced 60 degrees apart
                    BELT_DAMAGE, BELT_LIFE);
            rock.setGuardBelt(false);
            level.m_7967_(rock);
        }
    }

    private static void tickPleiades(ServerLevel level, Player player) {
        int bodies = level.m_6443_(Monster.class,
                player.m_20191_().m_82400_(PLEIADES_SCAN),
                e -> e.m_6084_() && AstrologyTargets.isFoe(player, e)).size();
        int stacks = Math.min(bodies, PLEIADES_STACKS_MAX);
        applyModifier(player, Attributes.f_22279_, PLEIADES_SPEED, "tyr_edge_pleiades_speed",
                PLEIADES_PER_BODY * stacks, stacks > 0);
        applyModifier(player, Attributes.f_22283_, PLEIADES_ATTACK, "tyr_edge_pleiades_attack",
                PLEIADES_PER_BODY_ATTACK * stacks, stacks > 0);
    }

    private static void applyModifier(Player player, Attribute attr,
                                      UUID id, String name, double amount, boolean wanted) {
        AttributeInstance inst = player.m_21051_(attr);
        // Without this attribute nothing is added or removed.
        if (inst == null) return;
        AttributeModifier existing = inst.m_22111_(id);
        // Amount changed → drop the old modifier and re-add below
        // (adding a transient modifier with a UUID already present throws).
        if (wanted && existing != null && existing.m_22218_() != amount) {
            inst.m_22120_(id);
            existing = null;
        }
        // When the modifier is wanted and the amount is unchanged, nothing happens.
        if (wanted && existing == null) inst.m_22118_(new AttributeModifier(
                id, name, amount, AttributeModifier.Operation.MULTIPLY_TOTAL));
        else if (!wanted && existing != null) inst.m_22120_(id);
    }

    private static void removePleiades(Player player) {
        applyModifier(player, Attributes.f_22279_, PLEIADES_SPEED, "tyr_edge_pleiades_speed", 0, false);
        applyModifier(player, Attributes.f_22283_, PLEIADES_ATTACK, "tyr_edge_pleiades_attack", 0, false);
    }

    private static void tickWhiteHole(ServerLevel level, Player player) {
        // Every other tick while switched on, shove foes away.
        if (!WHITE_MODE.contains(player.m_20148_()) || player.f_19797_ % 2 != 0) return;
        // Foes that hold their own White Hole socket are skipped.
        for (LivingEntity target : level.m_6443_(LivingEntity.class,
                player.m_20191_().m_82400_(WHITE_PULSE_RADIUS),
                e -> AstrologyTargets.isFoe(player, e) && !ignoresWhiteHole(e)))
            AstrologyKnockback.shoveAway(player, target, WHITE_PULSE_PUSH, WHITE_PULSE_LIFT);
        // The burst is centred one block above the player's feet.
        WhiteHoleForces.burst(level, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                WHITE_PULSE_RADIUS, WHITE_PULSE_PUSH);
    }

    private static void fireWave(ServerLevel level, ServerPlayer player, ItemStack stack, float charge) {
        Vec3 look = player.m_20154_();
        Vec3 origin = player.m_146892_().m_82549_(look.m_82490_(WAVE_REACH)).m_82492_(0, WAVE_DROP, 0);
        SwordWaveEntity wave = new SwordWaveEntity(ModEntityTypes.SWORD_WAVE.get(), level);
        wave.m_5602_(player);
        wave.m_7678_(origin.f_82479_, origin.f_82480_, origin.f_82481_, player.m_146908_(), player.m_146909_());
        // The last argument is zero inaccuracy, so the wave flies exactly along the look.
        wave.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, WAVE_SPEED, 0.0F);
        wave.setDamage(waveDamage(player, stack, charge));
        level.m_7967_(wave);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_, SoundSource.PLAYERS, 1.4F, 0.7F);
    }

    private static void fireRift(ServerLevel level, ServerPlayer player, ItemStack stack) {
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 origin = player.m_146892_().m_82549_(look.m_82490_(RIFT_REACH));
        SpaceRiftEntity rift = new SpaceRiftEntity(ModEntityTypes.SPACE_RIFT.get(), level);
        rift.configure(player, RIFT_DAMAGE);
        rift.m_7678_(origin.f_82479_, origin.f_82480_, origin.f_82481_, player.m_146908_(), player.m_146909_());
        level.m_7967_(rift);
        // The cooldown is set only after the rift has spawned.
        player.m_36335_().m_41524_(stack.m_41720_(), cooldownTicks(player, RIFT_COOLDOWN)); // scaled by the caster's cooldown stat
        stack.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11852_, SoundSource.PLAYERS, 1.2F, 0.8F);
        // A slash effect at the rift's spawn point.
        SwordWaveEntity slash = new SwordWaveEntity(ModEntityTypes.SWORD_WAVE.get(), level);
        slash.m_5602_(player);
        slash.setSlash();
        slash.m_7678_(origin.f_82479_, origin.f_82480_, origin.f_82481_, player.m_146908_(), player.m_146909_());
        level.m_7967_(slash);
    }

    /** A base cooldown scaled by the caster's cooldown multiplier. */
    private static int cooldownTicks(LivingEntity caster, int base) {
        // The multiplier's result is truncated and floored at zero. With a base of 90 and a
        // multiplier of 0.75, 67.5 becomes 67, and a negative multiplier gives 0.
        return Math.max(0, (int) (base * AstrologyStats.cooldownMultiplier(caster)));
    }

    /** Charge time for the rift, scaled by the caster's cast speed multiplier
     *  (at least one tick). */
    private static int fullChargeTicks(LivingEntity caster) {
        // The result is rounded up and never below one tick. A multiplier of 0.5 gives 30 ticks,
        // and 0.01 gives 0.6, which rounds up to 1.
        return Math.max(1, (int) Math.ceil(RIFT_FULL_CHARGE
                * AstrologyStats.castSpeedMultiplier(caster)));
    }

    /** The wielder's attack damage scaled by 0.2 + 0.8·charge², plus the
     *  stack's enchantment damage bonus scaled linearly by charge. */
    private static float waveDamage(Player player, ItemStack stack, float charge) {
        double attack = player.m_21133_(Attributes.f_22281_);
        // Damage grows with the square of charge: charge 0 gives 0.2, charge 0.5 gives 0.4, and
        // charge 1 gives 1.0 times attack damage.
        float carried = 0.2F + charge * charge * 0.8F;
        // The enchantment bonus here uses a fixed mob type, not the target's, and scales linearly
        // with charge.
        return (float) (attack * carried) + EnchantmentHelper.m_44833_(stack, MobType.f_21640_) * charge;
    }

    /**
     * With a Black Hole socketed, melee hits ignore the target's invulnerability frames.
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity target) {
        // Without a Black Hole socket, for non-living targets, or on the other listed conditions,
        // the normal attack path runs.
        if (!hasBlackHoleSocket(stack) || !(target instanceof LivingEntity living)
                || player.m_9236_().f_46443_ || player.m_5833_()) {
            return super.onLeftClickEntity(stack, player, target);
        }
        Level level = player.m_9236_();
        if (!(level instanceof ServerLevel serverLevel)) return true;

        float charge = player.m_36403_(0.5F); // attack strength, 1 when fully recharged
        // Unlike the wave, melee damage is linear in charge and uses the enchantment bonus against
        // the target's own mob type.
        float damage = (float) (player.m_21133_(Attributes.f_22281_) * charge)
                + EnchantmentHelper.m_44833_(stack, living.m_6336_()) * charge;
        living.f_19802_ = 0;
        IframeBreaker.hurtThrough(living,
                ModDamageTypes.swordWave(serverLevel, player, player), damage, false);
        living.m_147240_(0.5, player.m_20185_() - living.m_20185_(), player.m_20189_() - living.m_20189_());
        // The melee hit also costs one point of durability, which replaces the normal hit.
        stack.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
        serverLevel.m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(),
                SoundEvents.f_12313_, SoundSource.PLAYERS, 0.8F, 0.6F);
        return true; // the swing is consumed — no vanilla hit on top
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.goety_astrology.tyr_edge.info").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.goety_astrology.tyr_edge.sweep").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.goety_astrology.tyr_edge.socket").m_130940_(ChatFormatting.DARK_GRAY));
        ItemStack socketed = socketedFocus(stack);
        // The socket line appears only when a focus is present.
        if (!socketed.m_41619_()) {
            ISpell spell = socketedSpell(stack);
            // Spells with no dedicated key fall through to the generic line, which still shows the
            // focus name.
            String socketKey = spell instanceof BlackHoleSpell
                    ? "info.goety_astrology.tyr_edge.socket_black"
                    : spell instanceof AsteroidBeltSpell
                    ? "info.goety_astrology.tyr_edge.socket_asteroid"
                    : spell instanceof PleiadesSpell
                    ? "info.goety_astrology.tyr_edge.socket_pleiades"
                    : spell instanceof WhiteHoleSpell
                    ? "info.goety_astrology.tyr_edge.socket_white"
                    : "info.goety_astrology.tyr_edge.socket_line";
            tooltip.add(Component.m_237110_(socketKey, socketed.m_41786_())
                    .m_130940_(ChatFormatting.DARK_PURPLE));
        }
    }
}
