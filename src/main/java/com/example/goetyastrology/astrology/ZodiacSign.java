/*
 * Twelve signs, each holding a colour, a constellation drawing and the effects it grants. The
 * drawing is stored as flat arrays read through the star and edge accessors. current maps a day
 * number onto a repeating cycle of three days per sign. bless applies a sign's effects, topping
 * each one up only when it is missing, weaker than the sign's level, or close to running out.
 * Translation keys are built from the id.
 */
package com.example.goetyastrology.astrology;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public enum ZodiacSign {
    /**
     * Node values come in x/y pairs, all within -1 to 1, and edge values index those stars in
     * pairs. ARIES therefore has five stars and four lines.
     */
    ARIES("aries", 0xFF6A3C,
            new float[]{-0.85F, 0.35F, -0.35F, 0.55F, 0.15F, 0.4F, 0.55F, 0.0F, 0.35F, -0.55F},
            new int[]{0, 1, 1, 2, 2, 3, 3, 4}, new MobEffect[]{MobEffects.f_19600_}, new int[]{0}),
    TAURUS("taurus", 0xE8C46A,
            new float[]{0.0F, -0.45F, -0.35F, 0.05F, -0.78F, 0.55F, 0.35F, 0.05F, 0.78F, 0.55F},
            new int[]{0, 1, 1, 2, 0, 3, 3, 4}, new MobEffect[]{MobEffects.f_19606_}, new int[]{0}),
    GEMINI("gemini", 0x9FE6FF,
            new float[]{-0.4F, -0.6F, -0.4F, 0.2F, -0.4F, 0.72F, 0.4F, -0.6F, 0.4F, 0.2F, 0.4F, 0.72F},
            new int[]{0, 1, 1, 2, 3, 4, 4, 5, 2, 5}, new MobEffect[]{MobEffects.f_19598_}, new int[]{0}),
    CANCER("cancer", 0xCFE0FF,
            new float[]{0.0F, 0.0F, -0.5F, 0.45F, -0.6F, -0.4F, 0.5F, 0.45F, 0.6F, -0.4F},
            new int[]{0, 1, 0, 2, 0, 3, 0, 4}, new MobEffect[]{MobEffects.f_19605_}, new int[]{0}),
    /**
     * effects and amplifiers are parallel arrays: here the first effect gets amplifier 1 and the
     * second gets 0.
     */
    LEO("leo", 0xFFD24A,
            new float[]{-0.6F, -0.5F, -0.2F, -0.15F, 0.1F, 0.2F, 0.0F, 0.6F, -0.42F, 0.7F, 0.6F, -0.5F},
            new int[]{0, 1, 1, 2, 2, 3, 3, 4, 0, 5}, new MobEffect[]{MobEffects.f_19616_, MobEffects.f_19607_}, new int[]{1, 0}),
    VIRGO("virgo", 0x9FE0A0,
            new float[]{-0.72F, 0.4F, -0.2F, 0.52F, 0.2F, 0.1F, 0.0F, -0.5F, 0.62F, -0.2F},
            new int[]{0, 1, 1, 2, 2, 3, 2, 4}, new MobEffect[]{MobEffects.f_19621_}, new int[]{0}),
    LIBRA("libra", 0xFFA6C8,
            new float[]{0.0F, 0.55F, -0.6F, 0.1F, 0.6F, 0.1F, -0.6F, -0.5F, 0.6F, -0.5F},
            new int[]{0, 1, 0, 2, 1, 3, 2, 4}, new MobEffect[]{MobEffects.f_19617_}, new int[]{0}),
    SCORPIO("scorpio", 0xC8506A,
            new float[]{-0.8F, 0.4F, -0.4F, 0.22F, 0.0F, 0.1F, 0.4F, -0.1F, 0.62F, -0.45F, 0.3F, -0.7F},
            new int[]{0, 1, 1, 2, 2, 3, 3, 4, 4, 5}, new MobEffect[]{MobEffects.f_19611_}, new int[]{0}),
    SAGITTARIUS("sagittarius", 0xFFB05A,
            new float[]{-0.7F, -0.5F, 0.4F, 0.4F, -0.05F, 0.45F, 0.5F, -0.05F},
            new int[]{0, 1, 1, 2, 1, 3}, new MobEffect[]{MobEffects.f_19596_}, new int[]{0}),
    CAPRICORN("capricorn", 0xBFC6D8,
            new float[]{-0.6F, 0.42F, 0.1F, 0.6F, 0.6F, -0.1F, -0.1F, -0.5F},
            new int[]{0, 1, 1, 2, 2, 3, 3, 0}, new MobEffect[]{MobEffects.f_19603_}, new int[]{1}),
    AQUARIUS("aquarius", 0x6FD0E8,
            new float[]{-0.8F, 0.2F, -0.4F, -0.1F, 0.0F, 0.2F, 0.4F, -0.1F, 0.8F, 0.2F},
            new int[]{0, 1, 1, 2, 2, 3, 3, 4}, new MobEffect[]{MobEffects.f_19608_, MobEffects.f_19593_}, new int[]{0, 0}),
    PISCES("pisces", 0x9FB4F0,
            new float[]{-0.8F, 0.5F, -0.3F, 0.0F, 0.0F, -0.3F, 0.4F, 0.1F, 0.8F, 0.55F},
            new int[]{0, 1, 1, 2, 2, 3, 3, 4}, new MobEffect[]{MobEffects.f_19592_}, new int[]{0});

    public static final int DAYS_PER_SIGN = 3;
    public static final int BLESS_DURATION = 100;
    public static final int BLESS_REFRESH = 40;

    /**
     * Equals 100 − 40 = 60. bless replaces an effect once its m_19557_ is 60 or less.
     */
    private static final int BLESS_REFRESH_BELOW = BLESS_DURATION - BLESS_REFRESH;

    private final String id;
    private final int colour;
    // Star positions as x/y pairs.
    private final float[] nodes;
    // Constellation lines as pairs of star indices.
    private final int[] edges;
    private final MobEffect[] effects;
    private final int[] amplifiers;

    ZodiacSign(String id, int colour, float[] nodes, int[] edges,
               MobEffect[] effects, int[] amplifiers) {
        this.id = id;
        this.colour = colour;
        this.nodes = nodes;
        this.edges = edges;
        this.effects = effects;
        this.amplifiers = amplifiers;
    }

    public String id() {
        return id;
    }

    public int colour() {
        return colour;
    }

    public int starCount() {
        // Integer division, so a trailing unpaired value would be ignored. The same holds for
        // edgeCount.
        return nodes.length / 2;
    }

    public float nodeX(int i) {
        return nodes[i * 2];
    }

    public float nodeY(int i) {
        return nodes[i * 2 + 1];
    }

    public int edgeCount() {
        return edges.length / 2;
    }

    public int edgeA(int e) {
        return edges[e * 2];
    }

    public int edgeB(int e) {
        return edges[e * 2 + 1];
    }

    public String nameKey() {
        return "constellation.goety_astrology." + id;
    }

    public String loreKey() {
        return "constellation.goety_astrology." + id + ".lore";
    }

    public boolean inSeason(long day) {
        return current(day) == this;
    }

    public static ZodiacSign current(long day) {
        // floorDiv and floorMod keep every day in range. Day 7 gives 7 / 3 = 2, which is GEMINI.
        // Day -1 gives floorDiv -1, which floorMod turns into 11, PISCES.
        return values()[(int) Math.floorMod(Math.floorDiv(day, DAYS_PER_SIGN), (long) values().length)];
    }

    @Nullable
    public static ZodiacSign byId(String id) {
        for (ZodiacSign sign : values()) {
            // Case-sensitive linear scan. An unknown or null id matches nothing and returns null.
            if (sign.id.equals(id)) return sign;
        }
        return null;
    }

    public void bless(LivingEntity living) {
        for (int i = 0; i < effects.length; i++) {
            MobEffect effect = effects[i];
            MobEffectInstance current = living.m_21124_(effect);
            // For example, a blessing applied at 100 that still shows 75 is left alone. At 60 it
            // is replaced with a fresh 100, as it also is when absent or when its m_19564_ is
            // below amplifiers[i].
            boolean render = current == null
                    || current.m_19564_() < amplifiers[i]
                    || current.m_19557_() <= BLESS_REFRESH_BELOW;
            if (render) {
                living.m_7292_(new MobEffectInstance(effect, BLESS_DURATION, amplifiers[i],
                        true, true, true));
            }
        }
    }
}
