package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Keyframed rotation channels for the idle animation; the helpers here cover the left upper
 * arm, forearm and hand.
 */
public final class AstralPontiffIdleAnimations {

    /**
     * Adds 33 keyframes at 0.15-second steps from 0.0 to 4.8, all with the same target and
     * interpolation. The value at 4.8 repeats the value at 0.0 exactly, so a restart from 0.0
     * shows no jump. A new end value needs a matching start value.
     */
    private static void addChannel009(AnimationDefinition.Builder builder) {
        // The third value is always -2/3 of the first (0.2157 gives -0.1438, 0.4482 gives
        // -0.2988), so both axes peak and cross zero together. The middle value is always 0. Each
        // value 2.4 later is the negation of the earlier one: 0.2157 at 0.0 becomes -0.2157 at
        // 2.4. The extremes are near ±0.448, at 1.65 and 4.05. Keep the -2/3 ratio and the sign
        // flip when editing, or the two axes drift apart.
        builder.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                        new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.2157F, 0.0F, -0.1438F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.1346F, 0.0F, -0.0897F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.0482F, 0.0F, -0.0321F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.45F, KeyframeAnimations.m_253186_(-0.04F, 0.0F, 0.0267F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.6F, KeyframeAnimations.m_253186_(-0.1267F, 0.0F, 0.0845F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.2085F, 0.0F, 0.139F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.9F, KeyframeAnimations.m_253186_(-0.2823F, 0.0F, 0.1882F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.3452F, 0.0F, 0.2302F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.2F, KeyframeAnimations.m_253186_(-0.3949F, 0.0F, 0.2633F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.35F, KeyframeAnimations.m_253186_(-0.4294F, 0.0F, 0.2863F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.5F, KeyframeAnimations.m_253186_(-0.4474F, 0.0F, 0.2983F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.65F, KeyframeAnimations.m_253186_(-0.4482F, 0.0F, 0.2988F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.8F, KeyframeAnimations.m_253186_(-0.4318F, 0.0F, 0.2879F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.95F, KeyframeAnimations.m_253186_(-0.3988F, 0.0F, 0.2659F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.1F, KeyframeAnimations.m_253186_(-0.3504F, 0.0F, 0.2336F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.25F, KeyframeAnimations.m_253186_(-0.2886F, 0.0F, 0.1924F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.4F, KeyframeAnimations.m_253186_(-0.2157F, 0.0F, 0.1438F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.55F, KeyframeAnimations.m_253186_(-0.1346F, 0.0F, 0.0897F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.7F, KeyframeAnimations.m_253186_(-0.0482F, 0.0F, 0.0321F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.85F, KeyframeAnimations.m_253186_(0.04F, 0.0F, -0.0267F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.0F, KeyframeAnimations.m_253186_(0.1267F, 0.0F, -0.0845F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.15F, KeyframeAnimations.m_253186_(0.2085F, 0.0F, -0.139F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.3F, KeyframeAnimations.m_253186_(0.2823F, 0.0F, -0.1882F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.45F, KeyframeAnimations.m_253186_(0.3452F, 0.0F, -0.2302F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.6F, KeyframeAnimations.m_253186_(0.3949F, 0.0F, -0.2633F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.4294F, 0.0F, -0.2863F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.9F, KeyframeAnimations.m_253186_(0.4474F, 0.0F, -0.2983F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.4482F, 0.0F, -0.2988F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.2F, KeyframeAnimations.m_253186_(0.4318F, 0.0F, -0.2879F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.3988F, 0.0F, -0.2659F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.5F, KeyframeAnimations.m_253186_(0.3504F, 0.0F, -0.2336F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.2886F, 0.0F, -0.1924F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.8F, KeyframeAnimations.m_253186_(0.2157F, 0.0F, -0.1438F), AnimationChannel.Interpolations.f_232230_)
                ));
    }

    /**
     * Uses the same 33 timestamps as the upper arm and hand, so retiming one helper alone shifts
     * its phase against the others. Its extreme falls at 1.8. That is later than the upper arm's
     * near 1.65 and earlier than the hand's near 2.1, so the extremes arrive one after another
     * down the arm.
     */
    private static void addChannel010(AnimationDefinition.Builder builder) {
        // Only the first axis moves. It swings around -1.1 with an amplitude of about 0.55,
        // reaching -1.6499 at 1.8 and -0.5501 at 4.2. Keyframes 2.4 apart sum to -2.2, e.g.
        // -0.7055 at 0.0 and -1.4946 at 2.4. A new value should keep that mirror, or the second
        // half of the loop will no longer retrace the first.
        builder.m_232279_("left_forearm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                        new Keyframe(0.0F, KeyframeAnimations.m_253186_(-0.7055F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.15F, KeyframeAnimations.m_253186_(-0.7878F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.3F, KeyframeAnimations.m_253186_(-0.8821F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.45F, KeyframeAnimations.m_253186_(-0.9848F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.6F, KeyframeAnimations.m_253186_(-1.092F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.75F, KeyframeAnimations.m_253186_(-1.1994F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.9F, KeyframeAnimations.m_253186_(-1.303F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.05F, KeyframeAnimations.m_253186_(-1.3988F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.2F, KeyframeAnimations.m_253186_(-1.4832F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.35F, KeyframeAnimations.m_253186_(-1.5528F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.5F, KeyframeAnimations.m_253186_(-1.605F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.65F, KeyframeAnimations.m_253186_(-1.6378F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.8F, KeyframeAnimations.m_253186_(-1.6499F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.95F, KeyframeAnimations.m_253186_(-1.6409F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.1F, KeyframeAnimations.m_253186_(-1.6112F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.25F, KeyframeAnimations.m_253186_(-1.5617F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.4F, KeyframeAnimations.m_253186_(-1.4946F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.55F, KeyframeAnimations.m_253186_(-1.4122F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.7F, KeyframeAnimations.m_253186_(-1.3179F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.85F, KeyframeAnimations.m_253186_(-1.2152F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.0F, KeyframeAnimations.m_253186_(-1.108F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.15F, KeyframeAnimations.m_253186_(-1.0006F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.3F, KeyframeAnimations.m_253186_(-0.897F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.45F, KeyframeAnimations.m_253186_(-0.8012F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.6F, KeyframeAnimations.m_253186_(-0.7168F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.75F, KeyframeAnimations.m_253186_(-0.6472F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.9F, KeyframeAnimations.m_253186_(-0.595F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.05F, KeyframeAnimations.m_253186_(-0.5622F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.2F, KeyframeAnimations.m_253186_(-0.5501F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.35F, KeyframeAnimations.m_253186_(-0.5591F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.5F, KeyframeAnimations.m_253186_(-0.5888F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.65F, KeyframeAnimations.m_253186_(-0.6383F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.8F, KeyframeAnimations.m_253186_(-0.7055F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
                ));
    }

    /**
     * Same 0.15-second grid as the other two helpers. The third value peaks at 2.1 and bottoms out
     * at 4.5, each 0.3 after the forearm's turning points.
     */
    private static void addChannel011(AnimationDefinition.Builder builder) {
        // The first and third values always sum to 0.65. For example, 0.9174 + (-0.2674) at 0.0
        // and 0.422 + 0.228 at 1.5 both give 0.65. So the first value swings between about 0.351
        // and 0.949, exactly opposite the third value's swing of ±0.2991. Changing either column
        // alone breaks that pairing. Keyframes 2.4 apart mirror about the centre: 0.9174 at 0.0
        // and 0.3826 at 2.4 sum to 1.3, and the third value simply flips sign.
        builder.m_232279_("left_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                        new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.9174F, 0.0F, -0.2674F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.8857F, 0.0F, -0.2357F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.8449F, 0.0F, -0.1949F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.45F, KeyframeAnimations.m_253186_(0.7967F, 0.0F, -0.1467F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.6F, KeyframeAnimations.m_253186_(0.7428F, 0.0F, -0.0928F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.6854F, 0.0F, -0.0354F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(0.9F, KeyframeAnimations.m_253186_(0.6266F, 0.0F, 0.0234F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.05F, KeyframeAnimations.m_253186_(0.5687F, 0.0F, 0.0813F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.2F, KeyframeAnimations.m_253186_(0.5139F, 0.0F, 0.1361F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.35F, KeyframeAnimations.m_253186_(0.4644F, 0.0F, 0.1856F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.5F, KeyframeAnimations.m_253186_(0.422F, 0.0F, 0.228F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.65F, KeyframeAnimations.m_253186_(0.3883F, 0.0F, 0.2617F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.8F, KeyframeAnimations.m_253186_(0.3647F, 0.0F, 0.2853F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(1.95F, KeyframeAnimations.m_253186_(0.3521F, 0.0F, 0.2979F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.1F, KeyframeAnimations.m_253186_(0.3509F, 0.0F, 0.2991F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.3612F, 0.0F, 0.2888F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.4F, KeyframeAnimations.m_253186_(0.3826F, 0.0F, 0.2674F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.4143F, 0.0F, 0.2357F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.7F, KeyframeAnimations.m_253186_(0.4551F, 0.0F, 0.1949F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(2.85F, KeyframeAnimations.m_253186_(0.5033F, 0.0F, 0.1467F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.0F, KeyframeAnimations.m_253186_(0.5572F, 0.0F, 0.0928F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.15F, KeyframeAnimations.m_253186_(0.6146F, 0.0F, 0.0354F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.3F, KeyframeAnimations.m_253186_(0.6734F, 0.0F, -0.0234F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.45F, KeyframeAnimations.m_253186_(0.7313F, 0.0F, -0.0813F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.6F, KeyframeAnimations.m_253186_(0.7861F, 0.0F, -0.1361F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.8356F, 0.0F, -0.1856F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(3.9F, KeyframeAnimations.m_253186_(0.878F, 0.0F, -0.228F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.9117F, 0.0F, -0.2617F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.2F, KeyframeAnimations.m_253186_(0.9353F, 0.0F, -0.2853F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.9479F, 0.0F, -0.2979F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.5F, KeyframeAnimations.m_253186_(0.9491F, 0.0F, -0.2991F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.9388F, 0.0F, -0.2888F), AnimationChannel.Interpolations.f_232230_),
                        new Keyframe(4.8F, KeyframeAnimations.m_253186_(0.9174F, 0.0F, -0.2674F), AnimationChannel.Interpolations.f_232230_)
                ));
    }
}
