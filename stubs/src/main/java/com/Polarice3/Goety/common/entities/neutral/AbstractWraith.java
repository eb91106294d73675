// Stand-in for Goety's AbstractWraith: a summoned caster that, with a target in range and sight, winds up ("fires")
// and casts magicFire at it, keeps its distance, and teleports near its target when it loses sight of it.
package com.Polarice3.Goety.common.entities.neutral;

import com.Polarice3.Goety.common.entities.ally.Summoned;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractWraith extends Summoned {
    public int fireTick;
    public int fireCooldown;
    private boolean firing;
    private boolean teleporting;
    private int teleportTime;
    private int postTeleportTime;
    private int teleportCooldown;

    public AbstractWraith(EntityType<? extends Owned> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 25.0D).m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22281_, 4.0D);
    }

    public double attackRange() {
        return 16.0D;
    }

    public void startFiring() {
        firing = true;
    }

    public void stopFiring() {
        firing = false;
    }

    public boolean isTeleporting() {
        return teleporting;
    }

    public void setIsTeleporting(boolean teleporting) {
        this.teleporting = teleporting;
        this.teleportTime = 0;
    }

    public boolean isPostTeleporting() {
        return postTeleportTime > 0;
    }

    public boolean canTeleport() {
        return teleportCooldown <= 0;
    }

    public ParticleOptions getFireParticles() {
        return ParticleTypes.f_123745_;
    }

    public ParticleOptions getBurstParticles() {
        return ParticleTypes.f_123745_;
    }

    @Override
    protected boolean isSunSensitive() {
        return true;
    }

    /** Closes in from beyond 80% of its range, backs off inside 4 blocks, otherwise stands facing the target. */
    public void movement() {
        LivingEntity target = m_5448_();
        if (target == null) return;
        double distanceSqr = m_20280_(target);
        double keep = attackRange() * 0.8D;
        if (distanceSqr > keep * keep) {
            m_21573_().m_5624_(target, 1.0D);
        } else if (distanceSqr < 16.0D) {
            Vec3 away = DefaultRandomPos.m_148407_(this, 8, 4, target.m_20182_());
            if (away != null) m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, 1.2D);
        } else {
            m_21573_().m_26573_();
        }
        m_21563_().m_24960_(target, 30.0F, 30.0F);
    }

    /** A 20-tick wind-up then magicFire, 60 ticks apart; out of range or sight it moves, and teleports when unseen. */
    public void attackAI() {
        LivingEntity target = m_5448_();
        if (fireCooldown > 0) {
            --fireCooldown;
            stopFiring();
            movement();
            return;
        }
        if (target == null || m_20280_(target) > attackRange() * attackRange() || !m_21574_().m_148306_(target)) {
            fireTick = 0;
            stopFiring();
            if (target != null && !m_21574_().m_148306_(target) && !teleporting && canTeleport()) setIsTeleporting(true);
            else movement();
            return;
        }
        startFiring();
        m_21573_().m_26573_();
        m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (++fireTick >= 20) {
            magicFire(target);
            fireTick = 0;
            fireCooldown = 60;
            stopFiring();
        }
    }

    public abstract void magicFire(LivingEntity target);

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!m_6084_()) return;
        if (m_9236_().f_46443_) {
            if (firing) m_9236_().m_7106_(getFireParticles(), m_20208_(0.5D), m_20187_(), m_20262_(0.5D), 0.0D, 0.02D, 0.0D);
            return;
        }
        if (teleportCooldown > 0) --teleportCooldown;
        if (postTeleportTime > 0) --postTeleportTime;
        if (m_5448_() != null) {
            attackAI();
        } else {
            fireTick = 0;
            stopFiring();
        }
        if (teleporting && ++teleportTime >= 10) teleport();
    }

    /** To an open spot 4 to 10 blocks from the target (or from itself), with a burst of particles at both ends. */
    private void teleport() {
        LivingEntity target = m_5448_();
        Vec3 centre = target != null ? target.m_20182_() : m_20182_();
        for (int i = 0; i < 16; i++) {
            double angle = f_19796_.m_188500_() * Math.PI * 2.0D;
            double distance = 4.0D + f_19796_.m_188500_() * 6.0D;
            Vec3 spot = centre.m_82520_(Math.cos(angle) * distance, 0.0D, Math.sin(angle) * distance);
            BlockPos pos = BlockPos.m_274446_(spot);
            if (m_9236_().m_8055_(pos).blocksMotion() || m_9236_().m_8055_(pos.m_7494_()).blocksMotion()) continue;
            burst();
            m_6034_(spot.f_82479_, spot.f_82480_, spot.f_82481_);
            m_21573_().m_26573_();
            burst();
            m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
            break;
        }
        teleporting = false;
        teleportTime = 0;
        postTeleportTime = 20;
        teleportCooldown = 100;
    }

    private void burst() {
        if (m_9236_() instanceof ServerLevel level) {
            level.m_8767_(getBurstParticles(), m_20185_(), m_20186_() + m_20206_() * 0.5D, m_20189_(), 12, 0.3D, 0.5D, 0.3D, 0.05D);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("FireCooldown", fireCooldown);
        tag.m_128405_("TeleportCooldown", teleportCooldown);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        fireCooldown = tag.m_128451_("FireCooldown");
        teleportCooldown = tag.m_128451_("TeleportCooldown");
    }
}
