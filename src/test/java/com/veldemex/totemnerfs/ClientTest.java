/*
 * Drives the client side through the event bus. A login makes the server send its config into
 * ClientConfigCache, the tooltip handler builds the totem's lines from that cache, and a
 * disconnect makes the cache fall back to the local config. Each step first writes the config with
 * Game.configure, because the cache holds whatever config was synced last.
 */
package com.veldemex.totemnerfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veldemex.totemnerfs.config.ClientConfigCache;
import com.veldemex.totemnerfs.handler.ClientEventHandler;
import com.veldemex.totemnerfs.network.PacketHandler;
import com.veldemex.totemnerfs.network.SPacketSyncConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.junit.jupiter.api.Test;

class ClientTest {

    /**
     * The list starts empty, so it holds only the lines that handlers add for a one-item stack.
     */
    private static List<String> tooltip(Item item) {
        List<String> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item, 1), lines));
        return lines;
    }

    /**
     * Gathers cooldown seconds, revive health percent and the tooltip switch in that order so that
     * one assertion can compare all three.
     */
    private static List<Object> cache() {
        return Arrays.asList(ClientConfigCache.getCooldownSeconds(), ClientConfigCache.getReviveHealthPercent(),
                ClientConfigCache.isTotemTooltipEnabled());
    }

    @Test
    void serverConfigSyncedAtLoginUntilDisconnect() throws Exception {
        Game.configure("I:cooldownSeconds=90", "D:reviveHealthPercent=25", "B:enableTotemTooltip=false");
        // A login sends the config packet, and in this setup the client handles it at once, so the
        // cache can be checked on the next line.
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(Game.player(0)));
        assertTrue(ClientConfigCache.isSyncedFromServer());
        assertEquals(Arrays.asList(90, 25.0f, false), cache());

        // Out-of-range values are clamped on receipt: -5 seconds becomes 0 and 150 percent becomes
        // 100.
        PacketHandler.INSTANCE.sendTo(new SPacketSyncConfig(-5, 150.0f, true), Game.player(0));
        assertEquals(Arrays.asList(0, 100.0f, true), cache());

        // The local file is changed before the disconnect so the result shows a reload from it: 45
        // comes from the file, and 40 and true are the defaults.
        Game.configure("I:cooldownSeconds=45");
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        assertFalse(ClientConfigCache.isSyncedFromServer());
        assertEquals(Arrays.asList(45, 40.0f, true), cache());
    }

    @Test
    void totemTooltipFromSyncedValues() throws Exception {
        Game.configure("I:cooldownSeconds=90", "D:reviveHealthPercent=37.5");
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(Game.player(0)));
        // 90 seconds is shown as 1m 30s, and 37.5 keeps its decimal; a plain item gets no lines.
        assertEquals(Arrays.asList("Revives with 37.5% of max health", "Cooldown: 1m 30s", "Consumed on use"),
                tooltip(Items.field_190929_cY));
        assertEquals(Arrays.asList(), tooltip(new Item()));

        Game.configure("I:cooldownSeconds=0", "D:reviveHealthPercent=50");
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(Game.player(0)));
        // With a zero cooldown the cooldown line is left out, and 50 is shown without a decimal.
        assertEquals(Arrays.asList("Revives with 50% of max health", "Consumed on use"), tooltip(Items.field_190929_cY));

        Game.configure("B:enableTotemTooltip=false");
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(Game.player(0)));
        assertEquals(Arrays.asList(), tooltip(Items.field_190929_cY));
    }

    @Test
    void formatDurationCases() {
        // Negative seconds give 0s and whole minutes drop the seconds part; 3600 stays 60m, so no
        // hours unit is used.
        int[] seconds = {-5, 0, 45, 120, 90, 3600};
        String[] expected = {"0s", "0s", "45s", "2m", "1m 30s", "60m"};
        for (int i = 0; i < seconds.length; i++) {
            assertEquals(expected[i], ClientEventHandler.formatDuration(seconds[i]));
        }
    }
}
