package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModEntityTypes;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A tall sand whirl that drifts across the ground for a limited time.
 *
 * <p><b>While alive it:</b>
 * <ul>
 *   <li><b>Churns.</b> Foes inside the column are pulled round it and periodically take
 *       <b>stellar impact</b> damage.</li>
 *   <li><b>Lobs sand pellets.</b> Every few ticks it throws a volley from the top of the column,
 *       each pellet led toward where its target is moving.</li>
 *   <li><b>Locks targets.</b> It keeps harrying the same foe while it stays in reach, otherwise
 *       picks the nearest one; with no foe around, pellets land at random spots nearby.</li>
 *   <li><b>Wanders.</b> Drifts along its heading on the ground and turns back where the ground
 *       ahead rises too high, instead of climbing it.</li>
 *   <li><b>Expires.</b> After its lifetime it leaves a brief puff of particles.</li>
 * </ul>
 */
public class SandWhirlEntity extends Projectile {

    /** Default lifetime in ticks. */
    private static final int BASE_LIFETIME = 180;
    /** Ticks between hurl volleys. */
    private static final int HURL_INTERVAL = 6;
    /** How far it looks for a new foe to lock onto. */
    private static final double HURL_RADIUS = 11.0;
    /** How far out a locked foe stays locked; wider than {@link #HURL_RADIUS}. */
    private static final double LOCK_HOLD_RADIUS = 15.0;

    /** Sand pellets loosed per volley from the top of the column. */
    private static final int PELLETS_PER_VOLLEY = 3;

    /** Horizontal radius of the churning column. */
    private static final double CHURN_RADIUS = 3.2;
    /**
     * Ticks between damage pulses; pulling happens every tick, damage only on the pulse.
     */
    private static final int CHURN_INTERVAL = 10;
    /**
     * Each pulse deals this share of the pellet damage: with the default 6.0 that is 3.0 per
     * pulse.
     */
    private static final float CHURN_DAMAGE_FRACTION = 0.5f;

    /** Pellet flight time in ticks. */
    private static final double LOB_TICKS = 16.0;
    /** Speed for a drift tick. */
    private static final double DRIFT = 0.22;
    /** The tallest single rise it will walk; higher ground ahead turns it back. */
    private static final double STEP_LIMIT = 1.5;
    /** How tall a column it churns, from its feet up. */
    private static final double TOP_HEIGHT = 6.75;

    /**
     * Pellets carry this full value and churn pulses carry half. It is also the fallback when a
     * saved tag has no "Damage".
     */
    private float damage = 6.0f;
    /** The direction and speed it slides; only flipped when the ground ahead is too high. */
    private Vec3 forward = Vec3.f_82478_;
    private int remaining = BASE_LIFETIME;
    /**
     * Both timers start at zero, so the first tick after spawning already damages and throws a
     * volley.
     */
    private int hurlTimer;
    private int churnTimer;

    /**
     * The foe it is currently harrying, held by UUID. While null, volleys land at random spots
     * around it.
     */
    private UUID lockId;

