// Stand-in for Forge's IClientItemExtensions: client-side hooks an item hands out from initializeClient.
package net.minecraftforge.client.extensions.common;

public interface IClientItemExtensions {
}
