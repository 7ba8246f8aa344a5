// Stand-in for the game (see README): it plays the game's part of one single-player session.
package example;

import com.veldemex.totemnerfs.TotemNerfsMod;
import com.veldemex.totemnerfs.capability.TotemCooldownProvider;
import com.veldemex.totemnerfs.handler.TotemLogicHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Loads the mod and plays login, tooltip, two lethal hits, death, respawn and disconnect. */
public final class SinglePlayerExample {
    private SinglePlayerExample() {
    }

    /** @param args The config directory, by default run/config. */
    public static void main(String[] args) throws Exception {
        Loader.loadMod(TotemNerfsMod.class, new File(args.length > 0 ? args[0] : "run/config"), Side.CLIENT);

        World world = new World(false);
        EntityPlayerMP player = new EntityPlayerMP(world, "Player");
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, world));
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(player));

        List<String> tooltip = new ArrayList<>();
        tooltip.add("Totem of Undying");
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(Items.field_190929_cY, 1), tooltip));
        System.out.println("Tooltip: " + String.join(" | ", tooltip));

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_190929_cY, 2));
        for (int hit = 1; hit <= 2; hit++) {
            // The call that the mixin makes at the head of checkTotemDeathProtection.
            CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("func_190628_d", true);
            // The game makes this check only after a lethal hit has brought health to zero; here
            // it runs while the player still has full health.
            TotemLogicHandler.handleTotemDeathProtection(player, new DamageSource("generic"), cir);
            System.out.printf("Lethal hit %d: saved by totem=%s, health %.1f/%.1f, effects %s, totems left %d, totem on cooldown=%s%n",
                    hit, cir.isCancelled() && cir.getReturnValue(), player.func_110143_aJ(), player.func_110138_aP(),
                    player.func_70651_bq(), player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E(),
                    player.func_184811_cZ().func_185141_a(Items.field_190929_cY));
        }

        System.out.println("Player died and respawns");
        EntityPlayerMP respawned = new EntityPlayerMP(world, "Player");
        // In the game the server builds the new player and posts Clone before the respawn event;
        // here both are posted by hand in that order.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        MinecraftForge.EVENT_BUS.post(new PlayerRespawnEvent(respawned));
        System.out.println("Remaining totem cooldown after respawn: "
                + respawned.getCapability(TotemCooldownProvider.TOTEM_COOLDOWN_CAP, null).getRemainingTicks() + " ticks");

        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        System.out.println("Disconnected from the server");
    }
}
