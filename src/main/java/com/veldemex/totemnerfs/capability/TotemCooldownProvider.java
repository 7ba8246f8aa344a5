/*
 * Attaches one cooldown instance to its holder and hands it out only for the injected capability.
 * Forge fills TOTEM_COOLDOWN_CAP through @CapabilityInject once the capability is registered.
 * Until then the field is null: serializing yields an empty compound and deserializing does
 * nothing. The actual NBT conversion is done by the storage registered with the capability.
 */
package com.veldemex.totemnerfs.capability;

import com.veldemex.totemnerfs.Tags;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/**
 * Capability provider for the Totem of Undying cooldown state.
 * Provides an instance of ITotemCooldown and handles NBT serialization.
 */
public class TotemCooldownProvider implements ICapabilitySerializable<NBTBase> {
    public static final ResourceLocation IDENTIFIER = new ResourceLocation(Tags.MOD_ID, "totem_cooldown");

    @CapabilityInject(ITotemCooldown.class)
    public static Capability<ITotemCooldown> TOTEM_COOLDOWN_CAP = null;

    /**
     * Each provider creates its own instance, so every holder keeps separate cooldown state.
     */
    private final ITotemCooldown instance = new TotemCooldown();

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == TOTEM_COOLDOWN_CAP;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == TOTEM_COOLDOWN_CAP) {
            // Returns the shared instance, typed as the requested T.
            return TOTEM_COOLDOWN_CAP.cast(instance);
        }
        return null;
    }

    @Override
    public NBTBase serializeNBT() {
        if (TOTEM_COOLDOWN_CAP != null) {
            // The null side is passed because the state does not depend on a facing.
            return TOTEM_COOLDOWN_CAP.getStorage().writeNBT(TOTEM_COOLDOWN_CAP, instance, null);
        }
        // The empty compound still gives the save something to store while the capability is not
        // injected.
        return new NBTTagCompound();
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        if (TOTEM_COOLDOWN_CAP != null) {
            TOTEM_COOLDOWN_CAP.getStorage().readNBT(TOTEM_COOLDOWN_CAP, instance, null, nbt);
        }
    }
}
