// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/** The advancement criterion for using a totem; advancements are not kept here. */
public class UsedTotemTrigger {
    /** trigger. */
    public void func_193187_a(EntityPlayerMP player, ItemStack item) {
    }
}
