/*
 * Keeps each player's totem cooldown capability across entity recreation and copies its remaining
 * time into the player's item cooldown tracker. onAttachCapabilities gives each player a
 * TotemCooldownProvider, and onPlayerClone copies the stored state from the old player object to
 * the new one. The join, respawn and login handlers then push the remaining ticks into the tracker
 * through syncCooldownTracker. Login also sends the server's config to the client through
 * PacketHandler.
 */
package com.veldemex.totemnerfs.handler;

import com.veldemex.totemnerfs.TotemNerfsMod;
import com.veldemex.totemnerfs.capability.ITotemCooldown;
import com.veldemex.totemnerfs.capability.TotemCooldownProvider;
import com.veldemex.totemnerfs.config.TotemNerfsConfig;
import com.veldemex.totemnerfs.network.PacketHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class PlayerEventHandler {

    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer) {
            // The key check stops a second provider from being registered under the same
            // identifier if one is already present.
            if (!event.getCapabilities().containsKey(TotemCooldownProvider.IDENTIFIER)) {
                event.addCapability(TotemCooldownProvider.IDENTIFIER, new TotemCooldownProvider());
            }
        }
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        EntityPlayer original = event.getOriginal();
        EntityPlayer newPlayer = event.getEntityPlayer();
        if (original == null || newPlayer == null) {
            return;
        }

        ITotemCooldown originalCap = original.getCapability(TotemCooldownProvider.TOTEM_COOLDOWN_CAP, null);
        ITotemCooldown newCap = newPlayer.getCapability(TotemCooldownProvider.TOTEM_COOLDOWN_CAP, null);

        if (originalCap != null && newCap != null) {
            // Copying happens on every clone, not only deaths; without it the new player would
            // keep only the provider attached in onAttachCapabilities and lose any running
            // cooldown.
            newCap.copyFrom(originalCap);

            if (TotemNerfsConfig.isDiagnosticModeEnabled()) {
                TotemNerfsMod.LOGGER.info("Transferred totem cooldown capability on player clone ({}, wasDeath: {}). Expiration: {}", 
                    newPlayer.func_70005_c_(), event.isWasDeath(), newCap.getCooldownExpiration());
            }
        }
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // Runs only when field_72995_K is false and the entity is an EntityPlayerMP, the same gate
        // used by the respawn and login handlers.
        if (!event.getWorld().field_72995_K && event.getEntity() instanceof EntityPlayerMP) {
            syncCooldownTracker((EntityPlayerMP) event.getEntity(), "EntityJoinWorld");
        }
    }

    @SubscribeEvent
    public void onPlayerRespawn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent event) {
        if (!event.player.field_70170_p.field_72995_K && event.player instanceof EntityPlayerMP) {
            syncCooldownTracker((EntityPlayerMP) event.player, "PlayerRespawn");
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent event) {
        if (!event.player.field_70170_p.field_72995_K && event.player instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) event.player;
            syncCooldownTracker(playerMP, "PlayerLoggedIn");
            // The config packet is sent only on login, because the values sent come from
            // TotemNerfsConfig and do not depend on the player's state.
            PacketHandler.sendConfigToPlayer(playerMP);
        }
    }

    /**
     * Does nothing when the capability is missing, is not on cooldown, or reports zero remaining
     * ticks. Otherwise it sets the tracker for the item to the remaining ticks, so a player
     * rejoining with 30 s left gets 600 ticks rather than the full duration. The log divides by 20
     * with integer division, so 619 ticks shows as 30.
     */
    private void syncCooldownTracker(EntityPlayerMP player, String trigger) {
        ITotemCooldown cap = player.getCapability(TotemCooldownProvider.TOTEM_COOLDOWN_CAP, null);
        if (cap != null && cap.isOnCooldown()) {
            int remainingTicks = cap.getRemainingTicks();
            if (remainingTicks > 0) {
                player.func_184811_cZ().func_185145_a(Items.field_190929_cY, remainingTicks);
                if (TotemNerfsConfig.isDiagnosticModeEnabled()) {
                    TotemNerfsMod.LOGGER.info("Synchronized totem cooldown tracker for {} on {}: {} ticks ({}s remaining)",
                        player.func_70005_c_(), trigger, remainingTicks, (remainingTicks / 20));
                }
            }
        }
    }

}
