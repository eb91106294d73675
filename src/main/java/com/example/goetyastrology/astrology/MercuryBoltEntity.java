/*
 * Bolt projectile that carries a damage value and its own copies of potion effects, and is saved
 * and loaded with both through the tag methods. While flying it records where it started and, on
 * the branch where the level's f_46443_ flag is false, removes itself once past its age or
 * distance limit. Hitting anything triggers one burst at the impact point and then removes the
 * bolt. The burst draws particles tinted by the first carried effect, then damages every
 * qualifying living entity within a sphere and applies each carried effect to it.
 */
package com.example.goetyastrology.astrology;

import com.example.goetyastrology.AstralMoteOptions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Quicksilver — a bolt carrying the focus's selected potion effects. Whatever it hits flares into
 *  a burst that damages nearby foes and applies the effects to them. */
public class MercuryBoltEntity extends AbstractHurtingProjectile {
    /**
     * One shared particle instance, returned for every bolt's trail.
     */
    private static final ParticleOptions TRAIL = new DustColorTransitionOptions(
            new Vector3f(1.0F, 0.9F, 0.7F), new Vector3f(0.5F, 0.95F, 1.0F), 1.3F);

    /**
     * Compared against the squared distance from origin, so the limit is 40 * 40 = 1600.
     */
    private static final double MAX_RANGE = 40.0;
    /**
     * Compared with f_19797_; removal happens once it exceeds 70, so first at 71.
     */
    private static final int MAX_LIFE = 70;
    /**
     * Used both as the half-width of the search box and as the radius of the sphere that actually
     * qualifies targets.
     */
    private static final double BURST_RADIUS = 3.0;
    /**
     * Tint used when no effects are carried; split into red, green and blue bytes in burst.
     */
    private static final int DEFAULT_TINT = 0xE8C48A;

    /**
     * Default equals MercurySpell's base damage; replaced by setDamage or by a saved value.
     */
    private float damage = 9.0F;
    /**
     * Holds only copies made here or parsed from the tag, so outside code never shares these
     * instances.
     */
    private final List<MobEffectInstance> effects = new ArrayList<>(3);
    /**
     * Not written to the tag, so after a load it is re-captured from the bolt's position at that
     * point.
     */
    private Vec3 origin;

