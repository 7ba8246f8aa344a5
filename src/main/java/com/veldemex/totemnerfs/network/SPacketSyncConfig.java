/*
 * Carries the server's cooldown seconds, revive health percentage and tooltip flag to the client,
 * where Handler stores them in ClientConfigCache for the tooltip code. The fields travel as a
 * fixed sequence of int, float and boolean, so toBytes and fromBytes must keep the same order and
 * types.
 */
package com.veldemex.totemnerfs.network;

import com.veldemex.totemnerfs.TotemNerfsMod;
import com.veldemex.totemnerfs.config.ClientConfigCache;
import com.veldemex.totemnerfs.config.TotemNerfsConfig;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SPacketSyncConfig implements IMessage {

    private int cooldownSeconds;
    private float reviveHealthPercent;
    private boolean enableTotemTooltip;

    /**
     * The receiving side needs this no-argument constructor to build an empty instance that
     * fromBytes then fills.
     */
    public SPacketSyncConfig() {}

    public SPacketSyncConfig(int cooldownSeconds, float reviveHealthPercent, boolean enableTotemTooltip) {
        this.cooldownSeconds = cooldownSeconds;
        this.reviveHealthPercent = reviveHealthPercent;
        this.enableTotemTooltip = enableTotemTooltip;
    }

    public int getCooldownSeconds() {
        return cooldownSeconds;
    }

    public float getReviveHealthPercent() {
        return reviveHealthPercent;
    }

    public boolean isEnableTotemTooltip() {
        return enableTotemTooltip;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The order is int, then float, then boolean. Any change here needs the matching change in
        // fromBytes, or the client misreads every field after the first mismatch.
        buf.writeInt(cooldownSeconds);
        buf.writeFloat(reviveHealthPercent);
        buf.writeBoolean(enableTotemTooltip);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        cooldownSeconds = buf.readInt();
        reviveHealthPercent = buf.readFloat();
        enableTotemTooltip = buf.readBoolean();
    }

    public static class Handler implements IMessageHandler<SPacketSyncConfig, IMessage> {

        @Override
        public IMessage onMessage(SPacketSyncConfig message, MessageContext ctx) {
            // The cache update is passed as a task to func_152344_a on the Minecraft instance
            // instead of being applied directly inside onMessage.
            Minecraft.func_71410_x().func_152344_a(() -> {
                ClientConfigCache.update(
                    message.cooldownSeconds,
                    message.reviveHealthPercent,
                    message.enableTotemTooltip
                );

                if (TotemNerfsConfig.isDiagnosticModeEnabled()) {
                    TotemNerfsMod.LOGGER.info("Client received server config sync: cooldown={}s, health={}% tooltips={}",
                        message.cooldownSeconds, message.reviveHealthPercent, message.enableTotemTooltip);
                }
            });
            // Returning null sends no reply message back to the server.
            return null;
        }
    }
}
