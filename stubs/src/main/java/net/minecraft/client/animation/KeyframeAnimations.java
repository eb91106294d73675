// Stand-in for Minecraft's KeyframeAnimations: samples a clip at an elapsed time and adds the values to the named
// parts of a model; builds keyframe values (position in pixels with y flipped, degrees to radians, scale offsets).
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;

import org.joml.Vector3f;

public class KeyframeAnimations {
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition animation, long elapsedMillis, float scale, Vector3f cache) {
        float seconds = elapsedMillis / 1000.0F;
        if (animation.looping()) seconds %= animation.lengthInSeconds();
        for (Map.Entry<String, List<AnimationChannel>> bone : animation.boneAnimations().entrySet()) {
            float t = seconds;
            model.m_233393_(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : bone.getValue()) {
                    Keyframe[] k = channel.keyframes();
                    int next = 0;
                    while (next < k.length && t > k[next].timestamp()) next++;
                    int cur = Math.max(0, next - 1);
                    next = Math.min(k.length - 1, cur + 1);
                    float span = k[next].timestamp() - k[cur].timestamp();
                    float delta = span > 0 ? Math.max(0.0F, Math.min(1.0F, (t - k[cur].timestamp()) / span)) : 0.0F;
                    k[next].interpolation().apply(cache, delta, k, cur, next, scale);
                    channel.target().apply(part, cache);
                }
            });
        }
    }

    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
