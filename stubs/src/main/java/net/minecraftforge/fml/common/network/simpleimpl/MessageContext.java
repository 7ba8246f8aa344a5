// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraftforge.fml.relauncher.Side;

/** Where a packet was received. */
public class MessageContext {
    /** The receiving side. */
    public final Side side;

    public MessageContext(Side side) {
        this.side = side;
    }
}
