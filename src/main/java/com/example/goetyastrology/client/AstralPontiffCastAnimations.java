/*
 * Builds one fixed keyframe animation, 3.2 long, for a model made of named parts, and publishes it
 * through the static ANIMATION field. create makes a builder with that length and passes it
 * through twenty-five addChannel methods in numbered order. Each method attaches one channel made
 * of a part name string, a target constant and an array of keyframes. Some parts get several
 * channels under the same name that differ by target constant: body has two, cast_focus three and
 * staff_core two, giving twenty-one distinct part names. The definition is built once when the
 * class initialises, and nothing else is stored, so callers only read ANIMATION.
 */
package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * The class is final and holds only static members, so it acts purely as a holder for the prebuilt
 * definition.
 */
public final class AstralPontiffCastAnimations {
    /**
     * The private constructor blocks instances; every member is static, so there is nothing an
     * instance could carry.
     */
    private AstralPontiffCastAnimations() {}

    /**
     * Assigned once during class initialisation by calling create. create reads no other static
     * field, so no ordering problem can arise between static initialisers. The final modifier pins
     * the reference only; it says nothing about whether the definition's contents can change.
     */
    public static final AnimationDefinition ANIMATION = create();

    /**
     * Assembles the whole definition from scratch on each call. It is called only by the ANIMATION
     * initialiser, so in practice it runs once. The builder is a local variable and is never kept,
     * so no channel can be added after create returns.
     */
    private static AnimationDefinition create() {
        // The length passed here is 3.2, and most channels place their last keyframe at exactly
        // 3.20. Changing this number does not move those end keyframes, so channel times and this
        // length have to be edited together to stay in step.
        AnimationDefinition.Builder builder = AnimationDefinition.Builder.m_232275_(3.2F);

        // The calls run strictly in numbering order. Channels that share a part name sit next to
        // each other: 000 and 001 for body, 010 to 012 for cast_focus, and 013 and 014 for
        // staff_core.
        addChannel000(builder);
        addChannel001(builder);
        addChannel002(builder);
        addChannel003(builder);
        addChannel004(builder);
        addChannel005(builder);
        addChannel006(builder);
        addChannel007(builder);
        addChannel008(builder);
        addChannel009(builder);
        addChannel010(builder);
        addChannel011(builder);
        addChannel012(builder);
        addChannel013(builder);
        addChannel014(builder);
        addChannel015(builder);
        addChannel016(builder);
        addChannel017(builder);
        addChannel018(builder);
        addChannel019(builder);
        addChannel020(builder);
        addChannel021(builder);
        addChannel022(builder);
        addChannel023(builder);
        addChannel024(builder);

        // Turns the filled builder into the finished AnimationDefinition that is stored in
        // ANIMATION.
        return builder.m_232282_();
    }

