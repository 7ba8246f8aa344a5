// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

/** Forge's entry points. */
public class MinecraftForge {
    /** The bus that game and FML events are posted on. */
    public static final EventBus EVENT_BUS = new EventBus();
}
