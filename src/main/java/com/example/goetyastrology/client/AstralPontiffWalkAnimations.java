package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds one looping walk clip built from fixed keyframe tables. Each channel samples its motion
 * every 0.0875 s over 2.8 s, so 2.8 / 0.0875 = 32 intervals, or 33 keyframes per channel.
 */
public final class AstralPontiffWalkAnimations {
    /**
     * Only static data lives here, so the class is never instantiated.
     */
    private AstralPontiffWalkAnimations() {}

    /**
     * Built once when the class initialises. create() reads no other static field, so a field
     * declared below this line and used inside create() would still hold its default value at that
     * point.
     */
    public static final AnimationDefinition ANIMATION = create();

    /**
     * Each channel goes in its own method so that no single method has to hold 36 channels of 33
     * keyframes. That much code in one method risks the JVM's 64 KB per-method bytecode limit.
     */
    private static AnimationDefinition create() {
        // 2.8f matches the time of the final keyframe in the channels below. Lengthen or shorten
        // this only together with those keyframe times, or the tail of each channel is cut off or
        // left holding its last pose.
        AnimationDefinition.Builder builder = AnimationDefinition.Builder.m_232275_(2.8f);
        builder.m_232274_();
        // Each call adds one bone/target pair to the same builder. Two calls may share a bone name
        // as long as their targets differ, as with "body" in 000 and 001.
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
        addChannel025(builder);
        addChannel026(builder);
        addChannel027(builder);
        addChannel028(builder);
        addChannel029(builder);
        addChannel030(builder);
        addChannel031(builder);
        addChannel032(builder);
        addChannel033(builder);
        addChannel034(builder);
        addChannel035(builder);
        // The definition is built only after every addChannel call, so a channel added after this
        // line is not part of ANIMATION.
        return builder.m_232282_();
    }

