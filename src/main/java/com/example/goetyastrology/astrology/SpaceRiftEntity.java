/*
 * Short-lived slash in space that opens, strikes once and closes. configure sets owner and damage;
 * each server tick advances a synced age counter that drives openness on both sides. On the tick
 * the age reads 3, every living foe inside a box stretching 10 blocks along the facing axis takes
 * damage once. When the 48-tick countdown runs out, particles are spawned and the entity is
 * removed. The owner is found from a cached reference, then by entity id on the client or by UUID
 * on the server.
 */
package com.example.goetyastrology.astrology;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SpaceRiftEntity extends Entity {

    /**
     * Owner's numeric entity id for client lookups; -1 means no owner.
     */
    private static final EntityDataAccessor<Integer> DATA_OWNER =
            SynchedEntityData.m_135353_(SpaceRiftEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Age counter, capped at 48, shared with clients so openness() animates there too.
     */
    private static final EntityDataAccessor<Integer> DATA_OPEN =
            SynchedEntityData.m_135353_(SpaceRiftEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_DAMAGE =
            SynchedEntityData.m_135353_(SpaceRiftEntity.class, EntityDataSerializers.f_135029_);

    private static final int LIFETIME = 48;
    /**
     * The strike box runs 10 blocks from the centre along the axis, widened by 1.4 sideways and
     * 3.2 up and down.
     */
    private static final double SLAB_REACH = 2 * 5.0;
    private static final double SLAB_HALF_W = 7 / 5.0;
    private static final double SLAB_HALF_H = 16 / 5.0;

    @Nullable private UUID ownerUUID;
    @Nullable private LivingEntity cachedOwner;
    private int remaining = LIFETIME;
    private boolean struck;
    /**
     * Ids of entities already struck, so one entity inside the box is damaged at most once.
     */
    private final Set<Integer> cut = new HashSet<>();

    public SpaceRiftEntity(EntityType<? extends SpaceRiftEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /**
     * Also resets the age, so the opening animation starts from zero.
     */
    public void configure(LivingEntity owner, float damage) {
        this.cachedOwner = owner;
        this.ownerUUID = owner.m_20148_();
        this.f_19804_.m_135381_(DATA_OWNER, owner.m_19879_());
        this.f_19804_.m_135381_(DATA_DAMAGE, damage);
        this.f_19804_.m_135381_(DATA_OPEN, 0);
    }

    /**
     * Fades in over the first 5 ticks and out over the last 6: age 2 gives 0.4, age 45 gives 3/6 =
     * 0.5, ages 5 to 42 give 1.
     */
    public float openness() {
        final int age = f_19804_.m_135370_(DATA_OPEN);
        final int total = 48;
        final float grow = Math.min(1f, age / 5f);
        final float shrink = Math.min(1f, (total - age) / 6f);
        return Math.max(0f, Math.min(grow, shrink));
    }

    public Vec3 axis() {
        return Vec3.m_82498_(m_146909_(), m_146908_());
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_OWNER, -1);
        f_19804_.m_135372_(DATA_OPEN, 0);
        f_19804_.m_135372_(DATA_DAMAGE, 40.0f);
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
    public boolean m_6783_(double distance) {
        // Squared distance, so the rift renders within 64 blocks.
        return distance < 64.0 * 64.0;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128350_("Damage", f_19804_.m_135370_(DATA_DAMAGE));
        tag.m_128405_("Remaining", remaining);
        // The age is saved so a reloaded rift resumes its animation instead of reopening.
        tag.m_128405_("Open", f_19804_.m_135370_(DATA_OPEN));
        tag.m_128379_("Struck", struck);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
        f_19804_.m_135381_(DATA_DAMAGE, tag.m_128457_("Damage"));
        // A missing key restarts the full 48-tick lifetime.
        remaining = tag.m_128441_("Remaining") ? tag.m_128451_("Remaining") : LIFETIME;
        f_19804_.m_135381_(DATA_OPEN, tag.m_128451_("Open"));
        struck = tag.m_128471_("Struck");
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;

        // Read before the increment, so the strike check below sees the previous age and fires on
        // the fourth server tick.
        final int age = f_19804_.m_135370_(DATA_OPEN);
        final LivingEntity owner = owner();
        // Resends the id when the owner entity's id changes, keeping client lookups valid.
        if (owner != null && f_19804_.m_135370_(DATA_OWNER) != owner.m_19879_()) {
            f_19804_.m_135381_(DATA_OWNER, owner.m_19879_());
        }
        if (age < 48) f_19804_.m_135381_(DATA_OPEN, age + 1);

        // Checked before striking, so on the 48th tick the rift only dissolves.
        if (--remaining <= 0) {
            spend();
            return;
        }

        if (!struck && age >= 3) strike();
    }

    private void strike() {
        if (!(m_9236_() instanceof ServerLevel level)) return;
        final LivingEntity owner = owner();

        final Vec3 axis = axis().m_82541_();
        final Vec3 centre = m_20182_();
        final Vec3 far = centre.m_82549_(axis.m_82490_(SLAB_REACH));
        final AABB slab = new AABB(centre, far).m_82377_(SLAB_HALF_W, SLAB_HALF_H, SLAB_HALF_W);

        boolean bit = false;
        for (LivingEntity e : level.m_6443_(LivingEntity.class, slab,
                e -> owner == null || AstrologyTargets.isFoe(owner, e))) {
            if (!cut.add(e.m_19879_())) continue;
            final Vec3 rel = e.m_20182_().m_82546_(centre);
            final double along = rel.m_82526_(axis);
            // The box is axis-aligned, so on a diagonal axis it covers extra space; this trims
            // entities lying before the start or past the far end along the axis.
            if (along < -SLAB_HALF_W || along > SLAB_REACH + SLAB_HALF_W) continue;

            // Clearing invulnerability ticks lets the hit land even right after other damage.
            e.f_19802_ = 0;
            e.m_6469_(ModDamageTypes.swordWave(level, this,
                            owner != null ? owner : this),
                    f_19804_.m_135370_(DATA_DAMAGE));
            bit = true;
        }
        // The sound plays only when at least one entity was damaged.
        if (bit) {
            level.m_6263_(null, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                    SoundEvents.f_11852_, SoundSource.PLAYERS, 1.2f, 0.6f);
        }
        // Marked done even when nothing was hit, so the rift never strikes twice.
        struck = true;
    }

    private void spend() {
        if (m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123760_, m_20185_(), m_20186_(), m_20189_(),
                    20, 2 * 0.30, 2 * 0.80, 2 * 0.30, 0.05);
        }
        this.m_146870_();
    }

    @Nullable
    private LivingEntity owner() {
        // A dead cached owner is ignored and looked up afresh.
        if (cachedOwner != null && cachedOwner.m_6084_()) return cachedOwner;
        // Clients have no UUID lookup here, so they resolve the synced entity id instead.
        if (m_9236_().f_46443_) {
            final int id = f_19804_.m_135370_(DATA_OWNER);
            if (id == -1) return null;
            final Entity e = m_9236_().m_6815_(id);
            if (e instanceof LivingEntity living) {
                cachedOwner = living;
                return living;
            }
            return null;
        }
        if (ownerUUID != null && m_9236_() instanceof ServerLevel server
                && server.m_8791_(ownerUUID) instanceof LivingEntity living) {
            cachedOwner = living;
            return living;
        }
        return null;
    }
}
