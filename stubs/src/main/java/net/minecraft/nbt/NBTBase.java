// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.nbt;

/** Base of NBT values. */
public abstract class NBTBase {
}
