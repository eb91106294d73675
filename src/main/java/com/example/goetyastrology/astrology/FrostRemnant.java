package com.example.goetyastrology.astrology;

import com.example.goetyastrology.AstralMoteOptions;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A star remnant gone cold, the wild counterpart of a stray. It fights like a {@link StarRemnant},
 * holding its foes at beam range, and its chill guards it up close: every {@value #CHILL_INTERVAL}
 * ticks each foe within {@value #CHILL_RADIUS} blocks freezes further, as if it stood in powder
 * snow.
 */
public class FrostRemnant extends StarRemnant {
    private static final int CHILL_INTERVAL = 10;
    private static final double CHILL_RADIUS = 4.5D;
    /**
     * Frozen ticks added per pulse. Thawing takes back 2 a tick, so a foe that stays close gains 20
     * a pulse and is fully frozen after about 70 ticks.
     */
    private static final int CHILL_TICKS = 40;

    public FrostRemnant(EntityType<? extends FrostRemnant> type, Level level) {
        super(type, level);
    }

    /** Sturdier and slower than a star remnant. */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return StarRemnant.setCustomAttributes()
                .m_22268_(Attributes.f_22276_, 34.0)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22279_, 0.23);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            // Frost drifts off the body now and then.
            if (this.f_19796_.m_188503_(4) == 0) {
                this.m_9236_().m_7106_(AstralMoteOptions.COLD, this.m_20208_(0.6), this.m_20187_(),
                        this.m_20262_(0.6), 0.0, -0.02, 0.0);
            }
            return;
        }
        if (this.m_6084_() && this.f_19797_ % CHILL_INTERVAL == 0) {
            this.chill((ServerLevel) this.m_9236_());
        }
    }

    private void chill(ServerLevel level) {
        for (LivingEntity foe : level.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(CHILL_RADIUS),
                e -> e != this && AstrologyTargets.isFoe(this, e)
                        && this.m_20280_(e) <= CHILL_RADIUS * CHILL_RADIUS)) {
            // Capped one pulse past fully frozen, so a foe that steps away thaws in a few seconds.
            foe.m_146917_(Math.min(foe.m_146891_() + CHILL_TICKS, foe.m_146888_() + CHILL_TICKS));
            level.m_8767_(AstralMoteOptions.COLD, foe.m_20185_(), foe.m_20227_(0.5), foe.m_20189_(),
                    3, 0.3, 0.4, 0.3, 0.01);
        }
    }
}
