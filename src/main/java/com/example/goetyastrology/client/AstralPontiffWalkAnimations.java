/*
 * Builds one fixed keyframe clip, 2.8 long, and publishes it as ANIMATION when the class is
 * initialized. create() makes a single builder, calls m_232274_ on it, passes it to 36 addChannel
 * methods in order and then builds the result with m_232282_. Each addChannel method appends one
 * AnimationChannel, which ties one named part to one Targets constant, and no method reads
 * another's data. Most channels use one of three time grids: 33 keyframes every 0.0875, 49 every
 * 2.8/48 for the leg parts, or 113 every 0.025 for the staff. Eight channels hold one keyframe.
 * Several channels are built from another channel's numbers shifted by 1.4, so those pairs must be
 * edited together.
 */
package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only the ANIMATION constant and the private static methods that fill it. The class is
 * final and its constructor is private, so callers can neither subclass nor instantiate it; they
 * only read the prebuilt definition. Each Targets constant always goes with the same vector
 * helper: f_232251_ with m_253186_, f_232250_ with m_253126_ and f_232252_ with m_253004_, whose
 * arguments are doubles rather than floats. Keep that pairing when adding a channel.
 */
public final class AstralPontiffWalkAnimations {
    /**
     * This constructor is empty and private, so no instance can be made. All work happens in
     * static code during class initialization.
     */
    private AstralPontiffWalkAnimations() {}

    /**
     * Java runs create() once, when the class is first initialized, and every reader then shares
     * this one definition. An exception thrown while any channel is being built would therefore
     * appear on first access, wrapped as an initialization error, and not at the point where the
     * channel is added.
     */
    public static final AnimationDefinition ANIMATION = create();

    /**
     * Passes a single local builder through every addChannel method in a fixed order and returns
     * what m_232282_ builds from it. The builder never leaves this method, so no channel can be
     * added once ANIMATION is set. No addChannel method depends on another's result. Five parts
     * take more than one call (body, right_leg, left_leg, cast_focus, staff_core), each time with
     * a different Targets constant.
     */
    private static AnimationDefinition create() {
        // 2.8f is the time of the last keyframe in every channel with more than one keyframe: 32 ×
        // 0.0875, 48 × 2.8/48 and 112 × 0.025 all give 2.8. If this length changed without
        // retiming those channels, their last keyframes would no longer fall on the clip's end.
        AnimationDefinition.Builder builder = AnimationDefinition.Builder.m_232275_(2.8f);
        // This call acts on the builder, and its return value is ignored. Every channel with more
        // than one keyframe repeats its 0.0 values at 2.8, e.g. body's (-1.45, -2.1, -0.7) at both
        // ends. So passing from the end of the data back to its start gives no jump in any part.
        builder.m_232274_();
        // body gets two channels, this one with f_232251_ and the next with f_232250_. Across all
        // 36 calls, no part name is paired with the same Targets constant twice. body, right_leg,
        // left_leg, cast_focus and staff_core are the only parts that appear in more than one
        // call.
        addChannel000(builder);
        // body's f_232250_ channel follows the second value of addChannel000 through its own first
        // value, scaled by 0.26/2.1. The two calls therefore belong together: changing the 2.1
        // amplitude there without also changing 0.26 here breaks that fixed ratio.
        addChannel001(builder);
        // chest's third value stays at -3/7 of body's third value at every keyframe, e.g. 0.2121
        // against -0.495 at 0.35 and 0.3 against -0.7 at 0.0. Changing either amplitude alone
        // alters that relation.
        addChannel002(builder);
        // Like body's first value and unlike chest's, head's first value never changes sign across
        // the cycle. It stays between 0.8 and 1.4, while its second and third values swing through
        // zero.
        addChannel003(builder);
        // hood moves only on its first and third values. Its first value comes back to the same
        // number every 1.4, so a keyframe edited in one half has a twin 1.4 away that needs the
        // same edit.
        addChannel004(builder);
        // right_leg, right_shin and right_foot (this call and the next three except 006) share the
        // 49 times of the 2.8/48 grid. left_leg, left_shin and left_foot reuse those same times.
        // Adding a keyframe to one of these six channels but not the others breaks their
        // one-to-one match of times.
        addChannel005(builder);
        // right_leg's second channel holds a single f_232250_ keyframe. addChannel010 gives
        // left_leg an identical one, so the two leg offsets are equal only while both calls keep
        // the same numbers.
        addChannel006(builder);
        // right_shin's lowest value, 8.9599, falls at 0.0, 1.4 and 2.8. left_shin has the same
        // value at those three times, because the two channels are 1.4 apart and that value comes
        // back every 1.4.
        addChannel007(builder);
        // right_foot's maximum, 1.438 at 1.4, coincides with right_shin's minimum, 8.9599 at 1.4.
        // The left-side channels show the same pairing at 0.0 and 2.8.
        addChannel008(builder);
        // Exactly 24 of the 48 leg-grid intervals make up 1.4, so index k on one leg maps to index
        // k + 24 on the other, and the shifted times stay on the grid: 0.0583 + 1.4 = 1.4583,
        // which is itself a keyframe time.
        addChannel009(builder);
        // left_leg's second channel is one f_232250_ keyframe, identical to addChannel006's. The
        // two offsets stay matched only while both calls keep the same numbers.
        addChannel010(builder);
        // left_shin peaks at 34.2987 at 2.1, and left_leg reaches its lowest value, -16.444, at
        // 2.275, 0.175 later. right_shin and right_leg keep the same 0.175 gap, at 0.7 and 0.875.
        addChannel011(builder);
        // left_foot's minimum, -20.5285 at 1.925, comes 0.175 before left_shin's peak at 2.1.
        // right_foot at 0.525 and right_shin at 0.7 show the same lead, so the foot-to-shin timing
        // is the same on both sides.
        addChannel012(builder);
        // right_arm keyframe k equals left_arm keyframe k ± 16 (16 steps of 0.0875 make 1.4), with
        // 2 subtracted from the first value and the second negated. For example, left_arm's
        // -8.9738 at 1.4875 gives -10.9738 at 0.0875 here.
        addChannel013(builder);
        // right_forearm keyframe k comes from left_forearm keyframe k ± 16: subtract 4 from the
        // first value and negate the third. For example, left_forearm's (-5.4959, 0, 0.0469) at
        // 1.575 becomes (-9.4959, 0, -0.0469) at 0.175.
        addChannel014(builder);
        // right_hand gets one f_232229_ keyframe of zeros. It is the only arm or hand part here
        // that never moves; left_hand has 33 keyframes that move all three values.
        addChannel015(builder);
        // right_lower_sleeve equals left_lower_sleeve with the first value negated at each of the
        // 33 times, e.g. -1.1992 here and 1.1992 there at 1.05. The third values are identical.
        addChannel016(builder);
        // robe_pleat_right relates to robe_pleat_left the same way the sleeves relate: same time,
        // first value negated, second and third values equal. For example, the first value is
        // -2.3999 against 2.3999 at 0.175.
        addChannel017(builder);
        // astrolabe's values are small, within ±0.4, next to body's ±2.1 second value. No other
        // channel here copies its keyframes, so they can change on their own.
        addChannel018(builder);
        // left_arm carries no offset of its own: its third value is 0 and its first swings evenly
        // around 0, from 8.9738 to -8.9738. right_arm, built from it, is centred on -2 with a
        // constant third value of -1.
        addChannel019(builder);
        // left_forearm's first value is centred on -3 and right_forearm's on -7. Apart from the
        // 1.4 shift and the negated third value, that difference of 4 is the only change between
        // the two.
        addChannel020(builder);
        // left_hand's data is not copied to any other channel, so its 33 keyframes can change
        // without matching edits elsewhere. right_hand stays fixed regardless.
        addChannel021(builder);
        // This channel is the source of right_lower_sleeve's numbers. An edit here needs the same
        // number, with the first value's sign flipped, at the same time in addChannel016.
        addChannel022(builder);
        // This channel is the source of robe_pleat_right's numbers. Each keyframe there matches
        // one here at the same time, with only the first value negated.
        addChannel023(builder);
        // robe_tier_1 is the only robe part with no left or right twin. Its first value has half
        // the period of its third: two swings per 2.8 against one.
        addChannel024(builder);
        // cast_focus gets three single-keyframe channels, one each on f_232251_, f_232250_ and
        // f_232252_. All three sit at 0.0 and use f_232229_, so each holds for the whole 2.8.
        addChannel025(builder);
        // As with every f_232250_ channel here (body, right_leg, left_leg, staff_core), the values
        // go through m_253126_.
        addChannel026(builder);
        // staff_core's f_232252_ keyframe is (1.0, 1.0, 1.0) through m_253004_. cast_focus and
        // starlight_fx use the same target and helper, but with (0.0, 0.0, 0.0).
        addChannel027(builder);
        // The three cape calls are staggered: each cape's first-value low comes one 0.0875 step
        // after the previous cape's, at 0.4375, 0.525 and 0.6125.
        addChannel028(builder);
        // cape_2 sits between cape_1 and cape_3 both in how far its first value swings and in when
        // it swings.
        addChannel029(builder);
        // cape_3 has the largest first-value swing of the three capes, a half-range of 1.1415
        // around 1.4.
        addChannel030(builder);
        // The extremes of this f_232251_ channel fall at 0.875 and 2.275, the same times as the
        // extremes of the next call's f_232250_ channel. The two move as a pair on a shared
        // 33-keyframe grid.
        addChannel031(builder);
        // At 0.875 the second value of this channel is at its maximum, 0.035, while the rotation
        // channel's second value is at its minimum, -4.9785. Retiming either channel alone breaks
        // that alignment.
        addChannel032(builder);
        // cast_focus's f_232252_ keyframe is all zeros, the same value starlight_fx gets in the
        // next call.
        addChannel033(builder);
        // starlight_fx appears in no other call, so this zero-valued keyframe is its only data in
        // this clip.
        addChannel034(builder);
        // staff is keyed far more densely than any other part: 113 keyframes every 0.025. Its
        // curve is not symmetric. It falls for 1.1, from 0.45 to its low at 1.55, and recovers in
        // 0.925, by 2.475.
        addChannel035(builder);
        // m_232282_ turns the builder's accumulated channels into the definition stored in
        // ANIMATION. It runs only after all 36 addChannel calls above have returned.
        return builder.m_232282_();
    }

