package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Private helpers that each add one keyframe channel for a body part of a walk animation.
 */
public final class AstralPontiffWalkAnimations {

	/**
	 * Adds the "head" channel: 33 keyframes from 0 to 2.8, spaced 2.8 / 32 = 0.0875 apart. The key
	 * at 2.8 repeats the key at 0, (1.3763, 1.0333, 0.441), so the cycle ends where it starts.
	 * Change one end and the other must change with it.
	 */
	private static void addChannel003(AnimationDefinition.Builder b) {
		// The second half mirrors the first: the key at t + 1.4 keeps the first value of the key
		// at t and flips the sign of the other two. For example, (1.4, 1.087, 0.45) at 0.0875
		// becomes (1.4, -1.087, -0.45) at 1.4875. Editing a key in one half without its partner
		// breaks this. The first value runs between 0.8 and 1.4 and repeats every 1.4, with lows
		// at 0.7875 and 2.1875. Key times must keep rising in order.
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
	 * Adds the "hood" channel on the same 0.0875 grid and 2.8 length as the head, so keys at the
	 * same times line up across the two channels. The first and last keys are both (0.1567, 0.0,
	 * -0.1076), which closes the loop.
	 */
	private static void addChannel004(AnimationDefinition.Builder b) {
		// The second value is 0.0 in every key. The first value flips sign every 0.7 (0.1567 at 0,
		// -0.1567 at 0.7, 0.1567 at 1.4) and so repeats every 1.4. The third value flips sign
		// every 1.4: -0.1076 at 0, 0.1076 at 1.4, -0.1076 at 2.8. It peaks at ±0.15 at 1.05 and
		// 2.45. A new key should follow both patterns.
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
	 * Adds the "right_leg" channel on a finer grid: 49 keyframes over the same 2.8 length, 48
	 * steps of 2.8 / 48 ≈ 0.05833. Times are written to four decimals (0.0583, 0.1167, ...), so
	 * the gaps are not exactly equal. The head and hood keys still fall at different times from
	 * these.
	 */
	private static void addChannel005(AnimationDefinition.Builder b) {
		// Only the first value moves; the other two are 0.0 throughout. The first and last keys
		// are both 2.5602, so the loop is closed. The value falls to its lowest, -16.444, at 0.875
		// and holds near -10.4 from 1.4 to 1.6333. It then rises back to 2.5602. Unlike the head
		// and hood, the second half does not mirror the first, so a change at one time has no
		// partner key to update.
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

}
