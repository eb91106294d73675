package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.entities.IOwned;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModParticles;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A stationary quasar. While open it lights its surroundings and burns and ignites
 * every foe of its owner within its radius that it has a clear line to. When its
 * lifetime runs out it collapses and disappears.
 */
public class QuasarEntity extends Entity {

    /**
     * Burns every 4 ticks at 3 damage each, so 5 hits and 15 damage per second at 20 ticks per
     * second.
     */
    private static final int BURN_INTERVAL = 4;
    private static final float BURN_DAMAGE = 3.0F;
    private static final int LIGHT_INTERVAL = 20;
    /**
     * Each light is placed for 40 ticks and refreshed every 20, so consecutive passes overlap.
     */
    private static final int LIGHT_TICKS = LIGHT_INTERVAL * 2;
    /** Spacing of the grid of temporary lights around the core. */
    private static final int LATTICE_STEP = 6;
    /**
     * Offsets run from -18 to 18 in steps of 6: 7 per axis, 343 candidates, pruned to the sphere
     * of radius 18.
     */
    private static final int LATTICE_RADIUS = 18;

    /** Tilt of the disc from the horizontal, in radians. */
    private static final double DISC_TILT = 0.42;
    private static final int IGNITE_TICKS = 12;
    private static final int COLLAPSE_TICKS = 16;
    /** Peak brightness during the opening. See {@link #glowFor}. */
    private static final float FLARE = 1.8F;
    private static final float FLARE_AT = 0.5F;

