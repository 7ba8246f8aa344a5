// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/** Opens the mods' network channels. */
public enum NetworkRegistry {
    INSTANCE;

    /** A new channel of the given name. */
    public SimpleNetworkWrapper newSimpleChannel(String name) {
        return new SimpleNetworkWrapper();
    }
}
