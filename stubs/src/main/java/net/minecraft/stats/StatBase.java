// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.stats;

/** A player statistic. */
public class StatBase {
}
