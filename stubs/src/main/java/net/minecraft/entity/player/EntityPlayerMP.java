// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.entity.player;

import net.minecraft.stats.StatBase;
import net.minecraft.world.World;

/** The server's side of a player. */
public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }

    /** addStat; statistics are not kept here. */
    public void func_71029_a(StatBase stat) {
    }
}
