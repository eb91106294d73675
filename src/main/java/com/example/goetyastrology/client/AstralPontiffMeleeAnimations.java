/*
 * Builds one fixed keyframe animation spanning 1.85 seconds and exposes it as a single static
 * constant. Class initialization runs create once. It passes one builder through twenty-one helper
 * methods in a fixed sequence, then asks the builder for the finished definition. Each helper
 * attaches one channel: a part name given as a string, a target, and an array of keyframes in
 * ascending time order. Every channel ends on the same value it starts with, and the two robe
 * pleats and the two lower sleeves share timings with one component's sign flipped.
 */
package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Final class with only a private constructor, so it cannot be instantiated or subclassed and
 * serves purely as a holder for ANIMATION.
 */
public final class AstralPontiffMeleeAnimations {
    /**
     * Empty and private; the class carries no instance state, and all of its work happens in
     * static methods during class initialization.
     */
    private AstralPontiffMeleeAnimations() {}
    /**
     * Assigned once, when the class initializes, by calling create, and shared by every reader as
     * the same object. The helpers read no static field, so declaration order does not matter
     * today. By Java's textual initialization order, a static field declared below this line and
     * read by a helper would still hold its default value when create runs.
     */
    public static final AnimationDefinition ANIMATION = create();

    /**
     * Creates the builder, feeds it every channel in sequence, and returns the result. The builder
     * is local, so nothing outside this call can add to it. The value 1.8500F passed to the
     * builder equals the final keyframe time of every channel that has more than one keyframe.
     * Lengthening or shortening the motion therefore means changing this number and those final
     * times together, or they stop matching.
     */
    private static AnimationDefinition create() {
        // 1.8500F is the same time used by the last keyframe of channels 000 through 014 and 017
        // through 020.
        AnimationDefinition.Builder b = AnimationDefinition.Builder.m_232275_(1.8500F);
        // Every call adds to the same builder. The name "body" is used twice, by 000 and 001, each
        // time with a different target; every other part name appears exactly once.
        addChannel000(b);
        addChannel001(b);
        addChannel002(b);
        addChannel003(b);
        addChannel004(b);
        addChannel005(b);
        addChannel006(b);
        addChannel007(b);
        addChannel008(b);
        addChannel009(b);
        addChannel010(b);
        addChannel011(b);
        addChannel012(b);
        addChannel013(b);
        addChannel014(b);
        addChannel015(b);
        addChannel016(b);
        addChannel017(b);
        addChannel018(b);
        addChannel019(b);
        addChannel020(b);
        // Runs after all twenty-one additions, and the returned definition is what ANIMATION
        // stores. A channel must therefore be added above this line to take part in the animation.
        return b.m_232282_();
    }

