// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.util;

/** A block side; the mod only passes null. */
public enum EnumFacing {
}
