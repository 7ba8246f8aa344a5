// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;

/** A provider whose state is saved as NBT. */
public interface ICapabilitySerializable<T extends NBTBase> extends ICapabilityProvider {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
