/*
 * Adds client-side tooltip lines to one item, built from values read from ClientConfigCache each
 * time a tooltip is built. The same cache is cleared on disconnect. onItemTooltip reads three
 * values from the cache: the enabled flag, the revive percentage and the cooldown. formatDuration
 * turns the cooldown into minutes and seconds.
 */
package com.veldemex.totemnerfs.handler;

import com.veldemex.totemnerfs.config.ClientConfigCache;

import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        if (event.getItemStack() == null || event.getItemStack().func_190926_b()) {
            return;
        }

        // Inject dynamic tooltips for Totem of Undying if enabled
        if (event.getItemStack().func_77973_b() == Items.field_190929_cY) {
            if (!ClientConfigCache.isTotemTooltipEnabled()) {
                return;
            }

            float healthPct = ClientConfigCache.getReviveHealthPercent();
            // Whole percentages print with no decimals and others with one, with %% giving a
            // literal percent sign: 50.0 gives "50%" and 37.5 gives "37.5%".
            String healthStr = (healthPct == Math.floor(healthPct)) ? String.format("%.0f%%", healthPct) : String.format("%.1f%%", healthPct);

            int cooldownSecs = ClientConfigCache.getCooldownSeconds();

            event.getToolTip().add(I18n.func_135052_a("tooltip.totemnerfs.desc", healthStr));
            // A cooldown of zero or less adds no cooldown line, so a disabled cooldown is never
            // shown.
            if (cooldownSecs > 0) {
                event.getToolTip().add(I18n.func_135052_a("tooltip.totemnerfs.cooldown", formatDuration(cooldownSecs)));
            }
            event.getToolTip().add(I18n.func_135052_a("tooltip.totemnerfs.consumed"));
        }
    }

    /**
     * Leaving a server drops its synced values, so the tooltip falls back to the local config.
     */
    @SubscribeEvent
    public void onClientDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        ClientConfigCache.reset();
    }

    /**
     * Splits seconds into minutes and leftover seconds, and drops the seconds part when it is
     * zero: 90 gives "1m 30s", 120 gives "2m", 45 gives "45s", and zero or negative gives "0s".
     */
    public static String formatDuration(int seconds) {
        if (seconds <= 0) return "0s";
        if (seconds >= 60 && seconds % 60 == 0) {
            return (seconds / 60) + "m";
        } else if (seconds >= 60) {
            return (seconds / 60) + "m " + (seconds % 60) + "s";
        }
        return seconds + "s";
    }
}