    /** Current radius in blocks, synced for the client side rendering. */
    private static final EntityDataAccessor<Float> DATA_RADIUS =
            SynchedEntityData.m_135353_(QuasarEntity.class, EntityDataSerializers.f_135029_);
    /** Brightness: 0 is off, 1 is steady, above 1 during the opening flare. */
    private static final EntityDataAccessor<Float> DATA_GLOW =
            SynchedEntityData.m_135353_(QuasarEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Defaults apply only until configure or a load overwrites them.
     */
    private int lifetime = 200;
    private double radius = 10.0;
    /** Seconds a burned victim is set on fire for. */
    private int igniteSeconds = 4;
    private UUID ownerId;
    private LivingEntity cachedOwner;

    public QuasarEntity(EntityType<? extends QuasarEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public QuasarEntity configure(LivingEntity owner, double radius, int lifetime,
                                  int igniteSeconds) {
        this.cachedOwner = owner;
        this.ownerId = owner.m_20148_();
        this.radius = radius;
        this.lifetime = lifetime;
        this.igniteSeconds = igniteSeconds;
        return this;
    }

    public float radius() {
        return this.f_19804_.m_135370_(DATA_RADIUS);
    }

    public float glow() {
        return this.f_19804_.m_135370_(DATA_GLOW);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_RADIUS, 0.0F);
        this.f_19804_.m_135372_(DATA_GLOW, 0.0F);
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
    public void m_8119_() {
        super.m_8119_();
        if (!(this.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        int age = this.f_19797_;

        // With a lifetime of 200 the quasar is discarded at age 217, after a 16-tick collapse.
        if (age > this.lifetime + COLLAPSE_TICKS) {
            this.m_146870_();
            return;
        }

        // Written every server tick so the client can read radius() and glow().
        this.f_19804_.m_135381_(DATA_RADIUS, (float) (this.radius * scaleFor(age)));
        this.f_19804_.m_135381_(DATA_GLOW, glowFor(age));

        // Runs once, on the first collapsing tick.
        if (age == this.lifetime + 1) {
            gutter(level);
        }
        if (age > this.lifetime) {
            // Collapsing: no more light or burning.
            return;
        }

        long time = level.m_46467_();
        // Keyed to world time, not age, so all quasars light and burn on the same ticks. The first
        // burn can come up to 3 ticks after opening.
        if (time % LIGHT_INTERVAL == 0) {
            shine(level);
        }
        if (time % BURN_INTERVAL == 0) {
            burn(level);
        }
    }

    /** Eases open over the first ticks, holds full size for the lifetime, then shrinks
     * quadratically while collapsing. */
    private float scaleFor(int age) {
        if (age <= IGNITE_TICKS) {
            // Ease-out cubic. At age 6, t is 0.5 and the scale is 1 - 0.125 = 0.875.
            float t = age / (float) IGNITE_TICKS;
            return 1.0F - (1.0F - t) * (1.0F - t) * (1.0F - t);
        }
        if (age <= this.lifetime) {
            return 1.0F;
        }
        // At 8 ticks into the collapse, t is 0.5 and the scale is 0.75. It is clamped to 0 past 16
        // ticks.
        float t = (age - this.lifetime) / (float) COLLAPSE_TICKS;
        return Math.max(0.0F, 1.0F - t * t);
    }

    /** Rises to {@link #FLARE} halfway through the opening, settles back to 1, and fades
     * out while collapsing. */
    private float glowFor(int age) {
        if (age <= IGNITE_TICKS) {
            float t = age / (float) IGNITE_TICKS;
            // Linear rise first. Age 3 gives 0.9 and age 6 gives the 1.8 peak.
            return t < FLARE_AT
                    ? FLARE * t / FLARE_AT
                    : Mth.m_14179_((t - FLARE_AT) / (1.0F - FLARE_AT), FLARE, 1.0F);
        }
        if (age <= this.lifetime) {
            return 1.0F;
        }
        float t = (age - this.lifetime) / (float) COLLAPSE_TICKS;
        float left = Math.max(0.0F, 1.0F - t);
        // Fades as left^1.5. Halfway through the collapse this is about 0.5 * 0.71 = 0.35.
        return left * (float) Math.sqrt(left);
    }

    /** Places temporary lights above the core and at every air node of the lattice
     * around it that the core can see. */
    private void shine(ServerLevel level) {
        BlockPos pos = this.m_20183_();
        AstrologyEvents.placeTempLight(level, pos.m_7494_(), LIGHT_TICKS);

        Vec3 core = this.m_20182_();
        int reachSqr = LATTICE_RADIUS * LATTICE_RADIUS;
        for (int dx = -LATTICE_RADIUS; dx <= LATTICE_RADIUS; dx += LATTICE_STEP) {
            for (int dy = -LATTICE_RADIUS; dy <= LATTICE_RADIUS; dy += LATTICE_STEP) {
                for (int dz = -LATTICE_RADIUS; dz <= LATTICE_RADIUS; dz += LATTICE_STEP) {
                    // The centre node is skipped because the light above the core already covers
                    // it.
                    if (dx * dx + dy * dy + dz * dz > reachSqr || (dx == 0 && dy == 0 && dz == 0)) {
                        continue;
                    }
                    BlockPos node = pos.m_7918_(dx, dy, dz);
                    // Only air nodes get a light. Blocked or solid nodes are skipped.
                    if (!level.m_8055_(node).m_60795_() || !reaches(level, core, node)) {
                        continue;
                    }
                    AstrologyEvents.placeTempLight(level, node, LIGHT_TICKS);
                }
            }
        }
    }

    /** True if nothing blocks the line from the core to the node, or the first block
     * hit is the node itself. */
    private boolean reaches(ServerLevel level, Vec3 core, BlockPos node) {
        BlockHitResult hit = level.m_45547_(new ClipContext(core, Vec3.m_82512_(node),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
        return hit.m_6662_() == HitResult.Type.MISS || hit.m_82425_().equals(node);
    }

    private void burn(ServerLevel level) {
        LivingEntity owner = this.owner();
        // Credit goes only to a player or to the quasar, while the causing entity is the owner
        // itself when known.
        Entity attributed = creditedEntity(owner);
        Entity causing = owner != null ? owner : this;
        Vec3 core = this.m_20182_();

        AABB area = this.m_20191_().m_82400_(this.radius);
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, area,
                e -> owner == null ? e instanceof Enemy : AstrologyTargets.isFoe(owner, e))) {
            // The inflated box is a cube, so this trims it to a sphere of the radius and requires
            // a clear line to the victim's eyes.
            if (victim.m_20238_(core) > this.radius * this.radius || !isLit(level, core, victim)) {
                continue;
            }
            IframeBreaker.hurtThrough(victim,
                    ModDamageTypes.solarFlare(level, attributed, causing), BURN_DAMAGE, false);
            victim.m_20254_(this.igniteSeconds);
        }
    }

    /**
     * Credits the damage to the owner if it is a player, to the player behind an owned
     * owner, and otherwise to the quasar itself.
     */
    private Entity creditedEntity(LivingEntity owner) {
        if (owner instanceof Player) {
            return owner;
        }
        // Only one level of ownership is followed.
        if (owner instanceof IOwned owned && owned.getTrueOwner() instanceof Player player) {
            return player;
        }
        return this;
    }

    private boolean isLit(ServerLevel level, Vec3 core, LivingEntity victim) {
        BlockHitResult hit = level.m_45547_(new ClipContext(core, victim.m_146892_(),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, victim));
        return hit.m_6662_() == HitResult.Type.MISS;
    }

    /** Particle burst and sound when the quasar starts collapsing. */
    private void gutter(ServerLevel level) {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        level.m_8767_(AstralMoteOptions.COLD, x, y, z, 60, 0.2, 0.2, 0.2, 0.35);
        level.m_8767_(ModParticles.STARLIGHT_GLIMMER.get(), x, y, z, 40, 0.4, 0.4, 0.4, 0.2);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_144242_, SoundSource.HOSTILE, 1.4F, 0.6F);
    }

    /** Two orthogonal unit axes spanning the plane of the disc. */
    public Vec3 discAxisA() {
        double yaw = discYaw();
        return new Vec3(Math.cos(yaw), 0.0, -Math.sin(yaw));
    }

    public Vec3 discAxisB() {
        double yaw = discYaw();
        double tilt = Math.cos(DISC_TILT);
        return new Vec3(Math.sin(yaw) * tilt, Math.sin(DISC_TILT), Math.cos(yaw) * tilt);
    }

    /** Normal of the disc plane. */
    public Vec3 spinAxis() {
        return discAxisA().m_82537_(discAxisB()).m_82541_();
    }

    public float spin() {
        // Direction from the entity id, so both sides agree without syncing it.
        return (this.m_19879_() & 1) == 0 ? 1.0F : -1.0F;
    }

    /** Yaw of the disc in radians, derived from the entity id so client and server agree
     * and neighbouring quasars face different ways. */
    private double discYaw() {
        // The id times 53 degrees, modulo 360. Id 7 gives 371 % 360 = 11 degrees, and consecutive
        // ids differ by 53 degrees.
        return (this.m_19879_() * 53 % 360) * (float) (Math.PI / 180);
    }

    private LivingEntity owner() {
        // The cached owner is reused only while it passes this check. Otherwise it is looked up
        // again by UUID, as after a reload.
        if (this.cachedOwner != null && this.cachedOwner.m_6084_()) {
            return this.cachedOwner;
        }
        if (this.ownerId != null && this.m_9236_() instanceof ServerLevel level
                && level.m_8791_(this.ownerId) instanceof LivingEntity living) {
            this.cachedOwner = living;
            return living;
        }
        // Null when the owner is unloaded or unknown. burn then targets only Enemy mobs.
        return null;
    }

    public static void open(ServerLevel level, LivingEntity caster, Vec3 at, double radius,
                            int lifetime, int igniteSeconds) {
        QuasarEntity quasar = new QuasarEntity(ModEntityTypes.QUASAR.get(), level);
        quasar.configure(caster, radius, lifetime, igniteSeconds);
        quasar.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        level.m_7967_(quasar);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.lifetime = tag.m_128451_("Lifetime");
        this.radius = tag.m_128459_("Radius");
        this.igniteSeconds = tag.m_128451_("Ignite");
        // Age is restored so a reloaded quasar resumes its timeline instead of reopening.
        this.f_19797_ = tag.m_128451_("Age");
        if (tag.m_128403_("Owner")) {
            this.ownerId = tag.m_128342_("Owner");
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Lifetime", this.lifetime);
        tag.m_128347_("Radius", this.radius);
        tag.m_128405_("Ignite", this.igniteSeconds);
        tag.m_128405_("Age", this.f_19797_);
        if (this.ownerId != null) {
            tag.m_128362_("Owner", this.ownerId);
        }
    }
}
