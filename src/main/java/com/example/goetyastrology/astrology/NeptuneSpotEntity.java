/*
 * A stationary patch that runs only on the server until its `remaining` counter reaches zero, then
 * bursts into motes and removes itself. Every LASH_INTERVAL ticks it gathers living entities
 * within REACH that are foes and in line of sight, and damages the nearest MAX_TENTACLES of them.
 * It writes their entity ids into synced slots, and clients read these through getTargetId. On the
 * client each tick only spawns a mote. Damage, remaining ticks and cooldown are saved to NBT, so a
 * reloaded spot carries on where it stopped.
 */
package com.example.goetyastrology.astrology;

import com.example.goetyastrology.AstralMoteOptions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A patch on the ground that, every {@link #LASH_INTERVAL} ticks, lashes the nearest foes within
 * {@link #REACH} blocks and in line of sight, one per tentacle, until its lifetime runs out.
 */
public class NeptuneSpotEntity extends Projectile {
    /**
     * Default lifetime, used until setLifetime is called and when NBT has no value.
     */
    private static final int BASE_LIFETIME = 120;
    /**
     * cooldown starts at 0, so the first server tick already lashes (0 drops to -1). After that
     * the spot lashes every 6 ticks.
     */
    private static final int LASH_INTERVAL = 6;
    /**
     * The search box is grown by this on each side, then narrowed by squared distance (at most
     * 36), so the reach is a sphere rather than a cube.
     */
    private static final double REACH = 6.0D;

    /** Max tentacles drawn at once — one per nearby hostile, at most one per target. */
    public static final int MAX_TENTACLES = 3;

    /**
     * One synced integer per tentacle slot, registered once at class load in slot order.
     */
    private static final EntityDataAccessor<Integer>[] TARGETS = makeTargets();

    @SuppressWarnings("unchecked")
    private static EntityDataAccessor<Integer>[] makeTargets() {
        // Java cannot create a generic array, so a raw array is cast, hence the unchecked
        // suppression.
        EntityDataAccessor<Integer>[] array = new EntityDataAccessor[MAX_TENTACLES];
        for (int i = 0; i < MAX_TENTACLES; i++) {
            array[i] = SynchedEntityData.m_135353_(NeptuneSpotEntity.class, EntityDataSerializers.f_135028_);
        }
        return array;
    }

    private float damage = 8.0F;
    private int remaining = BASE_LIFETIME;
    private int cooldown;

    public NeptuneSpotEntity(EntityType<? extends NeptuneSpotEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public NeptuneSpotEntity setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    public void setLifetime(int ticks) {
        // Values below 1 are raised to 1. Such a spot is then spent on its first server tick,
        // before it can lash.
        this.remaining = Math.max(1, ticks);
    }

    /** Entity id grabbed by tentacle {@code slot}, or {@code -1} for a tentacle not in use. */
    public int getTargetId(int slot) {
        // slot must be in 0 to MAX_TENTACLES - 1, or the array access throws.
        return this.f_19804_.m_135370_(TARGETS[slot]);
    }

    @Override
    protected void m_8097_() {
        for (EntityDataAccessor<Integer> target : TARGETS) {
            // Every slot starts at -1, meaning no tentacle, until the first lash fills it.
            this.f_19804_.m_135372_(target, -1);
        }
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", this.damage);
        tag.m_128405_("Remaining", this.remaining);
        tag.m_128405_("Cooldown", this.cooldown);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Missing keys fall back to the defaults. A missing cooldown reads as 0, so the spot
        // lashes on its next tick.
        this.damage = tag.m_128441_("Damage") ? tag.m_128457_("Damage") : 8.0F;
        this.remaining = Math.max(1, tag.m_128441_("Remaining") ? tag.m_128451_("Remaining") : BASE_LIFETIME);
        this.cooldown = Math.max(0, tag.m_128451_("Cooldown"));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Clients only draw motes and return, so the countdown and lashing run on the server
        // alone.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(AstralMoteOptions.VIOLET, this.m_20208_(1.1D),
                    this.m_20186_() + 0.15D, this.m_20262_(1.1D), 0.0D, 0.04D, 0.0D);
            return;
        }
        // Lifetime is checked before the cooldown, so the tick that spends the spot never lashes.
        if (--this.remaining <= 0) {
            this.spend();
            return;
        }
        if (--this.cooldown <= 0) {
            this.cooldown = LASH_INTERVAL;
            this.lash();
        }
    }

    private void lash() {
        ServerLevel level = (ServerLevel) this.m_9236_();
        Entity owner = this.m_19749_();
        // With no living owner, the filter excludes only the owner entity itself, so any other
        // living entity nearby can be hit. With a living owner, AstrologyTargets.isFoe decides.
        LivingEntity caster = owner instanceof LivingEntity living ? living : null;
        // The sight rays start 0.2 above the spot, which sits 0.02 above the ground, so they begin
        // clear of the block underneath.
        Vec3 origin = this.m_20182_().m_82520_(0.0D, 0.2D, 0.0D);
        AABB area = this.m_20191_().m_82377_(REACH, REACH, REACH);
        java.util.List<LivingEntity> candidates = level.m_6443_(LivingEntity.class, area,
                entity -> (caster == null ? entity != owner : AstrologyTargets.isFoe(caster, entity))
                        && entity.m_20280_(this) <= REACH * REACH && hasLineOfSight(origin, entity));
        // Strike the nearest MAX_TENTACLES candidates, one per tentacle; unused tentacles are cleared.
        candidates.sort(java.util.Comparator.comparingDouble(entity -> entity.m_20280_(this)));
        // The loop always covers all three slots. Slots past the last candidate are reset to -1,
        // so clients stop drawing a tentacle whose target has left.
        for (int i = 0; i < MAX_TENTACLES; i++) {
            if (i < candidates.size()) {
                LivingEntity target = candidates.get(i);
                this.f_19804_.m_135381_(TARGETS[i], target.m_19879_());
                // The target's hurt-immunity counter is zeroed so that the first hit from this
                // lash lands.
                target.f_19802_ = 0;
                // Damage is credited to the caster when there is one, otherwise to the spot
                // itself.
                target.m_6469_(ModDamageTypes.lunacy(level, this, caster != null ? caster : this), this.damage);
            } else {
                this.f_19804_.m_135381_(TARGETS[i], -1);
            }
        }
    }

    private boolean hasLineOfSight(Vec3 origin, LivingEntity target) {
        HitResult hit = this.m_9236_().m_45547_(new ClipContext(origin, target.m_146892_(),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        // Only a clean miss counts. Any block collider between the origin and the target's eyes
        // blocks the lash, while fluids do not.
        return hit.m_6662_() == HitResult.Type.MISS;
    }

    private void spend() {
        if (this.m_9236_() instanceof ServerLevel level) {
            // A burst of 20 violet motes marks the spot's end before it is discarded.
            level.m_8767_(AstralMoteOptions.VIOLET, this.m_20185_(), this.m_20186_() + 0.15D,
                    this.m_20189_(), 20, 0.8D, 0.2D, 0.8D, 0.02D);
        }
        this.m_146870_();
    }
}
