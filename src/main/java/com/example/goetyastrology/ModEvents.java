/*
 * Gathers the mod's static Forge event handlers, which Forge finds through the class annotation.
 * Many handlers return early on the client, so the bone meal, damage, drop and halo rules run on
 * the server, while the empty-swing handler runs on the client and forwards to the server by
 * packet. The halo path links several handlers: the player tick hands out Lunatical through
 * refreshLunatical, onLivingHurt scales damage by its rank, and the tooltip quotes the same
 * per-rank percentages. Drop handlers share isOwnedServant, and the HIGHEST-priority servant
 * handler cancels drops before the shard and disc handlers run.
 */
package com.example.goetyastrology;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.example.goetyastrology.astrology.CelestialConfuser;
import com.example.goetyastrology.astrology.ModDamageTypes;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.celestial.LunaticMoon;
import com.example.goetyastrology.eclipse.Eclipse;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "goety_astrology")
public class ModEvents {
    /**
     * Added on every side of the wearer's one-block box, so the aura covers an 11-block cube
     * rather than a sphere.
     */
    private static final double HALO_AURA_RADIUS = 5.0;
    /**
     * Ticks of Lunatical granted per refresh; 400 ticks is 20 seconds.
     */
    private static final int LUNATICAL_DURATION = 400;
    /**
     * Remaining ticks below which a same-rank effect is renewed; with checks once a second,
     * renewal comes after about 17 of the 20 seconds.
     */
    private static final int LUNATICAL_REFRESH_BELOW = 60;
    private static final int SELF_AMPLIFIER = 4;   // Lunatical V on the wearer
    private static final int AURA_AMPLIFIER = 1;   // Lunatical II around the wearer
    /**
     * Base falling-star shard chance per qualifying death, 3%.
     */
    private static final float SHARD_DROP_CHANCE = 0.03F;
    private static final float ECLIPSE_SHARD_DROP_CHANCE = 0.18F;
    /**
     * Added once per Looting level; with Looting III outside an Eclipse the chance is 0.03 + 0.06
     * = 0.09.
     */
    private static final float SHARD_LOOTING_BONUS = 0.02F;

    /**
     * Chance per player kill during an event, one in a thousand.
     */
    private static final float EVENT_RECORD_CHANCE = 0.001F;

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (event.getItemStack().m_150930_(Items.f_151059_)) {
            event.getToolTip().add(Component.m_237115_("info.goety_astrology.spyglass.naked_eye")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }

        // Show the stats of this mod's effects on potion tooltips.
        for (MobEffectInstance instance : PotionUtils.m_43547_(event.getItemStack())) {
            // Only the first matching effect adds lines; the break also hides any Lunatical entry
            // listed after it.
            if (instance.m_19544_() == ModEffects.HALLUCINATION_ADDICTION.get()) {
                event.getToolTip().add(Component.m_237115_("info.goety_astrology.crude_moon_sap.dizzy")
                        .m_130940_(ChatFormatting.RED));
                break;
            }
            if (instance.m_19544_() == ModEffects.LUNATICAL.get()) {
                // Amplifier 0 is rank I, so amplifier 1 shows 50% dealt and 100% taken, matching
                // the 0.25 and 0.5 per-rank factors in onLivingHurt.
                int level = instance.m_19564_() + 1;
                event.getToolTip().add(Component.m_237110_("info.goety_astrology.lunatical.damage_dealt",
                        25 * level).m_130940_(ChatFormatting.BLUE));
                event.getToolTip().add(Component.m_237110_("info.goety_astrology.lunatical.damage_taken",
                        50 * level).m_130940_(ChatFormatting.RED));
                break;
            }
        }
    }

