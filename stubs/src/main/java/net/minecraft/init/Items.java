// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.init;

import net.minecraft.item.Item;

/** Vanilla items. */
public class Items {
    /** TOTEM_OF_UNDYING. */
    public static final Item field_190929_cY = new Item();
}
