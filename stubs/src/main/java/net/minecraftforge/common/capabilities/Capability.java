// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

/** A registered capability type with its NBT storage. */
public class Capability<T> {
    private final IStorage<T> storage;

    Capability(IStorage<T> storage) {
        this.storage = storage;
    }

    /** Writes and reads one capability instance as NBT. */
    public interface IStorage<T> {
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }

    public IStorage<T> getStorage() {
        return storage;
    }

    /** The instance, as the type the caller asks for. */
    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }
}