    @SubscribeEvent
    public static void onBonemeal(BonemealEvent event) {
        Level level = event.getLevel();
        // Client calls stop here so random rolls and block placement happen only on the server.
        if (level.f_46443_) return;
        if (!event.getBlock().m_60713_(Blocks.f_50440_)) return;

        Player player = event.getEntity();
        // At night, fertilizer lands a moonflower 80% of the time; without it the moon phase
        // sets the chance.
        boolean fertilizer = event.getStack().m_150930_(ModItems.MOONFLOWER_FERTILIZER.get());
        // Planting needs both the night check and a player; fertilizer used outside these
        // conditions still reaches the scatter step below.
        if (level.m_46462_() && player != null) {
            float chance = fertilizer
                    ? FERTILIZER_MOONFLOWER_CHANCE
                    : MoonPhases.moonflowerChance(level);
            // Lunatical rank II or higher guarantees a moonflower.
            MobEffectInstance lunatical = player.m_21124_(ModEffects.LUNATICAL.get());
            // Amplifier 1 or higher counts, which includes the rank II aura the halo gives nearby
            // entities.
            boolean guaranteed = lunatical != null && lunatical.m_19564_() + 1 >= 2;
            // A zero chance from the moon phase skips the roll entirely unless the rank guarantee
            // applies.
            if (guaranteed || (chance > 0.0F && level.m_213780_().m_188501_() < chance)) {
                // Plain bone meal plants once; fertilizer rolls one to three calls, and each call
                // places at most one flower.
                for (int i = 0, n = fertilizer ? fertilizerBloomCount(level.m_213780_()) : 1; i < n; i++) {
                    plantMoonflower(level, event.getPos());
                }
            }
        }

        // Fertilizer always counts as a bone meal use and scatters foliage around the spot.
        if (fertilizer && level instanceof ServerLevel server) {
            // ALLOW marks the use as successful, so the item is consumed and vanilla growth on
            // this block is skipped.
            event.setResult(Event.Result.ALLOW);
            scatterSparseFoliage(server, event.getPos());
        }
    }

    private static final float FERTILIZER_MOONFLOWER_CHANCE = 0.8F;
    private static final float FERTILIZER_DOUBLE_CHANCE = 0.2F;
    private static final float FERTILIZER_TRIPLE_CHANCE = 0.05F;

    /** Fertilizer bloom roll: 5% triple, 20% double, otherwise single — always at least one. */
    private static int fertilizerBloomCount(RandomSource random) {
        // One roll decides: below 0.05 gives three, 0.05 up to 0.25 gives two (a 20% band),
        // everything else one.
        float roll = random.m_188501_();
        if (roll < FERTILIZER_TRIPLE_CHANCE) return 3;
        if (roll < 0.25F) return 2;
        return 1;
    }

    private static final int FERTILIZER_FOLIAGE_ATTEMPTS = 24;

    /** Scatters grass and flowers (±3 horizontal, up to ±1 vertical) onto spots above farmland. */
    private static void scatterSparseFoliage(ServerLevel level, BlockPos origin) {
        RandomSource random = level.m_213780_();
        BlockState grass = Blocks.f_50034_.m_49966_();
        for (int i = 0; i < FERTILIZER_FOLIAGE_ATTEMPTS; i++) {
            // Vertical offset is (0..2 minus 1) times 0..2, halved by integer division: -2 becomes
            // -1 and -1 becomes 0, so -1 and +1 each come up 1 time in 9 and 0 the rest.
            BlockPos target = origin.m_7494_().m_7918_(
                    random.m_188503_(7) - 3,
                    (random.m_188503_(3) - 1) * random.m_188503_(3) / 2,
                    random.m_188503_(7) - 3);
            // The block below must match the checked block and the target must be empty; failed
            // attempts still count toward the 24.
            if (!level.m_8055_(target.m_7495_()).m_60713_(Blocks.f_50440_)
                    || !level.m_8055_(target).m_60795_()) {
                continue;
            }
            // Roll 0 (1 in 6) picks one of two flowers, 1 or 2 (1 in 3) picks grass, and 3 to 5
            // place nothing.
            int roll = random.m_188503_(6);
            BlockState feature = roll == 0
                    ? (random.m_188499_() ? Blocks.f_50112_.m_49966_() : Blocks.f_50111_.m_49966_())
                    : (roll <= 2 ? grass : null);
            // The chosen state's own position check must also pass before it is placed.
            if (feature != null && feature.m_60710_(level, target)) {
                level.m_7731_(target, feature, 3);
            }
        }
    }

