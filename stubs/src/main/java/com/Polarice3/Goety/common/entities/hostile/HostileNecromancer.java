// Stand-in for Goety's HostileNecromancer: an enemy necromancer (which a player may come to own) with a necromancy
// level; when it dies serving a player it may be kept in a soul jar.
package com.Polarice3.Goety.common.entities.hostile;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.neutral.Owned;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HostileNecromancer extends Summoned implements Enemy {
    private int necroLevel;

    public HostileNecromancer(EntityType<? extends Owned> type, Level level) {
        super(type, level);
    }

    public int getNecroLevel() {
        return necroLevel;
    }

    public void setNecroLevel(int necroLevel) {
        this.necroLevel = necroLevel;
    }

    /** Keeps this necromancer for its player owner; the base one has no jar to put itself in. */
    public void soulJar() {
    }

    /** Dying (once) while a player owns it, it is kept for that owner. */
    @Override
    public void m_6667_(DamageSource source) {
        boolean dying = !f_20890_;
        super.m_6667_(source);
        if (dying && f_20890_ && !m_9236_().f_46443_ && getTrueOwner() instanceof Player) soulJar();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("NecroLevel", necroLevel);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        necroLevel = tag.m_128451_("NecroLevel");
    }
}
