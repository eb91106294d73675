package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Keyframe channels of the Astral Pontiff walk animation.
 */
public final class AstralPontiffWalkAnimations {

    /**
     * Adds one channel of 33 keyframes for the left arm to the given builder. Keyframes are spaced
     * 0.0875 apart from 0 to 2.8, which is 32 steps, and are listed in ascending time order. The
     * last keyframe repeats the first, so the pose ends where it began; change both together.
     */
    private static void addChannel019(AnimationDefinition.Builder builder) {
        // Every keyframe at time t + 1.4 holds the negated values of the keyframe at t, so the
        // second half of the 0 to 2.8 span mirrors the first. For example, 8.9738, 0.2341 at
        // 0.0875 becomes -8.9738, -0.2341 at 1.4875. The first component turns near 8.97 and
        // -8.97. The second peaks at 1.2 at 0.7 and at -1.2 at 2.1, close to where the first
        // crosses zero. The third component stays 0 throughout. Editing one keyframe without its
        // partner 1.4 later breaks this mirror.
        builder.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0f, KeyframeAnimations.m_253186_(8.9353f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.0875f, KeyframeAnimations.m_253186_(8.9738f, 0.2341f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.175f, KeyframeAnimations.m_253186_(8.6674f, 0.4592f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2625f, KeyframeAnimations.m_253186_(8.028f, 0.6667f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.35f, KeyframeAnimations.m_253186_(7.08f, 0.8485f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.4375f, KeyframeAnimations.m_253186_(5.86f, 0.9978f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.525f, KeyframeAnimations.m_253186_(4.4148f, 1.1087f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.6125f, KeyframeAnimations.m_253186_(2.7999f, 1.1769f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.7f, KeyframeAnimations.m_253186_(1.0774f, 1.2f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-0.6865f, 1.1769f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.875f, KeyframeAnimations.m_253186_(-2.424f, 1.1087f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.9625f, KeyframeAnimations.m_253186_(-4.0683f, 0.9978f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.05f, KeyframeAnimations.m_253186_(-5.5564f, 0.8485f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.1375f, KeyframeAnimations.m_253186_(-6.8308f, 0.6667f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.225f, KeyframeAnimations.m_253186_(-7.8428f, 0.4592f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.3125f, KeyframeAnimations.m_253186_(-8.5534f, 0.2341f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.4f, KeyframeAnimations.m_253186_(-8.9353f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.4875f, KeyframeAnimations.m_253186_(-8.9738f, -0.2341f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.575f, KeyframeAnimations.m_253186_(-8.6674f, -0.4592f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.6625f, KeyframeAnimations.m_253186_(-8.028f, -0.6667f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.75f, KeyframeAnimations.m_253186_(-7.08f, -0.8485f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.8375f, KeyframeAnimations.m_253186_(-5.86f, -0.9978f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.925f, KeyframeAnimations.m_253186_(-4.4148f, -1.1087f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0125f, KeyframeAnimations.m_253186_(-2.7999f, -1.1769f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1f, KeyframeAnimations.m_253186_(-1.0774f, -1.2f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1875f, KeyframeAnimations.m_253186_(0.6865f, -1.1769f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.275f, KeyframeAnimations.m_253186_(2.424f, -1.1087f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.3625f, KeyframeAnimations.m_253186_(4.0683f, -0.9978f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.45f, KeyframeAnimations.m_253186_(5.5564f, -0.8485f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.5375f, KeyframeAnimations.m_253186_(6.8308f, -0.6667f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.625f, KeyframeAnimations.m_253186_(7.8428f, -0.4592f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.7125f, KeyframeAnimations.m_253186_(8.5534f, -0.2341f, 0f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.8f, KeyframeAnimations.m_253186_(8.9353f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Uses the same timing as the left arm: 33 keyframes, 0.0875 apart, from 0 to 2.8, with the
     * closing keyframe equal to the opening one. Every keyframe here shares one target constant
     * and one interpolation constant with the other channels.
     */
    private static void addChannel020(AnimationDefinition.Builder builder) {
        // The first component does not swing around zero. Keyframes 1.4 apart sum to -6, for
        // example -0.7489 at 0 and -5.2511 at 1.4, so it oscillates about -3. The third component
        // is negated across the same half span: 0.3772 at 0 and -0.3772 at 1.4. The second
        // component stays 0. Changing a keyframe without adjusting its partner 1.4 away means the
        // two halves no longer match.
        builder.m_232279_("left_forearm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0f, KeyframeAnimations.m_253186_(-0.7489f, 0f, 0.3772f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.0875f, KeyframeAnimations.m_253186_(-0.58f, 0f, 0.1683f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.175f, KeyframeAnimations.m_253186_(-0.5041f, 0f, -0.0469f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2625f, KeyframeAnimations.m_253186_(-0.5241f, 0f, -0.2605f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.35f, KeyframeAnimations.m_253186_(-0.6393f, 0f, -0.4639f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.4375f, KeyframeAnimations.m_253186_(-0.8452f, 0f, -0.6496f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.525f, KeyframeAnimations.m_253186_(-1.1339f, 0f, -0.8103f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.6125f, KeyframeAnimations.m_253186_(-1.4943f, 0f, -0.9399f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.7f, KeyframeAnimations.m_253186_(-1.9126f, 0f, -1.0333f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-2.3727f, 0f, -1.087f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.875f, KeyframeAnimations.m_253186_(-2.8568f, 0f, -1.099f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.9625f, KeyframeAnimations.m_253186_(-3.3465f, 0f, -1.0687f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.05f, KeyframeAnimations.m_253186_(-3.8229f, 0f, -0.9974f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.1375f, KeyframeAnimations.m_253186_(-4.2676f, 0f, -0.8877f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.225f, KeyframeAnimations.m_253186_(-4.6636f, 0f, -0.7439f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.3125f, KeyframeAnimations.m_253186_(-4.9957f, 0f, -0.5715f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.4f, KeyframeAnimations.m_253186_(-5.2511f, 0f, -0.3772f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.4875f, KeyframeAnimations.m_253186_(-5.42f, 0f, -0.1683f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.575f, KeyframeAnimations.m_253186_(-5.4959f, 0f, 0.0469f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.6625f, KeyframeAnimations.m_253186_(-5.4759f, 0f, 0.2605f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.75f, KeyframeAnimations.m_253186_(-5.3607f, 0f, 0.4639f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.8375f, KeyframeAnimations.m_253186_(-5.1548f, 0f, 0.6496f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.925f, KeyframeAnimations.m_253186_(-4.8661f, 0f, 0.8103f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0125f, KeyframeAnimations.m_253186_(-4.5057f, 0f, 0.9399f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1f, KeyframeAnimations.m_253186_(-4.0874f, 0f, 1.0333f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1875f, KeyframeAnimations.m_253186_(-3.6273f, 0f, 1.087f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.275f, KeyframeAnimations.m_253186_(-3.1432f, 0f, 1.099f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.3625f, KeyframeAnimations.m_253186_(-2.6535f, 0f, 1.0687f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.45f, KeyframeAnimations.m_253186_(-2.1771f, 0f, 0.9974f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.5375f, KeyframeAnimations.m_253186_(-1.7324f, 0f, 0.8877f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.625f, KeyframeAnimations.m_253186_(-1.3364f, 0f, 0.7439f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.7125f, KeyframeAnimations.m_253186_(-1.0043f, 0f, 0.5715f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.8f, KeyframeAnimations.m_253186_(-0.7489f, 0f, 0.3772f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Uses the same grid of 33 keyframes from 0 to 2.8 as the other two channels, so the hand's
     * keyframes fall at the same times as the arm's and forearm's. The closing keyframe matches
     * the opening one.
     */
    private static void addChannel021(AnimationDefinition.Builder builder) {
        // Here the first component centres on 1.5, since keyframes 1.4 apart sum to 3, for example
        // 2.4178 at 0 and 0.5822 at 1.4. The second and third components flip sign across the half
        // span: -0.7191 and 0.7731 at 0 against 0.7191 and -0.7731 at 1.4. Unlike the arm and
        // forearm channels, all three components move here.
        builder.m_232279_("left_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0f, KeyframeAnimations.m_253186_(2.4178f, -0.7191f, 0.7731f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.0875f, KeyframeAnimations.m_253186_(2.551f, -0.4485f, 0.5792f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.175f, KeyframeAnimations.m_253186_(2.6438f, -0.1606f, 0.363f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2625f, KeyframeAnimations.m_253186_(2.6926f, 0.1334f, 0.1329f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.35f, KeyframeAnimations.m_253186_(2.6956f, 0.4223f, -0.1023f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.4375f, KeyframeAnimations.m_253186_(2.6527f, 0.695f, -0.3336f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.525f, KeyframeAnimations.m_253186_(2.5654f, 0.941f, -0.5521f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.6125f, KeyframeAnimations.m_253186_(2.4373f, 1.1508f, -0.7494f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.7f, KeyframeAnimations.m_253186_(2.2731f, 1.3164f, -0.9178f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.7875f, KeyframeAnimations.m_253186_(2.0791f, 1.4314f, -1.051f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.875f, KeyframeAnimations.m_253186_(1.863f, 1.4914f, -1.1438f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.9625f, KeyframeAnimations.m_253186_(1.6329f, 1.4941f, -1.1926f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.05f, KeyframeAnimations.m_253186_(1.3977f, 1.4393f, -1.1956f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.1375f, KeyframeAnimations.m_253186_(1.1664f, 1.3293f, -1.1527f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.225f, KeyframeAnimations.m_253186_(0.9479f, 1.1682f, -1.0655f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.3125f, KeyframeAnimations.m_253186_(0.7506f, 0.9621f, -0.9373f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.4f, KeyframeAnimations.m_253186_(0.5822f, 0.7191f, -0.7731f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.4875f, KeyframeAnimations.m_253186_(0.449f, 0.4485f, -0.5792f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.575f, KeyframeAnimations.m_253186_(0.3562f, 0.1606f, -0.363f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.6625f, KeyframeAnimations.m_253186_(0.3074f, -0.1334f, -0.1329f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.75f, KeyframeAnimations.m_253186_(0.3044f, -0.4223f, 0.1023f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.8375f, KeyframeAnimations.m_253186_(0.3473f, -0.695f, 0.3336f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(1.925f, KeyframeAnimations.m_253186_(0.4345f, -0.941f, 0.5521f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.0125f, KeyframeAnimations.m_253186_(0.5627f, -1.1508f, 0.7494f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1f, KeyframeAnimations.m_253186_(0.7269f, -1.3164f, 0.9178f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.1875f, KeyframeAnimations.m_253186_(0.9208f, -1.4314f, 1.051f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.275f, KeyframeAnimations.m_253186_(1.137f, -1.4914f, 1.1438f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.3625f, KeyframeAnimations.m_253186_(1.3671f, -1.4941f, 1.1926f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.45f, KeyframeAnimations.m_253186_(1.6023f, -1.4393f, 1.1956f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.5375f, KeyframeAnimations.m_253186_(1.8336f, -1.3293f, 1.1527f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.625f, KeyframeAnimations.m_253186_(2.0521f, -1.1682f, 1.0655f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.7125f, KeyframeAnimations.m_253186_(2.2494f, -0.9621f, 0.9373f), AnimationChannel.Interpolations.f_232230_),
            new Keyframe(2.8f, KeyframeAnimations.m_253186_(2.4178f, -0.7191f, 0.7731f), AnimationChannel.Interpolations.f_232230_)
        ));
    }
}
