// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.world;

import net.minecraft.entity.Entity;

/** A world, on the server or the client side. */
public class World {
    /** isRemote: true for the client's copy. */
    public final boolean field_72995_K;

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /** setEntityState: a server sends it to the clients that see the entity (35 plays the totem animation). */
    public void func_72960_a(Entity entity, byte state) {
    }
}
