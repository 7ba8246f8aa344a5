// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.common.capabilities;

import net.minecraft.util.EnumFacing;

/** Something that answers for capabilities. */
public interface ICapabilityProvider {
    boolean hasCapability(Capability<?> capability, EnumFacing facing);

    <T> T getCapability(Capability<T> capability, EnumFacing facing);
}
