package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.entities.IOwned;
import com.example.goetyastrology.AstrologyConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A non-colliding singularity. Its disc opens over a few ticks, holds until its lifetime runs out, then
 * collapses.
 *
 * <p>
 * Each tick it <em>pulls</em> loose entities (items, XP, hostile projectiles and other debris) toward the
 * centre, <em>hauls</em> victims to the core ({@link #haul}), and every {@link #HURT_INTERVAL} ticks
 * <em>grinds</em> victims near the swallow ring with one hit per usable damage type ({@link #grind}). The
 * hurt goes out through {@link IframeBreaker#hurtThroughEnforced}; configured {@link BossBreaker} targets
 * are handled separately. Swallowed items and XP are hoarded and released when the disc collapses or is
 * destroyed.
 */
public class BlackHoleEntity extends Entity {

	/** Full radius of the swallow ring. */
	public static final float MAX_RADIUS = 6f;
	/** A newly opened hole merges into an older one within this range. */
	public static final double MERGE_RANGE = 12.0;
	/**
	 * The disc opens over EMERGE_TICKS and, once the lifetime has passed, shrinks to nothing over
	 * COLLAPSE_TICKS. With the default lifetime of 160, the radius reaches 0 at tick 174 and the
	 * entity is removed at tick 175.
	 */
	private static final int EMERGE_TICKS = 10;
	private static final int COLLAPSE_TICKS = 14;
	/** The pull reaches this much past the swallow ring. */
	private static final double PULL_MARGIN = 15;
	/** Velocity added toward the centre each tick for loose entities. */
	private static final double PULL_STRENGTH = 1.4;
	/** Speed a loose entity is slowed to once it is right at the core. */
	private static final double CAPTURE_SPEED = 0.05;
	/** Victims are hauled to the centre from no further past the swallow ring than this. */
	private static final double HAUL_MARGIN = 25;
	/** Speed a hauled body is set moving toward the centre at, each tick. */
	private static final double HAUL_SPEED = 2.4;
	/** Keep only this fraction of the body's own velocity, so it is carried in rather than flung. */
	private static final double HAUL_DAMPING = 0.1;
	/** Close enough to the singularity that a hauled body rests there instead of being re-aimed past the centre. */
	private static final double PINNED_DISTANCE = 0.6;
	/** How far past the ring a body is still caught in the hurt. */
	private static final double HURT_MARGIN = 2;
	/** The hurt cycle, in ticks. Every this many ticks, everything caught is ground down again. */
	private static final int HURT_INTERVAL = 2;
	/** Flat damage dealt per damage type, regardless of radius — see {@link #grind}. */
	private static final float HURT_PER_TYPE = 3f;
	/** Most item stacks one hole will hold. */
	private static final int MAX_HOARD = 512;
	/**
	 * The damage types the grind applies, resolved at most once per tick. Null until the first grind of the
	 * tick; empty when there is none to apply. See {@link #grind}.
	 */
	private List<DamageSource> barrage;
	/** Tilt of the disc plane away from level, so the yaw actually turns — radians. */
	private static final double DISC_TILT = 0.35;

	/**
	 * The server writes the radius every tick so the client sees the same size. It starts at 0,
	 * and nothing swallows while it is 0.
	 */
	private static final EntityDataAccessor<Float> DATA_RADIUS =
			SynchedEntityData.m_135353_(BlackHoleEntity.class, EntityDataSerializers.f_135029_);

	/** Ticks the disc holds before it collapses. */
	private int lifetime = 160;
	/** Who cast it. Decides who counts as a foe and who gets the kill credit. */
	private UUID ownerUUID;
	/**
	 * Not saved. After a reload the owner is found again by UUID in owner().
	 */
	private LivingEntity cachedOwner;
	/** What it has swallowed — spat back out when it collapses or is destroyed. */
	private final List<ItemStack> hoard = new ArrayList<>();
	/** XP it has absorbed. */
	private int hoardedXp;

	public BlackHoleEntity(EntityType<? extends BlackHoleEntity> type, Level level) {
		super(type, level);
		this.f_19794_ = true;
	}

	/**
	 * The lifetime counts ticks of age from spawn, not from now; extendLifetime is the one
	 * measured from the current age.
	 */
	public BlackHoleEntity setLifetime(int ticks) {
		this.lifetime = ticks;
		return this;
	}

	/** True while the disc is forming or holding — everything but the collapse. */
	public boolean isHolding() {
		// The tick equal to the lifetime still counts as holding. The collapse begins on the tick
		// after it.
		return this.f_19797_ <= this.lifetime;
	}

	/**
	 * If an older, still-holding hole is within {@link #MERGE_RANGE}, the oldest of them inherits this
	 * one's lifetime and contents, and this one is discarded.
	 *
	 * @return true when this one folded itself away, and the caller should back out.
	 */
	private boolean absorbedByNeighbour() {
		// Only strictly older holes qualify, so of two holes only the younger can fold. Two holes
		// of the same age never merge.
		List<BlackHoleEntity> others = this.m_9236_().m_6443_(BlackHoleEntity.class,
				this.m_20191_().m_82400_(MERGE_RANGE),
				other -> other != this && other.isHolding() && other.f_19797_ > this.f_19797_);
		BlackHoleEntity keeper = null;
		for (BlackHoleEntity other : others) {
			// The oldest hole in range keeps everything, so a cluster of holes funnels into a
			// single one.
			if (keeper == null || other.f_19797_ > keeper.f_19797_) {
				keeper = other;
			}
		}
		if (keeper == null) return false;

		// The keeper holds at least this hole's full lifetime from its own current age. A keeper
		// aged 100 with lifetime 160, given 160, holds until 260.
		keeper.extendLifetime(this.lifetime);
		keeper.hoard.addAll(this.hoard);
		keeper.hoardedXp += this.hoardedXp;
		// Emptied before discarding, so that a removal counted as destroyed cannot spill the
		// handed-over contents a second time.
		this.hoard.clear();
		this.hoardedXp = 0;
		this.m_146870_();
		return true;
	}

	/** Lets the disc hold for at least {@code by} more ticks from now; never shortens it. */
	public void extendLifetime(int by) {
		// Lifetime is an age in ticks. Example: at age 50 with lifetime 160, extendLifetime(160)
		// gives 210.
		this.lifetime = Math.max(this.lifetime, this.f_19797_ + by);
	}

	/**
	 * The owner must be non-null. Both the live reference and the UUID are kept so the owner
	 * survives a reload.
	 */
	public BlackHoleEntity setOwner(LivingEntity owner) {
		this.cachedOwner = owner;
		this.ownerUUID = owner.m_20148_();
		return this;
	}

	public float radius() {
		return this.f_19804_.m_135370_(DATA_RADIUS);
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(DATA_RADIUS, 0f);
	}

	/** The disc floats in place. */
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
		if (this.m_9236_().f_46443_) return;

		int age = this.f_19797_;
		// Anything swallowed during the collapse is spilled here, before removal.
		if (age > this.lifetime + COLLAPSE_TICKS) {
			this.releaseHoard();
			this.m_146870_();
			return;
		}

		float radius = this.radiusFor(age);
		this.f_19804_.m_135381_(DATA_RADIUS, radius);

		// On the first tick a hole checks for merging before it plays a sound or pulls anything.
		if (age == 1) {
			// A hole that finds an older one nearby folds itself into it, before it can so much as pull.
			if (this.absorbedByNeighbour()) return;

			this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
					SoundEvents.f_11860_, SoundSource.HOSTILE, 1.6f, 0.6f);
		} else if (age == this.lifetime + 1) {
			this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
					SoundEvents.f_11852_, SoundSource.HOSTILE, 1.4f, 0.5f);
			// The hoard is spilled as the collapse starts. Swallowing continues while the radius
			// stays above 0.
			this.releaseHoard();
		}

		if (radius > 0f) this.swallow(radius);
	}

	/** 0 → {@link #MAX_RADIUS}, eased in, held, shrunk on collapse. */
	private float radiusFor(int age) {
		// Example: at age 5, t = 0.5 and eased = 1 − 0.125 = 0.875, so the radius is 5.25.
		if (age <= EMERGE_TICKS) {
			float t = age / (float) EMERGE_TICKS;
			// Ease out so the disc races open and then settles.
			float eased = 1f - (1f - t) * (1f - t) * (1f - t);
			return MAX_RADIUS * eased;
		}
		if (age <= this.lifetime) return MAX_RADIUS;

		// Example: seven ticks into the collapse, t = 0.5 and the radius is 6 × 0.75 = 4.5. At
		// fourteen ticks it is 0.
		float t = (age - this.lifetime) / (float) COLLAPSE_TICKS;
		// Shrinks slowly at first, then fast.
		return MAX_RADIUS * Math.max(0f, 1f - t * t);
	}

	/**
	 * Victims within the haul reach are hauled to the core and, on hurt ticks, ground down when near the
	 * swallow ring; everything else within the pull reach is handled by {@link #swallowLoose}.
	 */
	private void swallow(float radius) {
		LivingEntity owner = this.owner();
		double hauling = radius + HAUL_MARGIN;
		double reach = radius + PULL_MARGIN;

		// The box covers the larger of the two reaches. Each entity is then held to a spherical
		// distance.
		AABB box = this.m_20191_().m_82400_(Math.max(hauling, reach));
		List<Entity> caught = this.m_9236_().m_6249_(this, box, Entity::m_6084_);
		// Cleared every tick, so config and owner changes take effect on the next tick.
		this.barrage = null; // resolved afresh each tick

		if (caught.isEmpty()) return;

		// With HURT_INTERVAL 2, grinding happens on even ticks only.
		boolean grind = this.f_19797_ % HURT_INTERVAL == 0;
		for (Entity entity : caught) {
			if (entity instanceof LivingEntity living) {
				// Living entities that are not victims are left alone completely. Being living,
				// they never reach swallowLoose.
				if (!this.isVictim(owner, living)) continue;

				// Distance is measured to the body's mid-height, so tall bodies are aimed by their
				// centre rather than their feet.
				Vec3 delta = this.m_20182_().m_82546_(living.m_20182_().m_82520_(0, living.m_20206_() * 0.5, 0));
				double distance = delta.m_82553_();
				if (distance > hauling) continue;

				// The hurt lands first; only what survives it is carried on toward the core.
				if (grind && distance <= radius + HURT_MARGIN) this.grind(living, owner);

				if (living.m_6084_()) this.haul(living, delta, distance);
			} else {
				this.swallowLoose(entity, radius, reach);
			}
		}
	}

	/**
	 * Pulls a non-living entity within the pull reach toward the centre. Inside the swallow ring, items
	 * and XP are hoarded and debris is destroyed.
	 */
	private void swallowLoose(Entity entity, float radius, double reach) {
		Vec3 delta = this.m_20182_().m_82546_(entity.m_20182_());
		double distance = delta.m_82553_();
		if (distance > reach) return;

		// A drop is pulled first and then hoarded on the same tick if it is inside the ring.
		if (entity instanceof ItemEntity drop) {
			this.pull(drop, delta, distance);
			if (distance <= radius) this.hoardItem(drop);
		} else if (entity instanceof ExperienceOrb xp) {
			this.pull(xp, delta, distance);
			if (distance <= radius) {
				// XP has no cap, unlike items.
				this.hoardedXp += xp.m_20801_();
				xp.m_146870_();
			}
		} else if (this.isDebris(entity)) {
			this.pull(entity, delta, distance);
			if (distance <= radius) entity.m_146870_();
		}
	}

	/**
	 * What may be pulled in and destroyed: projectiles not fired by a player, and other entities that carry
	 * no passengers and are not invulnerable. Other black holes and {@link HangingEntity}s are never debris.
	 */
	private boolean isDebris(Entity entity) {
		if (entity instanceof BlackHoleEntity || entity instanceof HangingEntity) return false;
		if (entity instanceof Projectile projectile) {
			// Player-fired projectiles are always spared. Other projectiles skip the rider and
			// invulnerability checks below.
			return !(projectile.m_19749_() instanceof Player);
		}

		if (!entity.m_20197_().isEmpty()) return false; // something is riding it
		return !entity.m_20147_(); // invulnerable entities stay
	}

	/**
	 * Holds a drop until the hole releases its hoard. Capped at {@link #MAX_HOARD} stacks; once full,
	 * further drops are left in the world.
	 */
	private void hoardItem(ItemEntity drop) {
		// A drop left behind when the hoard is full is still pulled toward the core every tick.
		if (this.hoard.size() >= MAX_HOARD) return;

		ItemStack stack = drop.m_32055_();
		// The stack is copied. An empty stack is not kept, but the drop is still removed.
		if (!stack.m_41619_()) this.hoard.add(stack.m_41777_());
		drop.m_146870_();
	}

	private void releaseHoard() {
		if (this.m_9236_().f_46443_) return;

		for (ItemStack stack : this.hoard) {
			if (stack.m_41619_()) continue;
			ItemEntity drop = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), stack);
			// Each stack is scattered: horizontal speed within ±0.15, upward speed between 0.1 and
			// 0.4.
			drop.m_20334_((this.f_19796_.m_188500_() - 0.5) * 0.3, 0.1 + this.f_19796_.m_188500_() * 0.3,
					(this.f_19796_.m_188500_() - 0.5) * 0.3);
			drop.m_32010_(20);
			this.m_9236_().m_7967_(drop);
		}
		this.hoard.clear();

		// XP is released only in a ServerLevel. Otherwise it stays in the hoard.
		if (this.hoardedXp > 0 && this.m_9236_() instanceof ServerLevel level) {
			ExperienceOrb.m_147082_(level, this.m_20182_(), this.hoardedXp);
			this.hoardedXp = 0;
		}
	}

	@Override
	public void m_142687_(RemovalReason reason) {
		// Spill the hoard when the disc is destroyed; when it is merely unloaded, the hoard is saved with it.
		if (reason.m_146965_()) this.releaseHoard();

		super.m_142687_(reason);
	}

	/** Accelerates a loose entity toward the centre. */
	private void pull(Entity entity, Vec3 delta, double distance) {
		if (distance < 0.5) {
			// Too close to aim — keep its heading but slow it to CAPTURE_SPEED so it settles at the core.
			entity.m_20256_(entity.m_20184_().m_82541_().m_82490_(CAPTURE_SPEED));
			entity.f_19812_ = true;
			return;
		}
		// delta × (PULL_STRENGTH / distance) is a vector of length 1.4 pointing at the centre,
		// added each tick. At distance 10 the scale is 0.14.
		entity.m_20256_(entity.m_20184_().m_82549_(delta.m_82490_(PULL_STRENGTH / distance)));
		entity.f_19812_ = true;
	}

	/**
	 * Carries a victim toward the centre: its velocity is re-aimed at the core every tick, keeping only a
	 * fraction of its own motion, and it is stopped once it reaches the core.
	 */
	private void haul(LivingEntity living, Vec3 delta, double distance) {
		// The result is 0.1 × the old velocity plus 2.4 toward the centre. A body can pass the
		// centre in one step; the next tick aims it back.
		if (distance < PINNED_DISTANCE) {
			// At the centre. Stopping is the point — continuing would accelerate it out through the far
			// side — and it stays pinned there for as long as the disc holds.
			living.m_20256_(Vec3.f_82478_);
		} else {
			// Aim at the singularity every tick and converge on it, rather than orbiting it. Keeping a
			// fraction of the old velocity smooths the path in.
			living.m_20256_(living.m_20184_().m_82490_(HAUL_DAMPING).m_82549_(delta.m_82490_(HAUL_SPEED / distance)));
		}
		living.f_19812_ = true;
		// Without this flag, the client would not see the new motion.
		living.f_19864_ = true; // sync the new motion to the client
		living.f_19789_ = 0f;   // no fall damage from being carried
	}

	/**
	 * With no owner, only Enemy mobs are victims.
	 */
	private boolean isVictim(LivingEntity owner, LivingEntity living) {
		if (!living.m_6084_() || living.m_5833_() || living == owner) return false;
		// Players are never swallowed.
		if (living instanceof Player) return false;
		return owner != null ? AstrologyTargets.isFoe(owner, living) : living instanceof Enemy;
	}

	/**
	 * One hurt cycle on a victim: one hit of {@link #HURT_PER_TYPE} (capped by the config) per usable damage
	 * type from {@link ModDamageTypes#everyType}, stopping once the victim is down. Configured bosses are
	 * handed to {@link BossBreaker} or hit once with the whole barrage instead.
	 */
	private void grind(LivingEntity victim, LivingEntity owner) {
		// The sources are built once, on the first grind of the tick, and shared by every victim
		// that tick.
		if (this.barrage == null) {
			// Credit a player behind the owner where there is one; otherwise the hole itself is the
			// direct source and the owner the cause.
			Player credited = creditedPlayer(owner);
			Entity direct = credited != null ? credited : this;
			LivingEntity causing = credited != null ? credited : owner;
			this.barrage = grindable(ModDamageTypes.everyType(this.m_9236_(), direct, causing));
		}
		List<DamageSource> barrage = this.barrage;
		if (barrage.isEmpty()) return;

		float perHit = HURT_PER_TYPE;
		double ceiling = AstrologyConfig.blackHolePerHitCap();
		// A cap of 0 or below means no cap. A cap of 1.5 lowers each hit from 3 to 1.5.
		if (ceiling > 0 && perHit > ceiling) perHit = (float) ceiling;

		// Configured bosses are executed once low enough; before that they take the whole barrage as one forced hit.
		if (BossBreaker.isTarget(victim)) {
			// A boss takes one hit worth every type together, under the first source only. Ten
			// types at 3 each make a single hit of 30.
			if (BossBreaker.inFinalPhase(victim)) BossBreaker.execute(victim, barrage.get(0));
			else IframeBreaker.forceHurtBoss(victim, barrage.get(0), perHit * barrage.size());
			return;
		}

		boolean sound = true;
		for (DamageSource source : barrage) {
			if (!victim.m_6084_()) return;
			// Sources the victim is immune to are skipped and do not count as a hit.
			if (victim.m_6673_(source)) continue;

			// The flag is false until the first hit of this cycle lands, and true for every hit
			// after it.
			boolean hurt = IframeBreaker.hurtThroughEnforced(victim, source, perHit, !sound);
			if (hurt) sound = false;
			// The loop stops as soon as the victim is dead, dying or removed, so no further hits
			// go to a finished body.
			if (victim.m_6084_() && !victim.m_21224_() && !victim.m_213877_()) {
				continue;
			}
			return; // the victim is down
		}
	}

	/**
	 * The barrage, reduced to the damage types from the configured namespaces, leaving out any tagged
	 * {@code DamageTypeTags.f_268738_}.
	 */
	private static List<DamageSource> grindable(List<DamageSource> all) {
		Set<String> allowed = AstrologyConfig.blackHoleNamespaces();
		List<DamageSource> out = new ArrayList<>(all.size());
		for (DamageSource source : all) {
			// Tagged types are dropped before the namespace check. Sources with no registry key
			// are dropped too.
			if (source.m_269533_(DamageTypeTags.f_268738_)) continue;
			ResourceKey<DamageType> key = source.m_269150_().m_203543_().orElse(null);
			// The namespace must match a configured entry exactly. An empty set drops every type.
			if (key == null || !allowed.contains(key.m_135782_().m_135827_())) continue;
			out.add(source);
		}
		return out;
	}

	/**
	 * The player behind the owner: the owner itself, or the true owner of an {@link IOwned} owner. Null when
	 * there is no player behind it at all.
	 */
	private Player creditedPlayer(LivingEntity owner) {
		if (owner instanceof Player player) return player;
		// An IOwned owner earns credit only when its true owner is a Player.
		if (owner instanceof IOwned pawn && pawn.getTrueOwner() instanceof Player player) return player;
		return null;
	}

	private LivingEntity owner() {
		// A dead cached owner is looked up again by UUID.
		if (this.cachedOwner != null && this.cachedOwner.m_6084_()) return this.cachedOwner;
		if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel level
				&& level.m_8791_(this.ownerUUID) instanceof LivingEntity living) {
			this.cachedOwner = living;
			return living;
		}
		return null;
	}

	// ------------------------------------------------------------------ //
	// The disc: two unit vectors spanning the plane, tilted and yawing.
	// ------------------------------------------------------------------ //

	/** First axis of the disc plane. Unit length. */
	public Vec3 discAxisA() {
		double yaw = this.discYaw();
		return new Vec3(Math.cos(yaw), 0, -Math.sin(yaw));
	}

	/** Second axis — perpendicular to {@link #discAxisA()} within the tilted plane. Unit length. */
	public Vec3 discAxisB() {
		double yaw = this.discYaw();
		double lift = Math.cos(DISC_TILT);
		// The axes are perpendicular: their dot product is cos·sin·lift − sin·cos·lift = 0. B has
		// unit length because lift² + sin²(tilt) = 1.
		return new Vec3(Math.sin(yaw) * lift, Math.sin(DISC_TILT), Math.cos(yaw) * lift);
	}

	/** Normal of the disc plane. */
	public Vec3 discNormal() {
		// A cross product of two perpendicular unit vectors is already unit length; normalising
		// only absorbs rounding.
		return this.discAxisA().m_82537_(this.discAxisB()).m_82541_();
	}

	/**
	 * Plus or minus one. Derives from the parity of the entity id rather than being stored, so it needs no NBT.
	 */
	public float spin() {
		return (this.m_19879_() & 1) == 0 ? 1f : -1f;
	}

	/**
	 * 0.017453292 is π/180. Since 37 and 360 share no factor, the yaw repeats only every 360 ids.
	 * Id 10 gives 370 % 360 = 10°.
	 */
	private double discYaw() {
		// A step of 37° per id, so adjacent ids land at different angles.
		return ((this.m_19879_() * 37) % 360) * 0.017453292F;
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		this.lifetime = tag.m_128451_("Lifetime");
		this.f_19797_ = tag.m_128451_("Age");
		if (tag.m_128403_("Owner")) this.ownerUUID = tag.m_128342_("Owner");
		this.hoard.clear();
		// Type 10 is the NBT compound type, so only compound entries are read.
		ListTag saved = tag.m_128437_("Hoard", 10);
		for (int i = 0; i < saved.size(); i++) {
			ItemStack stack = ItemStack.m_41712_(saved.m_128728_(i));
			if (!stack.m_41619_()) this.hoard.add(stack);
		}
		this.hoardedXp = tag.m_128451_("HoardedXp");
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128405_("Lifetime", this.lifetime);
		tag.m_128405_("Age", this.f_19797_);
		if (this.ownerUUID != null) tag.m_128362_("Owner", this.ownerUUID);
		// Hoard and HoardedXp are written only when non-empty, so the reader has to accept their
		// absence.
		if (!this.hoard.isEmpty()) {
			ListTag saved = new ListTag();
			for (ItemStack stack : this.hoard) saved.add(stack.m_41739_(new CompoundTag()));
			tag.m_128365_("Hoard", saved);
		}
		if (this.hoardedXp > 0) tag.m_128405_("HoardedXp", this.hoardedXp);
	}
}
