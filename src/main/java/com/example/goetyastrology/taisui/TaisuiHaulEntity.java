package com.example.goetyastrology.taisui;

import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * The rift that opens above the altar during the Taisui ritual and swallows the tribute. It only plays sounds and
 * particles along a fixed timeline and removes itself once that timeline is over; the static functions describe
 * the same timeline as pure functions of the age in ticks.
 *
 * <h3>Timeline (320 ticks)</h3>
 * <ul>
 *   <li>0-24 rise: the dagger climbs from its rest height.</li>
 *   <li>24-104 four stabs, one every 20 ticks.</li>
 *   <li>104-132 through: the dagger is driven up past the plane.</li>
 *   <li>132-180 anchor: the dagger hangs above, the chain pays out.</li>
 *   <li>180-246 haul: the dagger is pulled back down, the lumps ride the chain.</li>
 *   <li>246-320 the rift closes.</li>
 * </ul>
 */
public class TaisuiHaulEntity extends Entity {

    /** Fraction of a stab cycle spent driving up to the peak. */
    private static final float STAB_HIT = 0.28F;

    /** The plane's height above the altar. */
    public static final double PLANE_Y = 4.2;
    /** Half-span of the rift. */
    public static final float RIFT_SPAN = 2.6F;
    public static final double ANCHOR_Y = 1.05;

    public static final int DURATION = 320;

    public static final int RISE_END = 24;
    public static final int STABS = 4;
    public static final int STAB_TICKS = 20;
    public static final int STAB_END = 104;
    public static final int THROUGH_END = 132;
    public static final int ANCHOR_END = 180;
    public static final int HAUL_END = 246;

    private static final double RISE_FROM = 1.3;
    private static final double REST_Y = 3.25;
    private static final double PEAK_Y = 4.32;
    private static final double ABOVE_Y = 5.75;
    private static final double HOME_Y = 1.3;
    public static final double HIDDEN_ABOVE = 4.48;
    /** How far above the dagger the tribute rides. */
    public static final double LUMP_TRAIL = 0.85;

    /** Ticks a punch spike takes to decay. */
    private static final float PUNCH_DECAY = 7f;
    /** Chain paid out per tick while the dagger hangs above the plane. */
    private static final double PAYOUT_RATE = 0.055;

    public TaisuiHaulEntity(EntityType<? extends TaisuiHaulEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.f_19811_ = true;
    }

    public AABB m_6921_() {
        double span = 3.6F;
        // The box reaches 3.6 out on each side, wider than RIFT_SPAN, and from 2 below the entity
        // to 2 above the plane.
        return new AABB(this.m_20185_() - span, this.m_20186_() - 2.0D, this.m_20189_() - span,
                this.m_20185_() + span, this.m_20186_() + PLANE_Y + 2.0D, this.m_20189_() + span);
    }

    /** Spawns the rift above the altar together with the dagger carrying the payload. */
    public static void open(ServerLevel level, BlockPos altar, ItemStack haulTarget) {
        // These are the centre of the altar's top face. The dagger is spawned at the same point.
        double x = altar.m_123341_() + 0.5D;
        double y = altar.m_123342_() + 1.0D;
        double z = altar.m_123343_() + 0.5D;
        TaisuiHaulEntity haul = new TaisuiHaulEntity(ModEntityTypes.TAISUI_HAUL.get(), level);
        haul.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(haul);
        TaisuiDaggerEntity.open(level, x, y, z, haulTarget);
    }

