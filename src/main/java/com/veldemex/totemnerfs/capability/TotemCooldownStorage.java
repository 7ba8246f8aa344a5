/*
 * Converts a cooldown instance to and from an NBT compound that holds its one expiry timestamp.
 */
package com.veldemex.totemnerfs.capability;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Handles NBT serialization and deserialization for the ITotemCooldown capability.
 */
public class TotemCooldownStorage implements Capability.IStorage<ITotemCooldown> {
    /**
     * Changing this key would stop values saved under the old key from being read back.
     */
    public static final String NBT_KEY_EXPIRATION = "TotemCooldownExpiration";

    @Nullable
    @Override
    public NBTBase writeNBT(Capability<ITotemCooldown> capability, ITotemCooldown instance, EnumFacing side) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74772_a(NBT_KEY_EXPIRATION, instance.getCooldownExpiration());
        return tag;
    }

    @Override
    public void readNBT(Capability<ITotemCooldown> capability, ITotemCooldown instance, EnumFacing side, NBTBase nbt) {
        // Any tag that is not a compound is ignored, and the instance keeps its current expiry.
        if (nbt instanceof NBTTagCompound) {
            NBTTagCompound tag = (NBTTagCompound) nbt;
            if (tag.func_74764_b(NBT_KEY_EXPIRATION)) {
                // The loaded value goes through setCooldownExpiration, so a negative stored number
                // loads as 0.
                instance.setCooldownExpiration(tag.func_74763_f(NBT_KEY_EXPIRATION));
            }
        }
    }
}
