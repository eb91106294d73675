/*
 * Holds three prebuilt client-side animation definitions for the star remnant's bones, each made
 * by one builder chain that sets a length in seconds, adds one channel per named bone and finishes
 * with m_232282_. Every channel's keyframe times rise from 0.0, and the IDLE and ATTACK channels
 * end exactly at their definition length (4.0 and 2.5) with all values back at zero. RING_SPIN is
 * 8 seconds long, and each of its bones only changes its second component. For example, orbit_b
 * reaches 720 over 8 seconds, which is 90 per second, twice the 45 per second of star_ring's -360.
 * ATTACK leaves out the m_232274_ step that RING_SPIN and IDLE apply.
 */
package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/** Client-side animation definitions for the star remnant. */
public final class StarRemnantAnimations {

    /**
     * The private constructor blocks instances, since the class only holds static final
     * definitions. They are built once when the class is initialized and are shared by every
     * caller afterwards. No methods change them.
     */
    private StarRemnantAnimations() {}

    /**
     * Looping spin of the ring bones around their pivots. The three orbit bones
     * ({@code orbit_a/b/c}) turn at different speeds and directions.
     */
    public static final AnimationDefinition RING_SPIN = AnimationDefinition.Builder.m_232275_(8.0F)
            .m_232274_()
            // Slow continuous spin, one turn per loop.
            .m_232279_("star_ring", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, -360.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_)))
            // Same pace as the main ring.
            .m_232279_("orbit_a", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, -360.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_)))
            // Opposite direction, double speed.
            .m_232279_("orbit_b", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 720.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_)))
            // Counter-spin to orbit_b at the same double speed.
            .m_232279_("orbit_c", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, -720.0F, 0.0F),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232282_();

    /** Looping idle sway of both arms and the head around the X axis. */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(4.0F)
            .m_232274_()
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(-0.2679F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(-0.495F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.6467F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.00F, KeyframeAnimations.m_253186_(-0.7F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.25F, KeyframeAnimations.m_253186_(-0.6467F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.50F, KeyframeAnimations.m_253186_(-0.495F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.75F, KeyframeAnimations.m_253186_(-0.2679F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.00F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.2679F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.50F, KeyframeAnimations.m_253186_(0.495F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.75F, KeyframeAnimations.m_253186_(0.6467F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.00F, KeyframeAnimations.m_253186_(0.7F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.25F, KeyframeAnimations.m_253186_(0.6467F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.50F, KeyframeAnimations.m_253186_(0.495F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.2679F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(-0.3001F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.50F, KeyframeAnimations.m_253186_(-0.46F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.4553F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.00F, KeyframeAnimations.m_253186_(-0.2868F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.25F, KeyframeAnimations.m_253186_(0.02F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.50F, KeyframeAnimations.m_253186_(0.4183F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.75F, KeyframeAnimations.m_253186_(0.8475F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.00F, KeyframeAnimations.m_253186_(1.2422F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.25F, KeyframeAnimations.m_253186_(1.5424F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.50F, KeyframeAnimations.m_253186_(1.7023F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.75F, KeyframeAnimations.m_253186_(1.6976F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.00F, KeyframeAnimations.m_253186_(1.529F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.25F, KeyframeAnimations.m_253186_(1.2222F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.50F, KeyframeAnimations.m_253186_(0.8239F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.3947F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(-0.1544F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(-0.265F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.3151F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.00F, KeyframeAnimations.m_253186_(-0.2969F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.25F, KeyframeAnimations.m_253186_(-0.2133F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.50F, KeyframeAnimations.m_253186_(-0.077F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.75F, KeyframeAnimations.m_253186_(0.0913F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.00F, KeyframeAnimations.m_253186_(0.266F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.4204F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.50F, KeyframeAnimations.m_253186_(0.531F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.75F, KeyframeAnimations.m_253186_(0.5811F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.00F, KeyframeAnimations.m_253186_(0.5629F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.25F, KeyframeAnimations.m_253186_(0.4793F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.50F, KeyframeAnimations.m_253186_(0.3429F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.1746F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();

    /**
     * One-shot strike: the right arm winds up, lunges to full reach, trembles
     * there, then settles back to rest while the left arm and head counter-move.
     */
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.m_232275_(2.5F)
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    // small windup
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.12F, KeyframeAnimations.m_253186_(6F, 0F, -2F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.27F, KeyframeAnimations.m_253186_(-48F, 0F, -2F), AnimationChannel.Interpolations.f_232230_),
                    // strike to full reach
                    new Keyframe(0.40F, KeyframeAnimations.m_253186_(-90F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    // trembling hold at full reach
                    new Keyframe(0.425F, KeyframeAnimations.m_253186_(-90.0623F, -0.0222F, 0.0324F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.45F, KeyframeAnimations.m_253186_(-90.0800F, -0.0418F, 0.0210F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.475F, KeyframeAnimations.m_253186_(-89.8758F, 0.0126F, -0.0941F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.50F, KeyframeAnimations.m_253186_(-89.7237F, 0.1050F, -0.0854F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.525F, KeyframeAnimations.m_253186_(-90.0000F, 0.1003F, 0.1319F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.55F, KeyframeAnimations.m_253186_(-90.4361F, -0.0538F, 0.1855F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.575F, KeyframeAnimations.m_253186_(-90.3209F, -0.2049F, -0.1239F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.60F, KeyframeAnimations.m_253186_(-89.6269F, -0.1418F, -0.3019F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.625F, KeyframeAnimations.m_253186_(-89.3113F, 0.1249F, 0.0566F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.65F, KeyframeAnimations.m_253186_(-90.0000F, 0.3090F, 0.4066F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.675F, KeyframeAnimations.m_253186_(-90.8570F, 0.1555F, 0.0705F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.70F, KeyframeAnimations.m_253186_(-90.5801F, -0.2205F, -0.4693F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.725F, KeyframeAnimations.m_253186_(-89.3710F, -0.4016F, -0.2429F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(-88.9069F, -0.1350F, 0.4649F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.775F, KeyframeAnimations.m_253186_(-90.0000F, 0.3289F, 0.4328F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.80F, KeyframeAnimations.m_253186_(-91.2301F, 0.4674F, -0.3801F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.825F, KeyframeAnimations.m_253186_(-90.7973F, 0.0806F, -0.6043F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.85F, KeyframeAnimations.m_253186_(-89.1698F, -0.4342F, 0.2182F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.875F, KeyframeAnimations.m_253186_(-88.6110F, -0.4945F, 0.7213F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.90F, KeyframeAnimations.m_253186_(-90.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.925F, KeyframeAnimations.m_253186_(-91.4554F, 0.5181F, -0.7557F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.95F, KeyframeAnimations.m_253186_(-90.9115F, 0.4767F, -0.2396F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.975F, KeyframeAnimations.m_253186_(-89.0827F, -0.0928F, 0.6953F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.00F, KeyframeAnimations.m_253186_(-88.5166F, -0.5637F, 0.4584F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.025F, KeyframeAnimations.m_253186_(-90.0000F, -0.4158F, -0.5471F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.05F, KeyframeAnimations.m_253186_(-91.4490F, 0.1789F, -0.6163F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.075F, KeyframeAnimations.m_253186_(-90.8745F, 0.5584F, 0.3377F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.10F, KeyframeAnimations.m_253186_(-89.1536F, 0.3216F, 0.6848F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.125F, KeyframeAnimations.m_253186_(-88.6874F, -0.2381F, -0.1080F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.15F, KeyframeAnimations.m_253186_(-90.0000F, -0.4971F, -0.6541F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.175F, KeyframeAnimations.m_253186_(-91.1643F, -0.2112F, -0.0958F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.20F, KeyframeAnimations.m_253186_(-90.6633F, 0.2521F, 0.5367F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.225F, KeyframeAnimations.m_253186_(-89.3996F, 0.3834F, 0.2319F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.25F, KeyframeAnimations.m_253186_(-89.1408F, 0.1061F, -0.3654F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.275F, KeyframeAnimations.m_253186_(-90.0000F, -0.2082F, -0.2740F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.30F, KeyframeAnimations.m_253186_(-90.6054F, -0.2301F, 0.1871F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.325F, KeyframeAnimations.m_253186_(-90.2875F, -0.0291F, 0.2179F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.35F, KeyframeAnimations.m_253186_(-89.8041F, 0.1024F, -0.0515F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.375F, KeyframeAnimations.m_253186_(-89.8384F, 0.0575F, -0.0839F), AnimationChannel.Interpolations.f_232230_),
                    // settle back to rest
                    new Keyframe(1.40F, KeyframeAnimations.m_253186_(-90.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.48F, KeyframeAnimations.m_253186_(-76.0F, 0F, -3.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.62F, KeyframeAnimations.m_253186_(-83.0F, 0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.84F, KeyframeAnimations.m_253186_(-46.0F, 0F, -2.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.1F, KeyframeAnimations.m_253186_(4.0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.28F, KeyframeAnimations.m_253186_(0.0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.5F, KeyframeAnimations.m_253186_(0.0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    // pulls back during the windup
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3F, KeyframeAnimations.m_253186_(5F, 0F, 2F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6F, KeyframeAnimations.m_253186_(7F, 0F, 3F), AnimationChannel.Interpolations.f_232230_),
                    // holds, swings a little further, then returns to rest
                    new Keyframe(1.4F, KeyframeAnimations.m_253186_(7F, 0F, 3F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5F, KeyframeAnimations.m_253186_(11F, 0F, 4F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.9F, KeyframeAnimations.m_253186_(3F, 0F, 1F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.28F, KeyframeAnimations.m_253186_(0.0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.5F, KeyframeAnimations.m_253186_(0.0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.28F, KeyframeAnimations.m_253186_(-2F, 4F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(-2F, 6F, 0F), AnimationChannel.Interpolations.f_232230_),
                    // flick back, then settle as the arm recovers
                    new Keyframe(1.4F, KeyframeAnimations.m_253186_(-2F, 6F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5F, KeyframeAnimations.m_253186_(2F, 4F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.85F, KeyframeAnimations.m_253186_(-1F, 2F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.28F, KeyframeAnimations.m_253186_(0.0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.5F, KeyframeAnimations.m_253186_(0.0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();
}
