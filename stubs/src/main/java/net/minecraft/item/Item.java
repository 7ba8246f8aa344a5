// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.item;

/** An item type. */
public class Item {
}
