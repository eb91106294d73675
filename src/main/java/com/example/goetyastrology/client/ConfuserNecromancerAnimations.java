/*
 * Builds six keyframe clips as static constants. Each starts as a builder of channels for named
 * bones, is handed to ribbons, which adds the six ribbon channels, and is then built. IDLE, ALERT
 * and WALK are marked looping, while SUMMON, ATTACK and SPELL play once. Channels come from three
 * helpers: rot and pos feed flat lists of numbers through channel, which cuts them into
 * four-number keyframes with smoothed interpolation, and spin makes a two-key even turn.
 */
package com.example.goetyastrology.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

import org.joml.Vector3f;

/**
 * Keyframe clips for ConfuserNecromancerModel; bone names are the model's part names. The one-shot
 * lengths match the clamps the model applies: SUMMON 35.834, ATTACK 20 and SPELL 60 ticks.
 */
public final class ConfuserNecromancerAnimations {

    /**
     * Holds constants only and is never instantiated.
     */
    private ConfuserNecromancerAnimations() {}

    /** Slow breathing sway; the star ring makes one turn per loop. */
    public static final AnimationDefinition IDLE = ribbons(AnimationDefinition.Builder.m_232275_(4.0F).m_232274_()
                    .m_232279_("upper_body", pos(0, 0, 0, 0, 2, 0, 0.4F, 0, 4, 0, 0, 0))
                    .m_232279_("upper_body", rot(0, 0, 0, 0, 2, 1.5F, 0, 0, 4, 0, 0, 0))
                    .m_232279_("head", rot(0, 0, 0, 0, 1.2F, -2, 0, 1.5F, 2.8F, 1, 0, -1, 4, 0, 0, 0))
                    .m_232279_("planet", pos(0, 0, 0, 0, 1, 0, 0.6F, 0, 3, 0, -0.2F, 0, 4, 0, 0, 0))
                    .m_232279_("star_ring", spin(4.0F, 360.0F))
                    .m_232279_("right_shoulder", rot(0, 0, 0, 0, 2, -3, 0, 0, 4, 0, 0, 0))
                    .m_232279_("left_shoulder", rot(0, 0, 0, 0, 2, 2, 0, -3, 4, 0, 0, 0))
                    .m_232279_("cape", rot(0, 0, 0, 0, 2, 3, 0, 0, 4, 0, 0, 0)),
            rot(0, 0, 0, 0, 1, 8, 0, 0, 2, 0, 0, 0, 3, -4, 0, 0, 4, 0, 0, 0),
            rot(0, 0, 0, 0, 1, -4, 0, 0, 2, 0, 0, 0, 3, 8, 0, 0, 4, 0, 0, 0))
            .m_232282_();

    /** Leaning in with the staff presented and the free hand raised; ribbons flutter. */
    public static final AnimationDefinition ALERT = ribbons(AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
                    .m_232279_("upper_body", rot(0, 6, 0, 0, 1, 8, 0, 0, 2, 6, 0, 0))
                    .m_232279_("head", rot(0, -6, 0, 0, 1, -4, 0, 0, 2, -6, 0, 0))
                    .m_232279_("right_shoulder", rot(0, -15, 0, 0, 1, -18, 0, 0, 2, -15, 0, 0))
                    .m_232279_("left_shoulder", rot(0, -20, 0, -25, 1, -25, 0, -30, 2, -20, 0, -25))
                    .m_232279_("planet", pos(0, 0, 1, 0, 1, 0, 1.6F, 0, 2, 0, 1, 0))
                    .m_232279_("star_ring", spin(2.0F, 720.0F))
                    .m_232279_("cape", rot(0, 8, 0, 0, 1, 12, 0, 0, 2, 8, 0, 0)),
            rot(0, 10, 0, 0, 0.5F, -6, 0, 0, 1, 10, 0, 0, 1.5F, -6, 0, 0, 2, 10, 0, 0),
            rot(0, -6, 0, 0, 0.5F, 10, 0, 0, 1, -6, 0, 0, 1.5F, 10, 0, 0, 2, -6, 0, 0))
            .m_232282_();

    /** One stride pair, played by limbSwing: the body twists, the free arm swings, the cape beats. */
    public static final AnimationDefinition WALK = ribbons(AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
                    .m_232279_("upper_body", rot(0, 4, -5, 2, 0.5F, 4, 5, -2, 1, 4, -5, 2))
                    .m_232279_("upper_body", pos(0, 0, 0, 0, 0.25F, 0, -0.5F, 0, 0.5F, 0, 0, 0, 0.75F, 0, -0.5F, 0, 1, 0, 0, 0))
                    .m_232279_("head", rot(0, 0, 5, 0, 0.5F, 0, -5, 0, 1, 0, 5, 0))
                    .m_232279_("left_shoulder", rot(0, 25, 0, 0, 0.5F, -25, 0, 0, 1, 25, 0, 0))
                    .m_232279_("right_shoulder", rot(0, -5, 0, 0, 0.5F, 5, 0, 0, 1, -5, 0, 0))
                    .m_232279_("star_ring", spin(1.0F, 360.0F))
                    .m_232279_("cape", rot(0, 10, 0, 0, 0.25F, 16, 0, 0, 0.5F, 10, 0, 0, 0.75F, 16, 0, 0, 1, 10, 0, 0)),
            rot(0, 12, 0, 0, 0.5F, 4, 0, 0, 1, 12, 0, 0),
            rot(0, 4, 0, 0, 0.5F, 12, 0, 0, 1, 4, 0, 0))
            .m_232282_();