    private static void plantMoonflower(Level level, BlockPos origin) {
        BlockState flower = ModBlocks.MOONFLOWER.get().m_49966_();
        // Tries up to 32 spots within ±3 horizontally and -1 to +1 vertically, each raised one
        // block; the first empty spot passing the flower's position check gets it, and if none
        // pass nothing is planted.
        for (int i = 0; i < 32; i++) {
            BlockPos target = origin.m_7918_(
                    level.m_213780_().m_188503_(7) - 3,
                    level.m_213780_().m_188503_(3) - 1,
                    level.m_213780_().m_188503_(7) - 3).m_7494_();
            if (level.m_8055_(target).m_60795_() && flower.m_60710_(level, target)) {
                level.m_7731_(target, flower, 3);
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, at the end phase, on the server only.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        // HaloSkill ticks every tick; everything after the modulo runs once per 20 ticks.
        if (player instanceof ServerPlayer serverPlayer) HaloSkill.tick(serverPlayer);
        if (player.f_19797_ % 20 != 0) return;
        AstrologyCurios.enforceSingle(player);

        // The halo keeps Lunatical on its wearer and on everything within a 5-block radius.
        if (!CuriosFinder.hasCurio(player, ModItems.LUNATIC_HALO.get())) return;
        // The wearer gets amplifier 4; refreshing once a second keeps the 400-tick effect from
        // lapsing.
        refreshLunatical(player, SELF_AMPLIFIER);
        // Every other living entity in the box gets rank II, hostile or friendly, other players
        // included.
        for (LivingEntity living : player.m_9236_().m_6443_(LivingEntity.class,
                new AABB(player.m_20183_()).m_82400_(HALO_AURA_RADIUS), e -> e != player)) {
            refreshLunatical(living, AURA_AMPLIFIER);
        }
    }

    public static void refreshLunatical(LivingEntity living, int amplifier) {
        MobEffectInstance current = living.m_21124_(ModEffects.LUNATICAL.get());
        // A stronger existing effect with 60 or more ticks left is untouched, so a rank V wearer
        // inside another wearer's aura keeps rank V.
        if (current == null || current.m_19564_() < amplifier || current.m_19557_() < LUNATICAL_REFRESH_BELOW) {
            // Applied as non-ambient with particles hidden.
            living.m_7292_(new MobEffectInstance(ModEffects.LUNATICAL.get(),
                    LUNATICAL_DURATION, amplifier, false, false));
        }
    }

    // Lunatical, halo and servant damage scaling, applied before other handlers see the amount.
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        if (target.m_9236_().f_46443_) return;
        // Factors multiply in turn: a 10-point hit on a rank II target from a rank V halo wearer
        // becomes 10 × 2 × 2.25 × 1.66 = 74.7.
        float amount = event.getAmount();
        MobEffectInstance targetEffect = target.m_21124_(ModEffects.LUNATICAL.get());
        if (targetEffect != null) {
            amount *= 1.0F + 0.5F * (targetEffect.m_19564_() + 1); // victims take +50%/rank
        }
        Entity source = event.getSource().m_7639_();
        if (source instanceof LivingEntity attacker) {
            MobEffectInstance attackerEffect = attacker.m_21124_(ModEffects.LUNATICAL.get());
            // The tenth only applies when the attacker has Lunatical: a rank V wearer hit for 10
            // by a rank II attacker takes 10 × 3.5 × 1.5 × 0.1 = 5.25.
            if (attackerEffect != null) {
                amount *= 1.0F + 0.25F * (attackerEffect.m_19564_() + 1); // attackers deal +25%/rank
                if (CuriosFinder.hasCurio(target, ModItems.LUNATIC_HALO.get())) amount *= 0.1F; // halo wearers take a tenth
            }
            // Halo wearers hit Lunatical targets harder.
            if (targetEffect != null
                    && CuriosFinder.hasCurio(attacker, ModItems.LUNATIC_HALO.get())) {
                amount *= 1.66F;
            }
        }
        // While the halo skill is active, the player's direct hits deal 50% more.
        if (source instanceof Player attacker && event.getSource().m_7640_() == attacker
                && HaloSkill.isActive(attacker)) {
            // The player must be the direct source as well, so projectiles the player fired get no
            // bonus.
            amount *= 1.5F;
        }
        // Constellation servants take 25% more magical damage and 25% less physical damage.
        if (target.m_6095_().m_204039_(ModTags.STAR_SERVANT)) {
            DamageSource damageSource = event.getSource();
            // Magic is checked first, so a source carrying both tags gets the 1.25 increase.
            if (damageSource.m_269533_(ModTags.IS_MAGIC)) {
                amount *= 1.25F;
            } else if (damageSource.m_269533_(DamageTypeTags.f_268524_) || isMelee(damageSource)) {
                amount *= 0.75F;
            }
        }
        event.setAmount(amount);
    }

    /** Hits where the attacker is also the direct source, excluding the two tagged damage kinds. */
    private static boolean isMelee(DamageSource source) {
        // A source without a direct entity is never treated as melee.
        return source.m_7640_() != null && source.m_7640_() == source.m_7639_()
                && !source.m_269533_(DamageTypeTags.f_268415_)
                && !source.m_269533_(DamageTypeTags.f_268490_);
    }

    // While the halo skill is active, attacks halve the target's hurt cooldown.
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_ || !HaloSkill.isActive(player)) return;
        if (event.getTarget() instanceof LivingEntity target) {
            // Integer halving rounds down, so 1 becomes 0 and 19 becomes 9; this event fires
            // before the hit is dealt, so the current attack already meets the reduced values.
            target.f_19802_ /= 2;
            target.f_20916_ /= 2;
        }
    }

    // Empty-air swings are only seen on the client, so ask the server to fire the wave.
    @SubscribeEvent
    public static void onTyrEdgeLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        Player player = event.getEntity();
        // Returns on the server, so the packet is only ever sent from the client.
        if (!player.m_9236_().f_46443_ || !isTyrEdge(player)) return;
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.TyrEdgeEmptySwingPacket());
    }

    // Left-clicking a block with the Tyr Edge fires a wave.
    @SubscribeEvent
    public static void onTyrEdgeLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_ || !isTyrEdge(player)) return;
        // Forge posts this again when the dig stops or is aborted; only the click itself fires.
        if (event.getAction() != PlayerInteractEvent.LeftClickBlock.Action.START) return;
        // Only a server player can fire; the extra true argument is passed here and not by the
        // entity-attack handler below.
        if (player instanceof ServerPlayer serverPlayer) {
            TyrEdgeItem.tryFireWave(serverPlayer, true);
        }
    }

    // Attacking an entity with the Tyr Edge fires a wave.
    @SubscribeEvent
    public static void onTyrEdgeAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_ || !isTyrEdge(player)) return;
        if (player instanceof ServerPlayer serverPlayer) {
            TyrEdgeItem.tryFireWave(serverPlayer);
        }
    }

    // The Sealed Shard cancels the vanilla hit and deals a true cut instead, scaled by the
    // attack charge, with critical and enchantment bonuses.
    @SubscribeEvent
    public static void onShardAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_ || !player.m_21205_().m_150930_(ModItems.SEALED_SHARD.get())) return;
        if (!(event.getTarget() instanceof LivingEntity target)) return;
        // Canceling stops the vanilla attack, so only the true cut below lands.
        event.setCanceled(true);
        float charge = player.m_36403_(0.5F);
        float damage = (float) player.m_21133_(Attributes.f_22281_);
        // Scale is 0.2 + 0.8 × charge²: with 8 attack damage, charge 0.5 gives 3.2, full charge
        // gives 8, and a critical at full charge gives 12.
        damage *= 0.2F + charge * charge * 0.8F;
        float enchantBonus = EnchantmentHelper.m_44833_(player.m_21205_(), target.m_6336_()) * charge;
        if (isCriticalSwing(player, charge)) damage *= 1.5F;
        // The enchantment bonus, already scaled by charge, is added after the critical multiplier
        // and so is not boosted by it.
        damage += enchantBonus;
        player.m_36334_();
        target.f_19802_ = 0;
        target.f_20916_ = 0;
        target.m_6469_(ModDamageTypes.trueCut(player.m_9236_(), player), damage);
    }

    private static boolean isCriticalSwing(Player player, float charge) {
        // Every check must pass, and charge must exceed 0.9, so a partly charged swing is never
        // critical.
        return charge > 0.9F && player.f_19789_ > 0.0F && !player.m_20096_() && !player.m_6147_()
                && !player.m_20069_() && !player.m_21023_(MobEffects.f_19610_)
                && !player.m_20159_() && !player.m_20142_();
    }

    private static boolean isTyrEdge(Player player) {
        return player.m_21205_().m_150930_(ModItems.TYR_EDGE.get());
    }

    // Player kills feed the halo skill.
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        // The causing entity is checked, so a kill by the player's projectile also feeds the
        // skill.
        if (event.getSource().m_7639_() instanceof Player killer) {
            HaloSkill.onKill(killer);
        }
    }

    // Owned mobs of this mod's own entity types drop no loot and no experience.
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onServantDrops(LivingDropsEvent event) {
        if (isOwnedServant(event.getEntity())) {
            // Clearing and canceling at HIGHEST priority means the shard and disc handlers, which
            // do not receive canceled events, skip these deaths.
            event.getDrops().clear();
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onServantExperience(LivingExperienceDropEvent event) {
        if (isOwnedServant(event.getEntity())) {
            // Same cancellation pattern as the drops handler, applied to experience.
            event.setDroppedExperience(0);
            event.setCanceled(true);
        }
    }

    public static boolean isOwnedServant(LivingEntity entity) {
        // Unowned mobs and owned mobs of other mods' entity types both return false.
        if (!(entity instanceof Owned owned) || owned.getOwnerId() == null) return false;
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // Only the registry namespace is compared, so every entity type this mod registers
        // qualifies.
        return id != null && "goety_astrology".equals(id.m_135827_());
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        if (level.f_46443_) return;
        // Only the two listed mob types roll, and the killer need not be a player.
        if (!(entity instanceof MoonBomber) && !(entity instanceof CelestialConfuser)) return;
        if (isOwnedServant(entity)) return;

        // Falling star shard chance: higher during an Eclipse, plus a bonus per Looting level.
        boolean eclipse = Eclipse.isActive(level);
        float chance = (eclipse ? ECLIPSE_SHARD_DROP_CHANCE : SHARD_DROP_CHANCE)
                + SHARD_LOOTING_BONUS * event.getLootingLevel();
        // Rolls the dying mob's own random; with Looting III during an Eclipse the chance is 0.18
        // + 0.06 = 0.24, and enough Looting pushes it past 1 so the shard always drops.
        if (entity.m_217043_().m_188501_() >= chance) return;

        // The shard spawns half a block above the mob's position.
        event.getDrops().add(new ItemEntity(level, entity.m_20185_(), entity.m_20186_() + 0.5,
                entity.m_20189_(), new ItemStack(ModItems.FALLING_STAR_SHARD.get())));
    }

    // Player kills during an Eclipse or Lunatic Moon rarely drop that event's music disc.
    @SubscribeEvent
    public static void onEventRecordDrop(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        if (level.f_46443_ || !(event.getSource().m_7639_() instanceof Player)) return;
        Item disc;
        // Eclipse is checked first, so its disc wins when both events are active.
        if (Eclipse.isActive(level)) disc = ModItems.MUSIC_DISC_GNOSSIENNE_1.get();
        else if (LunaticMoon.isActive(level)) disc = ModItems.MUSIC_DISC_GYMNOPEDIE.get();
        else return;
        if (entity.m_217043_().m_188501_() >= EVENT_RECORD_CHANCE) return;
        event.getDrops().add(new ItemEntity(level, entity.m_20185_(), entity.m_20186_() + 0.5,
                entity.m_20189_(), new ItemStack(disc)));
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Runs on every logout, whether or not the player wore the halo.
        HaloSkill.clear(event.getEntity());
    }

    // The Ender Dragon always drops a Celestial Nectar.
    @SubscribeEvent
    public static void onDragonDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        if (!dead.m_9236_().f_46443_ && dead instanceof EnderDragon) {
            // Spawned straight into the level instead of through the drops list, so the drop
            // handlers and their cancellation never affect it.
            dead.m_9236_().m_7967_(new ItemEntity(dead.m_9236_(), dead.m_20185_(),
                    dead.m_20186_() + 0.5, dead.m_20189_(),
                    new ItemStack(ModItems.CELESTIAL_NECTAR.get())));
        }
    }
}
