package com.example.goetyastrology.astrology;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Lands damage through a victim's invulnerability frames.
 *
 * <p>
 * Before each hit the vanilla invulnerability timer and last-hurt amount are reset, and numeric fields whose
 * names look like invulnerability or hurt cooldowns are zeroed. Those fields are found by a reflective name
 * scan, cached per entity class. Fields that cannot be read or written are skipped.
 */
public final class IframeBreaker {

    /** Invulnerability timer set before a quiet hit. */
    private static final int QUIET_HOLD = 20;

    private IframeBreaker() {
    }

    /** Lowercased substrings that mark a numeric field as an invulnerability / cooldown counter. */
    private static final String[] COOLDOWN_NAMES = {"invul", "invinc", "immun", "iframe", "hurtresist",
            "hurtcooldown", "hurttime", "hitcooldown", "hittime", "damagecooldown", "damagetime", "nodamageticks"};

    /** Per concrete-class cache of the matching counter fields from classes in {@link #OWNERS} packages. */
    private static final Map<Class<?>, Field[]> CACHE = new ConcurrentHashMap<>();
    /** Per concrete-class cache of the matching counter fields from every class in the hierarchy. */
    private static final Map<Class<?>, Field[]> CACHE_ALL = new ConcurrentHashMap<>();

    /** Package prefixes whose declared fields the restricted scan considers. */
    private static final String[] OWNERS = {"net.minecraft.", "com.Polarice3.Goety.", "com.example.goetyastrology."};

    /**
     * Clears the victim's cooldown counters and deals {@code amount} of {@code source} to it. With
     * {@code quiet} the invulnerability timer is set to {@link #QUIET_HOLD} before the hit instead of 0.
     *
     * @return whether the hurt call reported damage; false if the victim is removed or dead
     */
    public static boolean hurtThrough(LivingEntity victim, DamageSource source, float amount, boolean quiet) {
        // Removed, not-alive or dying victims return before any counter is touched.
        if (victim.m_213877_() || !victim.m_6084_() || victim.m_21224_()) {
            return false;
        }
        clearCooldowns(victim);
        // A quiet hit starts the timer at QUIET_HOLD (20) instead of 0. It is written after
        // clearCooldowns, so the earlier zeroing there is overwritten.
        victim.f_19802_ = quiet ? QUIET_HOLD : 0;
        victim.f_20898_ = 0.0F;
        return victim.m_6469_(source, amount);
    }

    /**
     * {@link #hurtThrough}, but if less than 5% of {@code amount} was taken from health and absorption, the
     * full amount is subtracted directly, absorption first, killing the victim if its health reaches zero.
     *
     * @return false if the victim is removed, dead or invulnerable to {@code source}
     */
    public static boolean hurtThroughEnforced(LivingEntity victim, DamageSource source, float amount,
            boolean quiet) {
        if (victim.m_213877_() || !victim.m_6084_() || victim.m_21224_()) {
            return false;
        }
        // Checked before hurting, so an immune victim is neither hurt nor hit by the forced
        // subtraction below.
        if (victim.m_6673_(source)) {
            return false;
        }
        float healthBefore = victim.m_21223_();
        float absorbBefore = victim.m_6103_();
        boolean landed = hurtThrough(victim, source, amount, quiet);
        float applied = healthBefore - victim.m_21223_() + (absorbBefore - victim.m_6103_());
        // Threshold example: amount 10 needs at least 0.5 taken. Otherwise the whole amount is
        // subtracted again, not amount minus applied. So with 0.3 applied, 10 more is removed.
        if (applied >= amount * 0.05F) {
            return landed;
        }
        float remaining = amount;
        float absorption = victim.m_6103_();
        if (absorption > 0.0F) {
            // Absorption goes first. With absorption 4 and 10 remaining, absorption drops to 0 and
            // 6 comes off health.
            float take = Math.min(absorption, remaining);
            victim.m_7911_(absorption - take);
            remaining -= take;
        }
        if (remaining > 0.0F) {
            float newHealth = victim.m_21223_() - remaining;
            // Health is set to 0, never negative. The death call is skipped if the victim is
            // already dying, so it is not repeated.
            if (newHealth <= 0.0F) {
                boolean dying = victim.m_21224_();
                victim.m_21153_(0.0F);
                if (!dying) {
                    victim.m_6667_(source);
                }
            } else {
                victim.m_21153_(newHealth);
            }
        }
        return true;
    }

