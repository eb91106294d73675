/*
 * Decides which living entities the Pontiff may target, and which living entity is to blame for a
 * damage source. Players are judged directly. Other creatures are traced up their owner links by
 * rootOwner until it reaches a player, a dead end or a loop. responsibleAttacker resolves
 * projectiles and owned summons to their owners.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.entities.IOwned;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

/**
 * Target rules for the Pontiff.
 *
 * <p>A living player in survival or adventure is attackable. Any other creature is
 * attackable only if the chain of its owners ends at such a player.
 */
public final class PontiffTargets {

    private PontiffTargets() {
    }

    /** Predicate form of {@link #isAttackable}. */
    public static final Predicate<LivingEntity> ATTACKABLE = PontiffTargets::isAttackable;

    public static boolean isAttackable(LivingEntity candidate) {
        if (!candidate.m_6084_()) {
            return false;
        }
        // A player is judged on its own. This has to come before the owner check.
        if (candidate instanceof Player player) {
            return validPlayer(player);
        }
        // A null root, a looping chain or a non-player root all make the instanceof test below
        // fail.
        LivingEntity rootOwner = rootOwner(candidate);
        // Anything else counts only if its owner chain ends at a valid player.
        return rootOwner instanceof Player player && validPlayer(player);
    }

    @Nullable
    public static LivingEntity responsibleAttacker(DamageSource source) {
        // The source's first entity is tried first, and the second one is used only if the first
        // resolves to no living entity.
        LivingEntity attacker = responsibleEntity(source.m_7639_());
        return attacker != null ? attacker : responsibleEntity(source.m_7640_());
    }

    @Nullable
    private static LivingEntity responsibleEntity(@Nullable Entity entity) {
        // Living entities are returned as they are, so an owned minion that deals damage itself is
        // blamed, not its owner.
        if (entity instanceof LivingEntity living) {
            return living;
        }
        if (entity instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) {
            return owner;
        }
        if (entity instanceof IOwned owned) {
            return owned.getTrueOwner();
        }
        if (entity instanceof OwnableEntity ownable) {
            return ownable.m_269323_();
        }
        return null;
    }

    private static boolean validPlayer(Player player) {
        return player.m_6084_() && !player.m_7500_() && !player.m_5833_();
    }

    @Nullable
    private static LivingEntity rootOwner(LivingEntity candidate) {
        LivingEntity owner;
        if (candidate instanceof IOwned owned) {
            owner = owned.getTrueOwner();
        } else if (candidate instanceof OwnableEntity ownable) {
            owner = ownable.m_269323_();
        } else {
            return null;
        }

        // Holds visited UUIDs so a looping chain ends in null. For A owned by B owned by A, B and
        // then A are added, then B repeats and the loop stops.
        Set<UUID> seen = new HashSet<>();
        while (owner != null && seen.add(owner.m_20148_())) {
            if (owner instanceof Player) {
                return owner;
            }
            if (owner instanceof IOwned ownedOwner) {
                LivingEntity next = ownedOwner.getTrueOwner();
                // An owner that names itself, or names no one, ends the IOwned walk and falls back
                // to the master owner, which may be null.
                if (next != null && next != owner) {
                    owner = next;
                    continue;
                }
                LivingEntity master = ownedOwner.getMasterOwner();
                return master == owner ? owner : master;
            }
            if (!(owner instanceof OwnableEntity nested)) {
                // A chain that ends at something neither a player nor ownable returns that entity,
                // which the caller then rejects.
                return owner;
            }
            LivingEntity next = nested.m_269323_();
            if (next == null) {
                return owner;
            }
            owner = next;
        }
        return null;
    }
}
