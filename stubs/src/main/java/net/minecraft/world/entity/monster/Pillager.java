// Stand-in for Minecraft's Pillager: an illager raider that hunts players and villagers' defenders; without crossbows
// here, it closes in and strikes.
package net.minecraft.world.entity.monster;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Pillager extends AbstractIllager {
    private static final SoundEvent CELEBRATE = SoundEvent.m_262824_(new ResourceLocation("entity.pillager.celebrate"));

    public Pillager(EntityType<? extends Pillager> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // Melee here where Minecraft gives the pillager a crossbow attack at priority 3.
        f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
        f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 15.0F));
        // Minecraft ignores damage from raiders here and also targets villagers and iron golems.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
    }

    @Override
    public SoundEvent m_7930_() {
        return CELEBRATE;
    }
}
