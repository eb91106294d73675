package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

// Helper methods that each add one animation channel, with its keyframes, to a definition builder
// for the sleeve and robe parts of the walk animation.
public final class AstralPontiffWalkAnimations {
    /**
     * Adds the "left_lower_sleeve" channel to the given builder. Keyframes are 0.0875 seconds
     * apart from 0.0 to 2.8, so 32 steps give 33 keyframes. The keyframe at 2.8 repeats the one at
     * 0.0, so the cycle closes without a jump when it starts again. The middle component is 0.0 in
     * every keyframe.
     */
    private static void addChannel022(AnimationDefinition.Builder builder) {
        // The part name string must match the model part this channel drives, so a rename on
        // either side needs the same change here. The second half mirrors the first. The keyframe
        // at t + 1.4 is the keyframe at t with both non-zero components negated: (-0.818, 0.0,
        // -0.418) at 0.0 becomes (0.818, 0.0, 0.418) at 1.4. The first component stays within
        // about -1.2 to 1.2 and peaks at 1.1992 at 1.05. The third stays within about -0.6 to 0.6
        // and peaks at 0.5999 at 1.75, a quarter of the loop (0.7 seconds) after the first. An
        // edit to one keyframe needs the matching negated edit 1.4 seconds away to keep that
        // symmetry.
        builder.m_232279_("left_lower_sleeve", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(-0.818F, 0.0F, -0.418F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875F, KeyframeAnimations.m_253186_(-0.631F, 0.0F, -0.494F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175F, KeyframeAnimations.m_253186_(-0.4197F, 0.0F, -0.5509F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625F, KeyframeAnimations.m_253186_(-0.1923F, 0.0F, -0.5867F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35F, KeyframeAnimations.m_253186_(0.0425F, 0.0F, -0.5999F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375F, KeyframeAnimations.m_253186_(0.2756F, 0.0F, -0.5901F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525F, KeyframeAnimations.m_253186_(0.4982F, 0.0F, -0.5576F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125F, KeyframeAnimations.m_253186_(0.7016F, 0.0F, -0.5037F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7F, KeyframeAnimations.m_253186_(0.878F, 0.0F, -0.4304F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875F, KeyframeAnimations.m_253186_(1.0207F, 0.0F, -0.3406F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875F, KeyframeAnimations.m_253186_(1.1242F, 0.0F, -0.2377F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625F, KeyframeAnimations.m_253186_(1.1845F, 0.0F, -0.1256F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(1.1992F, 0.0F, -0.0088F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375F, KeyframeAnimations.m_253186_(1.1679F, 0.0F, 0.1085F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225F, KeyframeAnimations.m_253186_(1.0917F, 0.0F, 0.2215F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125F, KeyframeAnimations.m_253186_(0.9735F, 0.0F, 0.326F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4F, KeyframeAnimations.m_253186_(0.818F, 0.0F, 0.418F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875F, KeyframeAnimations.m_253186_(0.631F, 0.0F, 0.494F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575F, KeyframeAnimations.m_253186_(0.4197F, 0.0F, 0.5509F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625F, KeyframeAnimations.m_253186_(0.1923F, 0.0F, 0.5867F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75F, KeyframeAnimations.m_253186_(-0.0425F, 0.0F, 0.5999F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375F, KeyframeAnimations.m_253186_(-0.2756F, 0.0F, 0.5901F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925F, KeyframeAnimations.m_253186_(-0.4982F, 0.0F, 0.5576F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125F, KeyframeAnimations.m_253186_(-0.7016F, 0.0F, 0.5037F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(-0.878F, 0.0F, 0.4304F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875F, KeyframeAnimations.m_253186_(-1.0207F, 0.0F, 0.3406F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275F, KeyframeAnimations.m_253186_(-1.1242F, 0.0F, 0.2377F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625F, KeyframeAnimations.m_253186_(-1.1845F, 0.0F, 0.1256F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45F, KeyframeAnimations.m_253186_(-1.1992F, 0.0F, 0.0088F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375F, KeyframeAnimations.m_253186_(-1.1679F, 0.0F, -0.1085F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625F, KeyframeAnimations.m_253186_(-1.0917F, 0.0F, -0.2215F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125F, KeyframeAnimations.m_253186_(-0.9735F, 0.0F, -0.326F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8F, KeyframeAnimations.m_253186_(-0.818F, 0.0F, -0.418F), AnimationChannel.Interpolations.f_232230_)));
    }

    /**
     * Adds the "robe_pleat_left" channel on the same 0.0875-second grid, also ending at 2.8 with a
     * copy of the first keyframe. All three channels share this end time, so they stay in step
     * when the loop repeats.
     */
    private static void addChannel023(AnimationDefinition.Builder builder) {
        // All three components move here, and all three are negated after half the loop: (2.2106,
        // -0.2613, 0.2877) at 0.0 becomes (-2.2106, 0.2613, -0.2877) at 1.4. The first component
        // has the widest swing of any channel in this class, up to 2.3999 at 0.175 and down to
        // -2.3999 at 1.575. The second and third reach their extremes together with opposite
        // signs, 0.4996 and -0.5976 at 0.9625. Changing one of them alone breaks that pairing.
        builder.m_232279_("robe_pleat_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(2.2106F, -0.2613F, 0.2877F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875F, KeyframeAnimations.m_253186_(2.3504F, -0.1732F, 0.1794F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175F, KeyframeAnimations.m_253186_(2.3999F, -0.0783F, 0.0643F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625F, KeyframeAnimations.m_253186_(2.3572F, 0.0195F, -0.0534F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35F, KeyframeAnimations.m_253186_(2.224F, 0.1166F, -0.1689F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375F, KeyframeAnimations.m_253186_(2.0052F, 0.2092F, -0.278F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525F, KeyframeAnimations.m_253186_(1.7094F, 0.2938F, -0.3764F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125F, KeyframeAnimations.m_253186_(1.3479F, 0.3671F, -0.4603F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7F, KeyframeAnimations.m_253186_(0.9346F, 0.4263F, -0.5265F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875F, KeyframeAnimations.m_253186_(0.4854F, 0.4691F, -0.5726F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875F, KeyframeAnimations.m_253186_(0.0175F, 0.4938F, -0.5966F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625F, KeyframeAnimations.m_253186_(-0.451F, 0.4996F, -0.5976F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.9022F, 0.4862F, -0.5757F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375F, KeyframeAnimations.m_253186_(-1.3188F, 0.4541F, -0.5317F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225F, KeyframeAnimations.m_253186_(-1.6846F, 0.4046F, -0.4673F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125F, KeyframeAnimations.m_253186_(-1.9857F, 0.3395F, -0.3849F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4F, KeyframeAnimations.m_253186_(-2.2106F, 0.2613F, -0.2877F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875F, KeyframeAnimations.m_253186_(-2.3504F, 0.1732F, -0.1794F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575F, KeyframeAnimations.m_253186_(-2.3999F, 0.0783F, -0.0643F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625F, KeyframeAnimations.m_253186_(-2.3572F, -0.0195F, 0.0534F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75F, KeyframeAnimations.m_253186_(-2.224F, -0.1166F, 0.1689F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375F, KeyframeAnimations.m_253186_(-2.0052F, -0.2092F, 0.278F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925F, KeyframeAnimations.m_253186_(-1.7094F, -0.2938F, 0.3764F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125F, KeyframeAnimations.m_253186_(-1.3479F, -0.3671F, 0.4603F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(-0.9346F, -0.4263F, 0.5265F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875F, KeyframeAnimations.m_253186_(-0.4854F, -0.4691F, 0.5726F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275F, KeyframeAnimations.m_253186_(-0.0175F, -0.4938F, 0.5966F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625F, KeyframeAnimations.m_253186_(0.451F, -0.4996F, 0.5976F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45F, KeyframeAnimations.m_253186_(0.9022F, -0.4862F, 0.5757F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375F, KeyframeAnimations.m_253186_(1.3188F, -0.4541F, 0.5317F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625F, KeyframeAnimations.m_253186_(1.6846F, -0.4046F, 0.4673F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125F, KeyframeAnimations.m_253186_(1.9857F, -0.3395F, 0.3849F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8F, KeyframeAnimations.m_253186_(2.2106F, -0.2613F, 0.2877F), AnimationChannel.Interpolations.f_232230_)));
    }

    /**
     * Adds the "robe_tier_1" channel on the same grid and loop length. Unlike the other two
     * channels, its first component repeats every 1.4 seconds, not every 2.8. It flips sign every
     * 0.7 seconds: 1.2538 at 0.0, -1.2538 at 0.7, 1.2538 at 1.4, -1.2538 at 2.1. So it completes
     * two swings per loop while the third component completes one.
     */
    private static void addChannel024(AnimationDefinition.Builder builder) {
        // Because of that doubled rate, the half-loop mirror here negates only the third
        // component: (1.2538, 0.0, 0.2063) at 0.0 becomes (1.2538, 0.0, -0.2063) at 1.4. The first
        // component stays within about -1.47 to 1.47 (1.4664 at 1.3125). The third stays within
        // -0.25 to 0.25, with the extremes exactly at 0.2625 and 1.6625. The middle component is
        // 0.0 throughout. Every keyframe in all three channels uses the same interpolation,
        // f_232230_, and the same target, f_232251_.
        builder.m_232279_("robe_tier_1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(1.2538F, 0.0F, 0.2063F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875F, KeyframeAnimations.m_253186_(0.8503F, 0.0F, 0.2299F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175F, KeyframeAnimations.m_253186_(0.3173F, 0.0F, 0.2447F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625F, KeyframeAnimations.m_253186_(-0.264F, 0.0F, 0.25F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35F, KeyframeAnimations.m_253186_(-0.8051F, 0.0F, 0.2457F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375F, KeyframeAnimations.m_253186_(-1.2236F, 0.0F, 0.232F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525F, KeyframeAnimations.m_253186_(-1.4558F, 0.0F, 0.2094F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125F, KeyframeAnimations.m_253186_(-1.4664F, 0.0F, 0.1787F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7F, KeyframeAnimations.m_253186_(-1.2538F, 0.0F, 0.1412F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875F, KeyframeAnimations.m_253186_(-0.8503F, 0.0F, 0.0982F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875F, KeyframeAnimations.m_253186_(-0.3173F, 0.0F, 0.0515F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625F, KeyframeAnimations.m_253186_(0.264F, 0.0F, 0.0027F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(0.8051F, 0.0F, -0.0461F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375F, KeyframeAnimations.m_253186_(1.2236F, 0.0F, -0.0931F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225F, KeyframeAnimations.m_253186_(1.4558F, 0.0F, -0.1366F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125F, KeyframeAnimations.m_253186_(1.4664F, 0.0F, -0.1748F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4F, KeyframeAnimations.m_253186_(1.2538F, 0.0F, -0.2063F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875F, KeyframeAnimations.m_253186_(0.8503F, 0.0F, -0.2299F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575F, KeyframeAnimations.m_253186_(0.3173F, 0.0F, -0.2447F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625F, KeyframeAnimations.m_253186_(-0.264F, 0.0F, -0.25F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75F, KeyframeAnimations.m_253186_(-0.8051F, 0.0F, -0.2457F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375F, KeyframeAnimations.m_253186_(-1.2236F, 0.0F, -0.232F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925F, KeyframeAnimations.m_253186_(-1.4558F, 0.0F, -0.2094F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125F, KeyframeAnimations.m_253186_(-1.4664F, 0.0F, -0.1787F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(-1.2538F, 0.0F, -0.1412F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875F, KeyframeAnimations.m_253186_(-0.8503F, 0.0F, -0.0982F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275F, KeyframeAnimations.m_253186_(-0.3173F, 0.0F, -0.0515F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625F, KeyframeAnimations.m_253186_(0.264F, 0.0F, -0.0027F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45F, KeyframeAnimations.m_253186_(0.8051F, 0.0F, 0.0461F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375F, KeyframeAnimations.m_253186_(1.2236F, 0.0F, 0.0931F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625F, KeyframeAnimations.m_253186_(1.4558F, 0.0F, 0.1366F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125F, KeyframeAnimations.m_253186_(1.4664F, 0.0F, 0.1748F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8F, KeyframeAnimations.m_253186_(1.2538F, 0.0F, 0.2063F), AnimationChannel.Interpolations.f_232230_)));
    }
}
