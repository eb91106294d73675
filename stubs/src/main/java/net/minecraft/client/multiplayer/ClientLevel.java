// Stand-in for Minecraft's ClientLevel: the client's copy of a dimension; ticks its entities between client
// LevelTickEvents, answers star brightness and the entities to render, and counts the particles it is given.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ClientLevel extends Level {
    public int particles;
    @Nullable
    public ParticleOptions lastParticle;

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /** One client tick of the level: LevelTickEvent START, clocks and entities, LevelTickEvent END. */
    public void m_104804_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.START, this));
        tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, this));
    }

    public Iterable<Entity> m_104735_() {
        return entities;
    }

    /** 0 by day, rising to 0.5 through the night, from the sun's height. */
    public float m_104811_(float partialTick) {
        float f = 1.0F - (Mth.m_14089_(m_46942_(partialTick) * ((float) Math.PI * 2F)) * 2.0F + 0.25F);
        f = Mth.m_14036_(f, 0.0F, 1.0F);
        return f * f * 0.5F;
    }

    /** The players in this level. */
    public List<AbstractClientPlayer> m_6907_() {
        List<AbstractClientPlayer> players = new ArrayList<>();
        for (Entity entity : entities) if (entity instanceof AbstractClientPlayer player) players.add(player);
        return players;
    }

    /** Only sky light is modelled: 15 less the sky darkening under open sky, else 0. */
    public int m_46803_(BlockPos pos) {
        return m_45527_(pos) ? 15 - m_7445_() : 0;
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles++;
        lastParticle = particle;
        // The client's own level hands the particle to the particle engine, as the level renderer does.
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null && mc.f_91073_ == this) mc.f_91061_.m_107370_(particle, x, y, z, dx, dy, dz);
    }
}
