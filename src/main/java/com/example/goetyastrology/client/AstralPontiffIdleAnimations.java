/*
 * Builds the single static AnimationDefinition held in ANIMATION. create() makes one builder with
 * length 4.8 and hands it in turn to 24 private addChannel methods. Each of those adds one
 * keyframe channel for a named model part, and create() returns the finished result once, during
 * class initialization. The methods share no state beyond that builder and read no fields. Twenty
 * channels use 33 keyframes spaced 0.15 apart from 0.0 to 4.8, with the last keyframe repeating
 * the first, and in most of them a keyframe 2.4 later mirrors an earlier one about a fixed centre;
 * three hold one keyframe at 0.0, and the staff channel uses keyframes every 0.025.
 */
package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/*
 * Idle animation definition for the Astral Pontiff model, built channel by channel.
 */
public final class AstralPontiffIdleAnimations {
    /**
     * Private and empty, so the class cannot be instantiated from outside; everything it offers is
     * reached through the static ANIMATION field, which needs no instance.
     */
    private AstralPontiffIdleAnimations() {}

    /**
     * Filled once, when the class is initialized, by calling create(). Static initializers run in
     * source order, so any static field that create() or an addChannel method comes to read must
     * be declared above this one, or it will still hold its default value when read. Today those
     * methods read only their builder argument and literals, so nothing depends on that order. The
     * field is static and final, so every user shares the same definition object.
     */
    public static final AnimationDefinition ANIMATION = create();

/**
 * Threads one builder through all 24 addChannel methods in numeric order and returns what the
 * builder produces. None of the addChannel methods returns anything or reads another's work: each
 * calls m_232279_ once on the builder it is given, with a part name and a newly built
 * AnimationChannel. Only the ANIMATION initializer calls create(); a second call would build a
 * separate definition with the same values, since every value involved is a literal.
 */
private static AnimationDefinition create() {
        // 4.8 equals the time of the last keyframe in every channel added below, and in each
        // multi-keyframe channel that last keyframe repeats the values at 0.0. A different length
        // would have to be matched by moving those end keyframes and rescaling the 2.4 half-period
        // that most channels mirror around, or the keyframe timing would no longer line up with
        // the length given here.
        AnimationDefinition.Builder builder = AnimationDefinition.Builder.m_232275_(4.8F);
        // Called once on the new builder before any channel is added. Its return value is ignored,
        // so it matters only for what it does to this builder; keep it ahead of the m_232282_ call
        // that ends create().
        builder.m_232274_();
        // Adds the first of two channels for the part "body"; together with addChannel001 it gives
        // that part both an f_232251_ and an f_232250_ channel. Their first values move together:
        // at each keyframe the first value of addChannel001 is one tenth of this channel's, so
        // -0.35 here at 1.2 goes with -0.035 there.
        addChannel000(builder);
        // Adds the second "body" channel. Its second value is the one value in the clip that does
        // not swing about a centre from which it is negated 2.4 later: it rises from 0.0 at 0.0 to
        // 0.24 at 2.4 and comes back down, one full rise and fall per 4.8 loop.
        addChannel001(builder);
        // Adds the "chest" channel, the first of three calls (chest, head, hood) whose tables
        // trail the body's motion by one, two and three 0.15 steps. The call could sit elsewhere
        // in this list without altering any keyframe value, since each addChannel method builds
        // its channel from literals alone.
        addChannel002(builder);
        // Adds the "head" channel. The first values of chest, head and hood cross 0.0 going upward
        // at 0.15, 0.3 and 0.45 in turn, which is a quick way to check the one-step lags after an
        // edit.
        addChannel003(builder);
        // Adds the "hood" channel. Its third value has the smallest range of the three trailing
        // channels, within ±0.0471, against ±0.0943 on the chest and ±0.1414 on the head.
        addChannel004(builder);
        // Adds "right_arm", the first of four right-side calls. Of the four, the arm and forearm
        // swing about non-zero centres, the hand holds a single zero keyframe, and the sleeve
        // swings about 0.0; the lows of arm, forearm and sleeve fall at 1.35, 1.5 and 1.95 in
        // turn.
        addChannel005(builder);
        // Adds "right_forearm". Its first value stays below -4.1 at every keyframe, the most
        // negative range among the arm channels, while the right arm's first value stays between
        // -2.2240 and -1.7760.
        addChannel006(builder);
        // Adds "right_hand", the right-side counterpart of left_hand in addChannel011; where the
        // left hand moves across the full 33-keyframe grid, the right hand is a single keyframe.
        addChannel007(builder);
        // Adds "right_lower_sleeve". Its swing of ±0.3998 about 0.0 is larger than the right arm's
        // ±0.224 about -2.0, and addChannel012 uses the same table for the left sleeve, 0.3 later.
        addChannel008(builder);
        // Adds "left_arm", the first of four left-side calls. On this side all four parts move on
        // the 0.15 grid, with extremes at 1.65 (arm), 1.8 (forearm), 2.1 (hand, third value) and
        // 2.25 (sleeve), each later than its right-side counterpart where that one moves.
        addChannel009(builder);
        // Adds "left_forearm". Its swing of ±0.55 is five times the right forearm's ±0.11, just as
        // the left arm's swing is twice the right arm's, so the two sides are not copies of each
        // other with signs flipped.
        addChannel010(builder);
        // Adds "left_hand", the only hand channel with motion; its first and third values are
        // bound by a fixed sum, described at addChannel011.
        addChannel011(builder);
        // Adds "left_lower_sleeve". Its table is addChannel008's moved two keyframes later, so a
        // change to either sleeve table needs the same change in the other.
        addChannel012(builder);
        // Adds "robe_pleat_right". The pleats' first-value extremes at 0.3 and 2.7 come 0.9 before
        // the body's first-value extremes at 1.2 and 3.6, so the pleats do not follow the body's
        // one-step chain.
        addChannel013(builder);
        // Adds "robe_pleat_left". The second and third values of the two pleats are identical at
        // every keyframe, e.g. (-0.056, 0.0616) at 0.0 on both, so only their first values tell
        // them apart.
        addChannel014(builder);
        // Adds "cape_1", the first of three cape channels whose first-value lows fall one step
        // apart: -0.1598 here at 0.75, then cape_2's -0.2022 at 0.9 and cape_3's -0.2446 at 1.05.
        addChannel015(builder);
        // Adds "cape_2". In each cape the first value flips sign every 1.2 and repeats every 2.4:
        // 0.1595 at 0.0, -0.1595 at 1.2 and 0.1595 at 2.4 here, and 0.0771 and -0.0771 on cape_1.
        // Its keyframes therefore come in groups of four that have to change together.
        addChannel016(builder);
        // Adds "cape_3", the last and widest cape. Its first value is 0.2375 at 0.0 and -0.2374 at
        // 1.2, so its 1.2-step sign flip holds only to within 0.0001; an edit to one entry should
        // carry to the entries 1.2, 2.4 and 3.6 later.
        addChannel017(builder);
        // Adds "astrolabe". Its third value peaks at 1.65, the same keyframe where the hood's
        // first value peaks, so moving either peak separates two motions that now land together.
        addChannel018(builder);
        // Adds one of two "staff_core" channels; with addChannel020 this makes staff_core the
        // second part, after "body", to receive both an f_232251_ and an f_232250_ channel.
        addChannel019(builder);
        // Adds the f_232250_ channel for "staff_core"; addChannel001 is the only other channel
        // with that target, and it too shares its part name with an f_232251_ channel, "body".
        addChannel020(builder);
        // Adds "cast_focus" with a single keyframe on target f_232252_, a target no earlier call
        // uses.
        addChannel021(builder);
        // Adds "starlight_fx"; with cast_focus these are the only two channels that use f_232252_
        // and m_253004_, and the two are identical apart from the part name.
        addChannel022(builder);
        // Adds "staff", the last call. Its keyframe spacing, 0.025, is six times finer than the
        // 0.15 of the other multi-keyframe channels, so its times line up with theirs only at
        // every sixth keyframe (0.0, 0.15, 0.3, ...).
        addChannel023(builder);
        // Called last, after all 24 channels have been added; its result is what create() returns
        // and what ANIMATION then holds.
        return builder.m_232282_();
    }