    /**
     * First of two "body" channels, with ten keyframes using target f_232251_ and interpolation
     * f_232230_. The second component gives the largest motion here: it climbs to 27 at 0.66, then
     * drops to -28 at 0.93. That is a change of 55 in 0.27 s, after which it eases back through
     * -23, -8 and 1 to 0.
     */
    private static void addChannel000(AnimationDefinition.Builder b) {
        // Each keyframe value comes from m_253186_ with three float components. Times run strictly
        // upward from 0.0000F to 1.8500F, and the first and last values are both zero.
        b.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2200F, KeyframeAnimations.m_253186_(-1.0000F, 8.0000F, 1.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4900F, KeyframeAnimations.m_253186_(-1.0000F, 21.0000F, 2.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6600F, KeyframeAnimations.m_253186_(2.0000F, 27.0000F, 2.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7900F, KeyframeAnimations.m_253186_(5.0000F, 7.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9300F, KeyframeAnimations.m_253186_(7.0000F, -28.0000F, -3.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1200F, KeyframeAnimations.m_253186_(4.0000F, -23.0000F, -2.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4000F, KeyframeAnimations.m_253186_(-1.0000F, -8.0000F, 0.5000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6800F, KeyframeAnimations.m_253186_(-0.5000F, 1.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Second "body" channel, with target f_232250_ and values built by m_253126_ rather than
     * m_253186_. Its numbers are much smaller, never beyond 0.55 in size. The first component
     * flips from 0.5 at 0.67 to -0.45 at 0.92, inside the same window as the 27 to -28 swing of
     * the 000 channel (0.66 to 0.93).
     */
    private static void addChannel001(AnimationDefinition.Builder b) {
        // Seven keyframes: one fewer than "chest" and three fewer than the 000 channel. The extra
        // keyframe at 1.5000F holds the second component at 0.05 before it settles to zero.
        b.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4500F, KeyframeAnimations.m_253126_(0.3000F, -0.2500F, 0.2500F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6700F, KeyframeAnimations.m_253126_(0.5000F, -0.4000F, 0.4000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9200F, KeyframeAnimations.m_253126_(-0.4500F, -0.5500F, -0.4000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1500F, KeyframeAnimations.m_253126_(-0.2500F, -0.2000F, -0.1500F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0000F, 0.0500F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253126_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * "chest" follows the body's timing on a smaller scale. Its second component goes from 5 at
     * 0.57 to -7 at 0.90, a change of 12, against the body's 55 over nearly the same interval. The
     * first component stays within 2 of zero.
     */
    private static void addChannel002(AnimationDefinition.Builder b) {
        // Eight keyframes, all with the third component at zero, so only the first two components
        // change over time.
        b.m_232279_("chest", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2800F, KeyframeAnimations.m_253186_(0.0000F, 3.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5700F, KeyframeAnimations.m_253186_(-1.0000F, 5.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7300F, KeyframeAnimations.m_253186_(1.0000F, 4.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9000F, KeyframeAnimations.m_253186_(2.0000F, -7.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.0800F, KeyframeAnimations.m_253186_(0.0000F, -4.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4000F, KeyframeAnimations.m_253186_(0.0000F, 1.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * "head" moves against the body channel at almost the same moments. At 0.65 the head's second
     * component is -29 while the body's is 27 at 0.66, summing to -2. At 0.94 the head's is 33
     * while the body's is -28 at 0.93, summing to 5.
     */
    private static void addChannel003(AnimationDefinition.Builder b) {
        // Nine keyframes. The second component peaks at 33 at 0.9400F, the largest value of any
        // head component, then decays through 24 and 3 to 0.
        b.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.1800F, KeyframeAnimations.m_253186_(0.0000F, -8.0000F, -0.5000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4700F, KeyframeAnimations.m_253186_(-1.0000F, -22.0000F, -1.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6500F, KeyframeAnimations.m_253186_(-1.0000F, -29.0000F, -1.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7800F, KeyframeAnimations.m_253186_(-1.0000F, -8.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9400F, KeyframeAnimations.m_253186_(-2.0000F, 33.0000F, 2.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1300F, KeyframeAnimations.m_253186_(0.0000F, 24.0000F, 1.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5000F, KeyframeAnimations.m_253186_(1.0000F, 3.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * "right_arm" does not rest at zero. It starts and ends at (-2, 0, -1), so the channel's
     * values are absolute, and a neutral pose here is that offset rather than the origin. Starting
     * or ending at zero would make the arm jump at the loop boundary of the motion.
     */
    private static void addChannel004(AnimationDefinition.Builder b) {
        // The first component falls steadily (-2, -9.65, -30.05, -45.35, -52.15) to its low of
        // -64.9 at 0.89. It then climbs back through -54.7, -33.45 and -7.95 to -2. The last step
        // of the fall is -12.75 over 0.14 s.
        b.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253186_(-2.0000F, 0.0000F, -1.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.1800F, KeyframeAnimations.m_253186_(-9.6500F, -0.8000F, -3.5000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3900F, KeyframeAnimations.m_253186_(-30.0500F, -2.4000F, -9.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6200F, KeyframeAnimations.m_253186_(-45.3500F, -4.0000F, -13.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7500F, KeyframeAnimations.m_253186_(-52.1500F, -1.6000F, -12.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.8900F, KeyframeAnimations.m_253186_(-64.9000F, 6.0000F, -6.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.0500F, KeyframeAnimations.m_253186_(-54.7000F, 5.6000F, -4.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3000F, KeyframeAnimations.m_253186_(-33.4500F, 2.6000F, -3.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6000F, KeyframeAnimations.m_253186_(-7.9500F, -0.2000F, -2.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(-2.0000F, 0.0000F, -1.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * "right_forearm" changes only its first component; the other two stay at zero in all ten
     * keyframes. The rest value is -4 at both ends. The component dips to -10.4 at 0.68, recovers
     * to -6.2 at 0.93, dips again to -7.6 at 1.13, then rises through -6.8 and -4.4.
     */
    private static void addChannel005(AnimationDefinition.Builder b) {
        b.m_232279_("right_forearm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253186_(-4.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2800F, KeyframeAnimations.m_253186_(-5.2000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4800F, KeyframeAnimations.m_253186_(-8.6000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6800F, KeyframeAnimations.m_253186_(-10.4000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7800F, KeyframeAnimations.m_253186_(-8.4000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9300F, KeyframeAnimations.m_253186_(-6.2000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1300F, KeyframeAnimations.m_253186_(-7.6000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4000F, KeyframeAnimations.m_253186_(-6.8000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.7000F, KeyframeAnimations.m_253186_(-4.4000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(-4.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * "right_hand" has a single keyframe at time 0 with a zero value and interpolation f_232229_.
     * With one keyframe there is no second value to move toward, so the channel fixes this part at
     * zero for the whole animation.
     */
    private static void addChannel006(AnimationDefinition.Builder b) {
        b.m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232229_)
        }));
    }

    /**
     * "left_arm" is not a mirror of the right arm. Its third component rises to 26 at 0.71, falls
     * to 2 at 0.90 and -6 at 1.13, overshoots to 4 at 1.45, and returns to 0. Its first component
     * reaches -52 at 0.90, close in time to the right arm's -64.9 at 0.89.
     */
    private static void addChannel007(AnimationDefinition.Builder b) {
        b.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2500F, KeyframeAnimations.m_253186_(-10.0000F, 0.0000F, 8.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5300F, KeyframeAnimations.m_253186_(-21.0000F, -6.0000F, 23.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7100F, KeyframeAnimations.m_253186_(-32.0000F, -8.0000F, 26.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9000F, KeyframeAnimations.m_253186_(-52.0000F, 8.0000F, 2.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1300F, KeyframeAnimations.m_253186_(-36.0000F, 5.0000F, -6.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4500F, KeyframeAnimations.m_253186_(-8.0000F, 0.0000F, 4.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * "left_forearm" reaches its lowest first component, -31, at 0.84, and its third component
     * moves from -8 at 0.65 to 1 at 0.84 and 6 at 1.06. The second component is zero throughout
     * all seven keyframes.
     */
    private static void addChannel008(AnimationDefinition.Builder b) {
        b.m_232279_("left_forearm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3400F, KeyframeAnimations.m_253186_(-10.0000F, 0.0000F, -3.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6500F, KeyframeAnimations.m_253186_(-25.0000F, 0.0000F, -8.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.8400F, KeyframeAnimations.m_253186_(-31.0000F, 0.0000F, 1.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.0600F, KeyframeAnimations.m_253186_(-16.0000F, 0.0000F, 6.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3800F, KeyframeAnimations.m_253186_(-8.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * "left_hand" swings its third component from -16 at 0.76 to 12 at 0.98, a change of 28 in
     * 0.22 s. It reaches zero at 1.60, and the last two keyframes are both zero, so the part stays
     * still for the final 0.25 s.
     */
    private static void addChannel009(AnimationDefinition.Builder b) {
        b.m_232279_("left_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4800F, KeyframeAnimations.m_253186_(-5.0000F, 0.0000F, -10.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7600F, KeyframeAnimations.m_253186_(-9.0000F, -4.0000F, -16.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9800F, KeyframeAnimations.m_253186_(5.0000F, 5.0000F, 12.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2000F, KeyframeAnimations.m_253186_(-1.0000F, 0.0000F, 5.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6000F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * "robe_pleat_right" takes its keyframes from Keyframes010 instead of an inline array. The
     * resulting channel is built the same way as in the helpers above.
     */
    private static void addChannel010(AnimationDefinition.Builder b) {
        b.m_232279_("robe_pleat_right", new AnimationChannel(AnimationChannel.Targets.f_232251_, Keyframes010()));
    }
    /**
     * Builds a new seven-keyframe array on each call; it is called only from addChannel010, which
     * runs once. Literals such as 0.0F are the same float values as the 0.0000F form used earlier.
     * The third component goes 1, 3, 8, 4, 1, and is the exact negation of the left pleat's at
     * every time.
     */
    private static Keyframe[] Keyframes010() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3800F, KeyframeAnimations.m_253186_(0.0F, 3.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7200F, KeyframeAnimations.m_253186_(1.0F, 10.0F, 3.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9800F, KeyframeAnimations.m_253186_(4.0F, -17.0F, 8.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2200F, KeyframeAnimations.m_253186_(2.0F, -9.0F, 4.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5100F, KeyframeAnimations.m_253186_(-0.4F, 1.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        };
    }


    /**
     * "robe_pleat_left" pairs with the right pleat: same times, same first and second components,
     * opposite third component. Editing one pleat without the other breaks that symmetry.
     */
    private static void addChannel011(AnimationDefinition.Builder b) {
        b.m_232279_("robe_pleat_left", new AnimationChannel(AnimationChannel.Targets.f_232251_, Keyframes011()));
    }
    /**
     * At 0.98 this array has (4, -17, -8) where the right pleat has (4, -17, 8). The same sign
     * flip holds at 0.38, 0.72, 1.22 and 1.51.
     */
    private static Keyframe[] Keyframes011() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3800F, KeyframeAnimations.m_253186_(0.0F, 3.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7200F, KeyframeAnimations.m_253186_(1.0F, 10.0F, -3.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9800F, KeyframeAnimations.m_253186_(4.0F, -17.0F, -8.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2200F, KeyframeAnimations.m_253186_(2.0F, -9.0F, -4.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5100F, KeyframeAnimations.m_253186_(-0.4F, 1.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        };
    }


    /**
     * "cape_1" is the first of three cape channels with the same value shape, but each later cape
     * is 0.06 s behind the one before. The middle keyframes fall at 0.38, 0.72, 0.99, 1.27 and
     * 1.56 here; cape_2 uses 0.44, 0.78, 1.05, 1.33, 1.62 and cape_3 uses 0.50, 0.84, 1.11, 1.39,
     * 1.68.
     */
    private static void addChannel012(AnimationDefinition.Builder b) {
        b.m_232279_("cape_1", new AnimationChannel(AnimationChannel.Targets.f_232251_, Keyframes012()));
    }
    /**
     * The third component is zero in all seven keyframes. The peak at 0.99 is (8, -12). That peak
     * grows in the first component and shrinks in the second across the three capes: 8/-12,
     * 10/-11, 12/-10.
     */
    private static Keyframe[] Keyframes012() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3800F, KeyframeAnimations.m_253186_(1.0F, 2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7200F, KeyframeAnimations.m_253186_(3.0F, 6.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9900F, KeyframeAnimations.m_253186_(8.0F, -12.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2700F, KeyframeAnimations.m_253186_(4.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5600F, KeyframeAnimations.m_253186_(0.5F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        };
    }


    /**
     * "cape_2" is the middle cape: 0.06 s behind cape_1 and 0.06 s ahead of cape_3, with a peak of
     * (10, -11) at 1.05.
     */
    private static void addChannel013(AnimationDefinition.Builder b) {
        b.m_232279_("cape_2", new AnimationChannel(AnimationChannel.Targets.f_232251_, Keyframes013()));
    }
    /**
     * The keyframe before the peak at 0.78 and the two after it, (4, -6) and (0.5, 1), are
     * identical to the other two capes. Only the time offsets and the peak differ.
     */
    private static Keyframe[] Keyframes013() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4400F, KeyframeAnimations.m_253186_(1.0F, 2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7800F, KeyframeAnimations.m_253186_(3.0F, 6.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.0500F, KeyframeAnimations.m_253186_(10.0F, -11.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3300F, KeyframeAnimations.m_253186_(4.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6200F, KeyframeAnimations.m_253186_(0.5F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        };
    }


    /**
     * "cape_3" is the last cape, peaking at (12, -10) at 1.11. Every cape ends at 1.85, so this
     * one has only 0.17 s (1.68 to 1.85) to move from (0.5, 1) to zero, against 0.29 s for cape_1.
     */
    private static void addChannel014(AnimationDefinition.Builder b) {
        b.m_232279_("cape_3", new AnimationChannel(AnimationChannel.Targets.f_232251_, Keyframes014()));
    }
    /**
     * Seven keyframes, with the first step to (1, 2) at 0.5000F, the latest start among the three
     * capes.
     */
    private static Keyframe[] Keyframes014() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5000F, KeyframeAnimations.m_253186_(1.0F, 2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.8400F, KeyframeAnimations.m_253186_(3.0F, 6.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1100F, KeyframeAnimations.m_253186_(12.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3900F, KeyframeAnimations.m_253186_(4.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6800F, KeyframeAnimations.m_253186_(0.5F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        };
    }


    /**
     * "cast_focus" uses target f_232252_ and builds its value with m_253004_ from double arguments
     * (0.0000D). The body, head, arm and robe channels instead use float helpers.
     */
    private static void addChannel015(AnimationDefinition.Builder b) {
        b.m_232279_("cast_focus", new AnimationChannel(AnimationChannel.Targets.f_232252_, Keyframes015()));
    }
    /**
     * One keyframe at time 0 with interpolation f_232229_, so the channel holds this single value
     * for the whole 1.85 s.
     */
    private static Keyframe[] Keyframes015() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0000D, 0.0000D, 0.0000D), AnimationChannel.Interpolations.f_232229_)
        };
    }


    /**
     * "starlight_fx" has the same target, helper, value and interpolation as "cast_focus". Each
     * builds its own array, so editing one leaves the other unchanged.
     */
    private static void addChannel016(AnimationDefinition.Builder b) {
        b.m_232279_("starlight_fx", new AnimationChannel(AnimationChannel.Targets.f_232252_, Keyframes016()));
    }
    /**
     * Single zero keyframe at time 0; no other time is given for this part.
     */
    private static Keyframe[] Keyframes016() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0000D, 0.0000D, 0.0000D), AnimationChannel.Interpolations.f_232229_)
        };
    }


    /**
     * "right_lower_sleeve" keeps its second component at zero. Its times use four decimals: 0.9620
     * is exactly twice 0.4810, and 1.2395 and 1.5725 follow. The first component goes 2, -4, 3, -1
     * before returning to zero.
     */
    private static void addChannel017(AnimationDefinition.Builder b) {
        b.m_232279_("right_lower_sleeve", new AnimationChannel(AnimationChannel.Targets.f_232251_, Keyframes017()));
    }
    /**
     * The third component goes 1, 3, -1, 0 at the four middle times. The left sleeve uses the same
     * times and first components with this component negated.
     */
    private static Keyframe[] Keyframes017() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4810F, KeyframeAnimations.m_253186_(2.0F, 0.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9620F, KeyframeAnimations.m_253186_(-4.0F, 0.0F, 3.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2395F, KeyframeAnimations.m_253186_(3.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5725F, KeyframeAnimations.m_253186_(-1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        };
    }


    /**
     * "left_lower_sleeve" pairs with the right sleeve. Any timing or first-component change must
     * be made in both for them to stay matched.
     */
    private static void addChannel018(AnimationDefinition.Builder b) {
        b.m_232279_("left_lower_sleeve", new AnimationChannel(AnimationChannel.Targets.f_232251_, Keyframes018()));
    }
    /**
     * At 0.9620 this array has (-4, 0, -3) where the right sleeve has (-4, 0, 3). The same
     * negation of the third component holds at every keyframe.
     */
    private static Keyframe[] Keyframes018() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4810F, KeyframeAnimations.m_253186_(2.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9620F, KeyframeAnimations.m_253186_(-4.0F, 0.0F, -3.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2395F, KeyframeAnimations.m_253186_(3.0F, 0.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5725F, KeyframeAnimations.m_253186_(-1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        };
    }


    /**
     * "astrolabe" changes only its first and third components, and by small amounts, never beyond
     * 2. It shares the keyframe time 1.2395 with both sleeves.
     */
    private static void addChannel019(AnimationDefinition.Builder b) {
        b.m_232279_("astrolabe", new AnimationChannel(AnimationChannel.Targets.f_232251_, Keyframes019()));
    }
    /**
     * At every middle keyframe the first and third components have opposite signs: (1, -1), (-2,
     * 2), (1, -2), (-0.3, 0.4). Both return to zero at 1.85.
     */
    private static Keyframe[] Keyframes019() {
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4070F, KeyframeAnimations.m_253186_(1.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9250F, KeyframeAnimations.m_253186_(-2.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2395F, KeyframeAnimations.m_253186_(1.0F, 0.0F, -2.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6095F, KeyframeAnimations.m_253186_(-0.3F, 0.0F, 0.4F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        };
    }


    /**
     * "staff" uses the same target as the posed parts, but every keyframe holds (90, 0, 0). The
     * channel therefore fixes the staff at that value for the entire animation instead of moving
     * it.
     */
    private static void addChannel020(AnimationDefinition.Builder b) {
        b.m_232279_("staff", new AnimationChannel(AnimationChannel.Targets.f_232251_, Keyframes020()));
    }
    /**
     * Returns 75 keyframes spaced 0.025 s apart from 0.0 to 1.85 inclusive, since 1.85 / 0.025
     * gives 74 intervals. All use interpolation f_232229_ and the same value, so changing the held
     * value means editing every entry.
     */
    private static Keyframe[] Keyframes020() {
        // Entries are listed in ascending time order with no gaps in the 0.025 s spacing; an
        // inserted or removed entry should keep that order.
        return new Keyframe[]{
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.0250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.0500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.0750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.2000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.2250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.2500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.2750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.3000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.3250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.3500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.3750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.4000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.4250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.4500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.4750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.6000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.6250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.6500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.6750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.7000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.7250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.7500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.7750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.8000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.8250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.8500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.8750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.9000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.9250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.9500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.9750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.0000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.0250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.0500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.0750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.1000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.1250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.1500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.1750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.2000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.2250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.2500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.2750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.3000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.3250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.3500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.3750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.4000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.4250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.4500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.4750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.5000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.5250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.5500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.5750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.6000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.6250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.6500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.6750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.7000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.7250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.7500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.7750F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.8000F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.8250F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.8500F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
        };
    }


}
