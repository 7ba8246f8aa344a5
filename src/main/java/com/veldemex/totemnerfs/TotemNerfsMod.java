package com.veldemex.totemnerfs;

import com.veldemex.totemnerfs.capability.ITotemCooldown;
import com.veldemex.totemnerfs.capability.TotemCooldown;
import com.veldemex.totemnerfs.capability.TotemCooldownStorage;
import com.veldemex.totemnerfs.config.TotemNerfsConfig;
import com.veldemex.totemnerfs.handler.ClientEventHandler;
import com.veldemex.totemnerfs.handler.PlayerEventHandler;
import com.veldemex.totemnerfs.network.PacketHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod class that Forge loads: it reads the config and joins the mod's parts to the game.
 */
@Mod(modid = Tags.MOD_ID, name = Tags.MOD_NAME, version = Tags.VERSION)
public class TotemNerfsMod {
    /** The mod's logger. */
    public static final Logger LOGGER = LogManager.getLogger(Tags.MOD_ID);

    /**
     * Loads the config, registers the cooldown capability and the sync packet, and subscribes the
     * event handlers; the tooltip handler only on the client.
     *
     * @param event The pre-initialization event.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        TotemNerfsConfig.init(event.getSuggestedConfigurationFile());
        CapabilityManager.INSTANCE.register(ITotemCooldown.class, new TotemCooldownStorage(), TotemCooldown::new);
        PacketHandler.init();
        MinecraftForge.EVENT_BUS.register(new PlayerEventHandler());
        if (event.getSide() == Side.CLIENT) {
            MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
        }
    }

    /**
     * Checks the revive effects against the potion registry, which is complete by now.
     *
     * @param event The post-initialization event.
     */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        TotemNerfsConfig.validatePotionEffects();
    }
}
