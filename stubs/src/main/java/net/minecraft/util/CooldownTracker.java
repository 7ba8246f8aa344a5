// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** A player's item cooldowns; game time does not pass here. */
public class CooldownTracker {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /** setCooldown, in ticks. */
    public void func_185145_a(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }

    /** hasCooldown. */
    public boolean func_185141_a(Item item) {
        return cooldowns.getOrDefault(item, 0) > 0;
    }
}
