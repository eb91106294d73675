// Stand-in for Minecraft's Entity: type, level, position, motion (moved by move(), landing on blocks below), box,
// rotation, tick count, invulnerability timer, synced data, persistent data, NBT save and load, removal.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    private final EntityType<?> type;
    private Level level;
    private int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private float yRot, xRot;
    private int remainingFireTicks;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public boolean f_19794_;
    public boolean f_19811_;
    public boolean f_19812_;
    public boolean f_19863_;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean invisible;
    private boolean sprinting;
    private boolean onGround;
    /** Set when the last move was stopped vertically. */
    public boolean f_19862_;
    /** Set when the server must send this entity's motion to clients. */
    public boolean f_19864_;
    public int f_19797_;
    public int f_19802_;
    public float f_19859_;
    /** The position at the start of this tick. */
    public double f_19854_, f_19855_, f_19856_;
    public float f_19860_;
    public float f_19789_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    /** The volume category of this entity's sounds. */
    public net.minecraft.sounds.SoundSource m_5720_() {
        return net.minecraft.sounds.SoundSource.NEUTRAL;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    public float m_20206_() {
        return type.height();
    }

    public float m_20205_() {
        return type.width();
    }

    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    public double m_20188_() {
        return position.f_82480_ + m_20192_();
    }

    public Vec3 m_146892_() {
        return new Vec3(position.f_82479_, m_20188_(), position.f_82481_);
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        onGround = level != null && level.m_8055_(BlockPos.m_274561_(x, y - 0.01D, z)).blocksMotion();
        double w = m_20205_() / 2.0D;
        bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public double m_20238_(Vec3 pos) {
        return position.m_82557_(pos);
    }

    public int m_146904_() {
        return (int) Math.floor(m_20186_());
    }

    /** Turns to face the point from the given anchor. */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 d = target.m_82546_(anchor.m_90377_(this));
        m_146922_((float) (Math.atan2(d.f_82481_, d.f_82479_) * (180.0D / Math.PI)) - 90.0F);
        m_146926_((float) -(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_)) * (180.0D / Math.PI)));
    }

    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    public List<Entity> m_20197_() {
        return List.of();
    }

    public boolean m_20159_() {
        return false;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_20069_() {
        return false;
    }

    public boolean m_20077_() {
        return false;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    /** The height at a fraction of the entity's height above its feet. */
    public double m_20227_(double scale) {
        return m_20186_() + m_20206_() * scale;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_20145_() {
        return invisible;
    }

    /** The fall distance grows while moving down; on the ground a fall lands (causeFallDamage) and is reset. */
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (f_19789_ > 0.0F) m_142535_(f_19789_, 1.0F, m_269291_().m_268989_());
            m_183634_();
        } else if (y < 0.0D) {
            f_19789_ -= (float) y;
        }
    }

    /** Plain entities take nothing from a fall. */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_20219_(Vec3 pos) {
        m_146884_(pos);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public AABB m_20191_() {
        return bb;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** Moves by the given offset; moving down, a body stops on the top of the first block that stops motion (no other collision). */
    public void m_6478_(MoverType type, Vec3 offset) {
        if (f_19794_) {
            m_146884_(position.m_82549_(offset));
            return;
        }
        double dy = offset.f_82480_;
        boolean landed = false;
        for (int y = (int) Math.floor(position.f_82480_) - 1; dy < 0.0D && !landed && y + 1 >= position.f_82480_ + dy; y--) {
            landed = level.m_8055_(BlockPos.m_274561_(position.f_82479_, y, position.f_82481_)).blocksMotion();
            if (landed) dy = y + 1 - position.f_82480_;
        }
        m_146884_(position.m_82520_(offset.f_82479_, dy, offset.f_82481_));
        if (landed) m_20334_(deltaMovement.f_82479_, 0.0D, deltaMovement.f_82481_);
        BlockPos on = BlockPos.m_274561_(position.f_82479_, position.f_82480_ - 0.2D, position.f_82481_);
        m_7840_(dy, m_20096_(), level.m_8055_(on), on);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20154_() {
        return Vec3.m_82498_(xRot, yRot);
    }

    /** The view direction at a partial tick (rotation is not interpolated here). */
    public Vec3 m_20252_(float partialTick) {
        return m_20154_();
    }

    public double m_20208_(double scale) {
        return position.f_82479_ + m_20205_() * (2.0D * f_19796_.m_188500_() - 1.0D) * scale;
    }

    public double m_20187_() {
        return position.f_82480_ + m_20206_() * f_19796_.m_188500_();
    }

    public double m_20262_(double scale) {
        return position.f_82481_ + m_20205_() * (2.0D * f_19796_.m_188500_() - 1.0D) * scale;
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    public double m_20275_(double x, double y, double z) {
        return position.m_82557_(new Vec3(x, y, z));
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public void m_20095_() {
        remainingFireTicks = 0;
    }

    public void m_183634_() {
        f_19789_ = 0.0F;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public boolean m_6087_() {
        return false;
    }

    /** Whether other entities collide with this one as with a block. */
    public boolean m_5829_() {
        return false;
    }

    /** A position update from the server, eased over the given steps on the client; here it moves at once. */
    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public boolean m_6783_(double distanceSqr) {
        return distanceSqr < 64.0D * 64.0D;
    }

    /** Forge's per-entity data, saved under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /** One game tick. */
    public void m_8119_() {
        m_6075_();
    }

    public void m_6075_() {
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        f_19859_ = yRot;
        f_19860_ = xRot;
        ++f_19797_;
        if (remainingFireTicks > 0) --remainingFireTicks;
    }

    /** A player's right-click on this entity; plain entities take no part in it. */
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public void m_142687_(RemovalReason reason) {
        removalReason = reason;
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /** Makes the current position and rotation the previous tick's as well, so nothing is interpolated. */
    public void m_146867_() {
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    /** Removed entities take nothing; invulnerable ones only what bypasses invulnerability. */
    public boolean m_6673_(DamageSource source) {
        return m_213877_() || invulnerable && !source.m_269533_(DamageTypeTags.f_268738_);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return !m_6673_(source);
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        ListTag pos = new ListTag();
        pos.add(DoubleTag.m_128500_(position.f_82479_));
        pos.add(DoubleTag.m_128500_(position.f_82480_));
        pos.add(DoubleTag.m_128500_(position.f_82481_));
        tag.m_128365_("Pos", pos);
        ListTag motion = new ListTag();
        motion.add(DoubleTag.m_128500_(deltaMovement.f_82479_));
        motion.add(DoubleTag.m_128500_(deltaMovement.f_82480_));
        motion.add(DoubleTag.m_128500_(deltaMovement.f_82481_));
        tag.m_128365_("Motion", motion);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128362_("UUID", uuid);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        yRot = tag.m_128457_("YRot");
        xRot = tag.m_128457_("XRot");
        remainingFireTicks = tag.m_128448_("Fire");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    // --- sneaking (added for the item layer: Goety's isShifting) ---

    private boolean shiftKeyDown;

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean value) {
        shiftKeyDown = value;
    }

    public boolean m_6047_() {
        return shiftKeyDown;
    }

    // --- allegiance, sound, ground and name (added for the mob layer) ---

    @javax.annotation.Nullable
    private net.minecraft.network.chat.Component customName;

    /** Teams are not modelled: nothing is allied by default; servants override this. */
    public boolean m_7307_(Entity other) {
        return false;
    }

    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, net.minecraft.sounds.SoundSource.NEUTRAL, volume, pitch);
    }

    /** Standing on a block that stops motion, as found at the last move; m_6853_ can say otherwise until the next. */
    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public void m_6593_(@javax.annotation.Nullable net.minecraft.network.chat.Component name) {
        customName = name;
    }

    /** The custom name, else the type's translated name (entity.namespace.path). */
    public net.minecraft.network.chat.Component m_5446_() {
        if (customName != null) return customName;
        net.minecraft.resources.ResourceLocation id = EntityType.m_20613_(type);
        return net.minecraft.network.chat.Component.m_237115_(id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_());
    }

    /** A player's client starts (or stops) tracking this entity; nothing tracks here unless the level says so. */
    public void m_6457_(net.minecraft.server.level.ServerPlayer player) {
    }

    public void m_6452_(net.minecraft.server.level.ServerPlayer player) {
    }

    // --- freezing (added for the frost remnant's chill; powder snow and thawing are not modelled) ---

    private int ticksFrozen;

    public int m_146888_() {
        return ticksFrozen;
    }

    public void m_146917_(int ticks) {
        ticksFrozen = ticks;
    }

    /** Frozen ticks at which the entity counts as fully frozen. */
    public int m_146891_() {
        return 140;
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION;

        /** Whether the entity is gone for good rather than only unloaded. */
        public boolean m_146965_() {
            return this == KILLED || this == DISCARDED;
        }
    }
}
