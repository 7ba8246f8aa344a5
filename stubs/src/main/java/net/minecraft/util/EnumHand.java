// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.util;

/** The two hands, main first. */
public enum EnumHand {
    MAIN_HAND,
    OFF_HAND
}
