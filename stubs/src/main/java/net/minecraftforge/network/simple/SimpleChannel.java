// Stand-in for Forge's SimpleChannel: each message is encoded into a buffer, decoded from it and handed to
// the other side's handler in the same process. A packet to the server comes from the local player.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    /** The player whose client sends to the server; set by the stand-in client or a test acting as one. */
    @Nullable
    public static ServerPlayer localPlayer;

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    private final Map<Integer, Class<?>> ids = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (ids.putIfAbsent(index, type) != null) throw new IllegalArgumentException("Duplicate message id " + index + " on " + name);
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    /** How many messages are registered, for whoever checks the channel is complete. */
    public int messageCount() {
        return messages.size();
    }

    /** Every message sent to clients, oldest first, so that a run can show what went out. */
    public final List<Object> sent = new ArrayList<>();

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        sent.add(message);
        for (ServerPlayer ignored : target.players().get()) {
            deliver(message, new NetworkEvent.Context(null));
        }
    }

    public <M> void sendToServer(M message) {
        deliver(message, new NetworkEvent.Context(localPlayer));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        m.encoder.accept(message, buf);
        M received = m.decoder.apply(buf);
        if (buf.readableBytes() != 0) {
            throw new IllegalStateException("Message " + message.getClass().getName() + " left " + buf.readableBytes() + " bytes unread");
        }
        m.handler.accept(received, () -> context);
    }
}
