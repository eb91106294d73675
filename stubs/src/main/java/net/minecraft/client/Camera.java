// Stand-in for Minecraft's Camera: placed at an entity's eye each frame, with its rotation and look, up and left
// vectors (org.joml).
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    @Nullable
    private Entity entity;
    private boolean detached;
    private float xRot, yRot;
    private final Quaternionf rotation = new Quaternionf();
    private final Vector3f forwards = new Vector3f(0, 0, 1), up = new Vector3f(0, 1, 0), left = new Vector3f(1, 0, 0);

    public void m_90575_(Level level, Entity entity, boolean detached, boolean mirror, float partialTick) {
        this.entity = entity;
        this.detached = detached;
        // This takes the entity's current position and rotation, while Minecraft interpolates both
        // by partialTick, which is ignored here.
        position = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        setRotation(entity.m_146908_() + (mirror ? 180 : 0), mirror ? -entity.m_146909_() : entity.m_146909_());
        // This backs off a fixed four blocks, while Minecraft shortens the distance when blocks
        // are in the way.
        if (detached) position = position.m_82549_(new Vec3(forwards.x(), forwards.y(), forwards.z()).m_82490_(-4.0D));
    }

    public void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
        rotation.rotationYXZ((float) Math.toRadians(-yRot), (float) Math.toRadians(xRot), 0.0F);
        forwards.set(0, 0, 1).rotate(rotation);
        up.set(0, 1, 0).rotate(rotation);
        left.set(1, 0, 0).rotate(rotation);
    }

    public void setPosition(Vec3 position) {
        this.position = position;
    }

    public Vec3 m_90583_() {
        return position;
    }

    public float m_90589_() {
        return xRot;
    }

    public float m_90590_() {
        return yRot;
    }

    public Vector3f m_253058_() {
        return forwards;
    }

    public Vector3f m_253028_() {
        return up;
    }

    public Vector3f m_252775_() {
        return left;
    }
}
