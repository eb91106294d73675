// Stand-in for Minecraft's AnimationChannel: the keyframes of one property (position, rotation or scale) of a bone,
// with the linear and Catmull-Rom interpolations.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        Vector3f apply(Vector3f dest, float delta, Keyframe[] keyframes, int current, int next, float scale);
    }

    public static class Targets {
        public static final Target f_232250_ = ModelPart::m_252854_;
        public static final Target f_232251_ = ModelPart::m_253123_;
        public static final Target f_232252_ = ModelPart::m_253072_;
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, t, k, cur, next, scale) ->
                k[cur].target().lerp(k[next].target(), t, dest).mul(scale);
        public static final Interpolation f_232230_ = (dest, t, k, cur, next, scale) -> {
            Vector3f p0 = k[Math.max(0, cur - 1)].target(), p1 = k[cur].target(), p2 = k[next].target();
            Vector3f p3 = k[Math.min(k.length - 1, next + 1)].target();
            return dest.set(catmullRom(t, p0.x(), p1.x(), p2.x(), p3.x()), catmullRom(t, p0.y(), p1.y(), p2.y(), p3.y()),
                    catmullRom(t, p0.z(), p1.z(), p2.z(), p3.z())).mul(scale);
        };

        private static float catmullRom(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }
    }
}