    /** Staff raised overhead (0.6-1.0 s), slammed down at 1.25 s, then back to rest. */
    public static final AnimationDefinition SUMMON = ribbons(AnimationDefinition.Builder.m_232275_(1.7917F)
                    .m_232279_("right_shoulder", rot(0, 0, 0, 0, 0.6F, -70, 0, 0, 1.0F, -75, 0, 0, 1.25F, 15, 0, 0, 1.7917F, 0, 0, 0))
                    .m_232279_("left_shoulder", rot(0, 0, 0, 0, 0.6F, 0, 0, -60, 1.0F, 0, 0, -70, 1.25F, 0, 0, -20, 1.7917F, 0, 0, 0))
                    .m_232279_("upper_body", rot(0, 0, 0, 0, 0.6F, -10, 0, 0, 1.0F, -12, 0, 0, 1.25F, 15, 0, 0, 1.7917F, 0, 0, 0))
                    .m_232279_("head", rot(0, 0, 0, 0, 0.6F, -15, 0, 0, 1.0F, -15, 0, 0, 1.25F, 10, 0, 0, 1.7917F, 0, 0, 0))
                    .m_232279_("planet", pos(0, 0, 0, 0, 1.0F, 0, 3, 0, 1.4F, 0, 0, 0, 1.7917F, 0, 0, 0))
                    .m_232279_("star_ring", spin(1.7917F, 720.0F))
                    .m_232279_("cape", rot(0, 0, 0, 0, 0.6F, 10, 0, 0, 1.25F, 20, 0, 0, 1.7917F, 0, 0, 0)),
            rot(0, 0, 0, 0, 1.0F, 20, 0, 0, 1.35F, -10, 0, 0, 1.7917F, 0, 0, 0),
            rot(0, 0, 0, 0, 1.0F, -10, 0, 0, 1.35F, 20, 0, 0, 1.7917F, 0, 0, 0))
            .m_232282_();

    /** Wind-up, then the staff thrust at 0.5 s, the entity's fire tick 10. */
    public static final AnimationDefinition ATTACK = ribbons(AnimationDefinition.Builder.m_232275_(1.0F)
                    .m_232279_("right_shoulder", rot(0, 0, 0, 0, 0.3F, 20, 0, 0, 0.5F, -25, 0, 0, 0.7F, -20, 0, 0, 1, 0, 0, 0))
                    .m_232279_("upper_body", rot(0, 0, 0, 0, 0.3F, -4, 15, 0, 0.5F, 6, -15, 0, 1, 0, 0, 0))
                    .m_232279_("left_shoulder", rot(0, 0, 0, 0, 0.3F, 0, 0, -20, 0.5F, 15, 0, -10, 1, 0, 0, 0))
                    .m_232279_("head", rot(0, 0, 0, 0, 0.3F, 0, -10, 0, 0.5F, 0, 10, 0, 1, 0, 0, 0))
                    .m_232279_("star_ring", spin(1.0F, 360.0F))
                    .m_232279_("cape", rot(0, 0, 0, 0, 0.5F, 12, 0, 0, 1, 0, 0, 0)),
            rot(0, 0, 0, 0, 0.5F, 15, 0, 0, 1, 0, 0, 0),
            rot(0, 0, 0, 0, 0.55F, -10, 0, 0, 1, 0, 0, 0))
            .m_232282_();

