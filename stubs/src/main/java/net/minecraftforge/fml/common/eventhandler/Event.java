// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.fml.common.eventhandler;

/** Base of the events on an EventBus. */
public class Event {
}
