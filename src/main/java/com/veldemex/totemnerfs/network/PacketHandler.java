/*
 * Owns the mod's network channel "totemnerfs" and the server-to-client config message registered
 * on it. init must run before sendConfigToPlayer so the message has an id on the channel. packetId
 * increments with each registration, which gives SPacketSyncConfig id 0.
 */
package com.veldemex.totemnerfs.network;

import com.veldemex.totemnerfs.config.TotemNerfsConfig;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class PacketHandler {

    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("totemnerfs");
    private static int packetId = 0;

    private PacketHandler() {}

    public static void init() {
        INSTANCE.registerMessage(SPacketSyncConfig.Handler.class, SPacketSyncConfig.class, packetId++, Side.CLIENT);
    }

    public static void sendConfigToPlayer(EntityPlayerMP player) {
        // The revive percentage is cast to float to match the message field the client later
        // formats in the tooltip.
        INSTANCE.sendTo(new SPacketSyncConfig(
            TotemNerfsConfig.getCooldownSeconds(),
            (float) TotemNerfsConfig.getReviveHealthPercent(),
            TotemNerfsConfig.isTotemTooltipEnabled()
        ), player);
    }
}
