package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/*
 * Helper methods that add the walk-cycle channels to an animation builder.
 */
public final class AstralPontiffWalkAnimations {

    /**
     * Adds a one-keyframe "right_leg" channel. With a single keyframe at time 0.0 there is nothing
     * to interpolate towards, so the offset (0, -0.15, 0) holds for the whole cycle. Adding a
     * second keyframe here makes the leg move over time.
     */
    private static void addChannel006(AnimationDefinition.Builder animationBuilder) {
        // This channel uses target f_232250_, while the shin and foot channels use f_232251_. The
        // vector helper also differs: m_253126_ here and m_253186_ there. Keep each target paired
        // with its own helper when copying keyframes between channels.
        animationBuilder.m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, -0.15f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "right_shin" channel: 49 keyframes spaced 2.8 / 48 ≈ 0.0583 s apart, from 0.0 to
     * 2.8. The foot channel uses the same time grid. If the cycle length changes, both channels
     * need retiming together so their keyframes stay aligned.
     */
    private static void addChannel007(AnimationDefinition.Builder animationBuilder) {
        // Only the first component varies; the other two stay 0. There are two bumps of different
        // size. The first climbs from 8.9599 to a peak of 34.2987 at 0.7 and returns to 8.9599 at
        // 1.4. The second is smaller, reaching 15.8283 at 2.1 and returning to 8.9599 at 2.8. Each
        // bump is mirror-symmetric about its peak: for example, 0.6417 and 0.7583 both hold
        // 34.0217, and 2.0417 and 2.1583 both hold 15.736. The first and last keyframes share the
        // value 8.9599. Changing one end without the other causes a jump when the animation wraps
        // around. Timestamps are listed in ascending order, and that order should be kept when
        // inserting keyframes.
        animationBuilder.m_232279_("right_shin", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(8.9599f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0583f, KeyframeAnimations.m_253186_(9.9355f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.1167f, KeyframeAnimations.m_253186_(12.3614f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(15.4595f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2333f, KeyframeAnimations.m_253186_(18.7508f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2917f, KeyframeAnimations.m_253186_(21.9794f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(24.9937f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4083f, KeyframeAnimations.m_253186_(27.6905f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4667f, KeyframeAnimations.m_253186_(29.9934f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(31.8438f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5833f, KeyframeAnimations.m_253186_(33.1971f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6417f, KeyframeAnimations.m_253186_(34.0217f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(34.2987f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7583f, KeyframeAnimations.m_253186_(34.0217f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.8167f, KeyframeAnimations.m_253186_(33.1971f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(31.8438f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9333f, KeyframeAnimations.m_253186_(29.9934f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9917f, KeyframeAnimations.m_253186_(27.6905f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(24.9937f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1083f, KeyframeAnimations.m_253186_(21.9794f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1667f, KeyframeAnimations.m_253186_(18.7508f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(15.4595f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2833f, KeyframeAnimations.m_253186_(12.3614f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3417f, KeyframeAnimations.m_253186_(9.9355f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(8.9599f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4583f, KeyframeAnimations.m_253186_(9.1196f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5167f, KeyframeAnimations.m_253186_(9.5728f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(10.2529f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6333f, KeyframeAnimations.m_253186_(11.0772f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6917f, KeyframeAnimations.m_253186_(11.9667f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(12.8539f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8083f, KeyframeAnimations.m_253186_(13.6846f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8667f, KeyframeAnimations.m_253186_(14.4164f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(15.017f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.9833f, KeyframeAnimations.m_253186_(15.4624f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0417f, KeyframeAnimations.m_253186_(15.736f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(15.8283f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1583f, KeyframeAnimations.m_253186_(15.736f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.2167f, KeyframeAnimations.m_253186_(15.4624f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(15.017f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3333f, KeyframeAnimations.m_253186_(14.4164f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3917f, KeyframeAnimations.m_253186_(13.6846f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(12.8539f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5083f, KeyframeAnimations.m_253186_(11.9667f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5667f, KeyframeAnimations.m_253186_(11.0772f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(10.2529f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.6833f, KeyframeAnimations.m_253186_(9.5728f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7417f, KeyframeAnimations.m_253186_(9.1196f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(8.9599f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "right_foot" channel on the same 49-keyframe, 0.0583 s grid as "right_shin". The
     * times must match one for one, or the foot and shin drift apart within a step.
     */
    private static void addChannel008(AnimationDefinition.Builder animationBuilder) {
        // Only the first component varies. Unlike the shin, this curve is not mirror-symmetric. It
        // falls from -11.5201 to its minimum of -20.5285 at 0.525, then rises to its maximum of
        // 1.438 at 1.4. That maximum lands on the same time at which the shin returns to its low
        // of 8.9599. After that the curve sinks again, bottoming at -11.8823 at 2.5083, and eases
        // back to -11.5201 at 2.8. The first and last keyframes must stay equal so the loop closes
        // without a jump. Each keyframe passes f_232230_ as its interpolation, as every keyframe
        // in this class does. Mixing in a different mode on one keyframe changes only the segments
        // that involve it.
        animationBuilder.m_232279_("right_foot", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(-11.5201f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0583f, KeyframeAnimations.m_253186_(-12.0181f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.1167f, KeyframeAnimations.m_253186_(-13.2308f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(-14.7217f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2333f, KeyframeAnimations.m_253186_(-16.2235f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2917f, KeyframeAnimations.m_253186_(-17.5952f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(-18.7556f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4083f, KeyframeAnimations.m_253186_(-19.6526f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4667f, KeyframeAnimations.m_253186_(-20.2512f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-20.5285f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5833f, KeyframeAnimations.m_253186_(-20.4723f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6417f, KeyframeAnimations.m_253186_(-20.0801f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-19.3583f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7583f, KeyframeAnimations.m_253186_(-18.3217f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.8167f, KeyframeAnimations.m_253186_(-16.9926f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(-15.3998f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9333f, KeyframeAnimations.m_253186_(-13.5781f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9917f, KeyframeAnimations.m_253186_(-11.5671f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(-9.412f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1083f, KeyframeAnimations.m_253186_(-7.1653f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1667f, KeyframeAnimations.m_253186_(-4.8919f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(-2.6818f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2833f, KeyframeAnimations.m_253186_(-0.6818f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3417f, KeyframeAnimations.m_253186_(0.8376f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(1.438f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4583f, KeyframeAnimations.m_253186_(1.2931f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5167f, KeyframeAnimations.m_253186_(0.874f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(0.2207f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6333f, KeyframeAnimations.m_253186_(-0.6161f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6917f, KeyframeAnimations.m_253186_(-1.5857f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(-2.6425f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8083f, KeyframeAnimations.m_253186_(-3.7468f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8667f, KeyframeAnimations.m_253186_(-4.864f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(-5.9639f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.9833f, KeyframeAnimations.m_253186_(-7.0198f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0417f, KeyframeAnimations.m_253186_(-8.0084f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(-8.9097f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1583f, KeyframeAnimations.m_253186_(-9.7069f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.2167f, KeyframeAnimations.m_253186_(-10.387f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(-10.9408f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3333f, KeyframeAnimations.m_253186_(-11.3638f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3917f, KeyframeAnimations.m_253186_(-11.6564f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(-11.8248f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5083f, KeyframeAnimations.m_253186_(-11.8823f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5667f, KeyframeAnimations.m_253186_(-11.85f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(-11.7585f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.6833f, KeyframeAnimations.m_253186_(-11.6461f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7417f, KeyframeAnimations.m_253186_(-11.555f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(-11.5201f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }
}
