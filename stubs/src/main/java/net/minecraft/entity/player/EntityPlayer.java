// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.world.World;

/** A player. */
public abstract class EntityPlayer extends EntityLivingBase {
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final String name;

    /**
     * Takes a bare name; Minecraft's constructor takes a GameProfile.
     */
    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    /** getName. */
    public String func_70005_c_() {
        return name;
    }

    /** getCooldownTracker. */
    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }
}
