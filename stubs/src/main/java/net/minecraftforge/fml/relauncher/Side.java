// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.fml.relauncher;

/** The client or the (dedicated or integrated) server. */
public enum Side {
    CLIENT,
    SERVER
}
