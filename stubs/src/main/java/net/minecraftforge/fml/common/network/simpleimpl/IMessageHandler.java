// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.fml.common.network.simpleimpl;

/** Handles a received packet; a non-null answer is sent back. */
public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
