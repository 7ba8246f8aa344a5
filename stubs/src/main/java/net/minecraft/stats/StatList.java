// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Vanilla statistics. */
public class StatList {
    private static final Map<Item, StatBase> USE_STATS = new HashMap<>();

    /** getObjectUseStats: the item's "used" statistic. */
    public static StatBase func_188057_b(Item item) {
        return USE_STATS.computeIfAbsent(item, key -> new StatBase());
    }
}
