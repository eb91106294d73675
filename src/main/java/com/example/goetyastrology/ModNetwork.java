/*
 * Defines one Forge SimpleChannel and the eleven message types that travel on it. register() gives
 * each message class a numeric id from a counter, in call order, and the id on the wire selects
 * the encoder, decoder and handler, so both sides must register in the same order. Server code
 * calls the static send helpers, which build a message and choose who receives it: one player,
 * every player in a level, or every player. Each message's encode and decode pair writes and reads
 * its fields in the same order, and handle queues the resulting action as main-thread work. Two
 * messages act on the sending player on the server; the rest drive client-side classes.
 */
package com.example.goetyastrology;

import com.example.goetyastrology.astrology.MercuryLibrary;
import com.example.goetyastrology.celestial.FalseSky;
import com.example.goetyastrology.celestial.MoonHarvest;
import com.example.goetyastrology.client.ClientEclipse;
import com.example.goetyastrology.client.ClientItemActivation;
import com.example.goetyastrology.client.ClientLunaticMoon;
import com.example.goetyastrology.client.ClientMercuryLibrary;
import com.example.goetyastrology.client.ClientScreenCut;
import com.example.goetyastrology.client.ClientSkyFlash;
import com.example.goetyastrology.client.ClientTremor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Central place for custom payloads: register every channel message here in
 * {@link #register()} and route sends through the static helpers. Packets are
 * nested classes below.
 */
public final class ModNetwork {
    // Client and server only connect when both use this protocol version.
    private static final String PROTOCOL = "6";
    /**
     * Channel goety_astrology:main; each side accepts the peer only when its version string equals
     * PROTOCOL, so a differing string refuses the connection.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("goety_astrology", "main"))
            .networkProtocolVersion(() -> PROTOCOL)
            .clientAcceptedVersions(PROTOCOL::equals)
            .serverAcceptedVersions(PROTOCOL::equals)
            .simpleChannel();

    /**
     * Not instantiable; every member is static.
     */
    private ModNetwork() {
    }

    /** Registers every message, in a fixed order (ids must match on both sides). */
    public static void register() {
        // Post-increment numbers the messages 0 to 10 in the order below: HaloTogglePacket gets 0,
        // ItemActivationPacket 1, and MoonHarvestSyncPacket 10. Inserting or moving a line shifts
        // every later id, so a peer using the old order would decode bytes with the wrong message
        // class.
        int id = 0;
        CHANNEL.registerMessage(id++, HaloTogglePacket.class, HaloTogglePacket::encode, HaloTogglePacket::decode, HaloTogglePacket::handle);
        CHANNEL.registerMessage(id++, ItemActivationPacket.class, ItemActivationPacket::encode, ItemActivationPacket::decode, ItemActivationPacket::handle);
        CHANNEL.registerMessage(id++, EclipseSyncPacket.class, EclipseSyncPacket::encode, EclipseSyncPacket::decode, EclipseSyncPacket::handle);
        CHANNEL.registerMessage(id++, ScreenCutPacket.class, ScreenCutPacket::encode, ScreenCutPacket::decode, ScreenCutPacket::handle);
        CHANNEL.registerMessage(id++, TremorPacket.class, TremorPacket::encode, TremorPacket::decode, TremorPacket::handle);
        CHANNEL.registerMessage(id++, LunaticMoonSyncPacket.class, LunaticMoonSyncPacket::encode, LunaticMoonSyncPacket::decode, LunaticMoonSyncPacket::handle);
        CHANNEL.registerMessage(id++, TyrEdgeEmptySwingPacket.class, TyrEdgeEmptySwingPacket::encode, TyrEdgeEmptySwingPacket::decode, TyrEdgeEmptySwingPacket::handle);
        CHANNEL.registerMessage(id++, SkyFlashPacket.class, SkyFlashPacket::encode, SkyFlashPacket::decode, SkyFlashPacket::handle);
        CHANNEL.registerMessage(id++, MercuryLibrarySyncPacket.class, MercuryLibrarySyncPacket::encode, MercuryLibrarySyncPacket::decode, MercuryLibrarySyncPacket::handle);
        CHANNEL.registerMessage(id++, FalseSkySyncPacket.class, FalseSkySyncPacket::encode, FalseSkySyncPacket::decode, FalseSkySyncPacket::handle);
        CHANNEL.registerMessage(id++, MoonHarvestSyncPacket.class, MoonHarvestSyncPacket::encode, MoonHarvestSyncPacket::decode, MoonHarvestSyncPacket::handle);
    }

    // --- Send helpers -----------------------------------------------------

    /** Mirrors a Mercury Library focus's learned-effect set to the given player's client. */
    public static void sendMercuryLibrary(ServerPlayer player, ItemStack focus) {
        // Builds one compound per learned entry; MercuryLibrarySyncPacket.read on the client turns
        // this list back into entries.
        ListTag list = new ListTag();
        for (MercuryLibrary.Entry entry : MercuryLibrary.learned(focus)) {
            // The effect is saved into a fresh compound, and a "Selected" boolean is stored beside
            // it. read() looks up exactly these keys, so renaming one here needs the same change
            // there.
            CompoundTag tag = entry.effect.m_19555_(new CompoundTag());
            tag.m_128379_("Selected", entry.selected);
            list.add(tag);
        }
        CompoundTag payload = new CompoundTag();
        // Stored under "L", the key read() checks. A focus with nothing learned still sends a
        // message with an empty list, and the client then receives an empty entry list.
        payload.m_128365_("L", list);
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new MercuryLibrarySyncPacket(payload));
    }

    /** Sends a tremor to every player within {@code range}, weakening with distance from {@code centre}. */
    public static void sendTremor(ServerLevel level, Vec3 centre, double range, int ticks, float strength) {
        // Each player of the level is tested separately and gets its own message, with its own
        // strength.
        for (ServerPlayer player : level.m_6907_()) {
            double dist = player.m_20182_().m_82554_(centre);
            // The check is strictly greater, so a player exactly at range is still sent a tremor,
            // with falloff 0 and therefore strength 0.
            if (dist > range) continue;
            // Linear falloff, squared on the next line. With range 16 and strength 2.0: at
            // distance 8, falloff is 0.5 and the sent strength is 2.0 * 0.25 = 0.5. At distance 4,
            // falloff is 0.75 and the strength is 1.125. At the centre, the full 2.0 is sent.
            float falloff = (float) (1.0D - dist / range);
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new TremorPacket(ticks, strength * falloff * falloff));
        }
    }

    /** Sends a screen cut at the given angle to a single player. */
    public static void sendScreenCut(ServerPlayer player, float angleDegrees) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ScreenCutPacket(angleDegrees));
    }

    /** Shows an item activation for the given stack on a single player's client. */
    public static void sendItemActivation(ServerPlayer player, ItemStack stack) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ItemActivationPacket(stack));
    }

    /** Pushes the current eclipse flag to every player in the given level. */
    public static void sendEclipseState(ServerLevel level, boolean eclipsed) {
        // The DIMENSION target, keyed by the level's m_46472_, reaches only players in that level.
        // The ServerPlayer overload below sends the same flag to one client.
        CHANNEL.send(PacketDistributor.DIMENSION.with(level::m_46472_), new EclipseSyncPacket(eclipsed));
    }

    /** Syncs the eclipse flag to a single player. */
    public static void sendEclipseState(ServerPlayer player, boolean eclipsed) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new EclipseSyncPacket(eclipsed));
    }

    /** Pushes the lunatic-moon state to every player in the given level. */
    public static void sendLunaticMoonState(ServerLevel level, boolean lunatic) {
        CHANNEL.send(PacketDistributor.DIMENSION.with(level::m_46472_), new LunaticMoonSyncPacket(lunatic));
    }

    /** Pushes a sky flash to every player in the given level. */
    public static void sendSkyFlash(ServerLevel level, int rgb, int pulses, int gapTicks, int holdTicks, float peak) {
        // Parameter names change here: gapTicks becomes intervalTicks, holdTicks becomes
        // flashTicks, and peak becomes strength in SkyFlashPacket.
        CHANNEL.send(PacketDistributor.DIMENSION.with(level::m_46472_),
                new SkyFlashPacket(rgb, pulses, gapTicks, holdTicks, peak));
    }

    /** Syncs the lunatic-moon state to a single player. */
    public static void sendLunaticMoonState(ServerPlayer player, boolean lunatic) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new LunaticMoonSyncPacket(lunatic));
    }

    /** Pushes the false-sky state to every player on the server. */
    public static void sendFalseSkyState(boolean active) {
        // The ALL target reaches every connected player whatever their level, unlike the
        // level-based senders, which take a ServerLevel.
        CHANNEL.send(PacketDistributor.ALL.noArg(), new FalseSkySyncPacket(active));
    }

    /** Syncs the false-sky state to a single player. */
    public static void sendFalseSkyState(ServerPlayer player, boolean active) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new FalseSkySyncPacket(active));
    }

    /** Pushes the moon-harvest state to every player in the given level. */
    public static void sendMoonHarvestState(ServerLevel level, boolean hidden) {
        CHANNEL.send(PacketDistributor.DIMENSION.with(level::m_46472_), new MoonHarvestSyncPacket(hidden));
    }

    /** Syncs the moon-harvest state to a single player. */
    public static void sendMoonHarvestState(ServerPlayer player, boolean hidden) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new MoonHarvestSyncPacket(hidden));
    }

    // --- Messages ---------------------------------------------------------

    /** Client → server: toggle the sender's halo. */
    public static final class HaloTogglePacket {
        /**
         * Carries no fields: encode writes nothing and decode returns a fresh instance, so the
         * message's arrival is the whole signal.
         */
        public static void encode(HaloTogglePacket msg, FriendlyByteBuf buf) {
        }

        public static HaloTogglePacket decode(FriendlyByteBuf buf) {
            return new HaloTogglePacket();
        }

        public static void handle(HaloTogglePacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // The work is queued rather than run inline, so the toggle runs on the main thread.
            // getSender is null when the message did not come from a client connection, and the
            // toggle is then skipped.
            context.enqueueWork(() -> {
                ServerPlayer sender = context.getSender();
                if (sender != null) HaloSkill.toggle(sender);
            });
            // Marks the message as consumed by this handler. The queued work may still run later.
            context.setPacketHandled(true);
        }
    }

    /** Server → client: show an item activation for this stack. */
    public static final class ItemActivationPacket {
        private final ItemStack stack;

        public ItemActivationPacket(ItemStack stack) {
            this.stack = stack;
        }

        public static void encode(ItemActivationPacket msg, FriendlyByteBuf buf) {
            // The only field. decode reads it back with the paired buffer call, so the two must
            // stay in step.
            buf.m_130055_(msg.stack);
        }

        public static ItemActivationPacket decode(FriendlyByteBuf buf) {
            return new ItemActivationPacket(buf.m_130267_());
        }

        public static void handle(ItemActivationPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // The nested supplier means the outer lambda is only invoked on the client dist.
            // Classes such as ClientItemActivation are then referenced only there, and a dedicated
            // server never has to load them. Every client-bound handler using DistExecutor below
            // follows this pattern.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientItemActivation.show(msg.stack)));
            context.setPacketHandled(true);
        }
    }

    /** Server → client: whether an eclipse is active. */
    public static final class EclipseSyncPacket {
        private final boolean active;

        public EclipseSyncPacket(boolean active) {
            this.active = active;
        }

        public static void encode(EclipseSyncPacket msg, FriendlyByteBuf buf) {
            // A single boolean, read back in decode.
            buf.writeBoolean(msg.active);
        }

        public static EclipseSyncPacket decode(FriendlyByteBuf buf) {
            return new EclipseSyncPacket(buf.readBoolean());
        }

        public static void handle(EclipseSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // Passes the received flag to ClientEclipse on the client main thread.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientEclipse.onStateChanged(msg.active)));
            context.setPacketHandled(true);
        }
    }

    /** Server → client: whether the lunatic moon is active. */
    public static final class LunaticMoonSyncPacket {
        private final boolean active;

        public LunaticMoonSyncPacket(boolean active) {
            this.active = active;
        }

        public static void encode(LunaticMoonSyncPacket msg, FriendlyByteBuf buf) {
            // Same one-boolean layout as EclipseSyncPacket, but under its own message id.
            buf.writeBoolean(msg.active);
        }

        public static LunaticMoonSyncPacket decode(FriendlyByteBuf buf) {
            return new LunaticMoonSyncPacket(buf.readBoolean());
        }

        public static void handle(LunaticMoonSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientLunaticMoon.onStateChanged(msg.active)));
            context.setPacketHandled(true);
        }
    }

    /** Server → client: cut this player's view at {@code angle}. */
    public static final class ScreenCutPacket {
        private final float angle;

        public ScreenCutPacket(float angle) {
            this.angle = angle;
        }

        public static void encode(ScreenCutPacket msg, FriendlyByteBuf buf) {
            // A single float holding the angle in degrees, as passed to sendScreenCut.
            buf.writeFloat(msg.angle);
        }

        public static ScreenCutPacket decode(FriendlyByteBuf buf) {
            return new ScreenCutPacket(buf.readFloat());
        }

        public static void handle(ScreenCutPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientScreenCut.show(msg.angle)));
            context.setPacketHandled(true);
        }
    }

    /** Client → server: an empty swing with Tyr's Edge — try to fire the wave. */
    public static final class TyrEdgeEmptySwingPacket {
        /**
         * Carries no fields, like HaloTogglePacket.
         */
        public static void encode(TyrEdgeEmptySwingPacket msg, FriendlyByteBuf buf) {
        }

        public static TyrEdgeEmptySwingPacket decode(FriendlyByteBuf buf) {
            return new TyrEdgeEmptySwingPacket();
        }

        public static void handle(TyrEdgeEmptySwingPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // Runs on the main thread. The wave is only attempted when a sending player is known,
            // and the flag passed alongside is always true on this path.
            context.enqueueWork(() -> {
                ServerPlayer sender = context.getSender();
                if (sender != null) TyrEdgeItem.tryFireWave(sender, true);
            });
            context.setPacketHandled(true);
        }
    }

    /** Server → client: shake the view for {@code ticks} at {@code strength}. */
    public static final class TremorPacket {
        private final int ticks;
        private final float strength;

        public TremorPacket(int ticks, float strength) {
            this.ticks = ticks;
            this.strength = strength;
        }

        public static void encode(TremorPacket msg, FriendlyByteBuf buf) {
            // Fields are written in the order ticks, then strength. decode must read them in the
            // same order.
            buf.m_130130_(msg.ticks);
            buf.writeFloat(msg.strength);
        }

        public static TremorPacket decode(FriendlyByteBuf buf) {
            // Java evaluates constructor arguments left to right, so ticks is read before
            // strength, matching encode.
            return new TremorPacket(buf.m_130242_(), buf.readFloat());
        }

        public static void handle(TremorPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientTremor.shake(msg.ticks, msg.strength)));
            context.setPacketHandled(true);
        }
    }

    /** Server → client: a Mercury Library focus's learned-effect set. */
    public static final class MercuryLibrarySyncPacket {
        /**
         * The compound built by sendMercuryLibrary, with the entry list under "L".
         */
        private final CompoundTag payload;

        public MercuryLibrarySyncPacket(CompoundTag payload) {
            this.payload = payload;
        }

        public static void encode(MercuryLibrarySyncPacket msg, FriendlyByteBuf buf) {
            // The whole compound is written as one value and read back in decode with the paired
            // call.
            buf.m_130079_(msg.payload);
        }

        public static MercuryLibrarySyncPacket decode(FriendlyByteBuf buf) {
            return new MercuryLibrarySyncPacket(buf.m_130260_());
        }

        public static void handle(MercuryLibrarySyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // read() runs inside the client-only lambda. The payload is only turned into entries
            // on the client main thread, just before ClientMercuryLibrary.set receives them.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientMercuryLibrary.set(read(msg.payload))));
            context.setPacketHandled(true);
        }

        /**
         * Reverses sendMercuryLibrary: one Entry per list element, each with its effect and
         * "Selected" flag.
         */
        private static List<MercuryLibrary.Entry> read(CompoundTag root) {
            List<MercuryLibrary.Entry> out = new ArrayList<>();
            // Returns an empty list when the root is null or the m_128425_ check on "L" fails.
            // Either way, the client receives an empty list rather than an error.
            if (root == null || !root.m_128425_("L", 9)) return out;
            // The list is fetched with element type 10, the same value the ListTag check above
            // does not test.
            ListTag list = root.m_128437_("L", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag tag = list.m_128728_(i);
                // Elements for which m_19560_ returns null are dropped. The client list can then
                // be shorter than the server's learned set, and later entries shift up.
                MobEffectInstance effect = MobEffectInstance.m_19560_(tag);
                if (effect != null) out.add(new MercuryLibrary.Entry(effect, tag.m_128471_("Selected")));
            }
            return out;
        }
    }

    /** Server → client: whether the false sky is active. */
    public static final class FalseSkySyncPacket {
        private final boolean active;

        public FalseSkySyncPacket(boolean active) {
            this.active = active;
        }

        public static void encode(FalseSkySyncPacket msg, FriendlyByteBuf buf) {
            buf.writeBoolean(msg.active);
        }

        public static FalseSkySyncPacket decode(FriendlyByteBuf buf) {
            return new FalseSkySyncPacket(buf.readBoolean());
        }

        public static void handle(FalseSkySyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // Calls FalseSky.setClientActive directly inside the queued work, without a
            // DistExecutor wrapper.
            context.enqueueWork(() -> FalseSky.setClientActive(msg.active));
            context.setPacketHandled(true);
        }
    }

    /** Server → client: whether the moon is hidden by a moon harvest. */
    public static final class MoonHarvestSyncPacket {
        private final boolean hidden;

        public MoonHarvestSyncPacket(boolean hidden) {
            this.hidden = hidden;
        }

        public static void encode(MoonHarvestSyncPacket msg, FriendlyByteBuf buf) {
            buf.writeBoolean(msg.hidden);
        }

        public static MoonHarvestSyncPacket decode(FriendlyByteBuf buf) {
            return new MoonHarvestSyncPacket(buf.readBoolean());
        }

        public static void handle(MoonHarvestSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // Like FalseSkySyncPacket, this calls MoonHarvest.setClientHidden directly in the
            // queued work.
            context.enqueueWork(() -> MoonHarvest.setClientHidden(msg.hidden));
            context.setPacketHandled(true);
        }
    }

    /** Server → client: a sky flash — tint, cadence, intensity. */
    public static final class SkyFlashPacket {
        private final int rgb;
        private final int pulses;
        private final int intervalTicks;
        private final int flashTicks;
        private final float strength;

        /**
         * Argument order here matches both encode and decode: rgb, pulses, intervalTicks,
         * flashTicks, strength.
         */
        public SkyFlashPacket(int rgb, int pulses, int intervalTicks, int flashTicks, float strength) {
            this.rgb = rgb;
            this.pulses = pulses;
            this.intervalTicks = intervalTicks;
            this.flashTicks = flashTicks;
            this.strength = strength;
        }

        public static void encode(SkyFlashPacket msg, FriendlyByteBuf buf) {
            // Four ints followed by one float. Reordering any of them requires the same change to
            // the reads in decode.
            buf.m_130130_(msg.rgb);
            buf.m_130130_(msg.pulses);
            buf.m_130130_(msg.intervalTicks);
            buf.m_130130_(msg.flashTicks);
            buf.writeFloat(msg.strength);
        }

        public static SkyFlashPacket decode(FriendlyByteBuf buf) {
            // Left-to-right argument evaluation makes the four int reads fill rgb, pulses,
            // intervalTicks and flashTicks in that order, then strength.
            return new SkyFlashPacket(buf.m_130242_(), buf.m_130242_(), buf.m_130242_(), buf.m_130242_(), buf.readFloat());
        }

        public static void handle(SkyFlashPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // Passes all five fields to ClientSkyFlash.start on the client main thread, in
            // constructor order.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientSkyFlash.start(
                            msg.rgb, msg.pulses, msg.intervalTicks, msg.flashTicks, msg.strength)));
            context.setPacketHandled(true);
        }
    }
}
