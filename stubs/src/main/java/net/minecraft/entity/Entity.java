// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.entity;

import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Anything in a world; Forge attaches capability providers when one is made. */
public abstract class Entity {
    /** world. */
    public World field_70170_p;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(World world) {
        this.field_70170_p = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
    }

    /** Forge: the first attached provider's answer, or null. */
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : capabilities.values()) {
            T instance = provider.getCapability(capability, facing);
            if (instance != null) {
                return instance;
            }
        }
        return null;
    }

    /** writeWithoutTypeId: Forge saves each serializable provider under ForgeCaps. */
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        NBTTagCompound caps = new NBTTagCompound();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : capabilities.entrySet()) {
            if (entry.getValue() instanceof ICapabilitySerializable) {
                caps.func_74782_a(entry.getKey().toString(), ((ICapabilitySerializable<?>) entry.getValue()).serializeNBT());
            }
        }
        // Only capability data is written; the game's method also saves position, motion, UUID and
        // the other entity fields.
        compound.func_74782_a("ForgeCaps", caps);
        return compound;
    }

    /** readFromNBT: hands each provider what was saved under its key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_70020_e(NBTTagCompound compound) {
        // Likewise only ForgeCaps is read back, and every other entity field is left as it was.
        NBTBase caps = compound.func_74781_a("ForgeCaps");
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : capabilities.entrySet()) {
            if (caps instanceof NBTTagCompound && entry.getValue() instanceof ICapabilitySerializable) {
                NBTBase saved = ((NBTTagCompound) caps).func_74781_a(entry.getKey().toString());
                if (saved != null) {
                    ((ICapabilitySerializable) entry.getValue()).deserializeNBT(saved);
                }
            }
        }
    }
}