    public SandWhirlEntity(EntityType<? extends SandWhirlEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public SandWhirlEntity setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    /** Sets the remaining lifetime in ticks, at least one. */
    public void setLifetime(int ticks) {
        this.remaining = Math.max(1, ticks);
    }

    /**
     * Sets the heading it will wander along. Flattened: it slides on the ground.
     */
    public void aim(Vec3 look) {
        // The vertical part of the look is dropped. Example: look (0.6, -0.8, 0) flattens to (0.6,
        // 0, 0) and becomes (0.22, 0, 0).
        Vec3 flat = new Vec3(look.f_82479_, 0.0, look.f_82481_);
        // A look that is straight up or down has almost no length once flattened, so it leaves the
        // whirl standing still instead of normalising a zero vector.
        this.forward = flat.m_82556_() < 1.0E-6 ? Vec3.f_82478_
                : flat.m_82541_().m_82490_(DRIFT);
        this.m_20256_(this.forward);
    }

    protected void m_8097_() {
    }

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
        // lockId is not written, so after a reload the whirl picks the nearest foe afresh.
        tag.m_128350_("Damage", damage);
        tag.m_128347_("ForwardX", forward.f_82479_);
        tag.m_128347_("ForwardZ", forward.f_82481_);
        tag.m_128405_("Remaining", remaining);
        tag.m_128405_("HurlTimer", hurlTimer);
        tag.m_128405_("ChurnTimer", churnTimer);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        damage = tag.m_128441_("Damage") ? tag.m_128457_("Damage") : 6.0f;
        // The heading never has a Y part, so only X and Z are stored.
        forward = new Vec3(tag.m_128459_("ForwardX"), 0.0, tag.m_128459_("ForwardZ"));
        this.m_20256_(forward);
        remaining = Math.max(1, tag.m_128451_("Remaining"));
        hurlTimer = Math.max(0, tag.m_128451_("HurlTimer"));
        churnTimer = Math.max(0, tag.m_128451_("ChurnTimer"));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Everything past this branch casts the level to ServerLevel.
        if (this.m_9236_().f_46443_) {
            // Two particles per tick spiralling up the column, widening toward the top.
            for (int i = 0; i < 2; i++) {
                double h = this.f_19796_.m_188500_() * TOP_HEIGHT;
                double spin = this.f_19797_ * 0.4 + h;
                double r = 0.3 + 0.6 * (h / TOP_HEIGHT);
                this.m_9236_().m_7106_(ParticleTypes.f_123783_,
                        this.m_20185_() + Math.cos(spin) * r, this.m_20186_() + h,
                        this.m_20189_() + Math.sin(spin) * r, 0, 0.05, 0);
            }
            return;
        }

        // The count is taken before any work, so the expiring tick neither churns nor hurls.
        if (--remaining <= 0) {
            spend();
            return;
        }

        advanceOnGround();
        churn();

        // With 3 pellets every 6 ticks and a 180-tick life, that is about 30 volleys and 90
        // pellets.
        if (--hurlTimer <= 0) {
            hurlTimer = HURL_INTERVAL;
            hurl();
        }
    }

    /**
     * Walk it on the ground and keep it off the walls.
     *
     * <p>Each tick it steps onto the top of the column ahead. A rise above {@link #STEP_LIMIT} along
     * one axis flips that axis of the heading; if the diagonal step is still too high the whole
     * heading is reversed and it does not move this tick.
     */
    private void advanceOnGround() {
        ServerLevel sl = (ServerLevel) this.m_9236_();
        // Heights compare whole block tops at the column here and the column ahead, not the
        // whirl's own Y.
        double hereTop = columnTop(sl, this.m_20185_(), this.m_20189_());
        double fx = forward.f_82479_, fz = forward.f_82481_;

        // Each axis is tested alone, so a wall across X flips only X and the Z drift carries on
        // along it.
        if (columnTop(sl, this.m_20185_() + fx, this.m_20189_()) - hereTop > STEP_LIMIT) fx = -fx;
        if (columnTop(sl, this.m_20185_(), this.m_20189_() + fz) - hereTop > STEP_LIMIT) fz = -fz;
        forward = new Vec3(fx, 0.0, fz);
        this.m_20256_(forward);

        double nx = this.m_20185_() + fx;
        double nz = this.m_20189_() + fz;
        double ny = columnTop(sl, nx, nz);
        // The flipped heading can still land on high ground diagonally. Then it reverses and stays
        // put this tick, trying the reversed heading next tick.
        if (ny - hereTop > STEP_LIMIT) {
            // A wall with no footfall: reverse rather than be held against it.
            forward = forward.m_82490_(-1);
            this.m_20256_(forward);
            return;
        }
        // Y snaps to the column top, so it drops any height down; only rises are limited.
        this.m_6034_(nx, ny + 0.05, nz);
    }

