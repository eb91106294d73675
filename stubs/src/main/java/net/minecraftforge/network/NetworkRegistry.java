// Stand-in for Forge's NetworkRegistry: builds a named channel with its protocol version checks.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version;
        private Predicate<String> clientAccepted;
        private Predicate<String> serverAccepted;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder(name);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> check) {
            this.clientAccepted = check;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> check) {
            this.serverAccepted = check;
            return this;
        }

        /** Both sides run this same build, so a channel whose checks refuse its own version cannot connect. */
        public SimpleChannel simpleChannel() {
            String v = version.get();
            // Forge builds the channel without this check, so a refused version shows only at the
            // connection handshake, and Forge throws on a second channel with the same name.
            if (!clientAccepted.test(v) || !serverAccepted.test(v)) {
                throw new IllegalStateException("Channel " + name + " refuses its own protocol version " + v);
            }
            return new SimpleChannel(name);
        }
    }
}
