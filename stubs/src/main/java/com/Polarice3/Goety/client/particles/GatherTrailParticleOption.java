// Stand-in for Goety's GatherTrailParticleOption: a trail particle of a colour drawn toward a point.
package com.Polarice3.Goety.client.particles;

import com.Polarice3.Goety.utils.ColorUtil;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;

public class GatherTrailParticleOption implements ParticleOptions {
    private static final SimpleParticleType TYPE = new SimpleParticleType(false);
    private final ColorUtil colour;
    private final Vec3 target;

    public GatherTrailParticleOption(ColorUtil colour, Vec3 target) {
        this.colour = colour;
        this.target = target;
    }

    @Override
    public ParticleType<?> m_6012_() {
        return TYPE;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeFloat((float) target.f_82479_);
        buf.writeFloat((float) target.f_82480_);
        buf.writeFloat((float) target.f_82481_);
    }

    @Override
    public String m_5942_() {
        return "goety:gather_trail " + colour + " " + target;
    }
}
