// Stand-in for Minecraft's Player: a living entity whose tick posts Forge's PlayerTickEvent, with a game
// mode and chat messages it was shown.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    private int attackStrengthTicker = 100;
    /** Every message shown to this player, newest last, for whoever reads the screen. */
    public final List<Component> shownMessages = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D)
                .m_22266_(Attributes.f_22283_);
    }

    public void m_5661_(Component message, boolean actionBar) {
        shownMessages.add(message);
    }

    public abstract boolean m_5833_();

    public abstract boolean m_7500_();

    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrower) {
        return m_36176_(stack, includeThrower);
    }

    /** Throws the stack out in front of the player as an item entity; nothing for an empty stack. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        drop.m_32010_(40);
        drop.m_20256_(m_20154_().m_82490_(0.3D));
        m_9236_().m_7967_(drop);
        return drop;
    }

    /**
     * Right-clicks an entity: the entity answers first; if it takes no action, the held item is used on a
     * living target. A creative player keeps the count.
     */
    public net.minecraft.world.InteractionResult m_36157_(Entity entity, net.minecraft.world.InteractionHand hand) {
        if (m_5833_()) return net.minecraft.world.InteractionResult.PASS;
        ItemStack stack = m_21120_(hand);
        ItemStack copy = stack.m_41777_();
        net.minecraft.world.InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_()) {
            if (m_150110_().f_35937_ && stack == m_21120_(hand) && stack.m_41613_() < copy.m_41613_()) stack.m_41764_(copy.m_41613_());
            return result;
        }
        if (stack.m_41619_() || !(entity instanceof LivingEntity living)) return net.minecraft.world.InteractionResult.PASS;
        if (m_150110_().f_35937_) stack = copy;
        result = stack.m_41720_().m_6880_(stack, this, living, hand);
        if (!result.m_19077_()) return net.minecraft.world.InteractionResult.PASS;
        if (stack.m_41619_() && !m_150110_().f_35937_) m_21008_(hand, ItemStack.f_41583_);
        return result;
    }

    /**
     * Attacks with the held item: AttackEntityEvent and the held item's onLeftClickEntity (either may stop it), then
     * a player-attack hit for the attack damage, scaled by the charge.
     */
    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack held = m_21205_();
        if (!held.m_41619_() && held.m_41720_().onLeftClickEntity(held, this, target)) return;
        float damage = (float) m_21133_(Attributes.f_22281_) * (0.2F + m_36403_(0.5F) * m_36403_(0.5F) * 0.8F);
        m_36334_();
        target.m_6469_(m_9236_().m_269111_().m_269075_(this), damage);
    }

    /** How far the attack has recharged since the last swing, 0 to 1. */
    public float m_36403_(float partialTick) {
        float delay = (float) (20.0D / m_21133_(Attributes.f_22283_));
        return Math.min(1.0F, (attackStrengthTicker + partialTick) / delay);
    }

    public void m_36334_() {
        attackStrengthTicker = 0;
    }

    @Override
    public void m_8119_() {
        ++attackStrengthTicker;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    // --- inventory, abilities and item cooldowns ---

    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns(() -> f_19797_);

    public Inventory m_150109_() {
        return inventory;
    }

    /** The game mode decides: creative players build instantly, are invulnerable and may fly. */
    public Abilities m_150110_() {
        abilities.f_35937_ = abilities.f_35934_ = abilities.f_35936_ = m_7500_();
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public net.minecraft.sounds.SoundSource m_5720_() {
        return net.minecraft.sounds.SoundSource.PLAYERS;
    }

    /** Hands and armour live in the inventory: the selected hotbar slot, the off-hand slot, the armour slots. */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    // --- open menu (block layer): the menu of the screen the player has open, null for none ---

    @Nullable
    public net.minecraft.world.inventory.AbstractContainerMenu f_36096_;

    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }
}