    /**
     * Clears every matching cooldown counter in the victim's hierarchy, hurts it, and subtracts whatever part
     * of {@code amount} the hurt did not apply directly from absorption and then health, killing the victim if
     * its health reaches zero.
     */
    public static void forceHurtBoss(LivingEntity victim, DamageSource source, float amount) {
        if (victim.m_213877_() || !victim.m_6084_() || victim.m_21224_()) {
            return;
        }
        clearAllCooldowns(victim);
        victim.f_19802_ = 0;
        victim.f_20898_ = 0.0F;
        float healthBefore = victim.m_21223_();
        float absorbBefore = victim.m_6103_();
        victim.m_6469_(source, amount);
        float applied = healthBefore - victim.m_21223_() + (absorbBefore - victim.m_6103_());
        // Only the shortfall is forced. Amount 20 with 12 applied forces 8, and a hurt that
        // applied 20 or more forces nothing.
        float remaining = amount - applied;
        if (remaining <= 0.0F) {
            return;
        }
        float absorption = victim.m_6103_();
        if (absorption > 0.0F) {
            float take = Math.min(absorption, remaining);
            victim.m_7911_(absorption - take);
            remaining -= take;
        }
        if (remaining > 0.0F) {
            float newHealth = victim.m_21223_() - remaining;
            if (newHealth <= 0.0F) {
                boolean dying = victim.m_21224_();
                victim.m_21153_(0.0F);
                if (!dying) {
                    victim.m_6667_(source);
                }
            } else {
                victim.m_21153_(newHealth);
            }
        }
    }

    /**
     * Resets the vanilla invulnerability timer and last-hurt amount and zeroes the matching cooldown fields
     * declared in {@link #OWNERS} packages.
     *
     * @param victim the struck mob
     */
    public static void clearCooldowns(LivingEntity victim) {
        victim.f_19802_ = 0;
        victim.f_20898_ = 0.0F;
        // computeIfAbsent on a concurrent map runs the reflective scan once per concrete class.
        // Later hits reuse the cached fields.
        zero(victim, CACHE.computeIfAbsent(victim.getClass(), IframeBreaker::scan));
    }

    /**
     * Like {@link #clearCooldowns}, but zeroes matching cooldown fields from every class in the hierarchy.
     *
     * @param victim the struck mob
     */
    public static void clearAllCooldowns(LivingEntity victim) {
        victim.f_19802_ = 0;
        victim.f_20898_ = 0.0F;
        zero(victim, CACHE_ALL.computeIfAbsent(victim.getClass(), IframeBreaker::scanAll));
    }

    /** Sets each resolved counter to its type's zero. */
    private static void zero(LivingEntity victim, Field[] fields) {
        // Each write is caught on its own, so one field that rejects the write does not stop the
        // others from being zeroed.
        for (Field f : fields) {
            try {
                Class<?> type = f.getType();
                if (type == int.class) {
                    f.setInt(victim, 0);
                } else if (type == float.class) {
                    f.setFloat(victim, 0f);
                } else if (type == short.class) {
                    f.setShort(victim, (short) 0);
                } else if (type == long.class) {
                    f.setLong(victim, 0L);
                } else if (type == double.class) {
                    f.setDouble(victim, 0.0);
                }
            } catch (Throwable ignored) {
                // a field that can't be written — leave it.
            }
        }
    }

    /** Scans only classes in {@link #OWNERS} packages. */
    private static Field[] scan(Class<?> cls) {
        return scan(cls, true);
    }

    /**
     * Scans every class in the hierarchy regardless of package.
     * @param cls the concrete class
     */
    private static Field[] scanAll(Class<?> cls) {
        return scan(cls, false);
    }

    /**
     * The shared counter walk: every declared non-static, non-final numeric field with a cooldown-like name
     * along the superclass chain, optionally restricted to {@link #OWNERS} packages.
     */
    private static Field[] scan(Class<?> cls, boolean restrictToOwners) {
        List<Field> out = new ArrayList<>();
        // The walk stops before Object. A non-owner class is skipped but its superclasses are
        // still visited, so an owned ancestor of a foreign class is scanned.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            if (restrictToOwners && !ours(c)) {
                continue;
            }
            Field[] declared;
            try {
                declared = c.getDeclaredFields();
            } catch (Throwable suppressed) {
                continue; // a class whose fields can't be enumerated — skip it whole
            }
            for (Field f : declared) {
                int mod = f.getModifiers();
                // Static fields would be shared by every instance, and final fields are not
                // reliably writable, so both are left out.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                    continue;
                }
                // The accepted types must match the branches in zero(). A byte or char counter
                // would be found but never cleared.
                if (!numeric(f.getType()) || !suspect(f.getName())) {
                    continue;
                }
                try {
                    // Made accessible once here, so zero() can write private fields without
                    // repeating this on every hit.
                    f.setAccessible(true);
                } catch (Throwable suppressed) {
                    continue; // inaccessible — just can't zero this one
                }
                out.add(f);
            }
        }
        return out.toArray(new Field[0]);
    }

    private static boolean numeric(Class<?> type) {
        return type == int.class || type == float.class || type == short.class
                || type == long.class || type == double.class;
    }

    /** Whether {@code cls} belongs to one of the {@link #OWNERS} packages. */
    private static boolean ours(Class<?> cls) {
        String name = cls.getName();
        for (String prefix : OWNERS) {
            // Each prefix ends in a dot, so a package that only shares the leading name does not
            // match.
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static boolean suspect(String name) {
        // Locale.ROOT keeps the lowercasing independent of the default locale. Matching is by
        // substring, e.g. "hurtTime" becomes "hurttime" and matches.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String fragment : COOLDOWN_NAMES) {
            if (lower.contains(fragment)) {
                return true;
            }
        }
        return false;
    }
}
