// Stand-in for Minecraft's ServerLevel: a server-side level that ticks its entities and chunks (natural spawns)
// between Forge's LevelTickEvent START and END, keeps saved data and sends particles to its players (and the
// running client).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements net.minecraft.world.level.ServerLevelAccessor, net.minecraft.world.level.WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage(new HashMap<>());

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof ServerPlayer p) players.add(p);
        }
        return players;
    }

    @Nullable
    public Entity m_8791_(UUID id) {
        for (Entity e : entities) {
            if (e.m_20148_().equals(id)) return e;
        }
        return null;
    }

    public void m_47205_(Entity entity) {
        m_7967_(entity);
    }

    /** Every particle sent that reached a player, oldest first, so that a run can show what was shown. */
    public final List<ParticleOptions> sentParticles = new ArrayList<>();

    /**
     * Sends the particles to each player within 32 blocks and returns how many they reached. The running client, if it
     * shows this dimension, adds them as its packet listener does: with count 0 one particle moving by speed times
     * (dx, dy, dz), else count particles spread by Gaussian offsets of (dx, dy, dz) with Gaussian speeds.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int reached = 0;
        for (ServerPlayer player : m_6907_()) if (player.m_20275_(x, y, z) < 32.0D * 32.0D) reached++;
        if (reached == 0) return 0;
        sentParticles.add(particle);
        ClientLevel client = Minecraft.m_91087_() == null ? null : Minecraft.m_91087_().f_91073_;
        if (client == null || !client.m_46472_().equals(m_46472_())) return reached;
        RandomSource r = client.m_213780_();
        if (count == 0) client.m_7106_(particle, x, y, z, speed * dx, speed * dy, speed * dz);
        for (int i = 0; i < count; i++) {
            client.m_7106_(particle, x + r.m_188583_() * dx, y + r.m_188583_() * dy, z + r.m_188583_() * dz,
                    r.m_188583_() * speed, r.m_188583_() * speed, r.m_188583_() * speed);
        }
        return reached;
    }

    public void m_8793_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        tickEntities();
        chunkSource.tickChunks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }
}