    /**
     * Rotation-style channel for body, using target f_232251_ and values built by m_253186_. It
     * starts and ends at zero. The first component drifts to -10 by 1.60, then jumps to -3 at
     * 1.82, a change of 7 in 0.22. Over the same step the second component goes from 8 to -3.
     * Smaller overshoots follow at 2.18 and 2.75 before everything returns to zero at 3.20.
     */
    private static void addChannel000(AnimationDefinition.Builder builder) {
        // The second body channel, in addChannel001, reuses the name "body" with a different
        // target constant, so both act on the same part.
        builder.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.28F, KeyframeAnimations.m_253186_(2.0F, 3.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.70F, KeyframeAnimations.m_253186_(-4.0F, 7.0F, -1.5F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.25F, KeyframeAnimations.m_253186_(-9.0F, 9.0F, -2.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.60F, KeyframeAnimations.m_253186_(-10.0F, 8.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.82F, KeyframeAnimations.m_253186_(-3.0F, -3.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.18F, KeyframeAnimations.m_253186_(1.0F, -2.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.75F, KeyframeAnimations.m_253186_(-0.5F, 0.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Second channel for body, using target f_232250_ and values from m_253126_. Its magnitudes
     * stay within 0.4, far smaller than the numbers in channel 000. The second component dips to
     * -0.35 at 0.28, climbs to 0.35 at 1.50 and falls to -0.15 at 1.82. That 1.82 time is the same
     * one at which channel 000 makes its sharp change.
     */
    private static void addChannel001(AnimationDefinition.Builder builder) {
        builder.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.28F, KeyframeAnimations.m_253126_(0.10F, -0.35F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.80F, KeyframeAnimations.m_253126_(0.30F, 0.15F, 0.10F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.50F, KeyframeAnimations.m_253126_(0.40F, 0.35F, 0.20F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.82F, KeyframeAnimations.m_253126_(0.0F, -0.15F, -0.20F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.30F, KeyframeAnimations.m_253126_(0.0F, 0.06F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for chest. The third component is zero in every keyframe, so only the first two
     * components move. The second component goes from 4 at 1.50 to -5 at 1.76, a swing of 9 in
     * 0.26, and it is the steepest step in this array. The keyframes at 2.80 and 3.20 are both
     * zero, so the chest holds still for the final 0.40.
     */
    private static void addChannel002(AnimationDefinition.Builder builder) {
        builder.m_232279_("chest", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.40F, KeyframeAnimations.m_253186_(1.0F, 2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.95F, KeyframeAnimations.m_253186_(-1.0F, 3.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.50F, KeyframeAnimations.m_253186_(-2.0F, 4.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.76F, KeyframeAnimations.m_253186_(3.0F, -5.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.10F, KeyframeAnimations.m_253186_(-1.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.80F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for head. The second component sits at -11 at both 1.30 and 1.58, then reaches 4 at
     * 1.78, a swing of 15 in 0.20. The first component peaks at 10 at 1.58 and falls to 2 by 1.78,
     * so both components turn around within the same 0.20 window.
     */
    private static void addChannel003(AnimationDefinition.Builder builder) {
        builder.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.20F, KeyframeAnimations.m_253186_(3.0F, -3.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.70F, KeyframeAnimations.m_253186_(4.0F, -8.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.30F, KeyframeAnimations.m_253186_(8.0F, -11.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.58F, KeyframeAnimations.m_253186_(10.0F, -11.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.78F, KeyframeAnimations.m_253186_(2.0F, 4.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.40F, KeyframeAnimations.m_253186_(-0.5F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for right_arm. Unlike most channels, its first and last keyframes are the non-zero
     * pose (-2, 0, -1), and they match each other, so the arm leaves and returns to the same
     * offset. The first component bottoms out at -30.05 at 1.48. Times written with three
     * decimals, such as 1.480F, are simply the same floats as 1.48F.
     */
    private static void addChannel004(AnimationDefinition.Builder builder) {
        builder.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(-2.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.20F, KeyframeAnimations.m_253186_(1.40F, -2.0F, -2.5F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.55F, KeyframeAnimations.m_253186_(-14.75F, -4.0F, -8.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.0F, KeyframeAnimations.m_253186_(-26.650F, -3.0F, -13.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.480F, KeyframeAnimations.m_253186_(-30.050F, -2.0F, -13.5F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.720F, KeyframeAnimations.m_253186_(-28.350F, 1.0F, -12.5F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.920F, KeyframeAnimations.m_253186_(-19.0F, 0.0F, -10.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.450F, KeyframeAnimations.m_253186_(-6.250F, 0.0F, -4.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(-2.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for right_forearm. Only the first component changes; the other two stay zero
     * throughout. It eases from -4 down to -11 at 1.55 and back to -4 at 3.20. The descent and the
     * return pass through the same -7.6 at 0.70 and at 2.08.
     */
    private static void addChannel005(AnimationDefinition.Builder builder) {
        builder.m_232279_("right_forearm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(-4.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.34F, KeyframeAnimations.m_253186_(-4.60F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.70F, KeyframeAnimations.m_253186_(-7.60F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.12F, KeyframeAnimations.m_253186_(-10.20F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.55F, KeyframeAnimations.m_253186_(-11.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.78F, KeyframeAnimations.m_253186_(-10.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.08F, KeyframeAnimations.m_253186_(-7.60F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.60F, KeyframeAnimations.m_253186_(-5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(-4.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for right_hand with a single keyframe at time 0. It uses interpolation f_232229_,
     * where most channels use f_232230_. With only one keyframe there is no second value to move
     * toward, so this channel pins the hand at (0, 0, 0) for the whole length.
     */
    private static void addChannel006(AnimationDefinition.Builder builder) {
        builder.m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
        }));
    }

    /**
     * Channel for left_arm, with the largest numbers among the limb channels. The first component
     * reaches -88 at 1.78 and recovers to -48 by 2.10, a change of 40 in 0.32. The second
     * component peaks at 24 at 1.58. Everything returns to zero at 3.20, matching the start.
     */
    private static void addChannel007(AnimationDefinition.Builder builder) {
        builder.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.34F, KeyframeAnimations.m_253186_(-10.0F, -3.0F, 5.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.65F, KeyframeAnimations.m_253186_(-35.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.040F, KeyframeAnimations.m_253186_(-63.0F, 13.0F, 29.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.370F, KeyframeAnimations.m_253186_(-76.0F, 23.0F, 31.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.580F, KeyframeAnimations.m_253186_(-80.0F, 24.0F, 30.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.780F, KeyframeAnimations.m_253186_(-88.0F, 10.0F, 19.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.10F, KeyframeAnimations.m_253186_(-48.0F, -3.0F, 22.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.650F, KeyframeAnimations.m_253186_(-10.0F, 0.0F, 7.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for left_forearm. Its first component does not return in one direction. It falls to
     * -43 at 1.44, comes back to -13 at 1.78, dips again to -26 at 2.20, and only then settles
     * through -4 to zero. The third component swings from -12 at 1.44 to 11 at 1.78, a change of
     * 23 in 0.34.
     */
    private static void addChannel008(AnimationDefinition.Builder builder) {
        builder.m_232279_("left_forearm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.43F, KeyframeAnimations.m_253186_(-8.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.80F, KeyframeAnimations.m_253186_(-24.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.160F, KeyframeAnimations.m_253186_(-41.0F, 4.0F, -7.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.440F, KeyframeAnimations.m_253186_(-43.0F, 9.0F, -12.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.630F, KeyframeAnimations.m_253186_(-30.0F, 5.0F, 5.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.780F, KeyframeAnimations.m_253186_(-13.0F, 0.0F, 11.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.20F, KeyframeAnimations.m_253186_(-26.0F, -2.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.75F, KeyframeAnimations.m_253186_(-4.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for left_hand, the channel in which all three components swing hardest. The third
     * component goes from -24 at 0.95 to 28 at 1.49, a change of 52 in 0.54, then drops to -12 by
     * 1.86. The keyframes at 2.90 and 3.20 are both zero, so the hand holds still over the final
     * 0.30.
     */
    private static void addChannel009(AnimationDefinition.Builder builder) {
        builder.m_232279_("left_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.60F, KeyframeAnimations.m_253186_(-8.0F, 6.0F, -12.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.95F, KeyframeAnimations.m_253186_(-16.0F, 14.0F, -24.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.250F, KeyframeAnimations.m_253186_(-2.0F, 20.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.490F, KeyframeAnimations.m_253186_(12.0F, 8.0F, 28.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.690F, KeyframeAnimations.m_253186_(19.0F, -12.0F, 18.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.860F, KeyframeAnimations.m_253186_(-6.0F, -8.0F, -12.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.350F, KeyframeAnimations.m_253186_(3.0F, 2.0F, 3.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.90F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Rotation-style channel for cast_focus with just two keyframes, both using f_232229_. The
     * third component runs from 0 at time 0 to 360 at 3.20. This channel and staff_core's channel
     * 013 are the only ones whose last keyframe differs from their first; every other
     * multi-keyframe channel ends where it starts.
     */
    private static void addChannel010(AnimationDefinition.Builder builder) {
        builder.m_232279_("cast_focus", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 360.0F), AnimationChannel.Interpolations.f_232229_)
        }));
    }

    /**
     * Second cast_focus channel, using target f_232250_ and m_253126_. Only the third component
     * moves. It steps through 0, -1, -3, -4, -5 and -7, with -7 reached at 1.88. Because the
     * keyframes at 1.88 and 2.20 are both -7, the value holds there before returning to 0 over the
     * last 1.0.
     */
    private static void addChannel011(AnimationDefinition.Builder builder) {
        builder.m_232279_("cast_focus", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.70F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.14F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -3.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.50F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -4.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.71F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -5.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.88F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -7.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.20F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -7.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Third cast_focus channel, using target f_232252_ and values from m_253004_, which takes
     * double arguments. Each keyframe sets all three components equal. The value stays 0 until
     * 0.70, grows to 1.85 at 1.71, drops to 0.9 at 1.88, and is 0 again from 2.15 to 3.20. Every
     * keyframe uses f_232229_.
     */
    private static void addChannel012(AnimationDefinition.Builder builder) {
        builder.m_232279_("cast_focus", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.70F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.14F, KeyframeAnimations.m_253004_(1.2000000476837158, 1.2000000476837158, 1.2000000476837158), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.50F, KeyframeAnimations.m_253004_(1.5, 1.5, 1.5), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.71F, KeyframeAnimations.m_253004_(1.850000023841858, 1.850000023841858, 1.850000023841858), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.88F, KeyframeAnimations.m_253004_(0.8999999761581421, 0.8999999761581421, 0.8999999761581421), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.15F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.20F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_)
        }));
    }

    /**
     * Channel for staff_core in which only the second component moves, from 0 down to -360. The
     * steps are -24 over 0.50, -96 over 0.70, -130 over 0.50, -92 over 0.55 and -18 over 0.95. The
     * fastest stretch is therefore 1.20 to 1.70, at 260 per unit of time. The end value differs
     * from the start by 360, as in channel 010.
     */
    private static void addChannel013(AnimationDefinition.Builder builder) {
        builder.m_232279_("staff_core", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.50F, KeyframeAnimations.m_253186_(0.0F, -24.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.20F, KeyframeAnimations.m_253186_(0.0F, -120.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.70F, KeyframeAnimations.m_253186_(0.0F, -250.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.0F, -342.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, -360.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Second staff_core channel, using target f_232252_ and m_253004_ like channel 012, but with
     * f_232230_ interpolation and a resting value of 1.0 instead of 0. It holds 1.0 until 0.65,
     * rises to 1.08 at 1.62, dips to 0.96 at 1.80 and is back at 1.0 from 2.30 onward. The double
     * literals are the floats 1.045F, 1.08F and 0.96F widened to double.
     */
    private static void addChannel014(AnimationDefinition.Builder builder) {
        builder.m_232279_("staff_core", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.65F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.35F, KeyframeAnimations.m_253004_(1.0449999570846558, 1.0449999570846558, 1.0449999570846558), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.62F, KeyframeAnimations.m_253004_(1.0800000429153442, 1.0800000429153442, 1.0800000429153442), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.80F, KeyframeAnimations.m_253004_(0.9599999785423279, 0.9599999785423279, 0.9599999785423279), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.30F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * First of three cape channels that share one shape. In channels 016 and 017, each inner
     * keyframe time is shifted by a further 0.11, and the peak values grow by 2 each time. Here
     * the first component reaches 8 at 1.30 and 10 at 1.80. Only the first two components move;
     * the third stays zero.
     */
    private static void addChannel015(AnimationDefinition.Builder builder) {
        builder.m_232279_("cape_1", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.40F, KeyframeAnimations.m_253186_(1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.30F, KeyframeAnimations.m_253186_(8.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.80F, KeyframeAnimations.m_253186_(10.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.20F, KeyframeAnimations.m_253186_(3.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.70F, KeyframeAnimations.m_253186_(0.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Same shape as cape_1 with every inner time moved 0.11 later, for example 1.30 to 1.41 and
     * 1.80 to 1.91, and with peaks raised to 10 and 12. The end still sits at 3.20, so the last
     * gap shrinks from 0.50 in cape_1 to 0.39 here.
     */
    private static void addChannel016(AnimationDefinition.Builder builder) {
        builder.m_232279_("cape_2", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.51F, KeyframeAnimations.m_253186_(1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.41F, KeyframeAnimations.m_253186_(10.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.91F, KeyframeAnimations.m_253186_(12.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.31F, KeyframeAnimations.m_253186_(3.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.81F, KeyframeAnimations.m_253186_(0.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Same shape again, shifted a further 0.11, so its inner keyframes fall 0.22 after cape_1's,
     * and its peaks are 12 and 14. Because the end keyframe stays fixed at 3.20, the final gap is
     * only 0.28. Pushing the offsets any later would squeeze that last stretch further.
     */
    private static void addChannel017(AnimationDefinition.Builder builder) {
        builder.m_232279_("cape_3", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.62F, KeyframeAnimations.m_253186_(1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.52F, KeyframeAnimations.m_253186_(12.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.02F, KeyframeAnimations.m_253186_(14.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.42F, KeyframeAnimations.m_253186_(3.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for robe_pleat_right. The keyframes at 0.0 and 0.50 are both zero, so the pleat
     * stays still for the first 0.50. It then reaches (1.8, 0, 2) at 1.40 and (2, -1, 3) at 1.90,
     * then overshoots slightly to -0.5 in the first component at 2.45 before returning to zero.
     */
    private static void addChannel018(AnimationDefinition.Builder builder) {
        builder.m_232279_("robe_pleat_right", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.50F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.40F, KeyframeAnimations.m_253186_(1.8F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.90F, KeyframeAnimations.m_253186_(2.0F, -1.0F, 3.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.45F, KeyframeAnimations.m_253186_(-0.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Mirror of robe_pleat_right: the first two components match, and the third component has the
     * opposite sign, -2 and -3 instead of 2 and 3. The one timing difference is its third
     * keyframe, at 1.50 rather than 1.40, so this side reaches its first raised pose 0.10 later.
     */
    private static void addChannel019(AnimationDefinition.Builder builder) {
        builder.m_232279_("robe_pleat_left", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.50F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.50F, KeyframeAnimations.m_253186_(1.8F, 0.0F, -2.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.90F, KeyframeAnimations.m_253186_(2.0F, -1.0F, -3.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.45F, KeyframeAnimations.m_253186_(-0.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for starlight_fx with one keyframe at time 0, built by m_253004_ with all components
     * 0 and using f_232229_. Having a single keyframe, it keeps that zero value for the entire
     * animation.
     */
    private static void addChannel020(AnimationDefinition.Builder builder) {
        builder.m_232279_("starlight_fx", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_)
        }));
    }

    /**
     * Channel for right_lower_sleeve. Its inner times 0.832, 1.664, 2.144 and 2.72 equal 0.26,
     * 0.52, 0.67 and 0.85 of the 3.2 length. The second component is always zero, and the first
     * component runs 2, -4, 3, -1 before returning to zero.
     */
    private static void addChannel021(AnimationDefinition.Builder builder) {
        builder.m_232279_("right_lower_sleeve", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.832F, KeyframeAnimations.m_253186_(2.0F, 0.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.664F, KeyframeAnimations.m_253186_(-4.0F, 0.0F, 3.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.144F, KeyframeAnimations.m_253186_(3.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.72F, KeyframeAnimations.m_253186_(-1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Mirror of right_lower_sleeve. The times and first components are identical, and each third
     * component has the opposite sign, for example -3 here against 3 at 1.664. Editing one sleeve
     * without the other breaks that symmetry.
     */
    private static void addChannel022(AnimationDefinition.Builder builder) {
        builder.m_232279_("left_lower_sleeve", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.832F, KeyframeAnimations.m_253186_(2.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.664F, KeyframeAnimations.m_253186_(-4.0F, 0.0F, -3.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.144F, KeyframeAnimations.m_253186_(3.0F, 0.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.72F, KeyframeAnimations.m_253186_(-1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.20F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for astrolabe with small values and a second component of zero throughout. In each
     * inner keyframe the first and third components have opposite signs, such as (1, 0, -1) at
     * 0.704 and (-2, 0, 2) at 1.6. The time 0.704 equals 0.22 of 3.2, and 2.144 is the same time
     * used by the sleeve channels.
     */
    private static void addChannel023(AnimationDefinition.Builder builder) {
        builder.m_232279_("astrolabe", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.704F, KeyframeAnimations.m_253186_(1.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.6F, KeyframeAnimations.m_253186_(-2.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.144F, KeyframeAnimations.m_253186_(1.0F, 0.0F, -2.0F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.784F, KeyframeAnimations.m_253186_(-0.3F, 0.0F, 0.4F), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(3.2F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Channel for staff with 129 keyframes, one every 0.025 from 0.0 to 3.2. Every one of them
     * uses f_232229_ and the same value (90, 0, 0). Since no two keyframes differ, the output is
     * that constant for the whole length. Changing the pose therefore means changing every entry:
     * a single altered keyframe would create a change only around its own time.
     */
    private static void addChannel024(AnimationDefinition.Builder builder) {
        builder.m_232279_("staff", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.02500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.05000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.07500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.10000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.12500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.15000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.17500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.20000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.22500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.25000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.27500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.30000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.32500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.35000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.37500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.40000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.42500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.45000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.47500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.50000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.52500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.55000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.57500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.60000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.62500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.65000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.67500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.70000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.72500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.75000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.77500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.80000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.82500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.85000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.87500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.90000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.92500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.95000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(0.97500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.00000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.02500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.05000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.07500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.10000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.12500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.15000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.17500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.20000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.22500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.25000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.27500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.30000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.32500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.35000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.37500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.40000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.42500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.45000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.47500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.50000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.52500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.55000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.57500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.60000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.62500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.65000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.67500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.70000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.72500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.75000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.77500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.80000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.82500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.85000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.87500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.90000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.92500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.95000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(1.97500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.00000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.02500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.05000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.07500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.10000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.12500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.15000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.17500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.20000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.22500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.25000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.27500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.30000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.32500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.35000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.37500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.40000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.42500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.45000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.47500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.50000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.52500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.55000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.57500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.60000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.62500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.65000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.67500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.70000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.72500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.75000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.77500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.80000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.82500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.85000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.87500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.90000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.92500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.95000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(2.97500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.00000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.02500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.05000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.07500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.10000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.12500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.15000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.17500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
            new Keyframe(3.20000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
        }));
    }
}
