// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.UsedTotemTrigger;

/** Vanilla advancement triggers. */
public class CriteriaTriggers {
    /** USED_TOTEM. */
    public static final UsedTotemTrigger field_193130_A = new UsedTotemTrigger();
}
