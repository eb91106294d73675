// Stand-in for Minecraft's LightningBolt: flashes one to three times, and while lit burns and hurts (5) every
// entity around it, unless only visual.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    private int life = 2;
    private int flashes;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.flashes = f_19796_.m_188503_(3) + 1;
    }

    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (life == 2 && !m_9236_().f_46443_) {
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12089_, SoundSource.WEATHER, 10000.0F, 0.8F + f_19796_.m_188501_() * 0.2F);
        }
        --life;
        if (life < 0) {
            if (flashes == 0) {
                m_146870_();
            } else if (life < -f_19796_.m_188503_(10)) {
                --flashes;
                life = 1;
            }
        }
        if (life >= 0 && !visualOnly && !m_9236_().f_46443_) {
            AABB box = new AABB(m_20185_() - 3.0D, m_20186_() - 3.0D, m_20189_() - 3.0D, m_20185_() + 3.0D, m_20186_() + 9.0D, m_20189_() + 3.0D);
            for (Entity e : m_9236_().m_45933_(this, box)) {
                if (!e.m_6084_()) continue;
                // Minecraft lets each entity react to thunder in its own way (pigs turn, creepers
                // charge, and Forge posts EntityStruckByLightningEvent) and lights fire blocks,
                // while this stub only burns and hurts.
                e.m_20254_(8);
                e.m_6469_(m_9236_().m_269111_().m_269548_(), 5.0F);
            }
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
