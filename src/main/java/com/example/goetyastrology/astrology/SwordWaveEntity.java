package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A flying sword wave. It travels along its motion each tick, cutting every creature in
 * its lane once (never the owner, and only the owner's foes) and inflicting Lunatical.
 * It dissipates on hitting a block, after {@code MAX_LIFE} ticks or beyond
 * {@code MAX_RANGE}. As a slash it only renders briefly and does not travel.
 */
public class SwordWaveEntity extends Projectile {

    /** The wave dissipates after this much travel. */
    private static final double MAX_RANGE = 34.0D;
    private static final int MAX_LIFE = 40;
    private static final double HALF_WIDTH = 1.15D;

    /** Ticks of Lunatical applied to each creature cut. */
    private static final int LUNATICAL_TICKS = 100;

    private static final EntityDataAccessor<Boolean> SLASH =
            SynchedEntityData.m_135353_(SwordWaveEntity.class, EntityDataSerializers.f_135035_);

    private float damage = 8.0F;
    private Vec3 origin;
    /**
     * Entity ids already cut, so each creature is hit once for the wave's whole life. Not saved,
     * so a reload clears it.
     */
    private final java.util.Set<Integer> cut = new java.util.HashSet<>();

    public SwordWaveEntity(EntityType<? extends SwordWaveEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public SwordWaveEntity setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    /** Render as the melee sweep rather than a flying blade. */
    public SwordWaveEntity setSlash() {
        this.f_19804_.m_135381_(SLASH, true);
        return this;
    }

    public boolean isSlash() {
        return this.f_19804_.m_135370_(SLASH);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(SLASH, false);
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only damage is saved. The slash flag, origin and cut set start fresh after a reload, so
        // range is measured again from the reload position.
        tag.m_128350_("Damage", damage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Damage")) damage = tag.m_128457_("Damage");
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (isSlash()) {
            // A slash only lingers for its short render window.
            if (this.f_19797_ > SLASH_LIFE) m_146870_();
            return;
        }
        // Range is measured from the first non-slash tick's position.
        if (origin == null) origin = m_20182_();

        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(m_20184_());
        HitResult wall = m_9236_().m_45547_(
                new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        boolean blocked = wall.m_6662_() != HitResult.Type.MISS;
        // Movement stops at the wall hit point; the wave is then spent on this same tick.
        if (blocked) to = wall.m_82450_();

        if (!m_9236_().f_46443_) {
            // Damage is dealt on the server only; the client still moves the wave locally.
            sweep(from, to);
        }

        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        // Squared comparison: travel beyond 34 blocks means a squared distance over 1156.
        if (blocked || this.f_19797_ > MAX_LIFE
                || (origin != null && to.m_82557_(origin) > MAX_RANGE * MAX_RANGE)) {
            spend();
        }
    }

    /** Cut every creature in the swept lane once. */
    private void sweep(Vec3 from, Vec3 to) {
        Entity owner = m_19749_();
        net.minecraft.world.phys.AABB lane = new net.minecraft.world.phys.AABB(from, to)
                .m_82377_(HALF_WIDTH, HALF_WIDTH * 0.6D, HALF_WIDTH);
        for (Entity e : m_9236_().m_45933_(this, lane)) {
            if (!(e instanceof LivingEntity living)) continue;
            // The owner and unpickable entities are skipped before add, so they are never
            // recorded. A repeat id fails add and is skipped.
            if (e == owner || !e.m_6087_() || !cut.add(e.m_19879_())) continue;
            // a living owner only cuts its foes
            if (owner instanceof net.minecraft.world.entity.LivingEntity caster
                    && !AstrologyTargets.isFoe(caster, e)) continue;
            IframeBreaker.hurtThrough(living,
                    ModDamageTypes.swordWave(m_9236_(), this, owner != null ? owner : this),
                    this.damage, false);
            living.m_7292_(new MobEffectInstance(ModEffects.LUNATICAL.get(), LUNATICAL_TICKS, 0, false, false));
        }
    }

    private void spend() {
        if (m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123762_,
                    m_20185_(), m_20186_(), m_20189_(), 6, 0.25D, 0.15D, 0.25D, 0.01D);
        }
        m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        // handled in sweep()
    }

    @Override
    public boolean m_6087_() {
        // Returning false makes sweep's own pickable check skip other waves, so waves never cut
        // each other.
        return false;
    }

    @Override
    public boolean m_6783_(double distance) {
        // Compared against a squared distance, so the wave renders within 64 blocks.
        return distance < 64.0D * 64.0D;
    }

    /** Ticks a slash lingers before it is removed (~half a second). */
    public static final int SLASH_LIFE = 10;
}
