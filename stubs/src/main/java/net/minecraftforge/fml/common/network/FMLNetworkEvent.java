// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

/** FML's connection events. */
public class FMLNetworkEvent extends Event {
    /** Posted on the client when it leaves a server. */
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