    private int columnTop(ServerLevel level, double x, double z) {
        // Returns a block-top integer, so with STEP_LIMIT 1.5 a one-block rise is climbed and a
        // two-block rise turns it back.
        return level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BlockPos.m_274561_(x, this.m_20186_(), z)).m_123342_();
    }

    /** Spin foes inside the column and periodically damage them. */
    private void churn() {
        ServerLevel level = (ServerLevel) this.m_9236_();
        Entity owner = this.m_19749_();
        // With no living owner the filter lets every LivingEntity through.
        LivingEntity caster = owner instanceof LivingEntity le ? le : null;
        Vec3 centre = this.m_20182_();
        // The timer runs down every tick even with nobody inside, so pulses keep a fixed 10-tick
        // beat.
        boolean hurt = (--churnTimer <= 0);
        if (hurt) churnTimer = CHURN_INTERVAL;

        // The box is grown by TOP_HEIGHT both up and down. The checks below trim the horizontal
        // corners and anything lying wholly below the feet.
        AABB column = this.m_20191_().m_82377_(CHURN_RADIUS, TOP_HEIGHT, CHURN_RADIUS);
        for (LivingEntity target : level.m_6443_(LivingEntity.class, column,
                e -> caster == null || AstrologyTargets.isFoe(caster, e))) {
            // Horizontal distance only — the column is the area of effect, not a sphere.
            double dx = target.m_20185_() - centre.f_82479_;
            double dz = target.m_20189_() - centre.f_82481_;
            double flat = dx * dx + dz * dz;
            if (flat > CHURN_RADIUS * CHURN_RADIUS) continue;
            if (target.m_20191_().f_82292_ < centre.f_82480_) continue;

            // Pull inward and around the column, with a small lift.
            double d = Math.sqrt(flat);
            // A target dead on the axis has no direction to pull along and gets only the lift.
            double nx = d < 1.0E-4 ? 0.0 : dx / d;
            double nz = d < 1.0E-4 ? 0.0 : dz / d;
            // Example: a target 2 blocks along +X (nx 1, nz 0) gets (-0.3, 0.16, 0.1): pulled
            // inward, pushed sideways along +Z, and lifted.
            Vec3 spin = new Vec3(-nx * 0.3 - nz * 0.1, 0.16, -nz * 0.3 + nx * 0.1);
            // Halving its own motion each tick lets the spin win over whatever it was doing.
            target.m_20256_(target.m_20184_().m_82490_(0.5).m_82549_(spin));
            target.f_19864_ = true;
            target.f_19789_ = 0.0f;

            if (hurt) {
                target.f_19802_ = 0;
                // With no owner the whirl itself is named as the source.
                target.m_6469_(ModDamageTypes.stellarImpact(level, this, owner != null ? owner : this),
                        damage * CHURN_DAMAGE_FRACTION);
            }
        }
    }

    /** Lob a volley of pellets from the top of the column at the target, or at random spots. */
    private void hurl() {
        ServerLevel level = (ServerLevel) this.m_9236_();
        Entity owner = this.m_19749_();
        LivingEntity caster = owner instanceof LivingEntity le ? le : null;
        // The volley leaves from the top of the column, while targeting measures from the feet.
        Vec3 muzzle = this.m_20182_().m_82520_(0.0, TOP_HEIGHT, 0.0);

        // One target per volley: all three pellets go at the same foe, each with its own scatter.
        LivingEntity target = acquireTarget(level, caster, this.m_20182_());
        for (int i = 0; i < PELLETS_PER_VOLLEY; i++) {
            if (target != null) lob(level, owner, muzzle, target);
            else lobRandom(level, owner, muzzle);
        }
        level.m_8767_(ParticleTypes.f_123783_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 8, 0.3, 0.3, 0.3,
                0.02);
    }

    /**
     * Its locked foe while it is alive, still a foe and within {@link #LOCK_HOLD_RADIUS}; otherwise
     * the nearest foe within {@link #HURL_RADIUS}, which becomes the new lock; null if there is none.
     */
    private LivingEntity acquireTarget(ServerLevel level, LivingEntity caster, Vec3 here) {
        if (lockId != null) {
            Entity held = level.m_8791_(lockId);
            // A lock holds out to 15 blocks, wider than the 11 needed to take it, so a foe
            // stepping just out of search range is not dropped.
            if (held instanceof LivingEntity stillHers && stillHers.m_6084_()
                    && (caster == null || AstrologyTargets.isFoe(caster, stillHers))
                    && stillHers.m_20238_(here) <= LOCK_HOLD_RADIUS * LOCK_HOLD_RADIUS) {
                return stillHers;
            }
            lockId = null;
        }
        AABB area = this.m_20191_().m_82377_(HURL_RADIUS, TOP_HEIGHT, HURL_RADIUS);
        LivingEntity best = null;
        // Starting at 11² = 121 keeps out box corners farther than 11 blocks. With strict < the
        // first of two equal distances wins.
        double bestDist = HURL_RADIUS * HURL_RADIUS;
        for (LivingEntity e : level.m_6443_(LivingEntity.class, area,
                e -> caster == null || AstrologyTargets.isFoe(caster, e))) {
            double d = e.m_20238_(here);
            if (d < bestDist) { bestDist = d; best = e; }
        }
        if (best != null) lockId = best.m_20148_();
        return best;
    }

    /** Lead the victim horizontally: aim where they are going to be, not where they are. */
    private void lob(ServerLevel level, Entity owner, Vec3 muzzle, LivingEntity target) {
        // Example: a foe moving 0.1 per tick along +X is aimed at 1.6 blocks ahead. Vertical
        // motion is ignored.
        Vec3 lead = target.m_20184_().m_82490_(LOB_TICKS);
        Vec3 predicted = target.m_20182_().m_82520_(lead.f_82479_, 0.0, lead.f_82481_);

        // Random horizontal scatter around the predicted landing spot.
        double spread = 2.5;
        // Each axis shifts by up to ±1.25 blocks.
        predicted = predicted.m_82520_((this.f_19796_.m_188500_() - 0.5) * spread, 0.0,
                (this.f_19796_.m_188500_() - 0.5) * spread);

        lobTo(level, owner, muzzle, predicted);
    }

    /** Lob at a random spot 4 to 11 blocks away. */
    private void lobRandom(ServerLevel level, Entity owner, Vec3 muzzle) {
        double a = this.f_19796_.m_188500_() * Math.PI * 2.0;
        // The radius lies from 4 up to 11, and the landing height is the whirl's feet.
        double r = 4.0 + this.f_19796_.m_188500_() * 7.0;
        lobTo(level, owner, muzzle, new Vec3(this.m_20185_() + Math.cos(a) * r, this.m_20186_(),
                this.m_20189_() + Math.sin(a) * r));
    }

    private void lobTo(ServerLevel level, Entity owner, Vec3 muzzle, Vec3 landing) {
        // Horizontal speed covers the distance in LOB_TICKS; the vertical gets a fixed upward
        // boost on top of the straight-line drop so the pellet arcs.
        double vx = (landing.f_82479_ - muzzle.f_82479_) / LOB_TICKS;
        double vz = (landing.f_82481_ - muzzle.f_82481_) / LOB_TICKS;
        // Example: a spot 8 blocks out and 6.75 below the muzzle gives horizontal 0.5 and vertical
        // -6.75/16 + 0.68 ≈ 0.258 per tick.
        double vy = (landing.f_82480_ - muzzle.f_82480_) / LOB_TICKS + 0.68;

        SandPelletEntity pellet = new SandPelletEntity(ModEntityTypes.SAND_PELLET.get(), level);
        // The caster owns the pellet when there is one, so its targeting follows the caster's.
        pellet.m_5602_(owner != null ? owner : this);
        pellet.m_6034_(muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_);
        pellet.setDamage(damage);
        pellet.launch(new Vec3(vx, vy, vz));
        level.m_7967_(pellet);
    }

    /** Expire — a puff of particles, then removal. */
    private void spend() {
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123783_, this.m_20185_(), this.m_20186_() + 0.5,
                    this.m_20189_(), 18, 0.6, 0.5, 0.6, 0.03);
        }
        this.m_146870_();
    }
}
