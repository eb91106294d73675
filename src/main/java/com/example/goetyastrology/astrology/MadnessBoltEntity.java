package com.example.goetyastrology.astrology;

import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * The Lunatic Gargoyle's madness bolt. It flies straight, with no drag or gravity, and only
 * collides with foes of its owner: the one it strikes takes lunacy damage and a short
 * {@link ModEffects#LUNATICAL}. Spent on any hit, after {@value #MAX_LIFE} ticks or
 * {@value #MAX_RANGE} blocks.
 */
public class MadnessBoltEntity extends Projectile {
    /** The gargoyle's madness red, matching the tint StarBoltRenderer draws the bolt in. */
    private static final AstralMoteOptions TRAIL = new AstralMoteOptions(new Vector3f(0.78F, 0.13F, 0.18F), 0.8F);

    private static final int MAX_LIFE = 60;
    private static final double MAX_RANGE = 40.0D;
    private static final int LUNATICAL_TICKS = 60;

    /** The gargoyle's spit overwrites this through setDamage. */
    private float damage = 5.0F;
    /**
     * Taken on the first tick, after the shooter has placed the bolt; not saved, so a reloaded bolt
     * measures its range from where it resumes.
     */
    private Vec3 origin;

    public MadnessBoltEntity(EntityType<? extends MadnessBoltEntity> type, Level level) {
        super(type, level);
    }

    public MadnessBoltEntity setDamage(float damage) {
        this.damage = damage;
        return this;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public void m_8119_() {
        if (this.origin == null) {
            this.origin = this.m_20182_();
        }
        super.m_8119_();
        // Both sides move the bolt along its launch motion, so clients see it fly between updates;
        // only the server resolves hits.
        if (!this.m_9236_().f_46443_) {
            HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (hit.m_6662_() != HitResult.Type.MISS) {
                this.m_6532_(hit);
            }
            if (this.m_213877_()) {
                return;
            }
        }
        this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(TRAIL, this.m_20185_(), this.m_20186_() + 0.2D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
        } else if (this.f_19797_ > MAX_LIFE || this.m_20182_().m_82557_(this.origin) > MAX_RANGE * MAX_RANGE) {
            this.m_146870_();
        }
    }

    @Override
    protected boolean m_5603_(Entity target) {
        if (!super.m_5603_(target)) {
            return false;
        }
        // Without a living owner it hits whatever the base check allows; otherwise only the owner's
        // foes, so the gargoyle's volleys pass through its allies.
        return !(this.m_19749_() instanceof LivingEntity owner) || AstrologyTargets.isFoe(owner, target);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        if (!(result.m_82443_() instanceof LivingEntity victim)) {
            return;
        }
        Entity owner = this.m_19749_();
        victim.m_6469_(ModDamageTypes.lunacy(this.m_9236_(), this, owner != null ? owner : this), this.damage);
        victim.m_7292_(new MobEffectInstance(ModEffects.LUNATICAL.get(), LUNATICAL_TICKS, 0));
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Entity or block, the bolt bursts where it struck and is spent.
        if (this.m_9236_() instanceof ServerLevel level) {
            Vec3 at = result.m_82450_();
            level.m_8767_(TRAIL, at.f_82479_, at.f_82480_, at.f_82481_, 8, 0.15D, 0.15D, 0.15D, 0.06D);
        }
        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", this.damage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key keeps the default of 5.
        if (tag.m_128441_("Damage")) {
            this.damage = tag.m_128457_("Damage");
        }
    }
}