    protected void m_8097_() {
    }

    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!(this.m_9236_() instanceof ServerLevel server)) return;
        int age = this.f_19797_;
        // Age DURATION still plays, so the rift lasts 321 ticks and removes itself on the next
        // one. Removal, sounds and particles all happen on the server only.
        if (age > DURATION) {
            this.m_146870_();
            return;
        }
        sound(server, age);
        particles(server, age);
    }

    private void sound(ServerLevel server, int age) {
        for (int s = 0; s < STABS; s++) {
            // The return keeps a hit tick from also playing a stage sound. None of the hit ticks
            // (30, 50, 70, 90) coincide with a stage tick. Volume and pitch grow with each stab,
            // up to 1.65 and 0.89 for the fourth.
            if (age == hitTick(s)) {
                play(server, SoundEvents.f_11983_, 0.9F + s * 0.25F, 0.5F + s * 0.13F);
                play(server, SoundEvents.f_144242_, 0.7F + s * 0.2F, 1.5F - s * 0.18F);
                return;
            }
        }
        if (age == 1)
            play(server, SoundEvents.f_11745_, 1.2F, 0.7F);
        else if (age == STAB_END) {
            play(server, SoundEvents.f_11983_, 2.0F, 0.4F);
            play(server, SoundEvents.f_11860_, 1.0F, 1.2F);
        } else if (age == THROUGH_END) {
            play(server, SoundEvents.f_11668_, 1.2F, 0.5F);
        } else if (age == ANCHOR_END) {
            play(server, SoundEvents.f_11794_, 1.6F, 0.5F);
        } else if (age == HAUL_END) {
            play(server, SoundEvents.f_12389_, 1.6F, 0.6F);
            play(server, SoundEvents.f_11913_, 0.7F, 1.6F);
        } else if (age == 252) {
            play(server, SoundEvents.f_12288_, 0.7F, 0.6F);
        } else if (age == 317) {
            play(server, SoundEvents.f_144243_, 1.0F, 0.7F);
            play(server, SoundEvents.f_11738_, 0.8F, 1.5F);
        } else if (age > STAB_END && age < HAUL_END && age % 4 == 0) {
            play(server, SoundEvents.f_11746_, 0.5F,
                    0.7F + this.f_19796_.m_188501_() * 0.3F);
        }
    }

    private void play(ServerLevel server, SoundEvent sound, float volume, float pitch) {
        server.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, SoundSource.BLOCKS, volume, pitch);
    }

    private void particles(ServerLevel server, int age) {
        double ay = this.m_20186_() + PLANE_Y;
        float throat = throat(age);
        // motes pour from the open mouth as its throat widens
        if (throat > 0.05F && age % 3 == 0) {
            // At a full throat this spread is 2.6 * 0.55 = 1.43.
            double r = RIFT_SPAN * throat * 0.55D;
            // The mote type switches when the anchor stage ends.
            server.m_8767_(age >= ANCHOR_END ? ParticleTypes.f_123789_ : ParticleTypes.f_123760_,
                    this.m_20185_(), ay, this.m_20189_(), 4, r, 0.12D, r, 0.06D);
        }
        if (throat > 0.15F && age % 2 == 0) {
            swirl(server, age, ay, throat);
        }
        // A marker at ANCHOR_Y every 6 ticks until the haul ends.
        if (age < HAUL_END && age % 6 == 0) {
            server.m_8767_(ParticleTypes.f_123746_, this.m_20185_(), this.m_20186_() + ANCHOR_Y, this.m_20189_(),
                    1, 0.08D, 0.05D, 0.08D, 0.01D);
        }
        for (int s = 0; s < STABS; s++) {
            if (age == hitTick(s)) {
                server.m_8767_(AstralMoteOptions.WHITE, this.m_20185_(), ay, this.m_20189_(),
                        7 + s * 5, 0.05D, 0.02D, 0.05D, 0.26D + s * 0.07D);
                server.m_8767_(ParticleTypes.f_123747_, this.m_20185_(), ay, this.m_20189_(),
                        1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
        if (age == STAB_END) {
            server.m_8767_(AstralMoteOptions.WHITE, this.m_20185_(), ay, this.m_20189_(),
                    60, 0.1D, 0.03D, 0.1D, 0.55D);
            server.m_8767_(ParticleTypes.f_123747_, this.m_20185_(), ay, this.m_20189_(),
                    1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
        if (age == ANCHOR_END) {
            server.m_8767_(ParticleTypes.f_123747_, this.m_20185_(), ay, this.m_20189_(), 1,
                    0.0D, 0.0D, 0.0D, 0.0D);
            server.m_8767_(ParticleTypes.f_123746_, this.m_20185_(), ay, this.m_20189_(), 24,
                    RIFT_SPAN * 0.4F, 0.1D, RIFT_SPAN * 0.4F, 0.1D);
        }
        if (age == HAUL_END) {
            // burst where the tribute rides at the end of the haul
            double la = this.m_20186_() + HOME_Y + LUMP_TRAIL;
            server.m_8767_(ParticleTypes.f_123753_, this.m_20185_(), la, this.m_20189_(), 90, 0.6D, 0.4D, 0.6D, 0.25D);
            server.m_8767_(ParticleTypes.f_123784_, this.m_20185_(), la, this.m_20189_(),
                    60, 0.8D, 0.5D, 0.8D, 0.05D);
        }
        if (age == 317) {
            server.m_8767_(ParticleTypes.f_123789_, this.m_20185_(), ay, this.m_20189_(),
                    50, RIFT_SPAN * 0.35D, 0.1D, RIFT_SPAN * 0.35D, 0.28D);
            server.m_8767_(AstralMoteOptions.WHITE, this.m_20185_(), ay,
                    this.m_20189_(), 24, 0.05D, 0.02D, 0.05D, 0.02D);
            server.m_8767_(ParticleTypes.f_123747_, this.m_20185_(), ay, this.m_20189_(),
                    1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    /** Two opposite motes circling the rim while it is open. */
    private void swirl(ServerLevel server, int age, double ay, float throat) {
        double r = RIFT_SPAN * 0.72D * throat;
        for (int i = 0; i < 2; i++) {
            // The two motes sit π apart, and their angle advances 0.09 rad per tick. At full
            // throat r = 2.6 * 0.72 = 1.872.
            double a = age * 0.09D + i * Math.PI;
            double cos = Math.cos(a);
            double sin = Math.sin(a);
            // With a count of 0, the offsets become a direction. (-sin, cos) is tangent to the
            // circle, so the motes move along the rim.
            server.m_8767_(AstralMoteOptions.WHITE,
                    this.m_20185_() + cos * r, ay, this.m_20189_() + sin * r,
                    0, -sin * 0.22D, -0.02D, cos * 0.22D, 1.0D);
        }
    }

    // ================ timeline functions ================

    /** The tick at which stab {@code stab} (0..3) hits its peak. */
    public static int hitTick(int stab) {
        // With STAB_HIT 0.28, round(0.28 * 20) = 6, so the stabs peak at ticks 30, 50, 70 and 90.
        // Changing RISE_END, STAB_TICKS or STABS also moves STAB_END, which must stay RISE_END +
        // STABS * STAB_TICKS (24 + 80 = 104).
        return RISE_END + stab * STAB_TICKS + Math.round(STAB_HIT * STAB_TICKS);
    }

    /** The dagger's height above the entity at {@code age}. */
    public static double daggerHeight(float age) {
        // Age 0 gives HOME_Y, which equals RISE_FROM (1.3), so the rise starts without a jump.
        if (age <= 0) return HOME_Y;
        if (age < RISE_END) return Mth.m_14139_(easeOut(age / RISE_END), RISE_FROM, REST_Y);
        if (age < STAB_END) {
            float c = (age - RISE_END) % (float) STAB_TICKS / STAB_TICKS;
            // The exponent 0.65 makes each stab climb fastest at its start. The first 28% of each
            // 20-tick cycle goes up to PEAK_Y, and the rest eases back to REST_Y.
            if (c < STAB_HIT) return Mth.m_14139_((float) Math.pow(c / STAB_HIT, 0.65D), REST_Y, PEAK_Y);
            return Mth.m_14139_(easeOut((c - STAB_HIT) / (1f - STAB_HIT)), PEAK_Y, REST_Y);
        }
        if (age < THROUGH_END) {
            float u = (age - STAB_END) / (float) (THROUGH_END - STAB_END);
            // The squared u starts the through stage slowly, then speeds up as the dagger passes
            // the plane.
            return Mth.m_14139_(u * u, REST_Y, ABOVE_Y);
        }
        if (age < ANCHOR_END) return ABOVE_Y;
        if (age < HAUL_END) return Mth.m_14139_(easeOut((age - ANCHOR_END)
                / (float) (HAUL_END - ANCHOR_END)), ABOVE_Y, HOME_Y);
        return HOME_Y;
    }

    /** Where the tribute rides: above the dagger by {@link #LUMP_TRAIL}. */
    public static double lumpHeight(float age) {
        return daggerHeight(age) + LUMP_TRAIL;
    }

    /** Whether the tribute is shown, during the haul. */
    public static boolean lumpAt(float age) {
        // Inclusive at both ends, so the tribute shows from tick 180 through 246.
        return age >= ANCHOR_END && age <= HAUL_END;
    }

    /** Length of chain paid out at {@code age}. */
    public static double chainFeed(float age) {
        double climb = daggerHeight(age) - RISE_FROM;
        if (age < THROUGH_END) {
            return climb;
        }
        // the climb at the end of the through stage
        double atThrough = 4.45;
        if (age < ANCHOR_END) {
            return atThrough + (age - THROUGH_END) * PAYOUT_RATE;
        }
        // everything paid out over the anchor stage
        double peak = atThrough + 2.64;
        if (age < HAUL_END) {
            float t = (age - ANCHOR_END) / (float) (HAUL_END - ANCHOR_END);
            return Mth.m_14139_(easeOut(t), peak, 0.0D);
        }
        return 0.0D;
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    /** How far the glass has shattered (0..1): grows with each stab, holds, and empties as the rift closes. */
    public static float shatter(float a) {
        if (a < hitTick(0)) return 0F;
        if (a >= HAUL_END) {
            float q = Mth.m_14036_((a - HAUL_END)
                    / (float) (DURATION - HAUL_END), 0F, 1F);
            // q reaches 0.62 about 46 of the 74 closing ticks in, near tick 292. The glass holds
            // full until then and empties by DURATION.
            return q < 0.62F ? 1F : 1F - easeOut((q - 0.62F) / 0.38F);
        }
        if (a >= STAB_END) return 1F;
        float y = 0f;
        for (int s = 0; s < STABS; s++) {
            int st = hitTick(s);
            if (a >= st) {
                float u = Mth.m_14036_((a - st) / 5f, 0f, 1f);
                float prev = s == 0 ? 0f : stabSpread(s - 1);
                // Each stab eases over 5 ticks from the previous spread to its own: 0.24, 0.43,
                // 0.62, 0.81. At STAB_END it jumps to 1.
                y = Mth.m_14179_(easeOut(u), prev, stabSpread(s));
            }
        }
        return y;
    }

    /** How far the throat is open (0 shut .. 1 wide open): opens after the last stab, shuts as the rift closes. */
    public static float throat(float a) {
        // This is hitTick(3) = 90, so the throat opens over the 42 ticks up to THROUGH_END.
        int open = hitTick(STABS - 1);
        if (a < open) return 0F;
        if (a >= HAUL_END)
            return 1F - easeOut(Mth.m_14036_((a - HAUL_END)
                    / (float) (DURATION - HAUL_END), 0F, 1F));
        if (a >= THROUGH_END) return 1F;
        return easeOut((a - open) / (float) (THROUGH_END - open));
    }

    private static float stabSpread(int k) {
        return 0.24f + k * 0.19f;
    }

    /** Hit punch 0..1: a fast spike that decays after each stab and at the stage changes. */
    public static float punch(float a) {
        float p = 0f;
        for (int s = 0; s < STABS; s++) p = Math.max(p, spike(a, hitTick(s)));
        p = Math.max(p, spike(a, STAB_END));
        p = Math.max(p, spike(a, THROUGH_END));
        p = Math.max(p, spike(a, ANCHOR_END));
        return p;
    }

    private static float spike(float a, int t) {
        if (a < t || a > t + PUNCH_DECAY) return 0f;
        float u = (a - t) / PUNCH_DECAY;
        // The value is 1 at t, 0.25 halfway (u = 0.5), and 0 after PUNCH_DECAY ticks.
        return (1f - u) * (1f - u);
    }

    /** Strain 0..1: ramps up over the anchor stage, eases off over the haul. */
    public static float strain(float a) {
        // Strain rises linearly from 0 at 132 to 1 at 180, then falls back to 0 at 246.
        if (a < THROUGH_END || a > HAUL_END) return 0f;
        if (a < ANCHOR_END)
            return (a - THROUGH_END) /
                    (float) (ANCHOR_END - THROUGH_END);
        return 1f - (a - ANCHOR_END) / (float) (HAUL_END - ANCHOR_END);
    }

    /** Sway: a slow tug that calms with strain, turning into a fast shiver as the strain grows. */
    public static float sway(float a, float ph) {
        float st = strain(a);
        // At strain 0 only the slow term acts, with amplitude 0.06. At strain 1 only the fast one
        // acts, with amplitude 0.08.
        float dragTug = Mth.m_14031_(a * 0.07f + ph) * 0.06f * (1f - st);
        float torment = Mth.m_14031_(a * 1.7f + ph * 3f) * 0.08f * st;
        return dragTug + torment;
    }

    private static float easeOut(float t) {
        t = Mth.m_14036_(t, 0f, 1f);
        // Cubic ease-out with t clamped first, e.g. t = 0.5 gives 0.875.
        return 1f - (1f - t) * (1f - t) * (1f - t);
    }
}
