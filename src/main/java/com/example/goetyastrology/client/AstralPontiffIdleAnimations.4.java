package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Builds idle animations by adding animation channels to a builder, covering
 * the astrolabe and staff core motion and the cast focus and starlight effects.
 */
public final class AstralPontiffIdleAnimations {

    /**
     * The astrolabe sways on x and z while y stays at 0. The z range is ±0.4000, with its maximum
     * at 1.65. The x range is ±0.2000, with its minimum at 1.80, so the two axes peak one 0.15 s
     * step apart. Every value at t + 2.40 is the negated value at t: 0.00 gives (0.1435, 0,
     * -0.2259) and 2.40 gives (-0.1435, 0, 0.2259). The 4.80 keyframe repeats the 0.00 keyframe,
     * so the end meets the start cleanly. Editing one of those two alone leaves a visible snap at
     * the loop point.
     */
    private static void addChannel018(AnimationDefinition.Builder builder) {
      // channel: astrolabe rotation
      builder.m_232279_("astrolabe", new AnimationChannel(AnimationChannel.Targets.f_232251_,
        new Keyframe[]{
          new Keyframe(0.00F, KeyframeAnimations.m_253186_(0.1435F, 0.0000F, -0.2259F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.1135F, 0.0000F, -0.1571F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.30F, KeyframeAnimations.m_253186_(0.0792F, 0.0000F, -0.0823F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.45F, KeyframeAnimations.m_253186_(0.0419F, 0.0000F, -0.0044F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.60F, KeyframeAnimations.m_253186_(0.0029F, 0.0000F, 0.0737F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.0362F, 0.0000F, 0.1490F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.90F, KeyframeAnimations.m_253186_(-0.0738F, 0.0000F, 0.2186F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.1087F, 0.0000F, 0.2797F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.20F, KeyframeAnimations.m_253186_(-0.1393F, 0.0000F, 0.3301F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.35F, KeyframeAnimations.m_253186_(-0.1646F, 0.0000F, 0.3679F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.50F, KeyframeAnimations.m_253186_(-0.1836F, 0.0000F, 0.3914F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.65F, KeyframeAnimations.m_253186_(-0.1956F, 0.0000F, 0.4000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.80F, KeyframeAnimations.m_253186_(-0.2000F, 0.0000F, 0.3931F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.95F, KeyframeAnimations.m_253186_(-0.1967F, 0.0000F, 0.3712F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.10F, KeyframeAnimations.m_253186_(-0.1859F, 0.0000F, 0.3350F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.25F, KeyframeAnimations.m_253186_(-0.1679F, 0.0000F, 0.2859F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.40F, KeyframeAnimations.m_253186_(-0.1435F, 0.0000F, 0.2259F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.55F, KeyframeAnimations.m_253186_(-0.1135F, 0.0000F, 0.1571F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.70F, KeyframeAnimations.m_253186_(-0.0792F, 0.0000F, 0.0823F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.85F, KeyframeAnimations.m_253186_(-0.0419F, 0.0000F, 0.0044F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.00F, KeyframeAnimations.m_253186_(-0.0029F, 0.0000F, -0.0737F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.15F, KeyframeAnimations.m_253186_(0.0362F, 0.0000F, -0.1490F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.30F, KeyframeAnimations.m_253186_(0.0738F, 0.0000F, -0.2186F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.45F, KeyframeAnimations.m_253186_(0.1087F, 0.0000F, -0.2797F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.60F, KeyframeAnimations.m_253186_(0.1393F, 0.0000F, -0.3301F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.1646F, 0.0000F, -0.3679F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.90F, KeyframeAnimations.m_253186_(0.1836F, 0.0000F, -0.3914F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.1956F, 0.0000F, -0.4000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.20F, KeyframeAnimations.m_253186_(0.2000F, 0.0000F, -0.3931F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.1967F, 0.0000F, -0.3712F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.50F, KeyframeAnimations.m_253186_(0.1859F, 0.0000F, -0.3350F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.1679F, 0.0000F, -0.2859F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.80F, KeyframeAnimations.m_253186_(0.1435F, 0.0000F, -0.2259F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * Only the y component of this rotation ever changes; x and z stay at 0. The swing is about
     * ±4.98: the low point is -4.9785 at 1.50 and the high point is 4.9785 at 3.90. The second
     * half mirrors the first with the sign flipped, so 0.00 → 1.4776 pairs with 2.40 → -1.4776.
     * The last keyframe at 4.80 equals the first, which closes the 4.80 s loop without a jump.
     * Keyframe times must stay ascending in steps of 0.15 to match the other staff_core channel.
     */
    private static void addChannel019(AnimationDefinition.Builder builder) {
      // channel: staff_core rotation
      builder.m_232279_("staff_core", new AnimationChannel(AnimationChannel.Targets.f_232251_,
        new Keyframe[]{
          new Keyframe(0.00F, KeyframeAnimations.m_253186_(0.0F, 1.4776F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.0F, 0.5173F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.30F, KeyframeAnimations.m_253186_(0.0F, -0.4628F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.45F, KeyframeAnimations.m_253186_(0.0F, -1.4252F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.60F, KeyframeAnimations.m_253186_(0.0F, -2.3328F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F, -3.1508F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.90F, KeyframeAnimations.m_253186_(0.0F, -3.8476F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.05F, KeyframeAnimations.m_253186_(0.0F, -4.3966F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.20F, KeyframeAnimations.m_253186_(0.0F, -4.7767F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.35F, KeyframeAnimations.m_253186_(0.0F, -4.9732F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.50F, KeyframeAnimations.m_253186_(0.0F, -4.9785F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.65F, KeyframeAnimations.m_253186_(0.0F, -4.7926F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.80F, KeyframeAnimations.m_253186_(0.0F, -4.4225F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.95F, KeyframeAnimations.m_253186_(0.0F, -3.8824F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.10F, KeyframeAnimations.m_253186_(0.0F, -3.1931F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.0F, -2.3811F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.40F, KeyframeAnimations.m_253186_(0.0F, -1.4776F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.0F, -0.5173F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.70F, KeyframeAnimations.m_253186_(0.0F, 0.4628F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.85F, KeyframeAnimations.m_253186_(0.0F, 1.4252F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.00F, KeyframeAnimations.m_253186_(0.0F, 2.3328F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.15F, KeyframeAnimations.m_253186_(0.0F, 3.1508F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.30F, KeyframeAnimations.m_253186_(0.0F, 3.8476F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.45F, KeyframeAnimations.m_253186_(0.0F, 4.3966F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.60F, KeyframeAnimations.m_253186_(0.0F, 4.7767F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.0F, 4.9732F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.90F, KeyframeAnimations.m_253186_(0.0F, 4.9785F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.0F, 4.7926F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.20F, KeyframeAnimations.m_253186_(0.0F, 4.4225F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.0F, 3.8824F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.50F, KeyframeAnimations.m_253186_(0.0F, 3.1931F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.0F, 2.3811F, 0.0F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.80F, KeyframeAnimations.m_253186_(0.0F, 1.4776F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * This is the second channel on "staff_core", beside the rotation channel in addChannel019.
     * Both use the same 0.15 s grid and end at 4.80, so the spin and the bob stay in step on every
     * loop. Retiming one without the other makes them drift apart. Only y moves, with an amplitude
     * of 0.035: the peak is 0.0350 at 1.50 and the trough is -0.0350 at 3.90. Each value at t +
     * 2.40 is the negation of the value at t, for example 0.00 → -0.0136 and 2.40 → 0.0136. The
     * 4.80 keyframe repeats the 0.00 value so the wrap back to the start has no jump.
     */
    private static void addChannel020(AnimationDefinition.Builder builder) {
      // channel: staff_core position
      builder.m_232279_("staff_core", new AnimationChannel(AnimationChannel.Targets.f_232250_,
        new Keyframe[]{
          new Keyframe(0.00F, KeyframeAnimations.m_253126_(0.0000F, -0.0136F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.15F, KeyframeAnimations.m_253126_(0.0000F, -0.0071F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.30F, KeyframeAnimations.m_253126_(0.0000F, -0.0003F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.45F, KeyframeAnimations.m_253126_(0.0000F, 0.0066F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.60F, KeyframeAnimations.m_253126_(0.0000F, 0.0132F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.75F, KeyframeAnimations.m_253126_(0.0000F, 0.0192F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(0.90F, KeyframeAnimations.m_253126_(0.0000F, 0.0246F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.05F, KeyframeAnimations.m_253126_(0.0000F, 0.0290F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.20F, KeyframeAnimations.m_253126_(0.0000F, 0.0322F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.35F, KeyframeAnimations.m_253126_(0.0000F, 0.0343F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.50F, KeyframeAnimations.m_253126_(0.0000F, 0.0350F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.65F, KeyframeAnimations.m_253126_(0.0000F, 0.0344F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.80F, KeyframeAnimations.m_253126_(0.0000F, 0.0324F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(1.95F, KeyframeAnimations.m_253126_(0.0000F, 0.0292F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.10F, KeyframeAnimations.m_253126_(0.0000F, 0.0249F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.25F, KeyframeAnimations.m_253126_(0.0000F, 0.0197F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.40F, KeyframeAnimations.m_253126_(0.0000F, 0.0136F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.55F, KeyframeAnimations.m_253126_(0.0000F, 0.0071F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.70F, KeyframeAnimations.m_253126_(0.0000F, 0.0003F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(2.85F, KeyframeAnimations.m_253126_(0.0000F, -0.0066F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.00F, KeyframeAnimations.m_253126_(0.0000F, -0.0132F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.15F, KeyframeAnimations.m_253126_(0.0000F, -0.0192F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.30F, KeyframeAnimations.m_253126_(0.0000F, -0.0246F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.45F, KeyframeAnimations.m_253126_(0.0000F, -0.0290F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.60F, KeyframeAnimations.m_253126_(0.0000F, -0.0322F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.75F, KeyframeAnimations.m_253126_(0.0000F, -0.0343F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(3.90F, KeyframeAnimations.m_253126_(0.0000F, -0.0350F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.05F, KeyframeAnimations.m_253126_(0.0000F, -0.0344F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.20F, KeyframeAnimations.m_253126_(0.0000F, -0.0324F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.35F, KeyframeAnimations.m_253126_(0.0000F, -0.0292F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.50F, KeyframeAnimations.m_253126_(0.0000F, -0.0249F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.65F, KeyframeAnimations.m_253126_(0.0000F, -0.0197F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
          new Keyframe(4.80F, KeyframeAnimations.m_253126_(0.0000F, -0.0136F, 0.0000F), AnimationChannel.Interpolations.f_232230_)
        }));
    }

    /**
     * A single keyframe at time 0 means nothing interpolates. The value is held for the whole
     * animation, so "cast_focus" stays at scale 0 on all three axes and collapses while idle. This
     * channel uses a different interpolation constant from the moving channels, and this builder
     * call takes doubles rather than floats.
     */
    private static void addChannel021(AnimationDefinition.Builder builder) {
      // channel: cast_focus scale
      builder.m_232279_("cast_focus", new AnimationChannel(AnimationChannel.Targets.f_232252_,
        new Keyframe[]{
          new Keyframe(0.00F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_)
        }));
    }

    /**
     * As with cast_focus, this one keyframe holds "starlight_fx" at scale 0 on every axis for the
     * entire loop. Adding more keyframes here would make the effect grow during idle.
     */
    private static void addChannel022(AnimationDefinition.Builder builder) {
      // channel: starlight_fx scale
      builder.m_232279_("starlight_fx", new AnimationChannel(AnimationChannel.Targets.f_232252_,
        new Keyframe[]{
          new Keyframe(0.00F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_)
        }));
    }
}