    /**
     * Adds one channel for the part "body" with target f_232251_, built with m_253186_ and
     * f_232230_ on each of its 33 keyframes, 0.15 apart from 0.0 to 4.8. The first value follows
     * -0.35·sin(2π·t/4.8) to four places: 0.0 at 0.0, -0.2475 at 0.6, -0.35 at 1.2, back to 0.0 at
     * 2.4 and up to 0.35 at 3.6. The second value swings between -0.4481 at 1.5 and 0.4481 at 3.9,
     * and the third between 0.22 at 1.05 and -0.22 at 3.45.
     */
    private static void addChannel000(AnimationDefinition.Builder builder) {
        // Every keyframe at t + 2.4 is the keyframe at t with all three values negated, e.g.
        // (-0.35, -0.4299, 0.2156) at 1.2 and (0.35, 0.4299, -0.2156) at 3.6, and the keyframe at
        // 4.8 repeats the one at 0.0. Edits should keep both rules: change a keyframe together
        // with its partner 2.4 away, and change 0.0 and 4.8 together. The chest, head and hood
        // tables repeat this shape a step or more later, and addChannel001's first value is one
        // tenth of this one's, so those need matching edits too.
        builder.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0F, KeyframeAnimations.m_253186_(0F, 0.133F, 0.0437F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.15F, KeyframeAnimations.m_253186_(-0.0683F, 0.0466F, 0.0849F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.3F, KeyframeAnimations.m_253186_(-0.1339F, -0.0416F, 0.1229F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.45F, KeyframeAnimations.m_253186_(-0.1945F, -0.1283F, 0.1561F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.6F, KeyframeAnimations.m_253186_(-0.2475F, -0.2099F, 0.1834F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.291F, -0.2836F, 0.2036F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.9F, KeyframeAnimations.m_253186_(-0.3234F, -0.3463F, 0.2159F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.3433F, -0.3957F, 0.22F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.2F, KeyframeAnimations.m_253186_(-0.35F, -0.4299F, 0.2156F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.35F, KeyframeAnimations.m_253186_(-0.3433F, -0.4476F, 0.2029F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.5F, KeyframeAnimations.m_253186_(-0.3234F, -0.4481F, 0.1825F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.65F, KeyframeAnimations.m_253186_(-0.291F, -0.4313F, 0.155F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.8F, KeyframeAnimations.m_253186_(-0.2475F, -0.398F, 0.1216F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.95F, KeyframeAnimations.m_253186_(-0.1945F, -0.3494F, 0.0834F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.1F, KeyframeAnimations.m_253186_(-0.1339F, -0.2874F, 0.0421F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.25F, KeyframeAnimations.m_253186_(-0.0683F, -0.2143F, -0.0008F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.4F, KeyframeAnimations.m_253186_(0F, -0.133F, -0.0437F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.0683F, -0.0466F, -0.0849F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.7F, KeyframeAnimations.m_253186_(0.1339F, 0.0416F, -0.1229F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.85F, KeyframeAnimations.m_253186_(0.1945F, 0.1283F, -0.1561F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3F, KeyframeAnimations.m_253186_(0.2475F, 0.2099F, -0.1834F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.15F, KeyframeAnimations.m_253186_(0.291F, 0.2836F, -0.2036F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.3F, KeyframeAnimations.m_253186_(0.3234F, 0.3463F, -0.2159F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.45F, KeyframeAnimations.m_253186_(0.3433F, 0.3957F, -0.22F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.6F, KeyframeAnimations.m_253186_(0.35F, 0.4299F, -0.2156F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.3433F, 0.4476F, -0.2029F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.9F, KeyframeAnimations.m_253186_(0.3234F, 0.4481F, -0.1825F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.291F, 0.4313F, -0.155F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.2F, KeyframeAnimations.m_253186_(0.2475F, 0.398F, -0.1216F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.1945F, 0.3494F, -0.0834F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.5F, KeyframeAnimations.m_253186_(0.1339F, 0.2874F, -0.0421F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.0683F, 0.2143F, 0.0008F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.8F, KeyframeAnimations.m_253186_(0F, 0.133F, 0.0437F), AnimationChannel.Interpolations.f_232230_)}));

    }

    /**
     * Adds a second channel for "body", with target f_232250_ and values built by m_253126_, on
     * the same 33-keyframe 0.15 grid. The third value is 0.0 at every keyframe. The first value is
     * one tenth of addChannel000's first value at the same time, rounded to four places: -0.35
     * there at 1.2 becomes -0.035 here, and 0.3433 at 3.45 becomes 0.0343.
     */
    private static void addChannel001(AnimationDefinition.Builder builder) {
        // The second value is never negative: it climbs from 0.0 at 0.0 through 0.12 at 1.2 to
        // 0.24 at 2.4, then falls back through 0.12 at 3.6 to 0.0 at 4.8, and the value at t
        // equals the value at 4.8 - t (0.0023 at both 0.15 and 4.65). The first value is negated
        // 2.4 later, but the second value at t + 2.4 is 0.24 minus its value at t, e.g. 0.0023 at
        // 0.15 and 0.2377 at 2.55. Keep 0.0 at both ends so the loop starts and ends on the same
        // value.
        builder.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.15F, KeyframeAnimations.m_253126_(-0.0068F, 0.0023F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.3F, KeyframeAnimations.m_253126_(-0.0134F, 0.0091F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.45F, KeyframeAnimations.m_253126_(-0.0194F, 0.0202F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.6F, KeyframeAnimations.m_253126_(-0.0248F, 0.0352F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.75F, KeyframeAnimations.m_253126_(-0.0291F, 0.0533F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.9F, KeyframeAnimations.m_253126_(-0.0323F, 0.0741F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.05F, KeyframeAnimations.m_253126_(-0.0343F, 0.0966F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.2F, KeyframeAnimations.m_253126_(-0.035F, 0.12F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.35F, KeyframeAnimations.m_253126_(-0.0343F, 0.1434F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.5F, KeyframeAnimations.m_253126_(-0.0323F, 0.1659F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.65F, KeyframeAnimations.m_253126_(-0.0291F, 0.1867F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.8F, KeyframeAnimations.m_253126_(-0.0248F, 0.2049F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(1.95F, KeyframeAnimations.m_253126_(-0.0194F, 0.2198F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.1F, KeyframeAnimations.m_253126_(-0.0134F, 0.2309F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.25F, KeyframeAnimations.m_253126_(-0.0068F, 0.2377F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.4F, KeyframeAnimations.m_253126_(0F, 0.24F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.55F, KeyframeAnimations.m_253126_(0.0068F, 0.2377F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.7F, KeyframeAnimations.m_253126_(0.0134F, 0.2309F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(2.85F, KeyframeAnimations.m_253126_(0.0194F, 0.2198F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3F, KeyframeAnimations.m_253126_(0.0248F, 0.2049F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.15F, KeyframeAnimations.m_253126_(0.0291F, 0.1867F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.3F, KeyframeAnimations.m_253126_(0.0323F, 0.1659F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.45F, KeyframeAnimations.m_253126_(0.0343F, 0.1434F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.6F, KeyframeAnimations.m_253126_(0.035F, 0.12F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.75F, KeyframeAnimations.m_253126_(0.0343F, 0.0966F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(3.9F, KeyframeAnimations.m_253126_(0.0323F, 0.0741F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.05F, KeyframeAnimations.m_253126_(0.0291F, 0.0533F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.2F, KeyframeAnimations.m_253126_(0.0248F, 0.0352F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.35F, KeyframeAnimations.m_253126_(0.0194F, 0.0202F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.5F, KeyframeAnimations.m_253126_(0.0134F, 0.0091F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.65F, KeyframeAnimations.m_253126_(0.0068F, 0.0023F, 0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(4.8F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)}));

    }

    /**
     * Adds the "chest" channel on the same 0.15 grid of 33 keyframes as the body. The chest turns
     * against the body, as it does in the walk clip: each keyframe is the body keyframe one step
     * (0.15) earlier with all three values negated and scaled by the walk clip's chest-to-body
     * ratios (0.25/0.35 on the first value, 1.25/2.1 on the second, 0.30/0.70 on the third). So
     * the first value peaks at 0.25 at 1.35, the second at 0.2667 at 1.65, and the third stays
     * within ±0.0943.
     */
    private static void addChannel002(AnimationDefinition.Builder builder) {
        // The first and last keyframes are both (-0.0488, -0.1276, -0.0003), which closes the loop.
        // The body's half-loop mirror carries over: the keyframe at t + 2.4 negates the keyframe at
        // t, e.g. 0.0 and 2.4. Retiming the body without this channel changes the one-step lag.
        builder.m_232279_("chest", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(-0.0488F, -0.1276F, -0.0003F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.0F, -0.0792F, -0.0187F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.0488F, -0.0277F, -0.0364F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(0.0956F, 0.0248F, -0.0527F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(0.1389F, 0.0764F, -0.0669F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.1768F, 0.1249F, -0.0786F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(0.2079F, 0.1688F, -0.0873F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(0.231F, 0.2061F, -0.0925F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(0.2452F, 0.2355F, -0.0943F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(0.25F, 0.2559F, -0.0924F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(0.2452F, 0.2664F, -0.087F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(0.231F, 0.2667F, -0.0782F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(0.2079F, 0.2567F, -0.0664F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(0.1768F, 0.2369F, -0.0521F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(0.1389F, 0.208F, -0.0357F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.0956F, 0.1711F, -0.018F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(0.0488F, 0.1276F, 0.0003F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.0F, 0.0792F, 0.0187F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(-0.0488F, 0.0277F, 0.0364F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.85F, KeyframeAnimations.m_253186_(-0.0956F, -0.0248F, 0.0527F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.0F, KeyframeAnimations.m_253186_(-0.1389F, -0.0764F, 0.0669F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.15F, KeyframeAnimations.m_253186_(-0.1768F, -0.1249F, 0.0786F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.3F, KeyframeAnimations.m_253186_(-0.2079F, -0.1688F, 0.0873F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.45F, KeyframeAnimations.m_253186_(-0.231F, -0.2061F, 0.0925F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.6F, KeyframeAnimations.m_253186_(-0.2452F, -0.2355F, 0.0943F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.75F, KeyframeAnimations.m_253186_(-0.25F, -0.2559F, 0.0924F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.9F, KeyframeAnimations.m_253186_(-0.2452F, -0.2664F, 0.087F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.05F, KeyframeAnimations.m_253186_(-0.231F, -0.2667F, 0.0782F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.2F, KeyframeAnimations.m_253186_(-0.2079F, -0.2567F, 0.0664F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.35F, KeyframeAnimations.m_253186_(-0.1768F, -0.2369F, 0.0521F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.5F, KeyframeAnimations.m_253186_(-0.1389F, -0.208F, 0.0357F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.65F, KeyframeAnimations.m_253186_(-0.0956F, -0.1711F, 0.018F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.8F, KeyframeAnimations.m_253186_(-0.0488F, -0.1276F, -0.0003F), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "head" channel on the same 0.15 grid. The head counter-turns the body one step
     * after the chest: each keyframe is the body keyframe two steps (0.3) earlier, negated and
     * scaled by the walk clip's head-to-body ratios (0.30/0.35, 1.1/2.1, 0.45/0.70). The first
     * value peaks at 0.3 at 1.5, the second at 0.2347 at 1.8, and the third stays within ±0.1414.
     */
    private static void addChannel003(AnimationDefinition.Builder builder) {
        // Both loop ends are (-0.1148, -0.1505, 0.0271), so the wrap from 4.8 to 0.0 is seamless.
        // Every keyframe at t + 2.4 is the negation of the keyframe at t, as in the body channel it
        // comes from. Edit a keyframe together with its partner 2.4 away.
        builder.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(-0.1148F, -0.1505F, 0.0271F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(-0.0585F, -0.1123F, -0.0005F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.0F, -0.0697F, -0.0281F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(0.0585F, -0.0244F, -0.0546F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(0.1148F, 0.0218F, -0.079F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.1667F, 0.0672F, -0.1003F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(0.2121F, 0.1099F, -0.1179F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(0.2494F, 0.1486F, -0.1309F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(0.2772F, 0.1814F, -0.1388F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(0.2943F, 0.2073F, -0.1414F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(0.3F, 0.2252F, -0.1386F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(0.2943F, 0.2345F, -0.1304F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(0.2772F, 0.2347F, -0.1173F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(0.2494F, 0.2259F, -0.0996F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(0.2121F, 0.2085F, -0.0782F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.1667F, 0.183F, -0.0536F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(0.1148F, 0.1505F, -0.0271F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.0585F, 0.1123F, 0.0005F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(0.0F, 0.0697F, 0.0281F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.85F, KeyframeAnimations.m_253186_(-0.0585F, 0.0244F, 0.0546F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.0F, KeyframeAnimations.m_253186_(-0.1148F, -0.0218F, 0.079F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.15F, KeyframeAnimations.m_253186_(-0.1667F, -0.0672F, 0.1003F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.3F, KeyframeAnimations.m_253186_(-0.2121F, -0.1099F, 0.1179F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.45F, KeyframeAnimations.m_253186_(-0.2494F, -0.1486F, 0.1309F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.6F, KeyframeAnimations.m_253186_(-0.2772F, -0.1814F, 0.1388F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.75F, KeyframeAnimations.m_253186_(-0.2943F, -0.2073F, 0.1414F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.9F, KeyframeAnimations.m_253186_(-0.3F, -0.2252F, 0.1386F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.05F, KeyframeAnimations.m_253186_(-0.2943F, -0.2345F, 0.1304F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.2F, KeyframeAnimations.m_253186_(-0.2772F, -0.2347F, 0.1173F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.35F, KeyframeAnimations.m_253186_(-0.2494F, -0.2259F, 0.0996F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.5F, KeyframeAnimations.m_253186_(-0.2121F, -0.2085F, 0.0782F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.65F, KeyframeAnimations.m_253186_(-0.1667F, -0.183F, 0.0536F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.8F, KeyframeAnimations.m_253186_(-0.1148F, -0.1505F, 0.0271F), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "hood" channel, which goes with the head one step (0.15) behind it. Each keyframe
     * is the head keyframe one step earlier, with the first value scaled by 2/3 and the third by
     * 1/3, the hood-to-head ratios of the walk clip. The second value is 0.0 throughout, as in the
     * walk clip's hood. The first value peaks at 0.2 at 1.65 and the third stays within ±0.0471.
     */
    private static void addChannel004(AnimationDefinition.Builder builder) {
        // The first and last keyframes are both (-0.1111, 0.0, 0.0179), which closes the loop. The
        // keyframe at t + 2.4 negates the keyframe at t, for example -0.1111 at 0.0 and 0.1111 at
        // 2.4.
        builder.m_232279_("hood", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(-0.1111F, 0.0F, 0.0179F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(-0.0765F, 0.0F, 0.009F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(-0.039F, 0.0F, -0.0002F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -0.0094F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(0.039F, 0.0F, -0.0182F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0765F, 0.0F, -0.0263F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(0.1111F, 0.0F, -0.0334F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(0.1414F, 0.0F, -0.0393F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(0.1663F, 0.0F, -0.0436F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(0.1848F, 0.0F, -0.0463F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(0.1962F, 0.0F, -0.0471F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(0.2F, 0.0F, -0.0462F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(0.1962F, 0.0F, -0.0435F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(0.1848F, 0.0F, -0.0391F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(0.1663F, 0.0F, -0.0332F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.1414F, 0.0F, -0.0261F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(0.1111F, 0.0F, -0.0179F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.0765F, 0.0F, -0.009F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(0.039F, 0.0F, 0.0002F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.85F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0094F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.0F, KeyframeAnimations.m_253186_(-0.039F, 0.0F, 0.0182F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.15F, KeyframeAnimations.m_253186_(-0.0765F, 0.0F, 0.0263F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.3F, KeyframeAnimations.m_253186_(-0.1111F, 0.0F, 0.0334F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.45F, KeyframeAnimations.m_253186_(-0.1414F, 0.0F, 0.0393F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.6F, KeyframeAnimations.m_253186_(-0.1663F, 0.0F, 0.0436F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.75F, KeyframeAnimations.m_253186_(-0.1848F, 0.0F, 0.0463F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.9F, KeyframeAnimations.m_253186_(-0.1962F, 0.0F, 0.0471F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.05F, KeyframeAnimations.m_253186_(-0.2F, 0.0F, 0.0462F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.2F, KeyframeAnimations.m_253186_(-0.1962F, 0.0F, 0.0435F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.35F, KeyframeAnimations.m_253186_(-0.1848F, 0.0F, 0.0391F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.5F, KeyframeAnimations.m_253186_(-0.1663F, 0.0F, 0.0332F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.65F, KeyframeAnimations.m_253186_(-0.1414F, 0.0F, 0.0261F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.8F, KeyframeAnimations.m_253186_(-0.1111F, 0.0F, 0.0179F), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "right_arm" channel (f_232251_, m_253186_, f_232230_) on the 33-keyframe 0.15 grid,
     * with the second value 0.0 throughout. The first value swings about -2.0 and the third about
     * -1.0, and the third's offset is -2/3 of the first's to within 0.0001. At 0.0 the first is
     * -1.9775, 0.0225 above -2.0, and the third is -1.0150, 0.0150 below -1.0. The extremes are
     * -2.2240 with -0.8507 at 1.35 and -1.7760 with -1.1493 at 3.75.
     */
    private static void addChannel005(AnimationDefinition.Builder builder) {
        // The offsets from the centres at t + 2.4 are those at t negated: -1.9775 at 0.0 and
        // -2.0225 at 2.4 sit 0.0225 either side of -2.0, and the entry at 4.8 repeats 0.0. The
        // keyframe times here are written with four decimals and fully qualified class names, but
        // they are the same 0.15 grid as elsewhere. Shifting a centre means adding the same amount
        // to every value of that kind, including the matching entries at 0.0 and 4.8.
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
     * Adds "right_forearm" on the same grid; only the first value moves, and the second and third
     * stay 0.0. It swings 0.11 either side of -4.22, from -4.3300 at 1.5 to -4.1100 at 3.9, each
     * extreme one 0.15 step after the right arm's at 1.35 and 3.75.
     */
    private static void addChannel006(AnimationDefinition.Builder builder) {
        // Offsets from -4.22 at t + 2.4 negate those at t: -4.1772 at 0.0 is 0.0428 above, -4.2628
        // at 2.4 is 0.0428 below, and 4.8 repeats 0.0. The values sit far from zero, around -4.2,
        // yet they move by only 0.22 across the whole loop, so small edits here are proportionally
        // large.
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
     * Adds "right_hand" as a single keyframe at 0.0 with all three values 0.0 and interpolation
     * f_232229_, the only arm-part channel that is not on the 0.15 grid.
     */
    private static void addChannel007(AnimationDefinition.Builder builder) {
        // With one keyframe there is nothing to mirror and nothing to repeat at 4.8, so none of
        // the timing rules the other arm channels keep apply here. Giving the hand motion means
        // adding keyframes out to 4.8 whose last entry repeats the first, like the arm tables
        // around it.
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
     * Adds "right_lower_sleeve" on the 0.15 grid. Only the first value moves, between -0.3998 at
     * 1.95 and 0.3998 at 4.35, centred on 0.0, and its low comes 0.6 after the right arm's
     * first-value low at 1.35. addChannel012 is this same table delayed by 0.3: its value at 0.3
     * is 0.3254, this one's value at 0.0.
     */
    private static void addChannel008(AnimationDefinition.Builder builder) {
        // The value at t + 2.4 is the value at t negated, e.g. 0.3254 at 0.0 and -0.3254 at 2.4,
        // and 4.8 repeats 0.0. Any change here should be copied into left_lower_sleeve two
        // keyframes later, or the two sleeves stop being the same motion offset by 0.3.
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

    /**
     * Adds "left_arm" on the 0.15 grid with the second value 0.0. Unlike the right arm, both
     * moving values are centred on 0.0. The third is -2/3 of the first to within 0.0001: 0.2157
     * and -0.1438 at 0.0, and -0.4482 and 0.2988 at 1.65. The extremes fall at 1.65 and 4.05, 0.3
     * after the right arm's.
     */
    private static void addChannel009(AnimationDefinition.Builder builder) {
        // Each keyframe at t + 2.4 negates both moving values of the keyframe at t, e.g. (0.2157,
        // 0.0, -0.1438) at 0.0 and (-0.2157, 0.0, 0.1438) at 2.4, and 4.8 repeats 0.0. Scaling the
        // swing means scaling both values by the same factor, or the -2/3 ratio between them,
        // which the right arm also keeps about its own centres, is lost.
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
     * Adds "left_forearm" on the 0.15 grid, moving only the first value. It swings 0.55 either
     * side of -1.1, from -1.6499 at 1.8 to -0.5501 at 4.2, one step after the left arm's extremes
     * at 1.65 and 4.05. Both its centre and its swing differ from the right forearm's -4.22 and
     * 0.11.
     */
    private static void addChannel010(AnimationDefinition.Builder builder) {
        // Offsets from -1.1 are negated 2.4 later to within 0.0001: -0.7055 at 0.0 is 0.3945
        // above, -1.4946 at 2.4 is 0.3946 below, and 4.8 repeats 0.0. Keep that centre when
        // editing so the range stays balanced about it.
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
     * Adds "left_hand" on the 0.15 grid, with the second value 0.0. The first and third values add
     * up to 0.65 at every keyframe, so the first is 0.65 minus the third: 0.9174 and -0.2674 at
     * 0.0, and 0.3509 and 0.2991 at 2.1. The third swings ±0.2991 about 0.0, highest at 2.1 and
     * lowest at 4.5, two steps after the left forearm's extremes.
     */
    private static void addChannel011(AnimationDefinition.Builder builder) {
        // At t + 2.4 the third value is negated and the first becomes 1.3 minus its old value,
        // which keeps the 0.65 sum: 0.9174 at 0.0 gives 0.3826 at 2.4. Edit the two values
        // together, since changing only one breaks both the sum and the mirror, and keep the entry
        // at 4.8 equal to the one at 0.0.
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

    /**
     * Adds the left_lower_sleeve channel, the mirror of right_lower_sleeve (addChannel008): only x
     * moves, about 0.4 either side of 0.0, and y and z stay 0.0, so the mirror's sign flip on y
     * and z changes nothing. The right sleeve's low comes about 0.6 after the right arm's; this
     * one keeps that lag behind the left arm, whose extremes come 0.3 later than the right arm's.
     * So each keyframe is the right sleeve keyframe two steps (0.3) earlier: the low of -0.3998
     * falls at 2.25 and the high of 0.3998 at 4.65.
     */
    private static void addChannel012(AnimationDefinition.Builder builder) {
        // The first and last keyframes are both 0.3896, so the loop closes without a jump. The
        // second half is the exact negative of the first: 0.3896 at 0.0 and -0.3896 at 2.4. Scale
        // each value together with its negated partner 2.4 later, or the sleeve will sit
        // off-centre.
        builder.m_232279_("left_lower_sleeve", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.3896F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.3645F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.3254F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(0.2737F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(0.2116F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.1413F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(0.0655F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.0127F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(-0.0905F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(-0.1647F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(-0.2327F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(-0.2917F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(-0.3395F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(-0.3742F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(-0.3946F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(-0.3998F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(-0.3896F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(-0.3645F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(-0.3254F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.85F, KeyframeAnimations.m_253186_(-0.2737F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.0F, KeyframeAnimations.m_253186_(-0.2116F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.15F, KeyframeAnimations.m_253186_(-0.1413F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.3F, KeyframeAnimations.m_253186_(-0.0655F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.45F, KeyframeAnimations.m_253186_(0.0127F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.6F, KeyframeAnimations.m_253186_(0.0905F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.1647F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.9F, KeyframeAnimations.m_253186_(0.2327F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.2917F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.2F, KeyframeAnimations.m_253186_(0.3395F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.3742F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.5F, KeyframeAnimations.m_253186_(0.3946F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.3998F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.8F, KeyframeAnimations.m_253186_(0.3896F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the robe_pleat_right channel on the 0.15 grid of 33 keyframes. It is the walk clip's
     * robe_pleat_right (the mirror of its robe_pleat_left) taken keyframe for keyframe onto this
     * grid, both clips having 33 keyframes, and scaled by 0.45/2.1, the ratio of the body's second
     * rotation value in this clip to the walk clip. At each time it is the left pleat with the
     * first value negated: (-0.4737, -0.056, 0.0616) at 0.0 against (0.4737, -0.056, 0.0616).
     */
    private static void addChannel013(AnimationDefinition.Builder builder) {
        // The first and last keyframes match, so the loop closes. The keyframe at t + 2.4 negates
        // all three values of the keyframe at t. The first value swings ±0.5143, low at 0.3 and
        // high at 2.7; the second and third reach ±0.1071 and ±0.1281 together, with opposite
        // signs, at 1.65 and 4.05.
        builder.m_232279_("robe_pleat_right", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(-0.4737F, -0.056F, 0.0616F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(-0.5037F, -0.0371F, 0.0384F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(-0.5143F, -0.0168F, 0.0138F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(-0.5051F, 0.0042F, -0.0114F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(-0.4766F, 0.025F, -0.0362F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.4297F, 0.0448F, -0.0596F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(-0.3663F, 0.063F, -0.0807F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.2888F, 0.0787F, -0.0986F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(-0.2003F, 0.0914F, -0.1128F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(-0.104F, 0.1005F, -0.1227F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(-0.0038F, 0.1058F, -0.1278F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(0.0966F, 0.1071F, -0.1281F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(0.1933F, 0.1042F, -0.1234F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(0.2826F, 0.0973F, -0.1139F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(0.361F, 0.0867F, -0.1001F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.4255F, 0.0727F, -0.0825F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(0.4737F, 0.056F, -0.0616F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.5037F, 0.0371F, -0.0384F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(0.5143F, 0.0168F, -0.0138F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.85F, KeyframeAnimations.m_253186_(0.5051F, -0.0042F, 0.0114F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.0F, KeyframeAnimations.m_253186_(0.4766F, -0.025F, 0.0362F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.15F, KeyframeAnimations.m_253186_(0.4297F, -0.0448F, 0.0596F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.3F, KeyframeAnimations.m_253186_(0.3663F, -0.063F, 0.0807F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.45F, KeyframeAnimations.m_253186_(0.2888F, -0.0787F, 0.0986F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.6F, KeyframeAnimations.m_253186_(0.2003F, -0.0914F, 0.1128F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.75F, KeyframeAnimations.m_253186_(0.104F, -0.1005F, 0.1227F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.9F, KeyframeAnimations.m_253186_(0.0038F, -0.1058F, 0.1278F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.05F, KeyframeAnimations.m_253186_(-0.0966F, -0.1071F, 0.1281F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.2F, KeyframeAnimations.m_253186_(-0.1933F, -0.1042F, 0.1234F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.35F, KeyframeAnimations.m_253186_(-0.2826F, -0.0973F, 0.1139F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.5F, KeyframeAnimations.m_253186_(-0.361F, -0.0867F, 0.1001F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.65F, KeyframeAnimations.m_253186_(-0.4255F, -0.0727F, 0.0825F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.8F, KeyframeAnimations.m_253186_(-0.4737F, -0.056F, 0.0616F), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the robe_pleat_left channel: the walk clip's robe_pleat_left taken keyframe for
     * keyframe onto this clip's 0.15 grid and scaled by 0.45/2.1, the ratio of the body's second
     * rotation value here to the walk clip. The first value swings ±0.5143, high at 0.3 and low at
     * 2.7. The second and third reach ±0.1071 and ±0.1281 together with opposite signs, at 1.65
     * and 4.05.
     */
    private static void addChannel014(AnimationDefinition.Builder builder) {
        // Both loop ends are (0.4737, -0.056, 0.0616). The keyframe at t + 2.4 negates all three
        // values of the keyframe at t, so the second half mirrors the first. Change a keyframe
        // together with its partner, and with the mirrored keyframe in robe_pleat_right.
        builder.m_232279_("robe_pleat_left", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.4737F, -0.056F, 0.0616F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.5037F, -0.0371F, 0.0384F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.5143F, -0.0168F, 0.0138F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(0.5051F, 0.0042F, -0.0114F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(0.4766F, 0.025F, -0.0362F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.4297F, 0.0448F, -0.0596F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(0.3663F, 0.063F, -0.0807F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(0.2888F, 0.0787F, -0.0986F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(0.2003F, 0.0914F, -0.1128F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(0.104F, 0.1005F, -0.1227F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(0.0038F, 0.1058F, -0.1278F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(-0.0966F, 0.1071F, -0.1281F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(-0.1933F, 0.1042F, -0.1234F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(-0.2826F, 0.0973F, -0.1139F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(-0.361F, 0.0867F, -0.1001F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(-0.4255F, 0.0727F, -0.0825F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(-0.4737F, 0.056F, -0.0616F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(-0.5037F, 0.0371F, -0.0384F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(-0.5143F, 0.0168F, -0.0138F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.85F, KeyframeAnimations.m_253186_(-0.5051F, -0.0042F, 0.0114F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.0F, KeyframeAnimations.m_253186_(-0.4766F, -0.025F, 0.0362F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.15F, KeyframeAnimations.m_253186_(-0.4297F, -0.0448F, 0.0596F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.3F, KeyframeAnimations.m_253186_(-0.3663F, -0.063F, 0.0807F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.45F, KeyframeAnimations.m_253186_(-0.2888F, -0.0787F, 0.0986F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.6F, KeyframeAnimations.m_253186_(-0.2003F, -0.0914F, 0.1128F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.75F, KeyframeAnimations.m_253186_(-0.104F, -0.1005F, 0.1227F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.9F, KeyframeAnimations.m_253186_(-0.0038F, -0.1058F, 0.1278F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.0966F, -0.1071F, 0.1281F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.2F, KeyframeAnimations.m_253186_(0.1933F, -0.1042F, 0.1234F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.2826F, -0.0973F, 0.1139F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.5F, KeyframeAnimations.m_253186_(0.361F, -0.0867F, 0.1001F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.4255F, -0.0727F, 0.0825F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.8F, KeyframeAnimations.m_253186_(0.4737F, -0.056F, 0.0616F), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "cape_1" channel: the walk clip's cape_1 taken keyframe for keyframe onto this
     * clip's 0.15 grid, with the walk's constant 1.4 lift on the first value removed and every
     * value scaled by 0.45/2.1, the ratio of the body's second rotation value here to the walk
     * clip. The first value swings ±0.1598 twice per loop; the second peaks at magnitude 0.1393 at
     * 0.45 and 2.85.
     */
    private static void addChannel015(AnimationDefinition.Builder builder) {
        // The first and last keyframes are both (0.0771, -0.115, 0.0282), which closes the loop. As
        // in the walk clip, the keyframe at t + 2.4 keeps the first value and negates the other
        // two: 0.0 gives (0.0771, -0.115, 0.0282) and 2.4 gives (0.0771, 0.115, -0.0282).
        builder.m_232279_("cape_1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0771F, -0.115F, 0.0282F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.0172F, -0.1281F, 0.0307F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(-0.0453F, -0.1363F, 0.0319F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(-0.1008F, -0.1393F, 0.032F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(-0.141F, -0.1369F, 0.0308F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.1598F, -0.1293F, 0.0285F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(-0.1542F, -0.1167F, 0.025F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.1252F, -0.0996F, 0.0206F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(-0.0771F, -0.0786F, 0.0154F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(-0.0172F, -0.0547F, 0.0096F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(0.0453F, -0.0287F, 0.0034F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(0.1008F, -0.0015F, -0.0028F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(0.141F, 0.0257F, -0.009F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(0.1598F, 0.0519F, -0.0149F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(0.1542F, 0.0761F, -0.0202F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.1252F, 0.0974F, -0.0247F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(0.0771F, 0.115F, -0.0282F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.0172F, 0.1281F, -0.0307F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(-0.0453F, 0.1363F, -0.0319F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.85F, KeyframeAnimations.m_253186_(-0.1008F, 0.1393F, -0.032F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.0F, KeyframeAnimations.m_253186_(-0.141F, 0.1369F, -0.0308F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.15F, KeyframeAnimations.m_253186_(-0.1598F, 0.1293F, -0.0285F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.3F, KeyframeAnimations.m_253186_(-0.1542F, 0.1167F, -0.025F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.45F, KeyframeAnimations.m_253186_(-0.1252F, 0.0996F, -0.0206F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.6F, KeyframeAnimations.m_253186_(-0.0771F, 0.0786F, -0.0154F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.75F, KeyframeAnimations.m_253186_(-0.0172F, 0.0547F, -0.0096F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.9F, KeyframeAnimations.m_253186_(0.0453F, 0.0287F, -0.0034F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.1008F, 0.0015F, 0.0028F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.2F, KeyframeAnimations.m_253186_(0.141F, -0.0257F, 0.009F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.1598F, -0.0519F, 0.0149F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.5F, KeyframeAnimations.m_253186_(0.1542F, -0.0761F, 0.0202F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.1252F, -0.0974F, 0.0247F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.8F, KeyframeAnimations.m_253186_(0.0771F, -0.115F, 0.0282F), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "cape_2" channel, built the same way from the walk clip's cape_2. It lags cape_1
     * and swings wider: the first value spans ±0.2022 against ±0.1598, with its extremes one step
     * (0.15) later, and the second peaks at magnitude 0.1388 at 0.75 and 3.15, two steps after
     * cape_1, as in the walk clip. The third values match cape_1 keyframe for keyframe.
     */
    private static void addChannel016(AnimationDefinition.Builder builder) {
        // Endpoints are (0.1595, -0.0866, 0.0282). The keyframe at t + 2.4 keeps the first value
        // and negates the other two. Changing one cape alone breaks the lag-and-widen progression
        // from cape_1 to cape_3.
        builder.m_232279_("cape_2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.1595F, -0.0866F, 0.0282F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.0989F, -0.1062F, 0.0307F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.0233F, -0.1217F, 0.0319F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(-0.0559F, -0.1326F, 0.032F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(-0.1265F, -0.1384F, 0.0308F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.1779F, -0.1388F, 0.0285F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(-0.2022F, -0.1339F, 0.025F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.1957F, -0.1239F, 0.0206F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(-0.1595F, -0.1091F, 0.0154F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(-0.0989F, -0.0901F, 0.0096F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(-0.0233F, -0.0677F, 0.0034F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(0.0559F, -0.0426F, -0.0028F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(0.1265F, -0.0159F, -0.009F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(0.1779F, 0.0114F, -0.0149F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(0.2022F, 0.0382F, -0.0202F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.1957F, 0.0636F, -0.0247F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(0.1595F, 0.0866F, -0.0282F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.0989F, 0.1062F, -0.0307F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(0.0233F, 0.1217F, -0.0319F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.85F, KeyframeAnimations.m_253186_(-0.0559F, 0.1326F, -0.032F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.0F, KeyframeAnimations.m_253186_(-0.1265F, 0.1384F, -0.0308F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.15F, KeyframeAnimations.m_253186_(-0.1779F, 0.1388F, -0.0285F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.3F, KeyframeAnimations.m_253186_(-0.2022F, 0.1339F, -0.025F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.45F, KeyframeAnimations.m_253186_(-0.1957F, 0.1239F, -0.0206F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.6F, KeyframeAnimations.m_253186_(-0.1595F, 0.1091F, -0.0154F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.75F, KeyframeAnimations.m_253186_(-0.0989F, 0.0901F, -0.0096F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.9F, KeyframeAnimations.m_253186_(-0.0233F, 0.0677F, -0.0034F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.05F, KeyframeAnimations.m_253186_(0.0559F, 0.0426F, 0.0028F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.2F, KeyframeAnimations.m_253186_(0.1265F, 0.0159F, 0.009F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.1779F, -0.0114F, 0.0149F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.5F, KeyframeAnimations.m_253186_(0.2022F, -0.0382F, 0.0202F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.1957F, -0.0636F, 0.0247F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.8F, KeyframeAnimations.m_253186_(0.1595F, -0.0866F, 0.0282F), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "cape_3" channel, built the same way from the walk clip's cape_3. It lags cape_2 by
     * one more step and widens again: the first value spans ±0.2446 and the second peaks at
     * magnitude 0.1392 at 0.9 and 3.3. The third values match the other two capes.
     */
    private static void addChannel017(AnimationDefinition.Builder builder) {
        // Endpoints are (0.2375, -0.0505, 0.0282), and the keyframe at t + 2.4 keeps the first
        // value and negates the other two, as on cape_1 and cape_2.
        builder.m_232279_("cape_3", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.2375F, -0.0505F, 0.0282F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.15F, KeyframeAnimations.m_253186_(0.1941F, -0.0748F, 0.0307F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.1213F, -0.0963F, 0.0319F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.45F, KeyframeAnimations.m_253186_(0.03F, -0.1141F, 0.032F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.6F, KeyframeAnimations.m_253186_(-0.0659F, -0.1275F, 0.0308F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.75F, KeyframeAnimations.m_253186_(-0.1518F, -0.136F, 0.0285F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.9F, KeyframeAnimations.m_253186_(-0.2145F, -0.1392F, 0.025F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.05F, KeyframeAnimations.m_253186_(-0.2446F, -0.1372F, 0.0206F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.2F, KeyframeAnimations.m_253186_(-0.2374F, -0.1298F, 0.0154F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.35F, KeyframeAnimations.m_253186_(-0.1941F, -0.1175F, 0.0096F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.5F, KeyframeAnimations.m_253186_(-0.1213F, -0.1006F, 0.0034F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.65F, KeyframeAnimations.m_253186_(-0.03F, -0.0799F, -0.0028F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.8F, KeyframeAnimations.m_253186_(0.0659F, -0.0561F, -0.009F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(1.95F, KeyframeAnimations.m_253186_(0.1518F, -0.0301F, -0.0149F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.1F, KeyframeAnimations.m_253186_(0.2145F, -0.003F, -0.0202F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.25F, KeyframeAnimations.m_253186_(0.2446F, 0.0242F, -0.0247F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.4F, KeyframeAnimations.m_253186_(0.2375F, 0.0505F, -0.0282F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.55F, KeyframeAnimations.m_253186_(0.1941F, 0.0748F, -0.0307F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.7F, KeyframeAnimations.m_253186_(0.1213F, 0.0963F, -0.0319F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(2.85F, KeyframeAnimations.m_253186_(0.03F, 0.1141F, -0.032F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.0F, KeyframeAnimations.m_253186_(-0.0659F, 0.1275F, -0.0308F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.15F, KeyframeAnimations.m_253186_(-0.1518F, 0.136F, -0.0285F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.3F, KeyframeAnimations.m_253186_(-0.2145F, 0.1392F, -0.025F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.45F, KeyframeAnimations.m_253186_(-0.2446F, 0.1372F, -0.0206F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.6F, KeyframeAnimations.m_253186_(-0.2374F, 0.1298F, -0.0154F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.75F, KeyframeAnimations.m_253186_(-0.1941F, 0.1175F, -0.0096F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(3.9F, KeyframeAnimations.m_253186_(-0.1213F, 0.1006F, -0.0034F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.05F, KeyframeAnimations.m_253186_(-0.03F, 0.0799F, 0.0028F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.2F, KeyframeAnimations.m_253186_(0.0659F, 0.0561F, 0.009F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.35F, KeyframeAnimations.m_253186_(0.1518F, 0.0301F, 0.0149F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.5F, KeyframeAnimations.m_253186_(0.2145F, 0.003F, 0.0202F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.65F, KeyframeAnimations.m_253186_(0.2446F, -0.0242F, 0.0247F), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(4.8F, KeyframeAnimations.m_253186_(0.2375F, -0.0505F, 0.0282F), AnimationChannel.Interpolations.f_232230_)
        ));
    }

    /**
     * Adds the "astrolabe" channel on the 0.15 grid with the second value 0.0. The third value
     * swings between 0.4000 at 1.65 and -0.4000 at 4.05, and the first between -0.2000 at 1.80 and
     * 0.2000 at 4.20. Both are centred on zero and negated 2.4 later, e.g. (0.1435, 0, -0.2259) at
     * 0.00 against (-0.1435, 0, 0.2259) at 2.40, and 4.80 repeats 0.00. The first value roughly
     * follows the third one step later, at about half its size and with the opposite sign.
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
     * Adds one of two "staff_core" channels, with target f_232251_, on the 0.15 grid; only the
     * second value moves. It swings between -4.9785 at 1.50 and 4.9785 at 3.90, and its value at t
     * + 2.4 is its value at t negated (1.4776 at 0.00, -1.4776 at 2.40); 4.80 repeats 0.00. Steps
     * between neighbouring keyframes reach about 0.98, e.g. -0.5173 at 2.55 to 0.4628 at 2.70, far
     * larger than in any other 0.15-grid channel.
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
     * Adds the second "staff_core" channel, with target f_232250_ and values built by m_253126_.
     * Only the second value moves, between 0.0350 at 1.50 and -0.0350 at 3.90, and it is negated
     * 2.4 later (-0.0136 at 0.00, 0.0136 at 2.40); 4.80 repeats 0.00. Its extremes fall on the
     * same keyframes as the other staff_core channel's, with the opposite sign, so retiming one
     * calls for retiming the other.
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
     * Adds "cast_focus" as one keyframe at 0.00 on target f_232252_, built with m_253004_ from the
     * double literals 0.0, where the other value helpers take float literals. It uses
     * interpolation f_232229_, as right_hand does; with no second keyframe, there is nothing for
     * its values to change toward over the 4.8 length.
     */
    private static void addChannel021(AnimationDefinition.Builder builder) {
      // channel: cast_focus scale
      builder.m_232279_("cast_focus", new AnimationChannel(AnimationChannel.Targets.f_232252_,
        new Keyframe[]{
          new Keyframe(0.00F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_)
        }));
    }

    /**
     * Adds "starlight_fx" with exactly the keyframe cast_focus gets: time 0.00, m_253004_(0.0,
     * 0.0, 0.0), target f_232252_, interpolation f_232229_. The two methods differ only in the
     * part name, so a change meant for both parts has to be made in each.
     */
    private static void addChannel022(AnimationDefinition.Builder builder) {
      // channel: starlight_fx scale
      builder.m_232279_("starlight_fx", new AnimationChannel(AnimationChannel.Targets.f_232252_,
        new Keyframe[]{
          new Keyframe(0.00F, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_)
        }));
    }

    // Adds the rotation keyframe channel for the staff in the idle animation.
    private static void addChannel023(AnimationDefinition.Builder b) {
        // Adds "staff" with keyframes every 0.025 from 0.0 to 4.8, 193 in all, each using
        // f_232229_ and moving only the first value. That value stays between 94.1189 at 3.675 and
        // 95.4597 at 1.275, about 0.67 either side of roughly 94.79, and the entry at 4.8 repeats
        // 94.7252 from 0.0. Neighbours differ by at most about 0.022 (94.7252 to 94.7469), and
        // keyframes 2.4 apart sit roughly equally far either side of 94.79. Edits should keep the
        // 0.025 spacing and the repeated end value.
        b.m_232279_("staff", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe[]{
                        new Keyframe(0.0f, KeyframeAnimations.m_253186_(94.7252f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.025f, KeyframeAnimations.m_253186_(94.7469f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.05f, KeyframeAnimations.m_253186_(94.7689f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.075f, KeyframeAnimations.m_253186_(94.7909f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.1f, KeyframeAnimations.m_253186_(94.8128f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.125f, KeyframeAnimations.m_253186_(94.8348f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.15f, KeyframeAnimations.m_253186_(94.8565f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.175f, KeyframeAnimations.m_253186_(94.8782f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.2f, KeyframeAnimations.m_253186_(94.9f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.225f, KeyframeAnimations.m_253186_(94.9216f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.25f, KeyframeAnimations.m_253186_(94.9431f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.275f, KeyframeAnimations.m_253186_(94.9644f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.3f, KeyframeAnimations.m_253186_(94.9854f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.325f, KeyframeAnimations.m_253186_(95.0062f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.35f, KeyframeAnimations.m_253186_(95.0269f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.375f, KeyframeAnimations.m_253186_(95.0473f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.4f, KeyframeAnimations.m_253186_(95.0675f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.425f, KeyframeAnimations.m_253186_(95.0873f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.45f, KeyframeAnimations.m_253186_(95.1068f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.475f, KeyframeAnimations.m_253186_(95.1258f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.5f, KeyframeAnimations.m_253186_(95.1446f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.525f, KeyframeAnimations.m_253186_(95.1631f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.55f, KeyframeAnimations.m_253186_(95.1812f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.575f, KeyframeAnimations.m_253186_(95.1988f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.6f, KeyframeAnimations.m_253186_(95.2159f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.625f, KeyframeAnimations.m_253186_(95.2326f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.65f, KeyframeAnimations.m_253186_(95.2488f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.675f, KeyframeAnimations.m_253186_(95.2646f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.7f, KeyframeAnimations.m_253186_(95.2799f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.725f, KeyframeAnimations.m_253186_(95.2946f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.75f, KeyframeAnimations.m_253186_(95.3087f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.775f, KeyframeAnimations.m_253186_(95.3222f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.8f, KeyframeAnimations.m_253186_(95.3353f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.825f, KeyframeAnimations.m_253186_(95.3478f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.85f, KeyframeAnimations.m_253186_(95.3597f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.875f, KeyframeAnimations.m_253186_(95.3709f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.9f, KeyframeAnimations.m_253186_(95.3815f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.925f, KeyframeAnimations.m_253186_(95.3914f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.95f, KeyframeAnimations.m_253186_(95.4008f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(0.975f, KeyframeAnimations.m_253186_(95.4095f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.0f, KeyframeAnimations.m_253186_(95.4175f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.025f, KeyframeAnimations.m_253186_(95.4248f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.05f, KeyframeAnimations.m_253186_(95.4315f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.075f, KeyframeAnimations.m_253186_(95.4374f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.1f, KeyframeAnimations.m_253186_(95.4427f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.125f, KeyframeAnimations.m_253186_(95.4473f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.15f, KeyframeAnimations.m_253186_(95.4511f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.175f, KeyframeAnimations.m_253186_(95.4543f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.2f, KeyframeAnimations.m_253186_(95.4567f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.225f, KeyframeAnimations.m_253186_(95.4584f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.25f, KeyframeAnimations.m_253186_(95.4594f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.275f, KeyframeAnimations.m_253186_(95.4597f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.3f, KeyframeAnimations.m_253186_(95.4593f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.325f, KeyframeAnimations.m_253186_(95.4581f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.35f, KeyframeAnimations.m_253186_(95.4562f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.375f, KeyframeAnimations.m_253186_(95.4536f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.4f, KeyframeAnimations.m_253186_(95.4503f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.425f, KeyframeAnimations.m_253186_(95.4463f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.45f, KeyframeAnimations.m_253186_(95.4415f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.475f, KeyframeAnimations.m_253186_(95.4361f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.5f, KeyframeAnimations.m_253186_(95.43f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.525f, KeyframeAnimations.m_253186_(95.4232f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.55f, KeyframeAnimations.m_253186_(95.4157f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.575f, KeyframeAnimations.m_253186_(95.4075f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.6f, KeyframeAnimations.m_253186_(95.3987f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.625f, KeyframeAnimations.m_253186_(95.3892f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.65f, KeyframeAnimations.m_253186_(95.3791f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.675f, KeyframeAnimations.m_253186_(95.3684f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.7f, KeyframeAnimations.m_253186_(95.3569f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.725f, KeyframeAnimations.m_253186_(95.3449f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.75f, KeyframeAnimations.m_253186_(95.3323f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.775f, KeyframeAnimations.m_253186_(95.3191f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.8f, KeyframeAnimations.m_253186_(95.3054f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.825f, KeyframeAnimations.m_253186_(95.2912f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.85f, KeyframeAnimations.m_253186_(95.2763f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.875f, KeyframeAnimations.m_253186_(95.2609f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.9f, KeyframeAnimations.m_253186_(95.245f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.925f, KeyframeAnimations.m_253186_(95.2287f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.95f, KeyframeAnimations.m_253186_(95.2119f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(1.975f, KeyframeAnimations.m_253186_(95.1947f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.0f, KeyframeAnimations.m_253186_(95.177f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.025f, KeyframeAnimations.m_253186_(95.1588f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.05f, KeyframeAnimations.m_253186_(95.1402f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.075f, KeyframeAnimations.m_253186_(95.1213f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.1f, KeyframeAnimations.m_253186_(95.1021f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.125f, KeyframeAnimations.m_253186_(95.0826f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.15f, KeyframeAnimations.m_253186_(95.0627f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.175f, KeyframeAnimations.m_253186_(95.0424f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.2f, KeyframeAnimations.m_253186_(95.0219f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.225f, KeyframeAnimations.m_253186_(95.0011f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.25f, KeyframeAnimations.m_253186_(94.9803f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.275f, KeyframeAnimations.m_253186_(94.9592f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.3f, KeyframeAnimations.m_253186_(94.9378f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.325f, KeyframeAnimations.m_253186_(94.9163f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.35f, KeyframeAnimations.m_253186_(94.8946f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.375f, KeyframeAnimations.m_253186_(94.8729f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.4f, KeyframeAnimations.m_253186_(94.8512f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.425f, KeyframeAnimations.m_253186_(94.8293f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.45f, KeyframeAnimations.m_253186_(94.8074f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.475f, KeyframeAnimations.m_253186_(94.7854f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.5f, KeyframeAnimations.m_253186_(94.7634f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.525f, KeyframeAnimations.m_253186_(94.7415f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.55f, KeyframeAnimations.m_253186_(94.7197f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.575f, KeyframeAnimations.m_253186_(94.698f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.6f, KeyframeAnimations.m_253186_(94.6763f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.625f, KeyframeAnimations.m_253186_(94.6547f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.65f, KeyframeAnimations.m_253186_(94.6332f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.675f, KeyframeAnimations.m_253186_(94.6119f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.7f, KeyframeAnimations.m_253186_(94.5909f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.725f, KeyframeAnimations.m_253186_(94.5701f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.75f, KeyframeAnimations.m_253186_(94.5495f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.775f, KeyframeAnimations.m_253186_(94.5291f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.8f, KeyframeAnimations.m_253186_(94.509f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.825f, KeyframeAnimations.m_253186_(94.4892f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.85f, KeyframeAnimations.m_253186_(94.4698f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.875f, KeyframeAnimations.m_253186_(94.4508f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.9f, KeyframeAnimations.m_253186_(94.4321f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.925f, KeyframeAnimations.m_253186_(94.4136f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.95f, KeyframeAnimations.m_253186_(94.3956f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(2.975f, KeyframeAnimations.m_253186_(94.3781f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.0f, KeyframeAnimations.m_253186_(94.361f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.025f, KeyframeAnimations.m_253186_(94.3445f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.05f, KeyframeAnimations.m_253186_(94.3283f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.075f, KeyframeAnimations.m_253186_(94.3126f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.1f, KeyframeAnimations.m_253186_(94.2974f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.125f, KeyframeAnimations.m_253186_(94.2828f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.15f, KeyframeAnimations.m_253186_(94.2687f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.175f, KeyframeAnimations.m_253186_(94.2553f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.2f, KeyframeAnimations.m_253186_(94.2423f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.225f, KeyframeAnimations.m_253186_(94.2299f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.25f, KeyframeAnimations.m_253186_(94.2181f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.275f, KeyframeAnimations.m_253186_(94.2069f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.3f, KeyframeAnimations.m_253186_(94.1964f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.325f, KeyframeAnimations.m_253186_(94.1865f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.35f, KeyframeAnimations.m_253186_(94.1772f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.375f, KeyframeAnimations.m_253186_(94.1686f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.4f, KeyframeAnimations.m_253186_(94.1606f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.425f, KeyframeAnimations.m_253186_(94.1533f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.45f, KeyframeAnimations.m_253186_(94.1468f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.475f, KeyframeAnimations.m_253186_(94.1409f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.5f, KeyframeAnimations.m_253186_(94.1357f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.525f, KeyframeAnimations.m_253186_(94.1311f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.55f, KeyframeAnimations.m_253186_(94.1273f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.575f, KeyframeAnimations.m_253186_(94.1242f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.6f, KeyframeAnimations.m_253186_(94.1218f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.625f, KeyframeAnimations.m_253186_(94.1201f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.65f, KeyframeAnimations.m_253186_(94.1191f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.675f, KeyframeAnimations.m_253186_(94.1189f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.7f, KeyframeAnimations.m_253186_(94.1193f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.725f, KeyframeAnimations.m_253186_(94.1205f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.75f, KeyframeAnimations.m_253186_(94.1223f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.775f, KeyframeAnimations.m_253186_(94.1249f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.8f, KeyframeAnimations.m_253186_(94.1282f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.825f, KeyframeAnimations.m_253186_(94.1323f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.85f, KeyframeAnimations.m_253186_(94.137f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.875f, KeyframeAnimations.m_253186_(94.1424f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.9f, KeyframeAnimations.m_253186_(94.1484f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.925f, KeyframeAnimations.m_253186_(94.1552f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.95f, KeyframeAnimations.m_253186_(94.1627f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(3.975f, KeyframeAnimations.m_253186_(94.1708f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.0f, KeyframeAnimations.m_253186_(94.1796f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.025f, KeyframeAnimations.m_253186_(94.1891f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.05f, KeyframeAnimations.m_253186_(94.1991f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.075f, KeyframeAnimations.m_253186_(94.2098f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.1f, KeyframeAnimations.m_253186_(94.2211f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.125f, KeyframeAnimations.m_253186_(94.2331f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.15f, KeyframeAnimations.m_253186_(94.2457f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.175f, KeyframeAnimations.m_253186_(94.2588f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.2f, KeyframeAnimations.m_253186_(94.2724f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.225f, KeyframeAnimations.m_253186_(94.2866f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.25f, KeyframeAnimations.m_253186_(94.3013f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.275f, KeyframeAnimations.m_253186_(94.3167f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.3f, KeyframeAnimations.m_253186_(94.3325f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.325f, KeyframeAnimations.m_253186_(94.3488f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.35f, KeyframeAnimations.m_253186_(94.3655f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.375f, KeyframeAnimations.m_253186_(94.3826f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.4f, KeyframeAnimations.m_253186_(94.4003f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.425f, KeyframeAnimations.m_253186_(94.4184f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.45f, KeyframeAnimations.m_253186_(94.4369f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.475f, KeyframeAnimations.m_253186_(94.4557f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.5f, KeyframeAnimations.m_253186_(94.4748f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.525f, KeyframeAnimations.m_253186_(94.4943f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.55f, KeyframeAnimations.m_253186_(94.5142f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.575f, KeyframeAnimations.m_253186_(94.5343f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.6f, KeyframeAnimations.m_253186_(94.5548f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.625f, KeyframeAnimations.m_253186_(94.5755f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.65f, KeyframeAnimations.m_253186_(94.5963f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.675f, KeyframeAnimations.m_253186_(94.6173f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.7f, KeyframeAnimations.m_253186_(94.6386f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.725f, KeyframeAnimations.m_253186_(94.6601f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.75f, KeyframeAnimations.m_253186_(94.6817f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.775f, KeyframeAnimations.m_253186_(94.7035f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                        new Keyframe(4.8f, KeyframeAnimations.m_253186_(94.7252f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
                }));
    }
}
