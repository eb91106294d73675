package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/*
 * Idle animation definition for the Astral Pontiff model, built channel by channel.
 */
public final class AstralPontiffIdleAnimations {
    private AstralPontiffIdleAnimations() {}

    /**
     * Built once, when the class is first initialized, so every user of ANIMATION shares this
     * single definition.
     */
    public static final AnimationDefinition ANIMATION = create();

private static AnimationDefinition create() {
        // The value 4.8 matches the time of the final keyframe in both channels below, so the
        // keyframe tracks and this value must be changed together.
        AnimationDefinition.Builder builder = AnimationDefinition.Builder.m_232275_(4.8F);
        builder.m_232274_();
        // Each helper adds one channel to the same builder before it is finished below. Splitting
        // the channels this way keeps each very long keyframe array in its own method.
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
        // Finishes the definition only after every channel helper has run, so no channel can be
        // added after this point.
        return builder.m_232282_();
    }

    /**
     * Adds a "body" channel with 33 keyframes, spaced 0.15 apart from 0 to 4.8. Every keyframe
     * uses the same interpolation constant. The 4.8 keyframe repeats the 0 keyframe exactly, (0,
     * 0.133, 0.0437), so the end of the cycle meets its start without a jump. The second half
     * mirrors the first: each keyframe at t + 2.4 negates all three values of the keyframe at t.
     * For example, t = 0 gives (0, 0.133, 0.0437) and t = 2.4 gives (0, -0.133, -0.0437). The
     * first value peaks at ±0.35 at 1.2 and 3.6. Editing one keyframe without its mirrored partner
     * breaks this symmetry.
     */
    private static void addChannel000(AnimationDefinition.Builder builder) {
        builder.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0F, KeyframeAnimations.m_253186_(0F, 0.133F, 0.0437F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.15F, KeyframeAnimations.m_253186_(-0.0683F, 0.0466F, 0.0849F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.3F, KeyframeAnimations.m_253186_(-0.1339F, -0.0416F, 0.1229F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.45F, KeyframeAnimations.m_253186_(-0.1945F, -0.1283F, 0.1561F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.6F, KeyframeAnimations.m_253186_(-0.2475F, -0.2099F, 0.1834F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.291F, -0.2836F, 0.2036F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.9F, KeyframeAnimations.m_253186_(-0.3234F, -0.3463F, 0.2159F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.3433F, -0.3957F, 0.22F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.2F, KeyframeAnimations.m_253186_(-0.35F, -0.4299F, 0.2156F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.35F, KeyframeAnimations.m_253186_(-0.3433F, -0.4476F, 0.2029F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.5F, KeyframeAnimations.m_253186_(-0.3234F, -0.4481F, 0.1825F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.65F, KeyframeAnimations.m_253186_(-0.291F, -0.4313F, 0.155F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.8F, KeyframeAnimations.m_253186_(-0.2475F, -0.398F, 0.1216F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.95F, KeyframeAnimations.m_253186_(-0.1945F, -0.3494F, 0.0834F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.1F, KeyframeAnimations.m_253186_(-0.1339F, -0.2874F, 0.0421F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.25F, KeyframeAnimations.m_253186_(-0.0683F, -0.2143F, -0.0008F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.4F, KeyframeAnimations.m_253186_(0F, -0.133F, -0.0437F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.0683F, -0.0466F, -0.0849F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.7F, KeyframeAnimations.m_253186_(0.1339F, 0.0416F, -0.1229F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.85F, KeyframeAnimations.m_253186_(0.1945F, 0.1283F, -0.1561F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3F, KeyframeAnimations.m_253186_(0.2475F, 0.2099F, -0.1834F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.15F, KeyframeAnimations.m_253186_(0.291F, 0.2836F, -0.2036F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.3F, KeyframeAnimations.m_253186_(0.3234F, 0.3463F, -0.2159F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.45F, KeyframeAnimations.m_253186_(0.3433F, 0.3957F, -0.22F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.6F, KeyframeAnimations.m_253186_(0.35F, 0.4299F, -0.2156F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.3433F, 0.4476F, -0.2029F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.9F, KeyframeAnimations.m_253186_(0.3234F, 0.4481F, -0.1825F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.291F, 0.4313F, -0.155F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.2F, KeyframeAnimations.m_253186_(0.2475F, 0.398F, -0.1216F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.1945F, 0.3494F, -0.0834F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.5F, KeyframeAnimations.m_253186_(0.1339F, 0.2874F, -0.0421F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.0683F, 0.2143F, 0.0008F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.8F, KeyframeAnimations.m_253186_(0F, 0.133F, 0.0437F), AnimationChannel.Interpolations.f_232230_)}));

    }

    /**
     * Adds a second "body" channel, using a different target constant from the channel above, on
     * the same 0.15 grid. The third value stays 0 throughout. The second value rises from 0 to its
     * peak of 0.24 at 2.4 and falls back to 0 at 4.8, symmetric about 2.4: the values at 2.25 and
     * 2.55 are both 0.2377. The first value swings between -0.035 at 1.2 and 0.035 at 3.6, and is
     * negated across the midpoint. For example, it is -0.0068 at 0.15 and 0.0068 at 2.55. The
     * first and last keyframes are both (0, 0, 0), so the cycle closes without a jump.
     */
    private static void addChannel001(AnimationDefinition.Builder builder) {
        builder.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.15F, KeyframeAnimations.m_253126_(-0.0068F, 0.0023F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.3F, KeyframeAnimations.m_253126_(-0.0134F, 0.0091F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.45F, KeyframeAnimations.m_253126_(-0.0194F, 0.0202F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.6F, KeyframeAnimations.m_253126_(-0.0248F, 0.0352F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.75F, KeyframeAnimations.m_253126_(-0.0291F, 0.0533F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.9F, KeyframeAnimations.m_253126_(-0.0323F, 0.0741F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.05F, KeyframeAnimations.m_253126_(-0.0343F, 0.0966F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.2F, KeyframeAnimations.m_253126_(-0.035F, 0.12F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.35F, KeyframeAnimations.m_253126_(-0.0343F, 0.1434F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.5F, KeyframeAnimations.m_253126_(-0.0323F, 0.1659F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.65F, KeyframeAnimations.m_253126_(-0.0291F, 0.1867F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.8F, KeyframeAnimations.m_253126_(-0.0248F, 0.2049F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.95F, KeyframeAnimations.m_253126_(-0.0194F, 0.2198F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.1F, KeyframeAnimations.m_253126_(-0.0134F, 0.2309F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.25F, KeyframeAnimations.m_253126_(-0.0068F, 0.2377F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.4F, KeyframeAnimations.m_253126_(0F, 0.24F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.55F, KeyframeAnimations.m_253126_(0.0068F, 0.2377F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.7F, KeyframeAnimations.m_253126_(0.0134F, 0.2309F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.85F, KeyframeAnimations.m_253126_(0.0194F, 0.2198F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3F, KeyframeAnimations.m_253126_(0.0248F, 0.2049F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.15F, KeyframeAnimations.m_253126_(0.0291F, 0.1867F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.3F, KeyframeAnimations.m_253126_(0.0323F, 0.1659F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.45F, KeyframeAnimations.m_253126_(0.0343F, 0.1434F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.6F, KeyframeAnimations.m_253126_(0.035F, 0.12F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.75F, KeyframeAnimations.m_253126_(0.0343F, 0.0966F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.9F, KeyframeAnimations.m_253126_(0.0323F, 0.0741F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.05F, KeyframeAnimations.m_253126_(0.0291F, 0.0533F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.2F, KeyframeAnimations.m_253126_(0.0248F, 0.0352F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.35F, KeyframeAnimations.m_253126_(0.0194F, 0.0202F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.5F, KeyframeAnimations.m_253126_(0.0134F, 0.0091F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.65F, KeyframeAnimations.m_253126_(0.0068F, 0.0023F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.8F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)}));

    }

}