    /** Both arms up and the body lifted for the volleys (0.3-2.7 s), ribbons beating throughout. */
    public static final AnimationDefinition SPELL = ribbons(AnimationDefinition.Builder.m_232275_(3.0F)
                    .m_232279_("left_shoulder", rot(0, 0, 0, 0, 0.3F, -40, 0, -70, 1.5F, -45, 0, -75, 2.7F, -40, 0, -70, 3, 0, 0, 0))
                    .m_232279_("right_shoulder", rot(0, 0, 0, 0, 0.3F, -30, 0, 0, 1.5F, -35, 0, 0, 2.7F, -30, 0, 0, 3, 0, 0, 0))
                    .m_232279_("upper_body", rot(0, 0, 0, 0, 0.3F, -8, 0, 0, 1.5F, -6, 0, 0, 2.7F, -8, 0, 0, 3, 0, 0, 0))
                    .m_232279_("upper_body", pos(0, 0, 0, 0, 0.3F, 0, 1.5F, 0, 1.5F, 0, 2, 0, 2.7F, 0, 1.5F, 0, 3, 0, 0, 0))
                    .m_232279_("head", rot(0, 0, 0, 0, 0.3F, -10, 0, 0, 2.7F, -10, 0, 0, 3, 0, 0, 0))
                    .m_232279_("planet", pos(0, 0, 0, 0, 0.3F, 0, 2, 0, 1.5F, 0, 2.5F, 0, 2.7F, 0, 2, 0, 3, 0, 0, 0))
                    .m_232279_("star_ring", spin(3.0F, 1440.0F))
                    .m_232279_("cape", rot(0, 0, 0, 0, 0.3F, 12, 0, 0, 1.5F, 15, 0, 0, 2.7F, 12, 0, 0, 3, 0, 0, 0)),
            rot(0, 0, 0, 0, 0.3F, 15, 0, 0, 0.9F, 0, 0, 0, 1.5F, 15, 0, 0, 2.1F, 0, 0, 0, 2.7F, 15, 0, 0, 3, 0, 0, 0),
            rot(0, 0, 0, 0, 0.6F, 15, 0, 0, 1.2F, 0, 0, 0, 1.8F, 15, 0, 0, 2.4F, 0, 0, 0, 3, 0, 0, 0))
            .m_232282_();

    /** The six ribbons in two alternating groups, so neighbours swing against each other. */
    private static AnimationDefinition.Builder ribbons(AnimationDefinition.Builder builder,
                                                       AnimationChannel even, AnimationChannel odd) {
        // Three bones share each channel. In IDLE the even group reaches 8° about X at 1 s while
        // the odd group is at -4°, and at 3 s they swap, so neighbouring ribbons swing opposite
        // ways.
        return builder.m_232279_("ribbon_a", even).m_232279_("ribbon_c", even).m_232279_("ribbon_e", even)
                .m_232279_("ribbon_b", odd).m_232279_("ribbon_d", odd).m_232279_("ribbon_f", odd);
    }

    /** Rotation keys as (seconds, x°, y°, z°) groups, smoothed. */
    private static AnimationChannel rot(float... keys) {
        // For example, ALERT's upper_body keys (0, 6, 0, 0, 1, 8, 0, 0, 2, 6, 0, 0) give three
        // keys: 6° about X at 0 s and 2 s, and 8° at 1 s. The looping clip therefore ends on the
        // value it starts with.
        return channel(AnimationChannel.Targets.f_232251_, keys);
    }

    /** Position keys as (seconds, x, y, z) groups in pixels, +y up, smoothed. */
    private static AnimationChannel pos(float... keys) {
        // For example, ALERT's planet keys hold it 1 pixel up at 0 s and 2 s and lift it to 1.6 at
        // 1 s.
        return channel(AnimationChannel.Targets.f_232250_, keys);
    }

    /** An even turn about Y over the whole clip; whole turns keep a looping clip seamless. */
    private static AnimationChannel spin(float length, float degrees) {
        // Two linearly interpolated keys give a constant rate: 360° over IDLE's 4 s is 90° a
        // second, and SPELL's 1440° over 3 s is four turns. Because the end key lands on a whole
        // turn, the looping clips restart in the same orientation without a visible jump.
        return new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(length, KeyframeAnimations.m_253186_(0.0F, degrees, 0.0F), AnimationChannel.Interpolations.f_232229_));
    }

    /**
     * Turns a flat key list into keyframes; the clips list each channel's times from 0 s upwards,
     * up to the clip length.
     */
    private static AnimationChannel channel(AnimationChannel.Target target, float[] keys) {
        // Integer division drops any leftover numbers past the last full group of four. WALK's
        // upper_body position list of 20 numbers makes five keys, at 0, 0.25, 0.5, 0.75 and 1 s.
        Keyframe[] frames = new Keyframe[keys.length / 4];
        for (int i = 0; i < frames.length; i++) {
            // Offset 0 of each group is the time in seconds, and offsets 1 to 3 are the x, y and z
            // values.
            float x = keys[i * 4 + 1], y = keys[i * 4 + 2], z = keys[i * 4 + 3];
            // Position targets pass their values through the position-vector maker and rotation
            // targets through the degree-vector one, matching the pixel and degree units given in
            // the rot and pos comments.
            Vector3f value = target == AnimationChannel.Targets.f_232250_
                    ? KeyframeAnimations.m_253126_(x, y, z) : KeyframeAnimations.m_253186_(x, y, z);
            // Every key in a channel gets the same smoothed interpolation; only spin uses linear
            // keys.
            frames[i] = new Keyframe(keys[i * 4], value, AnimationChannel.Interpolations.f_232230_);
        }
        // The target travels with the frames and tells the animation whether to apply them as an
        // offset or a rotation.
        return new AnimationChannel(target, frames);
    }
}