    /**
     * Body channel on target f_232251_. Its first and last keyframes are equal, (-1.45, -2.1,
     * -0.7), so the clip wraps from 2.8 back to 0 without a jump. The second and third values
     * swing across the whole 2.8 s cycle: -2.1 at 0, 0 at 0.7, +2.1 at 1.4, 0 at 2.1. The first
     * value repeats every 1.4 s, running between -1.45 and -0.75, so it dips twice per cycle.
     */
    private static void addChannel000(AnimationDefinition.Builder builder) {
        // Every keyframe here uses the same interpolation constant. Changing one entry alone would
        // make that segment move differently from the rest of the cycle.
        builder.m_232279_("body", new AnimationChannel(
                AnimationChannel.Targets.f_232251_,
                new Keyframe(0f, KeyframeAnimations.m_253186_(-1.45f, -2.1f, -0.7f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253186_(-1.4234f, -2.0596f, -0.6865f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(-1.3475f, -1.9402f, -0.6467f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253186_(-1.2339f, -1.7461f, -0.582f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(-1.1f, -1.4849f, -0.495f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253186_(-0.9661f, -1.1667f, -0.3889f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-0.8525f, -0.8036f, -0.2679f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253186_(-0.7766f, -0.4097f, -0.1366f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-0.75f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-0.7766f, 0.4097f, 0.1366f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(-0.8525f, 0.8036f, 0.2679f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253186_(-0.9661f, 1.1667f, 0.3889f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(-1.1f, 1.4849f, 0.495f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253186_(-1.2339f, 1.7461f, 0.582f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(-1.3475f, 1.9402f, 0.6467f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253186_(-1.4234f, 2.0596f, 0.6865f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(-1.45f, 2.1f, 0.7f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253186_(-1.4234f, 2.0596f, 0.6865f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(-1.3475f, 1.9402f, 0.6467f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253186_(-1.2339f, 1.7461f, 0.582f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(-1.1f, 1.4849f, 0.495f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253186_(-0.9661f, 1.1667f, 0.3889f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(-0.8525f, 0.8036f, 0.2679f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253186_(-0.7766f, 0.4097f, 0.1366f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(-0.75f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253186_(-0.7766f, -0.4097f, -0.1366f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(-0.8525f, -0.8036f, -0.2679f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253186_(-0.9661f, -1.1667f, -0.3889f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(-1.1f, -1.4849f, -0.495f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253186_(-1.2339f, -1.7461f, -0.582f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(-1.3475f, -1.9402f, -0.6467f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253186_(-1.4234f, -2.0596f, -0.6865f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(-1.45f, -2.1f, -0.7f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Second body channel, on target f_232250_ and built with m_253126_ rather than m_253186_. The
     * first value runs -0.26 → 0.26 → -0.26 over the full 2.8 s. The second value peaks at 0.22 at
     * 0.7 and 2.1 and is 0 at 0, 1.4 and 2.8, so it repeats every 1.4 s. The third value also
     * repeats every 1.4 s, swinging between ±0.06.
     */
    private static void addChannel001(AnimationDefinition.Builder builder) {
        // Both loop ends are (-0.26, 0, 0). Keep them equal so the wrap from 2.8 to 0 stays
        // seamless.
        builder.m_232279_("body", new AnimationChannel(
                AnimationChannel.Targets.f_232250_,
                new Keyframe(0f, KeyframeAnimations.m_253126_(-0.26f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253126_(-0.255f, 0.0084f, 0.0230f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253126_(-0.2402f, 0.0322f, 0.0424f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253126_(-0.2162f, 0.0679f, 0.0554f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253126_(-0.1839f, 0.11f, 0.06f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253126_(-0.1444f, 0.1521f, 0.0554f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253126_(-0.0995f, 0.1878f, 0.0424f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253126_(-0.0507f, 0.2116f, 0.0230f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253126_(0f, 0.22f, 0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253126_(0.0507f, 0.2116f, -0.0230f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253126_(0.0995f, 0.1878f, -0.0424f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253126_(0.1444f, 0.1521f, -0.0554f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253126_(0.1839f, 0.11f, -0.06f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253126_(0.2162f, 0.0679f, -0.0554f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253126_(0.2402f, 0.0322f, -0.0424f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253126_(0.255f, 0.0084f, -0.0230f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253126_(0.26f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253126_(0.255f, 0.0084f, 0.0230f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253126_(0.2402f, 0.0322f, 0.0424f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253126_(0.2162f, 0.0679f, 0.0554f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253126_(0.1839f, 0.11f, 0.06f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253126_(0.1444f, 0.1521f, 0.0554f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253126_(0.0995f, 0.1878f, 0.0424f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253126_(0.0507f, 0.2116f, 0.0230f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253126_(0f, 0.22f, 0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253126_(-0.0507f, 0.2116f, -0.0230f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253126_(-0.0995f, 0.1878f, -0.0424f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253126_(-0.1444f, 0.1521f, -0.0554f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253126_(-0.1839f, 0.11f, -0.06f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253126_(-0.2162f, 0.0679f, -0.0554f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253126_(-0.2402f, 0.0322f, -0.0424f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253126_(-0.255f, 0.0084f, -0.0230f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253126_(-0.26f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Chest channel on the same target as channel 000 but with opposite signs. At time 0 the body
     * has -2.1 and -0.7 in its second and third values, while the chest has +1.2251 and +0.30. The
     * chest therefore turns against the body. Its second value reaches ±1.25 one step (0.0875 s)
     * after the body's ±2.1, at 0.0875 and 1.4875 instead of 0 and 1.4. Its first value repeats
     * every 1.4 s between ±0.25: -0.25 at 0.4375, +0.25 at 1.1375.
     */
    private static void addChannel002(AnimationDefinition.Builder builder) {
        // First and last keyframes are both (0.0974, 1.2251, 0.30), which keeps the loop seam
        // smooth. They are not the ±1.25 peak, because the peak falls between 0 and 2.8 at the
        // one-step offset.
        builder.m_232279_("chest", new AnimationChannel(
                AnimationChannel.Targets.f_232251_,
                new Keyframe(0f, KeyframeAnimations.m_253186_(0.0974f, 1.2251f, 0.30f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253186_(0.0018f, 1.25f, 0.2942f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(-0.094f, 1.2269f, 0.2772f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253186_(-0.1755f, 1.1566f, 0.2494f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(-0.2303f, 1.0419f, 0.2121f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253186_(-0.25f, 0.8871f, 0.1667f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-0.2317f, 0.6983f, 0.1148f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253186_(-0.1781f, 0.4826f, 0.0585f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-0.0974f, 0.2483f, 0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-0.0018f, 0.0046f, -0.0585f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(0.094f, -0.2394f, -0.1148f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253186_(0.1755f, -0.4741f, -0.1667f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(0.2303f, -0.6907f, -0.2121f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253186_(0.25f, -0.8807f, -0.2494f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(0.2317f, -1.0368f, -0.2772f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253186_(0.1781f, -1.1531f, -0.2942f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(0.0974f, -1.2251f, -0.30f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253186_(0.0018f, -1.25f, -0.2942f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(-0.094f, -1.2269f, -0.2772f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253186_(-0.1755f, -1.1566f, -0.2494f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(-0.2303f, -1.0419f, -0.2121f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253186_(-0.25f, -0.8871f, -0.1667f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(-0.2317f, -0.6983f, -0.1148f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253186_(-0.1781f, -0.4826f, -0.0585f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(-0.0974f, -0.2483f, 0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253186_(-0.0018f, -0.0046f, 0.0585f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(0.094f, 0.2394f, 0.1148f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253186_(0.1755f, 0.4741f, 0.1667f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(0.2303f, 0.6907f, 0.2121f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253186_(0.25f, 0.8807f, 0.2494f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(0.2317f, 1.0368f, 0.2772f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253186_(0.1781f, 1.1531f, 0.2942f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(0.0974f, 1.2251f, 0.30f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

}
