// Stand-in for Forge's PacketDistributor: picks the players a server-to-client packet reaches.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player));
    public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(dim -> {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerLevel level : server().m_129785_()) {
            if (level.m_46472_() == dim) out.addAll(level.m_6907_());
        }
        return out;
    });
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerLevel level : server().m_129785_()) out.addAll(level.m_6907_());
        return out;
    });

    private final Function<T, List<ServerPlayer>> targets;

    private PacketDistributor(Function<T, List<ServerPlayer>> targets) {
        this.targets = targets;
    }

    private static MinecraftServer server() {
        return ServerLifecycleHooks.getCurrentServer();
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> targets.apply(input.get()));
    }

    public PacketTarget noArg() {
        return new PacketTarget(() -> targets.apply(null));
    }

    /**
     * Forge's PacketTarget sends packets itself through the players' connections; this one only
     * yields the target players, worked out again each time the supplier is asked.
     */
    public record PacketTarget(Supplier<List<ServerPlayer>> players) {
    }
}