    public MercuryBoltEntity(EntityType<? extends MercuryBoltEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Returns this so the setters can be chained.
     */
    public MercuryBoltEntity setDamage(float damage) { this.damage = damage; return this; }

    /** Copies of the payload — caller effect instances are never aliased. */
    public MercuryBoltEntity setEffects(List<MobEffectInstance> effects) {
        // Clearing first makes each call replace the payload rather than append; a null list
        // leaves it empty and null elements are skipped.
        this.effects.clear();
        if (effects != null) {
            for (MobEffectInstance instance : effects) {
                if (instance != null) {
                    this.effects.add(new MobEffectInstance(instance));
                }
            }
        }
        return this;
    }

    @Override
    protected float m_6884_() {
        return 1.0F; // no drag — keeps its launch speed
    }

    @Override
    protected boolean m_5931_() {
        return false; // the bolt itself never burns
    }

    @Override
    public boolean m_20068_() {
        return true; // flies straight, unaffected by gravity
    }

    @Override
    protected ParticleOptions m_5967_() {
        return TRAIL;
    }

    @Override
    protected boolean m_5603_(Entity target) {
        if (!super.m_5603_(target)) {
            return false;
        }
        // With a living owner only its foes qualify; with no owner, or a non-living one, every
        // target the parent accepts passes.
        return !(m_19749_() instanceof LivingEntity owner) || AstrologyTargets.isFoe(owner, target);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Damage is always written, but Effects only when the list is non-empty, so loading must
        // tolerate its absence.
        tag.m_128350_("Damage", this.damage);
        if (!this.effects.isEmpty()) {
            ListTag list = new ListTag();
            for (MobEffectInstance effect : this.effects) {
                list.add(effect.m_19555_(new CompoundTag()));
            }
            tag.m_128365_("Effects", list);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Without a saved value the current damage is kept.
        if (tag.m_128441_("Damage")) {
            this.damage = tag.m_128457_("Damage");
        }
        // Cleared even when no Effects list is present, so a load never keeps stale effects.
        this.effects.clear();
        if (tag.m_128425_("Effects", 9)) {
            ListTag list = tag.m_128437_("Effects", 10);
            for (int i = 0; i < list.size(); i++) {
                MobEffectInstance effect = MobEffectInstance.m_19560_(list.m_128728_(i));
                // Entries that fail to parse are dropped instead of aborting the load.
                if (effect != null) {
                    this.effects.add(effect);
                }
            }
        }
    }

    @Override
    public void m_8119_() {
        // Captured before the parent logic runs, so the range is measured from the position before
        // the first move.
        if (this.origin == null) {
            this.origin = this.m_20182_();
        }
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // White glint motes around the bolt.
            this.m_9236_().m_7106_(AstralMoteOptions.WHITE,
                    this.m_20208_(0.2),
                    this.m_20187_(),
                    this.m_20262_(0.2),
                    0.0, 0.0, 0.0);
        } else if (this.f_19797_ > MAX_LIFE || this.m_20182_().m_82557_(this.origin) > MAX_RANGE * MAX_RANGE) {
            // Only this branch removes the bolt for age or range; the other branch only spawns
            // motes.
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Entity hits are handled by the burst in m_6532_.
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The burst runs only where f_46443_ is false, which the ServerLevel cast in burst depends
        // on.
        if (this.m_9236_().f_46443_) {
            return;
        }
        burst(result.m_82450_());
        // Removing right after the burst means one impact damages each target once.
        this.m_146870_();
    }

    /** Flares at the impact point and hits every foe in range with the damage and the carried effects. */
    private void burst(Vec3 centre) {
        ServerLevel level = (ServerLevel) this.m_9236_();
        Entity owner = this.m_19749_();
        // The owner if present, else the bolt itself; used both as the damage source and as the
        // one entity excluded from the burst.
        Entity attributed = owner != null ? owner : this;

        AstrologyExplosionFx.burst(level, centre.f_82479_, centre.f_82480_, centre.f_82481_, BURST_RADIUS);
        int tint = this.effects.isEmpty() ? DEFAULT_TINT : this.effects.get(0).m_19544_().m_19484_();
        // Worked example with the default tint 0xE8C48A: 232/255 ≈ 0.91, 196/255 ≈ 0.77, 138/255 ≈
        // 0.54, fading to white over 24 particles.
        level.m_8767_(new DustColorTransitionOptions(
                        new Vector3f(((tint >> 16) & 0xFF) / 255.0F, ((tint >> 8) & 0xFF) / 255.0F,
                                (tint & 0xFF) / 255.0F),
                        new Vector3f(1.0F, 1.0F, 1.0F), 1.4F),
                centre.f_82479_, centre.f_82480_, centre.f_82481_, 24, 1.5, 1.5, 1.5, 0.05);

        double reach = BURST_RADIUS;
        // The cube is only a coarse query; the predicate trims it to a sphere. An entity offset
        // (2,2,0) has squared distance 8 ≤ 9 and is hit, while one at (2,2,2) has 12 and is not.
        AABB area = new AABB(centre.f_82479_ - reach, centre.f_82480_ - reach, centre.f_82481_ - reach,
                centre.f_82479_ + reach, centre.f_82480_ + reach, centre.f_82481_ + reach);
        List<LivingEntity> targets = level.m_6443_(
                LivingEntity.class, area,
                e -> e.m_6084_() && attributed != e && e.m_20182_().m_82557_(centre) <= BURST_RADIUS * BURST_RADIUS
                        && (!(owner instanceof LivingEntity caster) || AstrologyTargets.isFoe(caster, e)));
        for (LivingEntity target : targets) {
            target.f_19802_ = 0; // so the hit is never swallowed by invulnerability frames
            // Every target takes the full damage; there is no falloff with distance.
            target.m_6469_(ModDamageTypes.starlight(level, attributed), this.damage);
            for (MobEffectInstance effect : this.effects) {
                apply(effect, target, owner);
            }
        }
    }

    private void apply(MobEffectInstance effect, LivingEntity target, Entity owner) {
        // The bolt is passed as the direct source and the owner as the indirect one, at full
        // strength 1.0.
        if (effect.m_19544_().m_8093_()) {
            // Instant effects apply once at their amplifier.
            effect.m_19544_().m_19461_(this, owner, target, effect.m_19564_(), 1.0D);
        } else {
            // A fresh copy per target keeps targets from sharing one instance and leaves the
            // carried list unchanged.
            target.m_147207_(new MobEffectInstance(effect), owner);
        }
    }
}
