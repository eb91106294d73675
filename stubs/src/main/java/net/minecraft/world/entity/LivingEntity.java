// Stand-in for Minecraft's LivingEntity: attributes, health, absorption, effects (ticked down, their
// attribute modifiers held while active), hurt and death. hurt posts Forge's LivingAttackEvent,
// LivingHurtEvent and LivingDamageEvent; death posts LivingDeathEvent, LivingDropsEvent and
// LivingExperienceDropEvent; each tick posts LivingTickEvent.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    private float absorption;
    public boolean f_20890_;
    private int deathTime;
    /** Ticks left of the red hurt flash. */
    public int f_20916_;
    public float f_20898_;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_((EntityType<? extends LivingEntity>) type));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // --- attributes ---

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return instance.m_22135_();
    }

    // --- health ---

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float value) {
        health = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    public void m_5634_(float amount) {
        // Forge's heal first posts LivingHealEvent, whose listeners can change or cancel the
        // amount, but this stub posts nothing.
        if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }

    public float m_6103_() {
        return absorption;
    }

    public void m_7911_(float value) {
        absorption = Math.max(0.0F, value);
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    // --- effects ---

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    public boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    /** Refused when a MobEffectEvent.Applicable listener denies it; a weaker copy of a held effect changes nothing. */
    /** Whether the effect may be applied; a MobEffectEvent.Applicable listener can deny or allow it. */
    public boolean m_7301_(MobEffectInstance instance) {
        MobEffectEvent.Applicable check = new MobEffectEvent.Applicable(this, instance);
        MinecraftForge.EVENT_BUS.post(check);
        return check.getResult() != Event.Result.DENY;
    }

    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        if (!m_7301_(instance)) return false;
        // Unlike Forge, no MobEffectEvent.Added is posted when an effect goes on or is updated.
        MobEffectInstance held = activeEffects.get(instance.m_19544_());
        if (held == null) {
            activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().m_6385_(this, instance.m_19564_());
            return true;
        }
        if (!held.m_19558_(instance)) return false;
        held.m_19544_().m_6386_(this, held.m_19564_());
        held.m_19544_().m_6385_(this, held.m_19564_());
        return true;
    }

    public void m_147215_(MobEffectInstance instance, @Nullable Entity source) {
        MobEffectInstance old = activeEffects.put(instance.m_19544_(), instance);
        if (old != null) old.m_19544_().m_6386_(this, old.m_19564_());
        instance.m_19544_().m_6385_(this, instance.m_19564_());
    }

    /** Takes the effect off; a MobEffectEvent.Remove listener may keep it on. */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance held = activeEffects.get(effect);
        if (held == null || MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, held))) return false;
        activeEffects.remove(effect);
        effect.m_6386_(this, held.m_19564_());
        return true;
    }

    /** Counts every effect down; one that runs out posts MobEffectEvent.Expired and comes off. */
    private void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (instance.tickDown() || activeEffects.get(instance.m_19544_()) != instance) continue;
            MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
            activeEffects.remove(instance.m_19544_());
            instance.m_19544_().m_6386_(this, instance.m_19564_());
        }
    }

    // --- damage ---

    /**
     * While the invulnerability timer is above half of its 20 ticks, a hit lands only by what it
     * exceeds the last one.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || f_20890_ || m_21224_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (source.m_7639_() instanceof LivingEntity attacker && attacker != this) m_6703_(attacker);
        if (f_19802_ > 10) {
            if (amount <= f_20898_) return false;
            float extra = amount - f_20898_;
            f_20898_ = amount;
            actuallyHurt(source, extra);
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
        }
        // Unlike Minecraft, a hit here gives no knockback, plays no hurt sound and checks for no
        // totem before death.
        if (m_21224_()) m_6667_(source);
        return true;
    }

    private void actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) return;
        // Armour, Resistance and protection enchantments reduce nothing here, while Minecraft
        // lowers the amount by them before absorption takes its share.
        float left = Math.max(hurt.getAmount() - absorption, 0.0F);
        m_7911_(absorption - (hurt.getAmount() - left));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, left);
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0.0F) return;
        m_21153_(health - damage.getAmount());
        f_20916_ = 10;
    }

    /** Death: LivingDeathEvent, then the drops of its loot table (LivingDropsEvent) and experience (LivingExperienceDropEvent). */
    public void m_6667_(DamageSource source) {
        if (f_20890_ || m_213877_()) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        f_20890_ = true;
        if (m_9236_() instanceof ServerLevel level) {
            List<ItemEntity> drops = new ArrayList<>();
            for (ItemStack stack : LootTable.get(m_7582_()).drops(null, level.f_46441_)) {
                drops.add(new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack));
            }
            // The looting level is always 0 here, while Minecraft passes the killer's looting
            // level.
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, source.m_7639_() instanceof Player))) {
                drops.forEach(level::m_7967_);
            }
            Player killer = source.m_7639_() instanceof Player p ? p : null;
            // Experience falls at once here, and only for a killing blow by a player. Minecraft
            // drops it when the body is removed 20 ticks later, and counts any player hit in the
            // last 100 ticks.
            if (killer != null || m_6125_()) {
                LivingExperienceDropEvent xp = new LivingExperienceDropEvent(this, killer, m_213860_());
                if (!MinecraftForge.EVENT_BUS.post(xp) && xp.getDroppedExperience() > 0) {
                    ExperienceOrb.m_147082_(level, m_20182_(), xp.getDroppedExperience());
                }
            }
        }
    }

    /** Experience dropped on death. */
    public int m_213860_() {
        return 0;
    }

    /** Whether experience drops even without a player killer. */
    protected boolean m_6125_() {
        return false;
    }

    protected ResourceLocation m_7582_() {
        ResourceLocation id = EntityType.m_20613_(m_6095_());
        return new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
    }

    /**
     * No hurt or death sound is played here, while Minecraft's living entity plays the generic
     * ones.
     */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    /** A fall of the given distance: LivingFallEvent, then 1 damage per block past 3, times the multiplier. */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Jump Boost does not shorten the fall here, while Minecraft subtracts the effect's level
        // plus one first. Example: a distance of 7.5 with multiplier 1 gives ceil(4.5) = 5 damage.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        return damage > 0 && m_6469_(source, damage);
    }

    /**
     * This is always false here, while Minecraft checks the block at the entity's feet against the
     * climbable tag.
     */
    public boolean m_6147_() {
        return false;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return m_6095_().m_20680_();
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_() * 0.85F;
    }

    @Override
    public float m_20192_() {
        return m_6431_(Pose.STANDING, m_6972_(Pose.STANDING));
    }

    // --- tick and save ---

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        f_20884_ = f_20883_;
        super.m_8119_();
        // A body at no health lies for its death time, then goes.
        if (m_21224_() && ++deathTime >= 20 && !m_9236_().f_46443_) m_142687_(RemovalReason.KILLED);
        if (f_19802_ > 0) --f_19802_;
        if (f_20916_ > 0) --f_20916_;
        tickEffects();
        tickItemUse();
        m_6478_(MoverType.SELF, m_20184_());
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only health and absorption are saved here, while Minecraft also saves active effects,
        // attributes, and hurt and death times.
        tag.m_128350_("Health", health);
        tag.m_128350_("AbsorptionAmount", absorption);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Health is loaded as stored, without the clamp to maximum health that Minecraft's load
        // applies through setHealth.
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
        absorption = tag.m_128457_("AbsorptionAmount");
    }

    // --- equipment and item use ---

    /** The creature group, which enchantment damage bonuses read. */
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Item> lastEquipped = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> equippedModifiers = new EnumMap<>(EquipmentSlot.class);
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(slotOf(hand));
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(slotOf(hand), stack);
    }

    /** Tells watching clients an item broke (their particles and sound); there are no clients here. */
    public void m_21166_(EquipmentSlot slot) {
    }

    public void m_21190_(InteractionHand hand) {
        m_21166_(slotOf(hand));
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        f_20935_ = stack;
        // No LivingEntityUseItemEvent.Start is posted here, so no listener can change the duration
        // or stop the use as in Forge.
        f_20936_ = stack.m_41779_();
        usedHand = hand;
    }

    public boolean m_6117_() {
        return !f_20935_.m_41619_();
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public ItemStack m_21211_() {
        return f_20935_;
    }

    public int m_21212_() {
        return f_20936_;
    }

    /** Letting go of the use button: the item hears how many ticks were left. */
    public void m_21253_() {
        if (!f_20935_.m_41619_()) f_20935_.m_41674_(m_9236_(), this, f_20936_);
        m_5810_();
    }

    public void m_5810_() {
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }

    /** The held item ticks while in use and finishes when its time runs out; worn items' attribute modifiers follow what is equipped. */
    private void tickItemUse() {
        if (m_6117_()) {
            if (m_21120_(usedHand) != f_20935_) {
                m_5810_();
            } else {
                // Forge posts the LivingEntityUseItemEvent Tick and Finish events around these
                // steps, and this stub posts neither.
                f_20935_.m_41720_().m_5929_(m_9236_(), this, f_20935_, f_20936_);
                if (m_6117_() && --f_20936_ == 0 && !m_9236_().f_46443_) {
                    ItemStack result = f_20935_.m_41671_(m_9236_(), this);
                    if (result != f_20935_) m_21008_(usedHand, result);
                    m_5810_();
                }
            }
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = m_6844_(slot);
            // Only the item is compared, so a different stack of the same item keeps the old
            // modifiers. Minecraft compares whole stacks, and Forge posts
            // LivingEquipmentChangeEvent on each change.
            if (lastEquipped.get(slot) == now.m_41720_()) continue;
            lastEquipped.put(slot, now.m_41720_());
            Multimap<Attribute, AttributeModifier> old = equippedModifiers.remove(slot);
            if (old != null) old.forEach((a, m) -> { AttributeInstance i = m_21051_(a); if (i != null) i.m_22120_(m.m_22209_()); });
            Multimap<Attribute, AttributeModifier> add = now.m_41638_(slot);
            equippedModifiers.put(slot, add);
            add.forEach((a, m) -> { AttributeInstance i = m_21051_(a); if (i != null && i.m_22111_(m.m_22209_()) == null) i.m_22118_(m); });
        }
    }

    // --- last attacker and last victim, sight, random, body and head yaw (added for the mob layer) ---

    @Nullable
    private LivingEntity lastHurtByMob;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtByMobTimestamp;
    private int lastHurtMobTimestamp;
    public float f_20883_;
    /** Body yaw at the start of the tick, for drawing between ticks. */
    public float f_20884_;
    public float f_20885_;

    /** Forgotten once dead or 100 ticks old. */
    @Nullable
    public LivingEntity m_21188_() {
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    public void m_6703_(@Nullable LivingEntity attacker) {
        lastHurtByMob = attacker;
        lastHurtByMobTimestamp = f_19797_;
    }

    @Nullable
    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public int m_21215_() {
        return lastHurtMobTimestamp;
    }

    public void m_21335_(@Nullable Entity victim) {
        lastHurtMob = victim instanceof LivingEntity living ? living : null;
        lastHurtMobTimestamp = f_19797_;
    }

    /** Eye to eye within 128 blocks, no motion-stopping block between. */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        net.minecraft.world.phys.Vec3 from = m_146892_(), to = other.m_146892_();
        if (to.m_82554_(from) > 128.0D) return false;
        return m_9236_().m_45547_(new net.minecraft.world.level.ClipContext(from, to, net.minecraft.world.level.ClipContext.Block.COLLIDER,
                net.minecraft.world.level.ClipContext.Fluid.NONE, this)).m_6662_() == net.minecraft.world.phys.HitResult.Type.MISS;
    }

    /** Knockback away from the direction (x, z) points to, less knockback resistance, as the game does it. */
    public void m_147240_(double strength, double x, double z) {
        // No LivingKnockBackEvent is posted here, unlike Forge, whose listeners can change or
        // cancel the push.
        strength *= 1.0D - m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_);
        if (strength <= 0.0D || x * x + z * z < 1.0E-5D) return;
        f_19864_ = true;
        net.minecraft.world.phys.Vec3 motion = m_20184_();
        net.minecraft.world.phys.Vec3 push = new net.minecraft.world.phys.Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2.0D - push.f_82479_,
                m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_,
                motion.f_82481_ / 2.0D - push.f_82481_);
    }

    public net.minecraft.util.RandomSource m_217043_() {
        return f_19796_;
    }
}