    /**
     * Adds body's f_232251_ channel: 33 keyframes on the 0.0875 grid, all f_232230_, with values
     * built by m_253186_. The first value dips twice per cycle, while the second and third swing
     * once and change sign after 1.4, so the two halves of the cycle differ only in those two
     * signs. addChannel001 and addChannel002 are tied to this channel by fixed ratios.
     */
    private static void addChannel000(AnimationDefinition.Builder builder) {
        // The keyframes fit three formulas to four places: first = -1.1 - 0.35·cos(2πt/1.4),
        // second = -2.1·cos(πt/1.4), and third = second/3. At t = 0.0875, cos(π/8) = 0.9239 gives
        // -1.1 - 0.3234 = -1.4234, and -2.1 × cos(π/16) = -2.1 × 0.9808 = -2.0596, whose third is
        // -0.6865, as listed. A keyframe that breaks these formulas would stand out from the
        // smooth pattern the other 32 follow.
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
     * Adds body's f_232250_ channel on the same 33-keyframe grid, with vectors from m_253126_ as
     * in every f_232250_ channel here. Its first value swings once per 2.8, and its second and
     * third twice, the reverse of addChannel000. All keyframes use f_232230_, and the 2.8 keyframe
     * repeats the 0.0 one.
     */
    private static void addChannel001(AnimationDefinition.Builder builder) {
        // The first value is -0.26·cos(πt/1.4), always 0.26/2.1 of addChannel000's second value:
        // at 0.35, -1.4849 × 0.1238 = -0.1839. The second value is 0.11·(1 - cos(2πt/1.4)), which
        // never goes below 0 and tops out at 0.22 at 0.7 and 2.1. The third is 0.06·sin(2πt/1.4),
        // e.g. 0.06 × sin(π/8) = 0.0230 at 0.0875. Keyframes at t and t + 1.4 have equal second
        // and third values and opposite first values.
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
     * Adds chest's f_232251_ channel on the 33-keyframe grid. Its second and third values swing
     * once per cycle and change sign after 1.4. Its first value swings twice, repeating every 1.4,
     * so chest, like body, has one value moving at double the rate of the other two.
     */
    private static void addChannel002(AnimationDefinition.Builder builder) {
        // The first value runs between -0.25 (at 0.4375 and 1.8375) and 0.25 (at 1.1375 and
        // 2.5375). The second stays within ±1.25 and peaks at 0.0875, one step after body's second
        // value reaches its extreme at 0.0. The third is 0.3·cos(πt/1.4), e.g. 0.3 × cos(π/4) =
        // 0.2121 at 0.35, and 0.3 × cos(π/16) = 0.2942 at 0.0875.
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

	/**
	 * Adds head's f_232251_ channel on the 33-keyframe grid, every keyframe f_232230_. The first
	 * value repeats every 1.4, and the second and third change sign after 1.4. So head shares the
	 * cycle layout of body and chest, but peaks at its own times.
	 */
	private static void addChannel003(AnimationDefinition.Builder b) {
		// The first value stays between 0.8 (at 0.7875 and 2.1875) and 1.4 (at 0.0875 and 1.4875).
		// Keyframes 0.7 apart add up to 2.2, e.g. 1.3763 + 0.8237 at 0.0 and 0.7, around a centre
		// of 1.1. The second value peaks at ±1.099 at 0.175 and 1.575. The third peaks at ±0.45 at
		// 0.0875 and 1.4875, so the second lags the third by one step.
		b.m_232279_("head",
				new AnimationChannel(
						AnimationChannel.Targets.f_232251_,
						new Keyframe(0f, KeyframeAnimations.m_253186_(1.3763f, 1.0333f, 0.441f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.0875f, KeyframeAnimations.m_253186_(1.4f, 1.087f, 0.45f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.175f, KeyframeAnimations.m_253186_(1.378f, 1.099f, 0.4417f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2625f, KeyframeAnimations.m_253186_(1.3137f, 1.0687f, 0.4164f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.35f, KeyframeAnimations.m_253186_(1.2168f, 0.9974f, 0.3751f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.4375f, KeyframeAnimations.m_253186_(1.1022f, 0.8877f, 0.3194f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.525f, KeyframeAnimations.m_253186_(0.9872f, 0.7439f, 0.2514f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.6125f, KeyframeAnimations.m_253186_(0.8894f, 0.5715f, 0.1737f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7f, KeyframeAnimations.m_253186_(0.8237f, 0.3772f, 0.0894f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7875f, KeyframeAnimations.m_253186_(0.8f, 0.1683f, 0.0016f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.875f, KeyframeAnimations.m_253186_(0.822f, -0.0469f, -0.0862f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.9625f, KeyframeAnimations.m_253186_(0.8863f, -0.2605f, -0.1707f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.05f, KeyframeAnimations.m_253186_(0.9832f, -0.4639f, -0.2486f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.1375f, KeyframeAnimations.m_253186_(1.0978f, -0.6496f, -0.317f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.225f, KeyframeAnimations.m_253186_(1.2128f, -0.8103f, -0.3733f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.3125f, KeyframeAnimations.m_253186_(1.3106f, -0.9399f, -0.4151f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4f, KeyframeAnimations.m_253186_(1.3763f, -1.0333f, -0.441f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4875f, KeyframeAnimations.m_253186_(1.4f, -1.087f, -0.45f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.575f, KeyframeAnimations.m_253186_(1.378f, -1.099f, -0.4417f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6625f, KeyframeAnimations.m_253186_(1.3137f, -1.0687f, -0.4164f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75f, KeyframeAnimations.m_253186_(1.2168f, -0.9974f, -0.3751f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8375f, KeyframeAnimations.m_253186_(1.1022f, -0.8877f, -0.3194f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.925f, KeyframeAnimations.m_253186_(0.9872f, -0.7439f, -0.2514f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0125f, KeyframeAnimations.m_253186_(0.8894f, -0.5715f, -0.1737f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.1f, KeyframeAnimations.m_253186_(0.8237f, -0.3772f, -0.0894f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.1875f, KeyframeAnimations.m_253186_(0.8f, -0.1683f, -0.0016f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.275f, KeyframeAnimations.m_253186_(0.822f, 0.0469f, 0.0862f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.3625f, KeyframeAnimations.m_253186_(0.8863f, 0.2605f, 0.1707f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.45f, KeyframeAnimations.m_253186_(0.9832f, 0.4639f, 0.2486f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.5375f, KeyframeAnimations.m_253186_(1.0978f, 0.6496f, 0.317f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.625f, KeyframeAnimations.m_253186_(1.2128f, 0.8103f, 0.3733f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.7125f, KeyframeAnimations.m_253186_(1.3106f, 0.9399f, 0.4151f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.8f, KeyframeAnimations.m_253186_(1.3763f, 1.0333f, 0.441f), AnimationChannel.Interpolations.f_232230_)
				));
	}

	/**
	 * Adds hood's f_232251_ channel on the 33-keyframe grid. The middle value is 0.0 throughout,
	 * so only the first and third values move. The 2.8 keyframe repeats the 0.0 one.
	 */
	private static void addChannel004(AnimationDefinition.Builder b) {
		// The first value repeats every 1.4 and negates itself 0.7 later: 0.1567 at 0.0 and
		// -0.1567 at 0.7; -0.1987 at 0.525 and 0.1987 at 1.225. The third value changes sign after
		// 1.4 and reaches 0.15 at 1.05 and -0.15 at 2.45. Its value at 0.35 is -0.0022, not 0, so
		// the third crosses zero just after 0.35 and again just after 1.75.
		b.m_232279_("hood",
				new AnimationChannel(
						AnimationChannel.Targets.f_232251_,
						new Keyframe(0f, KeyframeAnimations.m_253186_(0.1567f, 0.0f, -0.1076f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.0875f, KeyframeAnimations.m_253186_(0.0972f, 0.0f, -0.0852f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.175f, KeyframeAnimations.m_253186_(0.0229f, 0.0f, -0.0594f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2625f, KeyframeAnimations.m_253186_(-0.0549f, 0.0f, -0.0314f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.35f, KeyframeAnimations.m_253186_(-0.1243f, 0.0f, -0.0022f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.4375f, KeyframeAnimations.m_253186_(-0.1748f, 0.0f, 0.0271f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.525f, KeyframeAnimations.m_253186_(-0.1987f, 0.0f, 0.0554f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.6125f, KeyframeAnimations.m_253186_(-0.1923f, 0.0f, 0.0815f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7f, KeyframeAnimations.m_253186_(-0.1567f, 0.0f, 0.1045f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-0.0972f, 0.0f, 0.1235f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.875f, KeyframeAnimations.m_253186_(-0.0229f, 0.0f, 0.1377f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.9625f, KeyframeAnimations.m_253186_(0.0549f, 0.0f, 0.1467f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.05f, KeyframeAnimations.m_253186_(0.1243f, 0.0f, 0.15f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.1375f, KeyframeAnimations.m_253186_(0.1748f, 0.0f, 0.1475f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.225f, KeyframeAnimations.m_253186_(0.1987f, 0.0f, 0.1394f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.3125f, KeyframeAnimations.m_253186_(0.1923f, 0.0f, 0.1259f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4f, KeyframeAnimations.m_253186_(0.1567f, 0.0f, 0.1076f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4875f, KeyframeAnimations.m_253186_(0.0972f, 0.0f, 0.0852f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.575f, KeyframeAnimations.m_253186_(0.0229f, 0.0f, 0.0594f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6625f, KeyframeAnimations.m_253186_(-0.0549f, 0.0f, 0.0314f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75f, KeyframeAnimations.m_253186_(-0.1243f, 0.0f, 0.0022f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8375f, KeyframeAnimations.m_253186_(-0.1748f, 0.0f, -0.0271f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.925f, KeyframeAnimations.m_253186_(-0.1987f, 0.0f, -0.0554f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0125f, KeyframeAnimations.m_253186_(-0.1923f, 0.0f, -0.0815f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.1f, KeyframeAnimations.m_253186_(-0.1567f, 0.0f, -0.1045f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.1875f, KeyframeAnimations.m_253186_(-0.0972f, 0.0f, -0.1235f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.275f, KeyframeAnimations.m_253186_(-0.0229f, 0.0f, -0.1377f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.3625f, KeyframeAnimations.m_253186_(0.0549f, 0.0f, -0.1467f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.45f, KeyframeAnimations.m_253186_(0.1243f, 0.0f, -0.15f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.5375f, KeyframeAnimations.m_253186_(0.1748f, 0.0f, -0.1475f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.625f, KeyframeAnimations.m_253186_(0.1987f, 0.0f, -0.1394f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.7125f, KeyframeAnimations.m_253186_(0.1923f, 0.0f, -0.1259f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.8f, KeyframeAnimations.m_253186_(0.1567f, 0.0f, -0.1076f), AnimationChannel.Interpolations.f_232230_)
				));
	}

	/**
	 * Adds right_leg's f_232251_ channel: 49 keyframes at times k × 2.8/48 rounded to four places.
	 * For example, k = 1 gives 0.05833, written 0.0583, and k = 5 gives 0.29167, written 0.2917.
	 * Only the first value moves; the other two are 0.0 in every keyframe. addChannel009 holds the
	 * same numbers shifted by 1.4.
	 */
	private static void addChannel005(AnimationDefinition.Builder b) {
		// The first value starts at its maximum, 2.5602, falls to -16.444 at 0.875 and rises to
		// -10.3978 at 1.4. It then stays between -10.38 and -10.48 until 1.6917 before climbing
		// back to 2.5602 at 2.8. The two halves differ: the drop to -16.444 takes 0.875, while the
		// final climb from -10.4735 at 1.575 takes 1.225. Keyframe k equals left_leg keyframe k ±
		// 24.
		b.m_232279_("right_leg",
				new AnimationChannel(
						AnimationChannel.Targets.f_232251_,
						new Keyframe(0f, KeyframeAnimations.m_253186_(2.5602f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.0583f, KeyframeAnimations.m_253186_(2.0826f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.1167f, KeyframeAnimations.m_253186_(0.8693f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.175f, KeyframeAnimations.m_253186_(-0.7378f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2333f, KeyframeAnimations.m_253186_(-2.5272f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2917f, KeyframeAnimations.m_253186_(-4.3842f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.35f, KeyframeAnimations.m_253186_(-6.2381f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.4083f, KeyframeAnimations.m_253186_(-8.0379f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.4667f, KeyframeAnimations.m_253186_(-9.7423f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.525f, KeyframeAnimations.m_253186_(-11.3154f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5833f, KeyframeAnimations.m_253186_(-12.7248f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.6417f, KeyframeAnimations.m_253186_(-13.9416f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7f, KeyframeAnimations.m_253186_(-14.9404f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7583f, KeyframeAnimations.m_253186_(-15.7f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.8167f, KeyframeAnimations.m_253186_(-16.2046f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.875f, KeyframeAnimations.m_253186_(-16.444f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.9333f, KeyframeAnimations.m_253186_(-16.4154f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.9917f, KeyframeAnimations.m_253186_(-16.1235f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.05f, KeyframeAnimations.m_253186_(-15.5817f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.1083f, KeyframeAnimations.m_253186_(-14.8142f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.1667f, KeyframeAnimations.m_253186_(-13.8589f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.225f, KeyframeAnimations.m_253186_(-12.7776f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.2833f, KeyframeAnimations.m_253186_(-11.6797f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.3417f, KeyframeAnimations.m_253186_(-10.773f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4f, KeyframeAnimations.m_253186_(-10.3978f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4583f, KeyframeAnimations.m_253186_(-10.4127f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5167f, KeyframeAnimations.m_253186_(-10.4468f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.575f, KeyframeAnimations.m_253186_(-10.4735f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6333f, KeyframeAnimations.m_253186_(-10.4611f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6917f, KeyframeAnimations.m_253186_(-10.381f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75f, KeyframeAnimations.m_253186_(-10.2114f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8083f, KeyframeAnimations.m_253186_(-9.9378f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8667f, KeyframeAnimations.m_253186_(-9.5524f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.925f, KeyframeAnimations.m_253186_(-9.0531f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9833f, KeyframeAnimations.m_253186_(-8.4426f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0417f, KeyframeAnimations.m_253186_(-7.7276f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.1f, KeyframeAnimations.m_253186_(-6.9187f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.1583f, KeyframeAnimations.m_253186_(-6.0291f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.2167f, KeyframeAnimations.m_253186_(-5.0754f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.275f, KeyframeAnimations.m_253186_(-4.0761f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.3333f, KeyframeAnimations.m_253186_(-3.0526f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.3917f, KeyframeAnimations.m_253186_(-2.0282f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.45f, KeyframeAnimations.m_253186_(-1.0291f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.5083f, KeyframeAnimations.m_253186_(-0.0845f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.5667f, KeyframeAnimations.m_253186_(0.7728f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.625f, KeyframeAnimations.m_253186_(1.5056f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.6833f, KeyframeAnimations.m_253186_(2.0733f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.7417f, KeyframeAnimations.m_253186_(2.4354f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.8f, KeyframeAnimations.m_253186_(2.5602f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
				));
	}

    /**
     * Adds a single f_232250_ keyframe for right_leg at 0.0, built with m_253126_. With nothing to
     * interpolate between, the part keeps this offset for the whole 2.8. Like addChannel010, and
     * unlike the other single-keyframe channels, it uses f_232230_.
     */
    private static void addChannel006(AnimationDefinition.Builder animationBuilder) {
        // Only the second value, -0.15, is non-zero. addChannel010 gives left_leg the identical
        // keyframe, so a change to one offset must be copied to the other to keep both equal.
        animationBuilder.m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, -0.15f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds right_shin's f_232251_ channel on the same 49 times as right_leg and right_foot. Only
     * the first value moves, and the channel never goes below its value at 0.0.
     */
    private static void addChannel007(AnimationDefinition.Builder animationBuilder) {
        // The first value is 8.9599 at 0.0, 1.4 and 2.8 and never lower. It rises to a large bump
        // of 34.2987 at 0.7 and a small one of 15.8283 at 2.1. Each bump is symmetric about its
        // peak: 34.0217 appears at both 0.6417 and 0.7583, and 15.736 at both 2.0417 and 2.1583.
        // The large bump comes in the first half, just before right_leg reaches its lowest value
        // at 0.875.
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
     * Adds right_foot's f_232251_ channel on the 49 leg-grid times. Only the first value moves. It
     * uses f_232230_ throughout, like the rest of the leg chain.
     */
    private static void addChannel008(AnimationDefinition.Builder animationBuilder) {
        // The first value falls from -11.5201 to -20.5285 at 0.525, rises to 1.438 at 1.4, falls
        // again to -11.8823 at 2.5083 and returns to -11.5201. Of the three right-leg channels,
        // only this one has its maximum at 1.4; right_shin has its minimum there. Keyframe k
        // matches left_foot keyframe k ± 24, e.g. -20.5285 at 0.525 here and at 1.925 there.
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

    /**
     * Adds the "left_leg" channel on the leg chain's grid: 49 keyframes from 0 to 2.8, the same
     * times as right_leg (addChannel005). It is the right leg half a cycle (1.4, 24 keyframes)
     * later, mirrored: only the first value moves, and the mirror negates the second and third,
     * which stay 0.0. So the left leg is lowest, -16.444, at 2.275, while the right leg is lowest
     * at 0.875.
     */
    private static void addChannel009(AnimationDefinition.Builder builder) {
        // The first and last keyframes are both -10.3978, the right leg's value at 1.4, so the loop
        // is closed. Like the right leg this curve does not mirror itself across the half loop; a
        // change here needs the same change on right_leg 1.4 away to keep the legs alike.
        builder.m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(-10.3978f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0583f, KeyframeAnimations.m_253186_(-10.4127f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.1167f, KeyframeAnimations.m_253186_(-10.4468f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(-10.4735f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2333f, KeyframeAnimations.m_253186_(-10.4611f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2917f, KeyframeAnimations.m_253186_(-10.381f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(-10.2114f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4083f, KeyframeAnimations.m_253186_(-9.9378f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4667f, KeyframeAnimations.m_253186_(-9.5524f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-9.0531f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5833f, KeyframeAnimations.m_253186_(-8.4426f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6417f, KeyframeAnimations.m_253186_(-7.7276f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-6.9187f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7583f, KeyframeAnimations.m_253186_(-6.0291f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.8167f, KeyframeAnimations.m_253186_(-5.0754f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(-4.0761f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9333f, KeyframeAnimations.m_253186_(-3.0526f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9917f, KeyframeAnimations.m_253186_(-2.0282f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(-1.0291f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1083f, KeyframeAnimations.m_253186_(-0.0845f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1667f, KeyframeAnimations.m_253186_(0.7728f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(1.5056f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2833f, KeyframeAnimations.m_253186_(2.0733f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3417f, KeyframeAnimations.m_253186_(2.4354f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(2.5602f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4583f, KeyframeAnimations.m_253186_(2.0826f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5167f, KeyframeAnimations.m_253186_(0.8693f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(-0.7378f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6333f, KeyframeAnimations.m_253186_(-2.5272f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6917f, KeyframeAnimations.m_253186_(-4.3842f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(-6.2381f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8083f, KeyframeAnimations.m_253186_(-8.0379f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8667f, KeyframeAnimations.m_253186_(-9.7423f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(-11.3154f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.9833f, KeyframeAnimations.m_253186_(-12.7248f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0417f, KeyframeAnimations.m_253186_(-13.9416f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(-14.9404f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1583f, KeyframeAnimations.m_253186_(-15.7f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.2167f, KeyframeAnimations.m_253186_(-16.2046f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(-16.444f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3333f, KeyframeAnimations.m_253186_(-16.4154f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3917f, KeyframeAnimations.m_253186_(-16.1235f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(-15.5817f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5083f, KeyframeAnimations.m_253186_(-14.8142f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5667f, KeyframeAnimations.m_253186_(-13.8589f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(-12.7776f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.6833f, KeyframeAnimations.m_253186_(-11.6797f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7417f, KeyframeAnimations.m_253186_(-10.773f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(-10.3978f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds a one-keyframe "left_leg" channel on the position target, the mirror of addChannel006.
     * A mirror negates the first position value, which is 0 there, so the offset (0, -0.15, 0)
     * holds for the whole cycle and the two legs sit at the same height.
     */
    private static void addChannel010(AnimationDefinition.Builder builder) {
        // Keep this position target paired with m_253126_, as on the right leg.
        builder.m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, -0.15f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "left_shin" channel on the same 49-keyframe grid as left_leg: the right_shin
     * keyframes (addChannel007) half a cycle (1.4) later. Only the first value varies; the mirror
     * negates the other two, which are 0. The big bump peaks at 34.2987 at 2.1 and the small one
     * at 15.8283 at 0.7, the reverse of the right shin.
     */
    private static void addChannel011(AnimationDefinition.Builder builder) {
        // The first and last keyframes share the value 8.9599, so the loop closes. The times must
        // match left_leg and left_foot one for one.
        builder.m_232279_("left_shin", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(8.9599f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0583f, KeyframeAnimations.m_253186_(9.1196f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.1167f, KeyframeAnimations.m_253186_(9.5728f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(10.2529f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2333f, KeyframeAnimations.m_253186_(11.0772f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2917f, KeyframeAnimations.m_253186_(11.9667f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(12.8539f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4083f, KeyframeAnimations.m_253186_(13.6846f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4667f, KeyframeAnimations.m_253186_(14.4164f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(15.017f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5833f, KeyframeAnimations.m_253186_(15.4624f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6417f, KeyframeAnimations.m_253186_(15.736f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(15.8283f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7583f, KeyframeAnimations.m_253186_(15.736f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.8167f, KeyframeAnimations.m_253186_(15.4624f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(15.017f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9333f, KeyframeAnimations.m_253186_(14.4164f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9917f, KeyframeAnimations.m_253186_(13.6846f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(12.8539f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1083f, KeyframeAnimations.m_253186_(11.9667f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1667f, KeyframeAnimations.m_253186_(11.0772f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(10.2529f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2833f, KeyframeAnimations.m_253186_(9.5728f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3417f, KeyframeAnimations.m_253186_(9.1196f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(8.9599f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4583f, KeyframeAnimations.m_253186_(9.9355f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5167f, KeyframeAnimations.m_253186_(12.3614f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(15.4595f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6333f, KeyframeAnimations.m_253186_(18.7508f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6917f, KeyframeAnimations.m_253186_(21.9794f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(24.9937f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8083f, KeyframeAnimations.m_253186_(27.6905f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8667f, KeyframeAnimations.m_253186_(29.9934f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(31.8438f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.9833f, KeyframeAnimations.m_253186_(33.1971f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0417f, KeyframeAnimations.m_253186_(34.0217f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(34.2987f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1583f, KeyframeAnimations.m_253186_(34.0217f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.2167f, KeyframeAnimations.m_253186_(33.1971f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(31.8438f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3333f, KeyframeAnimations.m_253186_(29.9934f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3917f, KeyframeAnimations.m_253186_(27.6905f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(24.9937f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5083f, KeyframeAnimations.m_253186_(21.9794f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5667f, KeyframeAnimations.m_253186_(18.7508f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(15.4595f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.6833f, KeyframeAnimations.m_253186_(12.3614f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7417f, KeyframeAnimations.m_253186_(9.9355f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(8.9599f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "left_foot" channel on the same 49-keyframe grid: the right_foot keyframes
     * (addChannel008) half a cycle (1.4) later. Only the first value varies. Its maximum of 1.438
     * now falls at 0.0 and 2.8, and its minimum of -20.5285 at 1.925.
     */
    private static void addChannel012(AnimationDefinition.Builder builder) {
        // The first and last keyframes are both 1.438, which keeps the loop closed. Keep the times
        // equal to left_shin's, or the foot and shin drift apart within a step.
        builder.m_232279_("left_foot", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(1.438f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0583f, KeyframeAnimations.m_253186_(1.2931f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.1167f, KeyframeAnimations.m_253186_(0.874f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(0.2207f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2333f, KeyframeAnimations.m_253186_(-0.6161f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2917f, KeyframeAnimations.m_253186_(-1.5857f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(-2.6425f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4083f, KeyframeAnimations.m_253186_(-3.7468f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4667f, KeyframeAnimations.m_253186_(-4.864f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-5.9639f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5833f, KeyframeAnimations.m_253186_(-7.0198f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6417f, KeyframeAnimations.m_253186_(-8.0084f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-8.9097f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7583f, KeyframeAnimations.m_253186_(-9.7069f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.8167f, KeyframeAnimations.m_253186_(-10.387f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(-10.9408f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9333f, KeyframeAnimations.m_253186_(-11.3638f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9917f, KeyframeAnimations.m_253186_(-11.6564f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(-11.8248f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1083f, KeyframeAnimations.m_253186_(-11.8823f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1667f, KeyframeAnimations.m_253186_(-11.85f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(-11.7585f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2833f, KeyframeAnimations.m_253186_(-11.6461f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3417f, KeyframeAnimations.m_253186_(-11.555f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(-11.5201f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4583f, KeyframeAnimations.m_253186_(-12.0181f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5167f, KeyframeAnimations.m_253186_(-13.2308f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(-14.7217f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6333f, KeyframeAnimations.m_253186_(-16.2235f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6917f, KeyframeAnimations.m_253186_(-17.5952f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(-18.7556f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8083f, KeyframeAnimations.m_253186_(-19.6526f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8667f, KeyframeAnimations.m_253186_(-20.2512f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(-20.5285f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.9833f, KeyframeAnimations.m_253186_(-20.4723f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0417f, KeyframeAnimations.m_253186_(-20.0801f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(-19.3583f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1583f, KeyframeAnimations.m_253186_(-18.3217f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.2167f, KeyframeAnimations.m_253186_(-16.9926f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(-15.3998f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3333f, KeyframeAnimations.m_253186_(-13.5781f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3917f, KeyframeAnimations.m_253186_(-11.5671f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(-9.412f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5083f, KeyframeAnimations.m_253186_(-7.1653f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5667f, KeyframeAnimations.m_253186_(-4.8919f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(-2.6818f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.6833f, KeyframeAnimations.m_253186_(-0.6818f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7417f, KeyframeAnimations.m_253186_(0.8376f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(1.438f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the right_arm channel on the 0.0875 grid of 33 keyframes. It is the left arm
     * (addChannel019) half a cycle (1.4) later, mirrored, so the arms swing against each other:
     * the first value keeps its sign and the second and third are negated. On top sits the right
     * arm's rest offset (-2, 0, -1), which every other clip of this model carries. The first value
     * swings 8.97 either side of -2.0, from -10.9738 at 0.0875 to 6.9738 at 1.4875.
     */
    private static void addChannel013(AnimationDefinition.Builder builder) {
        // Both loop ends are (-10.9353, 0.0, -1.0). The third value stays at -1.0. A keyframe at t
        // + 1.4 mirrors the keyframe at t about (-2, 0, -1), e.g. -10.9353 at 0.0 and 6.9353 at
        // 1.4. Edit a keyframe with its partner, and with the left arm.
        builder.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(-10.9353f, 0.0f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253186_(-10.9738f, 0.2341f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(-10.6674f, 0.4592f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253186_(-10.028f, 0.6667f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(-9.08f, 0.8485f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253186_(-7.86f, 0.9978f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-6.4148f, 1.1087f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253186_(-4.7999f, 1.1769f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-3.0774f, 1.2f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-1.3135f, 1.1769f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(0.424f, 1.1087f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253186_(2.0683f, 0.9978f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(3.5564f, 0.8485f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253186_(4.8308f, 0.6667f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(5.8428f, 0.4592f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253186_(6.5534f, 0.2341f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(6.9353f, 0.0f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253186_(6.9738f, -0.2341f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(6.6674f, -0.4592f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253186_(6.028f, -0.6667f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(5.08f, -0.8485f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253186_(3.86f, -0.9978f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(2.4148f, -1.1087f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253186_(0.7999f, -1.1769f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(-0.9226f, -1.2f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253186_(-2.6865f, -1.1769f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(-4.424f, -1.1087f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253186_(-6.0683f, -0.9978f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(-7.5564f, -0.8485f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253186_(-8.8308f, -0.6667f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(-9.8428f, -0.4592f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253186_(-10.5534f, -0.2341f, -1.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(-10.9353f, 0.0f, -1.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the right_forearm channel on the same grid: the left forearm (addChannel020) half a
     * cycle (1.4) later, mirrored (second and third values negated), plus the right forearm's rest
     * offset of -4 on the first value that the other clips carry. The first value oscillates about
     * -7 between -9.4959 at 0.175 and -4.5041 at 1.575; the third stays within ±1.099.
     */
    private static void addChannel014(AnimationDefinition.Builder builder) {
        // The first and last keyframes are both (-9.2511, 0.0, 0.3772). Keyframes 1.4 apart sum to
        // -14 on the first value and negate the third, e.g. -9.2511 at 0.0 and -4.7489 at 1.4.
        builder.m_232279_("right_forearm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(-9.2511f, 0.0f, 0.3772f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253186_(-9.42f, 0.0f, 0.1683f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(-9.4959f, 0.0f, -0.0469f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253186_(-9.4759f, 0.0f, -0.2605f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(-9.3607f, 0.0f, -0.4639f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253186_(-9.1548f, 0.0f, -0.6496f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-8.8661f, 0.0f, -0.8103f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253186_(-8.5057f, 0.0f, -0.9399f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-8.0874f, 0.0f, -1.0333f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-7.6273f, 0.0f, -1.087f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(-7.1432f, 0.0f, -1.099f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253186_(-6.6535f, 0.0f, -1.0687f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(-6.1771f, 0.0f, -0.9974f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253186_(-5.7324f, 0.0f, -0.8877f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(-5.3364f, 0.0f, -0.7439f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253186_(-5.0043f, 0.0f, -0.5715f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(-4.7489f, 0.0f, -0.3772f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253186_(-4.58f, 0.0f, -0.1683f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(-4.5041f, 0.0f, 0.0469f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253186_(-4.5241f, 0.0f, 0.2605f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(-4.6393f, 0.0f, 0.4639f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253186_(-4.8452f, 0.0f, 0.6496f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(-5.1339f, 0.0f, 0.8103f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253186_(-5.4943f, 0.0f, 0.9399f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(-5.9126f, 0.0f, 1.0333f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253186_(-6.3727f, 0.0f, 1.087f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(-6.8568f, 0.0f, 1.099f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253186_(-7.3465f, 0.0f, 1.0687f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(-7.8229f, 0.0f, 0.9974f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253186_(-8.2676f, 0.0f, 0.8877f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(-8.6636f, 0.0f, 0.7439f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253186_(-8.9957f, 0.0f, 0.5715f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(-9.2511f, 0.0f, 0.3772f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds right_hand as a single keyframe at 0.0 with all three values 0.0, built with f_232229_,
     * exactly as the idle, cast and melee clips hold the hand that carries the staff. The staff's
     * own sway comes from addChannel035.
     */
    private static void addChannel015(AnimationDefinition.Builder builder) {
        // With one keyframe nothing interpolates, so the hand stays at rest for the whole cycle.
        builder.m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ));
    }

    /**
     * Adds the right_lower_sleeve channel on the same 0.0875 grid: the left sleeve (addChannel022)
     * half a cycle (1.4) later, mirrored, so the sleeves swing with their arms. The first value
     * stays within about ±1.2, peaking at 1.1992 at 2.45; the third within ±0.6, peaking at 0.5999
     * at 1.75. The middle value is 0.0 throughout.
     */
    private static void addChannel016(AnimationDefinition.Builder builder) {
        // The keyframe at 2.8 repeats the one at 0.0, (0.818, 0.0, -0.418). The keyframe at t + 1.4
        // negates both non-zero values of the keyframe at t.
        builder.m_232279_("right_lower_sleeve", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.818f, 0.0f, -0.418f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253186_(0.631f, 0.0f, -0.494f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(0.4197f, 0.0f, -0.5509f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253186_(0.1923f, 0.0f, -0.5867f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(-0.0425f, 0.0f, -0.5999f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253186_(-0.2756f, 0.0f, -0.5901f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-0.4982f, 0.0f, -0.5576f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253186_(-0.7016f, 0.0f, -0.5037f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-0.878f, 0.0f, -0.4304f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-1.0207f, 0.0f, -0.3406f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(-1.1242f, 0.0f, -0.2377f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253186_(-1.1845f, 0.0f, -0.1256f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(-1.1992f, 0.0f, -0.0088f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253186_(-1.1679f, 0.0f, 0.1085f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(-1.0917f, 0.0f, 0.2215f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253186_(-0.9735f, 0.0f, 0.326f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(-0.818f, 0.0f, 0.418f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253186_(-0.631f, 0.0f, 0.494f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(-0.4197f, 0.0f, 0.5509f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253186_(-0.1923f, 0.0f, 0.5867f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(0.0425f, 0.0f, 0.5999f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253186_(0.2756f, 0.0f, 0.5901f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(0.4982f, 0.0f, 0.5576f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253186_(0.7016f, 0.0f, 0.5037f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(0.878f, 0.0f, 0.4304f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253186_(1.0207f, 0.0f, 0.3406f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(1.1242f, 0.0f, 0.2377f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253186_(1.1845f, 0.0f, 0.1256f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(1.1992f, 0.0f, 0.0088f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253186_(1.1679f, 0.0f, -0.1085f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(1.0917f, 0.0f, -0.2215f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253186_(0.9735f, 0.0f, -0.326f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(0.818f, 0.0f, -0.418f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the robe_pleat_right channel: robe_pleat_left (addChannel023) half a cycle (1.4) later,
     * mirrored, so each pleat moves with its own leg. At each time this is the left pleat with
     * only the first value negated: (-2.2106, -0.2613, 0.2877) at 0.0. The first value reaches
     * -2.3999 at 0.175 and 2.3999 at 1.575.
     */
    private static void addChannel017(AnimationDefinition.Builder builder) {
        // All three values are negated after half the loop, as on the left pleat. The first and
        // last keyframes match, which closes the loop.
        builder.m_232279_("robe_pleat_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(-2.2106f, -0.2613f, 0.2877f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253186_(-2.3504f, -0.1732f, 0.1794f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(-2.3999f, -0.0783f, 0.0643f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253186_(-2.3572f, 0.0195f, -0.0534f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(-2.224f, 0.1166f, -0.1689f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253186_(-2.0052f, 0.2092f, -0.278f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-1.7094f, 0.2938f, -0.3764f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253186_(-1.3479f, 0.3671f, -0.4603f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-0.9346f, 0.4263f, -0.5265f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-0.4854f, 0.4691f, -0.5726f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(-0.0175f, 0.4938f, -0.5966f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253186_(0.451f, 0.4996f, -0.5976f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(0.9022f, 0.4862f, -0.5757f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253186_(1.3188f, 0.4541f, -0.5317f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(1.6846f, 0.4046f, -0.4673f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253186_(1.9857f, 0.3395f, -0.3849f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(2.2106f, 0.2613f, -0.2877f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253186_(2.3504f, 0.1732f, -0.1794f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(2.3999f, 0.0783f, -0.0643f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253186_(2.3572f, -0.0195f, 0.0534f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(2.224f, -0.1166f, 0.1689f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253186_(2.0052f, -0.2092f, 0.278f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(1.7094f, -0.2938f, 0.3764f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253186_(1.3479f, -0.3671f, 0.4603f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(0.9346f, -0.4263f, 0.5265f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253186_(0.4854f, -0.4691f, 0.5726f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(0.0175f, -0.4938f, 0.5966f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253186_(-0.451f, -0.4996f, 0.5976f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(-0.9022f, -0.4862f, 0.5757f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253186_(-1.3188f, -0.4541f, 0.5317f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(-1.6846f, -0.4046f, 0.4673f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253186_(-1.9857f, -0.3395f, 0.3849f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(-2.2106f, -0.2613f, 0.2877f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "astrolabe" channel: the idle clip's astrolabe sway (its addChannel018) taken
     * keyframe for keyframe onto this clip's 0.0875 grid, both clips having 33 keyframes. The z
     * range is ±0.4 with its maximum at 0.9625; the x range is ±0.2 with its minimum at 1.05, one
     * step later. y stays 0.
     */
    private static void addChannel018(AnimationDefinition.Builder builder) {
        // The first keyframe equals the idle clip's first, (0.1435, 0.0, -0.2259), so switching
        // between the two clips does not jerk the astrolabe. The keyframe at t + 1.4 negates the
        // keyframe at t, and the 2.8 keyframe repeats the 0.0 one.
        builder.m_232279_("astrolabe", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.1435f, 0.0f, -0.2259f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253186_(0.1135f, 0.0f, -0.1571f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(0.0792f, 0.0f, -0.0823f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253186_(0.0419f, 0.0f, -0.0044f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(0.0029f, 0.0f, 0.0737f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253186_(-0.0362f, 0.0f, 0.149f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(-0.0738f, 0.0f, 0.2186f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253186_(-0.1087f, 0.0f, 0.2797f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(-0.1393f, 0.0f, 0.3301f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253186_(-0.1646f, 0.0f, 0.3679f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(-0.1836f, 0.0f, 0.3914f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253186_(-0.1956f, 0.0f, 0.4f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(-0.2f, 0.0f, 0.3931f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253186_(-0.1967f, 0.0f, 0.3712f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(-0.1859f, 0.0f, 0.335f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253186_(-0.1679f, 0.0f, 0.2859f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(-0.1435f, 0.0f, 0.2259f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253186_(-0.1135f, 0.0f, 0.1571f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(-0.0792f, 0.0f, 0.0823f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253186_(-0.0419f, 0.0f, 0.0044f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(-0.0029f, 0.0f, -0.0737f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253186_(0.0362f, 0.0f, -0.149f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(0.0738f, 0.0f, -0.2186f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253186_(0.1087f, 0.0f, -0.2797f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(0.1393f, 0.0f, -0.3301f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253186_(0.1646f, 0.0f, -0.3679f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(0.1836f, 0.0f, -0.3914f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253186_(0.1956f, 0.0f, -0.4f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(0.2f, 0.0f, -0.3931f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253186_(0.1967f, 0.0f, -0.3712f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(0.1859f, 0.0f, -0.335f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253186_(0.1679f, 0.0f, -0.2859f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(0.1435f, 0.0f, -0.2259f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds left_arm's f_232251_ channel on the 0.0875 grid, all keyframes f_232230_. addChannel013
     * builds right_arm's keyframes from these numbers, so this method sets the swing of both arms.
     * Any edit here needs the matching edit there, 1.4 away.
     */
    private static void addChannel019(AnimationDefinition.Builder builder) {
        // The third value is 0.0 throughout. The second is 1.2·sin(πt/1.4): 1.2 × sin(π/16) =
        // 0.2341 at 0.0875 and 1.2 × sin(π/4) = 0.8485 at 0.35. The first value peaks at 8.9738 at
        // 0.0875, one step after 0.0, and each keyframe at t + 1.4 negates the first and second
        // values at t. For example, 8.9353 at 0.0 becomes -8.9353 at 1.4, which minus 2 gives
        // right_arm's -10.9353 at 0.0.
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
     * Adds left_forearm's f_232251_ channel on the 0.0875 grid; the second value is 0.0
     * throughout. addChannel014 builds right_forearm from these keyframes, so edits here carry
     * over there.
     */
    private static void addChannel020(AnimationDefinition.Builder builder) {
        // Keyframes 1.4 apart obey first(t) + first(t + 1.4) = -6 and third(t + 1.4) = -third(t).
        // For example, -0.7489 + -5.2511 = -6, and 0.3772 against -0.3772, at 0.0 and 1.4. The
        // first value tops out at -0.5041 at 0.175 and bottoms at -5.4959 at 1.575, so it is never
        // positive. right_forearm at 0.0 is this channel at 1.4 with 4 subtracted and the third
        // negated: (-9.2511, 0, 0.3772).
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
     * Adds left_hand's f_232251_ channel on the 0.0875 grid. All three values move, unlike
     * right_hand, which addChannel015 holds at a single keyframe of zeros.
     */
    private static void addChannel021(AnimationDefinition.Builder builder) {
        // The first value swings around 1.5: keyframes 1.4 apart add to 3.0, e.g. 2.4178 + 0.5822
        // at 0.0 and 1.4. It reaches a high of 2.6956 at 0.35 and a low of 0.3044 at 1.75. The
        // second and third values change sign after 1.4. The second peaks at 1.4941 at 0.9625, and
        // the third bottoms at -1.1956 at 1.05, the same size as the first value's half-swing,
        // 2.6956 - 1.5.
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

    /**
     * Adds left_lower_sleeve's f_232251_ channel on the 0.0875 grid, with the second value 0.0
     * throughout. addChannel016 holds this same channel with the first value negated at every
     * time.
     */
    private static void addChannel022(AnimationDefinition.Builder builder) {
        // Both non-zero values change sign after 1.4. The first rises from -0.818 to its high of
        // 1.1992 at 1.05. The third falls from -0.418 to its low of -0.5999 at 0.35 and crosses
        // zero between 1.05 and 1.1375. So the third's low leads the first's high by 0.7.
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
     * Adds robe_pleat_left's f_232251_ channel on the 0.0875 grid. addChannel017 is this channel
     * with the first value negated at every time.
     */
    private static void addChannel023(AnimationDefinition.Builder builder) {
        // Each keyframe at t + 1.4 negates all three values at t: (2.2106, -0.2613, 0.2877) at 0.0
        // and (-2.2106, 0.2613, -0.2877) at 1.4. The first value peaks at 2.3999 at 0.175. The
        // second peaks at 0.4996 and the third bottoms at -0.5976, both at 0.9625. The second and
        // third also both cross zero between 0.175 and 0.2625, so they move against each other.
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
     * Adds robe_tier_1's f_232251_ channel on the 0.0875 grid, with the second value 0.0
     * throughout. No other channel here copies its values.
     */
    private static void addChannel024(AnimationDefinition.Builder builder) {
        // The first value swings twice per cycle: it negates itself every 0.7, e.g. 1.2538 at 0.0
        // and -1.2538 at 0.7, and repeats every 1.4. It reaches -1.4664 at 0.6125 and 1.4664 at
        // 1.3125. The third value swings once, changes sign after 1.4 and peaks at ±0.25 at 0.2625
        // and 1.6625. Its ±0.0027 at 0.9625 and 2.3625 sit next to its zero crossings.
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

    /**
     * Adds a one-keyframe "cast_focus" rotation channel holding (0, 0, 0), the value the cast
     * clip's cast_focus rotation starts from. cast_focus is held at scale 0 in this clip
     * (addChannel033), so the channel only pins its rest pose.
     */
    private static void addChannel025(AnimationDefinition.Builder builder) {
        // A single keyframe with f_232229_, as on right_hand, so nothing interpolates.
        builder.m_232279_("cast_focus", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ));
    }

    /**
     * Adds a one-keyframe "cast_focus" position channel holding (0, 0, 0), the cast clip's
     * starting value, so the hidden focus stays at its rest position during the walk.
     */
    private static void addChannel026(AnimationDefinition.Builder builder) {
        // Position target, so the vector helper is m_253126_.
        builder.m_232279_("cast_focus", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ));
    }

    /**
     * Adds a one-keyframe "staff_core" scale channel holding scale 1 on every axis, the value the
     * cast clip's staff_core pulse starts and ends on. The core keeps its full size while walking;
     * only its twist and bob (addChannel031, addChannel032) move.
     */
    private static void addChannel027(AnimationDefinition.Builder builder) {
        // This builder call takes doubles rather than floats; 1.0 means no change of size.
        builder.m_232279_("staff_core", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                new Keyframe(0.0f, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_)
        ));
    }

    /**
     * Adds cape_1's f_232251_ channel on the 0.0875 grid. The keyframes go in as one explicit
     * Keyframe[] with fully qualified names. Since the other calls pass keyframes one by one, the
     * constructor takes them as varargs, and Java passes this array to it in the same way.
     */
    private static void addChannel028(AnimationDefinition.Builder builder) {
        // All three capes share one third-value column: 0.1316 at 0.0, a peak of 0.1494 at 0.2625,
        // and negation after 1.4. cape_1's first value repeats every 1.4 around 1.4, from 0.6543
        // at 0.4375 to 2.1457 at 1.1375. Its second value changes sign after 1.4 and reaches ±0.65
        // at 0.2625 and 1.6625.
        builder.m_232279_("cape_1", new net.minecraft.client.animation.AnimationChannel(net.minecraft.client.animation.AnimationChannel.Targets.f_232251_, new net.minecraft.client.animation.Keyframe[]{new net.minecraft.client.animation.Keyframe(0.0f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.7596f, -0.5365f, 0.1316f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.0875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.4803f, -0.5978f, 0.1431f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.175f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.1888f, -0.6361f, 0.1491f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.2625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.9295f, -0.65f, 0.1494f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.35f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.7418f, -0.6389f, 0.1439f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.4375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.6543f, -0.6032f, 0.1329f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.525f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.6803f, -0.5444f, 0.1168f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.6125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.8159f, -0.4646f, 0.0962f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.7f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.0404f, -0.367f, 0.0719f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.7875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.3197f, -0.2553f, 0.0449f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.6112f, -0.1338f, 0.0161f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.9625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.8705f, -0.0071f, -0.0133f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.05f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.0582f, 0.1198f, -0.0422f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.1375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.1457f, 0.2422f, -0.0695f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.225f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.1197f, 0.3552f, -0.0941f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.3125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.9841f, 0.4546f, -0.1151f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.4f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.7596f, 0.5365f, -0.1316f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.4875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.4803f, 0.5978f, -0.1431f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.575f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.1888f, 0.6361f, -0.1491f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.6625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.9295f, 0.65f, -0.1494f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.75f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.7418f, 0.6389f, -0.1439f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.8375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.6543f, 0.6032f, -0.1329f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.925f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.6803f, 0.5444f, -0.1168f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.0125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.8159f, 0.4646f, -0.0962f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.1f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.0404f, 0.367f, -0.0719f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.1875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.3197f, 0.2553f, -0.0449f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.275f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.6112f, 0.1338f, -0.0161f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.3625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.8705f, 0.0071f, 0.0133f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.45f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.0582f, -0.1198f, 0.0422f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.5375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.1457f, -0.2422f, 0.0695f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.1197f, -0.3552f, 0.0941f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.7125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.9841f, -0.4546f, 0.1151f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.8f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.7596f, -0.5365f, 0.1316f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_)}));
    }

    /**
     * Adds cape_2's f_232251_ channel, in the same array form and on the same 33-keyframe grid as
     * cape_1 and cape_3.
     */
    private static void addChannel029(AnimationDefinition.Builder builder) {
        // The first value is again centred on 1.4 but swings wider and later than cape_1's. Its
        // low of 0.4562 at 0.525 and high of 2.3438 at 1.225 each come one step after cape_1's.
        // First values 1.4 apart are equal, e.g. 2.1442 at 0.0 and 1.4. The second value changes
        // sign after 1.4, with its extreme of ±0.6478 at 0.4375 and 1.8375. The third value equals
        // cape_1's keyframe for keyframe.
        builder.m_232279_("cape_2", new net.minecraft.client.animation.AnimationChannel(net.minecraft.client.animation.AnimationChannel.Targets.f_232251_, new net.minecraft.client.animation.Keyframe[]{new net.minecraft.client.animation.Keyframe(0.0f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.1442f, -0.4041f, 0.1316f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.0875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.8615f, -0.4956f, 0.1431f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.175f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.5086f, -0.5681f, 0.1491f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.2625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.1392f, -0.6188f, 0.1494f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.35f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.8095f, -0.6457f, 0.1439f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.4375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.5696f, -0.6478f, 0.1329f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.525f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.4562f, -0.625f, 0.1168f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.6125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.4865f, -0.5782f, 0.0962f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.7f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.6558f, -0.5092f, 0.0719f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.7875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.9385f, -0.4205f, 0.0449f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.2914f, -0.3158f, 0.0161f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.9625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.6608f, -0.1989f, -0.0133f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.05f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.9905f, -0.0743f, -0.0422f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.1375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.2304f, 0.0531f, -0.0695f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.225f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.3438f, 0.1784f, -0.0941f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.3125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.3135f, 0.2969f, -0.1151f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.4f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.1442f, 0.4041f, -0.1316f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.4875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.8615f, 0.4956f, -0.1431f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.575f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.5086f, 0.5681f, -0.1491f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.6625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.1392f, 0.6188f, -0.1494f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.75f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.8095f, 0.6457f, -0.1439f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.8375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.5696f, 0.6478f, -0.1329f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.925f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.4562f, 0.625f, -0.1168f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.0125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.4865f, 0.5782f, -0.0962f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.1f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.6558f, 0.5092f, -0.0719f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.1875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.9385f, 0.4205f, -0.0449f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.275f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.2914f, 0.3158f, -0.0161f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.3625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.6608f, 0.1989f, 0.0133f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.45f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.9905f, 0.0743f, 0.0422f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.5375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.2304f, -0.0531f, 0.0695f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.3438f, -0.1784f, 0.0941f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.7125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.3135f, -0.2969f, 0.1151f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.8f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.1442f, -0.4041f, 0.1316f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_)}));
    }

    /**
     * Adds cape_3's f_232251_ channel, in the same array form and on the same grid as the other
     * two capes.
     */
    private static void addChannel030(AnimationDefinition.Builder builder) {
        // The first value is centred on 1.4 with the widest swing of the three capes: a low of
        // 0.2585 at 0.6125 and a high of 2.5415 at 1.3125, again one step after cape_2's. Across
        // the capes the half-swing grows from 0.7457 to 0.9438 to 1.1415. The second value's
        // extreme moves to ±0.6498 at 0.525. The third column is identical in all three capes, so
        // an edit made in only one cape makes them differ.
        builder.m_232279_("cape_3", new net.minecraft.client.animation.AnimationChannel(net.minecraft.client.animation.AnimationChannel.Targets.f_232251_, new net.minecraft.client.animation.Keyframe[]{new net.minecraft.client.animation.Keyframe(0.0f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.5081f, -0.2355f, 0.1316f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.0875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.306f, -0.3492f, 0.1431f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.175f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.966f, -0.4494f, 0.1491f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.2625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.5398f, -0.5324f, 0.1494f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.35f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.0924f, -0.5949f, 0.1439f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.4375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.6917f, -0.6346f, 0.1329f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.525f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3989f, -0.6498f, 0.1168f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.6125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.2585f, -0.6401f, 0.0962f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.7f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.2919f, -0.6058f, 0.0719f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.7875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.494f, -0.5482f, 0.0449f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.834f, -0.4696f, 0.0161f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(0.9625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.2602f, -0.3729f, -0.0133f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.05f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.7076f, -0.2618f, -0.0422f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.1375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.1083f, -0.1407f, -0.0695f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.225f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.4011f, -0.0142f, -0.0941f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.3125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.5415f, 0.1128f, -0.1151f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.4f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.5081f, 0.2355f, -0.1316f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.4875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.306f, 0.3492f, -0.1431f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.575f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.966f, 0.4494f, -0.1491f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.6625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.5398f, 0.5324f, -0.1494f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.75f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.0924f, 0.5949f, -0.1439f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.8375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.6917f, 0.6346f, -0.1329f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(1.925f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.3989f, 0.6498f, -0.1168f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.0125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.2585f, 0.6401f, -0.0962f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.1f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.2919f, 0.6058f, -0.0719f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.1875f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.494f, 0.5482f, -0.0449f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.275f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(0.834f, 0.4696f, -0.0161f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.3625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.2602f, 0.3729f, 0.0133f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.45f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(1.7076f, 0.2618f, 0.0422f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.5375f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.1083f, 0.1407f, 0.0695f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.625f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.4011f, 0.0142f, 0.0941f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.7125f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.5415f, -0.1128f, 0.1151f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_), new net.minecraft.client.animation.Keyframe(2.8f, net.minecraft.client.animation.KeyframeAnimations.m_253186_(2.5081f, -0.2355f, 0.1316f), net.minecraft.client.animation.AnimationChannel.Interpolations.f_232230_)}));
    }

    /**
     * Adds the staff_core rotation channel: the idle clip's twist (its addChannel019) taken
     * keyframe for keyframe onto this clip's 0.0875 grid. Only y changes, by about ±4.98: low at
     * 0.875, high at 2.275. x and z stay 0.
     */
    private static void addChannel031(AnimationDefinition.Builder builder) {
        // The first keyframe equals the idle clip's first, (0, 1.4776, 0). The second half mirrors
        // the first with the sign flipped, and the 2.8 keyframe repeats the 0.0 one. Keep the times
        // in step with addChannel032.
        builder.m_232279_("staff_core", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 1.4776f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253186_(0.0f, 0.5173f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253186_(0.0f, -0.4628f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253186_(0.0f, -1.4252f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253186_(0.0f, -2.3328f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253186_(0.0f, -3.1508f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253186_(0.0f, -3.8476f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253186_(0.0f, -4.3966f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253186_(0.0f, -4.7767f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253186_(0.0f, -4.9732f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253186_(0.0f, -4.9785f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253186_(0.0f, -4.7926f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253186_(0.0f, -4.4225f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253186_(0.0f, -3.8824f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253186_(0.0f, -3.1931f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253186_(0.0f, -2.3811f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253186_(0.0f, -1.4776f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253186_(0.0f, -0.5173f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253186_(0.0f, 0.4628f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253186_(0.0f, 1.4252f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253186_(0.0f, 2.3328f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253186_(0.0f, 3.1508f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253186_(0.0f, 3.8476f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253186_(0.0f, 4.3966f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253186_(0.0f, 4.7767f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253186_(0.0f, 4.9732f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253186_(0.0f, 4.9785f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253186_(0.0f, 4.7926f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253186_(0.0f, 4.4225f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253186_(0.0f, 3.8824f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253186_(0.0f, 3.1931f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253186_(0.0f, 2.3811f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253186_(0.0f, 1.4776f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the staff_core position channel: the idle clip's bob (its addChannel020) on this clip's
     * 0.0875 grid, keyframe for keyframe. Only y moves, by ±0.035: peak at 0.875, trough at 2.275,
     * in step with the twist in addChannel031.
     */
    private static void addChannel032(AnimationDefinition.Builder builder) {
        // Each value at t + 1.4 is the negation of the value at t, and the 2.8 keyframe repeats the
        // 0.0 value, -0.0136, so the wrap has no jump.
        builder.m_232279_("staff_core", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, -0.0136f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.0875f, KeyframeAnimations.m_253126_(0.0f, -0.0071f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.175f, KeyframeAnimations.m_253126_(0.0f, -0.0003f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.2625f, KeyframeAnimations.m_253126_(0.0f, 0.0066f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.35f, KeyframeAnimations.m_253126_(0.0f, 0.0132f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.4375f, KeyframeAnimations.m_253126_(0.0f, 0.0192f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.525f, KeyframeAnimations.m_253126_(0.0f, 0.0246f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6125f, KeyframeAnimations.m_253126_(0.0f, 0.029f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7f, KeyframeAnimations.m_253126_(0.0f, 0.0322f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.7875f, KeyframeAnimations.m_253126_(0.0f, 0.0343f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.875f, KeyframeAnimations.m_253126_(0.0f, 0.035f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9625f, KeyframeAnimations.m_253126_(0.0f, 0.0344f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05f, KeyframeAnimations.m_253126_(0.0f, 0.0324f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.1375f, KeyframeAnimations.m_253126_(0.0f, 0.0292f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.225f, KeyframeAnimations.m_253126_(0.0f, 0.0249f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.3125f, KeyframeAnimations.m_253126_(0.0f, 0.0197f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4f, KeyframeAnimations.m_253126_(0.0f, 0.0136f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.4875f, KeyframeAnimations.m_253126_(0.0f, 0.0071f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.575f, KeyframeAnimations.m_253126_(0.0f, 0.0003f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.6625f, KeyframeAnimations.m_253126_(0.0f, -0.0066f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.75f, KeyframeAnimations.m_253126_(0.0f, -0.0132f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8375f, KeyframeAnimations.m_253126_(0.0f, -0.0192f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.925f, KeyframeAnimations.m_253126_(0.0f, -0.0246f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.0125f, KeyframeAnimations.m_253126_(0.0f, -0.029f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1f, KeyframeAnimations.m_253126_(0.0f, -0.0322f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1875f, KeyframeAnimations.m_253126_(0.0f, -0.0343f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.275f, KeyframeAnimations.m_253126_(0.0f, -0.035f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.3625f, KeyframeAnimations.m_253126_(0.0f, -0.0344f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.45f, KeyframeAnimations.m_253126_(0.0f, -0.0324f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.5375f, KeyframeAnimations.m_253126_(0.0f, -0.0292f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.625f, KeyframeAnimations.m_253126_(0.0f, -0.0249f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7125f, KeyframeAnimations.m_253126_(0.0f, -0.0197f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.8f, KeyframeAnimations.m_253126_(0.0f, -0.0136f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * One keyframe holds "cast_focus" at scale 0 on all three axes for the whole walk, as the idle
     * and melee clips do, so the focus stays hidden while walking.
     */
    private static void addChannel033(AnimationDefinition.Builder builder) {
        // Scale target, so the builder call takes doubles; f_232229_ as in the idle clip's
        // cast_focus.
        builder.m_232279_("cast_focus", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                new Keyframe(0.0f, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_)
        ));
    }

    /**
     * As with cast_focus, one keyframe holds "starlight_fx" at scale 0 on every axis for the
     * entire walk, as in the idle, cast and melee clips.
     */
    private static void addChannel034(AnimationDefinition.Builder builder) {
        // Adding more keyframes here would make the effect grow during the walk.
        builder.m_232279_("starlight_fx", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                new Keyframe(0.0f, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_)
        ));
    }

    // Rotation keyframes of the staff
    private static void addChannel035(AnimationDefinition.Builder builder) {
        // The first value is written as the int 98 where it holds still, and Java widens that
        // literal and the 0s like any numeric argument. It stays at 98 for the 19 keyframes from
        // 0.0 to 0.45, falls to its low of 93.7342 at 1.55 and climbs to 97.8882 at 2.45. It then
        // holds 98 for the last 14 keyframes, 2.475 to 2.8, so across the wrap it rests at 98 from
        // 2.475 through 0.45.
        builder.m_232279_("staff", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.025F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.05F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.075F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.125F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.175F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.2F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.225F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.275F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.325F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.35F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.375F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.4F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.425F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.475F, KeyframeAnimations.m_253186_(97.8761F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5F, KeyframeAnimations.m_253186_(97.7171F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.525F, KeyframeAnimations.m_253186_(97.5567F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.55F, KeyframeAnimations.m_253186_(97.3947F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.575F, KeyframeAnimations.m_253186_(97.2305F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(97.0664F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.625F, KeyframeAnimations.m_253186_(96.9039F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.65F, KeyframeAnimations.m_253186_(96.7416F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.675F, KeyframeAnimations.m_253186_(96.5806F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.7F, KeyframeAnimations.m_253186_(96.4227F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.725F, KeyframeAnimations.m_253186_(96.2677F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(96.1153F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.775F, KeyframeAnimations.m_253186_(95.9666F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.8F, KeyframeAnimations.m_253186_(95.8226F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.825F, KeyframeAnimations.m_253186_(95.6827F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.85F, KeyframeAnimations.m_253186_(95.5471F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.875F, KeyframeAnimations.m_253186_(95.4166F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(95.2912F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.925F, KeyframeAnimations.m_253186_(95.1708F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.95F, KeyframeAnimations.m_253186_(95.0555F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.975F, KeyframeAnimations.m_253186_(94.9456F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1F, KeyframeAnimations.m_253186_(94.8409F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.025F, KeyframeAnimations.m_253186_(94.7415F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(94.6471F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.075F, KeyframeAnimations.m_253186_(94.5578F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.1F, KeyframeAnimations.m_253186_(94.4737F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.125F, KeyframeAnimations.m_253186_(94.3944F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.15F, KeyframeAnimations.m_253186_(94.3198F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.175F, KeyframeAnimations.m_253186_(94.25F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(94.1849F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.225F, KeyframeAnimations.m_253186_(94.1241F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.25F, KeyframeAnimations.m_253186_(94.0678F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.275F, KeyframeAnimations.m_253186_(94.0159F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.3F, KeyframeAnimations.m_253186_(93.9683F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.325F, KeyframeAnimations.m_253186_(93.9249F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(93.8857F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.375F, KeyframeAnimations.m_253186_(93.8508F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.4F, KeyframeAnimations.m_253186_(93.8204F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.425F, KeyframeAnimations.m_253186_(93.7944F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.45F, KeyframeAnimations.m_253186_(93.7726F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.475F, KeyframeAnimations.m_253186_(93.7557F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(93.7437F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.525F, KeyframeAnimations.m_253186_(93.7364F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.55F, KeyframeAnimations.m_253186_(93.7342F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.575F, KeyframeAnimations.m_253186_(93.7378F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.6F, KeyframeAnimations.m_253186_(93.7469F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.625F, KeyframeAnimations.m_253186_(93.7615F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(93.7824F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.675F, KeyframeAnimations.m_253186_(93.8101F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.7F, KeyframeAnimations.m_253186_(93.8441F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.725F, KeyframeAnimations.m_253186_(93.8848F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.75F, KeyframeAnimations.m_253186_(93.9329F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.775F, KeyframeAnimations.m_253186_(93.9885F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(94.0513F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.825F, KeyframeAnimations.m_253186_(94.1218F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.85F, KeyframeAnimations.m_253186_(94.2004F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.875F, KeyframeAnimations.m_253186_(94.2869F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.9F, KeyframeAnimations.m_253186_(94.3813F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.925F, KeyframeAnimations.m_253186_(94.4835F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(94.5939F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1.975F, KeyframeAnimations.m_253186_(94.7123F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2F, KeyframeAnimations.m_253186_(94.8381F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.025F, KeyframeAnimations.m_253186_(94.9711F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.05F, KeyframeAnimations.m_253186_(95.1119F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.075F, KeyframeAnimations.m_253186_(95.2596F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(95.4131F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.125F, KeyframeAnimations.m_253186_(95.5727F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.15F, KeyframeAnimations.m_253186_(95.7385F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.175F, KeyframeAnimations.m_253186_(95.9088F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.2F, KeyframeAnimations.m_253186_(96.0824F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.225F, KeyframeAnimations.m_253186_(96.2607F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(96.4421F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.275F, KeyframeAnimations.m_253186_(96.6243F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.3F, KeyframeAnimations.m_253186_(96.8078F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.325F, KeyframeAnimations.m_253186_(96.9929F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.35F, KeyframeAnimations.m_253186_(97.177F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.375F, KeyframeAnimations.m_253186_(97.3583F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(97.5386F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.425F, KeyframeAnimations.m_253186_(97.7162F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.45F, KeyframeAnimations.m_253186_(97.8882F, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.475F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.5F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.525F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.575F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.6F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.625F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.65F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.675F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.725F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.75F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.775F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.8F, KeyframeAnimations.m_253186_(98, 0, 0), AnimationChannel.Interpolations.f_232229_)
        ));
    }
}
