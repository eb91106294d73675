package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Twin Stars: a starlight beam strikes the foe the caster aims at, and its twin follows a moment
 * later, aimed afresh at the same foe wherever it has gone. With no foe under the aim, both beams run
 * along the first one's line.
 * <p>
 * The twin waits in {@link #PENDING} until {@link #onLevelTick} fires it; the table is emptied when
 * the server stops ({@link #clearPending}).
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public class TwinStarsSpell extends AstrologySpell {
    private static final float BASE_DAMAGE = 8.0F;
    private static final float DAMAGE_PER_POTENCY = 1.5F;
    private static final int BASE_RANGE = 32;
    private static final int RANGE_PER_LEVEL = 3;
    /** Ticks between the first star and its twin. */
    private static final int TWIN_DELAY = 12;
    private static final double LOCK_INFLATE = 0.8D;

    /** A twin beam waiting to fire: whose it is, at whom, and when. */
    private record Twin(ResourceKey<Level> dimension, UUID caster, @Nullable UUID target, Vec3 aim,
                        int range, float damage, long due) {
    }

    /** Twins not yet fired, across every level. Touched only on the server thread. */
    private static final List<Twin> PENDING = new ArrayList<>();

    @Override
    public int defaultSoulCost() {
        return 30;
    }

    @Override
    public int defaultCastDuration() {
        return 14;
    }

    @Override
    public int defaultSpellCooldown() {
        return 90;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.RANGE.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        float damage = scaledDamage(caster, spellStat, BASE_DAMAGE, DAMAGE_PER_POTENCY);
        // Range level 2 gives 32 + 6 = 38 blocks.
        int range = BASE_RANGE + RANGE_PER_LEVEL * spellStat.getRange();
        Vec3 eye = caster.m_146892_();
        Vec3 end = StarlightSpell.clipToBlock(level, caster, eye, caster.m_20154_().m_82541_(), range);
        LivingEntity target = lockTarget(level, caster, eye, end);
        Vec3 aim = target != null ? centre(target) : end;

        fire(level, caster, aim, range, damage);
        PENDING.add(new Twin(level.m_46472_(), caster.m_20148_(), target != null ? target.m_20148_() : null,
                aim, range, damage, level.m_46467_() + TWIN_DELAY));
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    /** One star: a violet beam from the caster's eye toward {@code aim}, piercing every foe on its line. */
    private static void fire(ServerLevel level, LivingEntity caster, Vec3 aim, int range, float damage) {
        Vec3 start = caster.m_146892_();
        Vec3 dir = aim.m_82546_(start);
        // An aim on the eye itself has no direction; the caster's look stands in.
        dir = dir.m_82556_() < 1.0e-6 ? caster.m_20154_().m_82541_() : dir.m_82541_();
        Vec3 end = StarlightSpell.clipToBlock(level, caster, start, dir, range);
        StarlightSpell.pierceFoes(level, caster, start, end, damage);
        StarlightSpell.spawnBeam(level, start, end, true);
    }

    /** The foe along the aim line from {@code eye} to {@code end}, or null. */
    @Nullable
    private static LivingEntity lockTarget(ServerLevel level, LivingEntity caster, Vec3 eye, Vec3 end) {
        EntityHitResult hit = ProjectileUtil.m_37304_(level, caster, eye, end,
                new AABB(eye, end).m_82400_(LOCK_INFLATE),
                e -> e.m_6087_() && AstrologyTargets.isFoe(caster, e));
        return hit != null && hit.m_82443_() instanceof LivingEntity living ? living : null;
    }

    private static Vec3 centre(LivingEntity living) {
        return living.m_20182_().m_82520_(0.0, living.m_20206_() * 0.5, 0.0);
    }

    /** Fires the twins that are due in this level. */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level) || PENDING.isEmpty()) {
            return;
        }
        long now = level.m_46467_();
        // Due twins are taken out first and fired after, so the table is never walked while a beam
        // is landing.
        List<Twin> due = new ArrayList<>();
        for (Iterator<Twin> it = PENDING.iterator(); it.hasNext(); ) {
            Twin twin = it.next();
            if (twin.due() <= now && twin.dimension().equals(level.m_46472_())) {
                due.add(twin);
                it.remove();
            }
        }
        for (Twin twin : due) {
            // A caster who died or left the level loses its twin.
            if (!(level.m_8791_(twin.caster()) instanceof LivingEntity caster) || !caster.m_6084_()) {
                continue;
            }
            // The twin follows its foe; if the foe is gone it runs along the first star's line.
            Vec3 aim = twin.target() != null && level.m_8791_(twin.target()) instanceof LivingEntity target
                    && target.m_6084_() ? centre(target) : twin.aim();
            fire(level, caster, aim, twin.range(), twin.damage());
            level.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(),
                    ModSounds.CAST_SPELL.get(), SoundSource.PLAYERS, 1.0F, 1.3F);
        }
    }

    /** Forgets every twin still waiting, so none carries into the next world. */
    public static void clearPending() {
        PENDING.clear();
    }
}
