package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationDefinition;

// Builds idle-pose animation channels for the Astral Pontiff model, one method per bone.
public final class AstralPontiffIdleAnimations {

    /**
     * Adds the right_arm channel as one closed loop: 33 keyframes from 0.0 to 4.8, spaced 0.15
     * apart, with the first and last keyframes identical (-1.9775, 0.0, -1.0150). Keeping those
     * two equal is what lets the loop wrap with no jump. Keep the times ascending and on the same
     * 0.15 grid as the other channels, so their timing relative to each other stays the same.
     */
    private static void addChannel005(AnimationDefinition.Builder builder) {
        // x swings about 0.224 either side of -2.0, from a low of -2.2240 near 1.35 to a high of
        // -1.7760 near 3.75. z moves the opposite way about 0.149 either side of -1.0, so z stays
        // at roughly -1.0 - (x + 2.0) * 2/3. For example, x = -1.9775 gives z = -1.0 - 0.0225 *
        // 2/3 = -1.015, matching the first keyframe. The second half mirrors the first around
        // those centres: x is -1.9775 at 0.0 (0.0225 above -2.0) and -2.0225 at 2.4 (0.0225
        // below). If a value is changed on one side only, that balance breaks and the pose drifts
        // to one side of the cycle.
        builder.m_232279_("right_arm",
                new net.minecraft.client.animation.AnimationChannel(
                        net.minecraft.client.animation.AnimationChannel.Targets.f_232251_,
                        new net.minecraft.client.animation.Keyframe[]{
                                new net.minecraft.client.animation.Keyframe(0.0F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.9775F, 0.0F, -1.0150F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.1500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.0216F, 0.0F, -0.9856F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.3000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.0649F, 0.0F, -0.9567F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.4500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.1057F, 0.0F, -0.9295F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.6000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.1424F, 0.0F, -0.9051F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.7500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.1737F, 0.0F, -0.8842F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.9000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.1982F, 0.0F, -0.8678F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.0500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.2152F, 0.0F, -0.8565F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.2000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.2239F, 0.0F, -0.8508F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.3500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.2240F, 0.0F, -0.8507F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.5000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.2154F, 0.0F, -0.8564F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.6500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.1986F, 0.0F, -0.8676F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.8000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.1742F, 0.0F, -0.8839F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.9500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.1431F, 0.0F, -0.9046F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.1000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.1064F, 0.0F, -0.9291F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.2500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.0657F, 0.0F, -0.9562F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.4000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-2.0225F, 0.0F, -0.9850F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.5500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.9784F, 0.0F, -1.0144F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.7000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.9351F, 0.0F, -1.0433F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.8500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.8943F, 0.0F, -1.0705F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.0000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.8576F, 0.0F, -1.0950F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.1500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.8263F, 0.0F, -1.1158F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.3000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.8018F, 0.0F, -1.1322F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.4500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.7848F, 0.0F, -1.1435F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.6000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.7761F, 0.0F, -1.1493F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.7500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.7760F, 0.0F, -1.1493F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.9000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.7846F, 0.0F, -1.1436F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.0500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.8014F, 0.0F, -1.1324F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.2000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.8258F, 0.0F, -1.1161F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.3500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.8570F, 0.0F, -1.0954F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.5000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.8936F, 0.0F, -1.0710F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.6500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.9343F, 0.0F, -1.0438F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.8000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-1.9775F, 0.0F, -1.0150F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                        }
                )
        );
    }

    /**
     * Adds the right_forearm channel on the same 0.0 to 4.8 grid of 33 keyframes; only x moves,
     * and y and z stay 0.0 throughout. x swings about 0.11 either side of -4.22: its low is
     * -4.3300 at 1.5 and its high is -4.1100 at 3.9, which are 2.4 apart, exactly half the loop.
     * The forearm's low comes 0.15 to 0.3 after the arm's low near 1.2 to 1.35, so it follows the
     * arm slightly. Moving this channel's times without moving the arm's changes that lag.
     */
    private static void addChannel006(AnimationDefinition.Builder builder) {
        // The first and last keyframes are both -4.1772, which keeps the wrap seamless. The same
        // half-loop mirror holds here: -4.1772 at 0.0 and -4.2628 at 2.4 sit 0.0428 above and
        // below -4.22. Edits to one half need the mirrored edit in the other to keep the swing
        // centred.
        builder.m_232279_("right_forearm",
                new net.minecraft.client.animation.AnimationChannel(
                        net.minecraft.client.animation.AnimationChannel.Targets.f_232251_,
                        new net.minecraft.client.animation.Keyframe[]{
                                new net.minecraft.client.animation.Keyframe(0.0F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1772F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.1500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1978F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.3000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2192F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.4500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2407F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.6000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2614F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.7500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2804F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.9000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2972F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.0500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.3110F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.2000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.3213F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.3500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.3277F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.5000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.3300F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.6500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.3280F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.8000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.3219F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.9500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.3119F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.1000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2984F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.2500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2818F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.4000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2628F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.5500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2423F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.7000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.2208F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.8500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1993F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.0000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1787F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.1500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1596F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.3000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1428F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.4500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1290F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.6000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1187F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.7500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1123F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.9000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1100F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.0500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1120F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.2000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1181F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.3500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1281F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.5000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1417F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.6500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1582F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.8000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-4.1772F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                        }
                )
        );
    }

    /**
     * Adds right_hand as a single keyframe at 0.0 with all three components 0.0. It is the only
     * channel here built with f_232229_ instead of f_232230_. Anyone extending it into a moving
     * channel has to choose which of the two to use, or this bone will interpolate differently
     * from the other three.
     */
    private static void addChannel007(AnimationDefinition.Builder builder) {
        // This is the bone key for the channel. It has to match a part name in the model for the
        // channel to drive anything, and the same holds for the other three names in this class.
        builder.m_232279_("right_hand",
                new net.minecraft.client.animation.AnimationChannel(
                        net.minecraft.client.animation.AnimationChannel.Targets.f_232251_,
                        new net.minecraft.client.animation.Keyframe[]{
                                new net.minecraft.client.animation.Keyframe(0.0F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232229_),
                        }
                )
        );
    }

    /**
     * Adds the right_lower_sleeve channel on the shared 0.0 to 4.8 grid; only x moves, and it
     * swings about 0.4 either side of 0.0. The second half is the exact negative of the first:
     * 0.3254 at 0.0 and -0.3254 at 2.4, then 0.2737 at 0.15 and -0.2737 at 2.55. Its low of
     * -0.3998 falls at 1.95, about 0.6 after the arm's low near 1.35, and its high of 0.3998 falls
     * at 4.35. That puts it well behind both the arm and the forearm, so the sleeve trails the
     * limb it hangs from.
     */
    private static void addChannel008(AnimationDefinition.Builder builder) {
        // The first and last keyframes are both 0.3254, so the wrap from 4.8 back to 0.0 has no
        // jump. When changing the amplitude, scale each value together with its negated partner
        // 2.4 later, or the sleeve will sit off-centre.
        builder.m_232279_("right_lower_sleeve",
                new net.minecraft.client.animation.AnimationChannel(
                        net.minecraft.client.animation.AnimationChannel.Targets.f_232251_,
                        new net.minecraft.client.animation.Keyframe[]{
                                new net.minecraft.client.animation.Keyframe(0.0F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3254F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.1500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.2737F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.3000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.2116F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.4500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.1413F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.6000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.0655F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.7500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.0127F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(0.9000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.0905F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.0500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.1647F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.2000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.2327F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.3500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.2917F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.5000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.3395F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.6500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.3742F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.8000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.3946F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(1.9500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.3998F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.1000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.3896F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.2500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.3645F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.4000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.3254F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.5500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.2737F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.7000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.2116F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(2.8500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.1413F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.0000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(-0.0655F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.1500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.0127F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.3000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.0905F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.4500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.1647F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.6000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.2327F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.7500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.2917F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(3.9000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3395F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.0500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3742F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.2000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3946F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.3500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3998F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.5000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3896F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.6500F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3645F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                                new net.minecraft.client.animation.Keyframe(4.8000F, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3254F, 0.0F, 0.0F), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_),
                        }
                )
        );
    }
}
