// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.fml.common.event;

/** The last loading stage; every registry is complete. */
public class FMLPostInitializationEvent {
}
