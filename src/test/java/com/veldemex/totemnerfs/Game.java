package com.veldemex.totemnerfs;

import com.veldemex.totemnerfs.capability.ITotemCooldown;
import com.veldemex.totemnerfs.capability.TotemCooldownProvider;
import com.veldemex.totemnerfs.config.PotionEffectSpec;
import com.veldemex.totemnerfs.config.TotemNerfsConfig;
import com.veldemex.totemnerfs.handler.TotemLogicHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The mod loaded once on the client side, as single-player does, with a config the tests write. */
final class Game {
    static final File CONFIG;
    /** The revive effects that post-init kept of a known and an unknown potion. */
    static final List<PotionEffectSpec> VALIDATED_AT_LOAD;

    static {
        try {
            File dir = Files.createTempDirectory("totemnerfs").toFile();
            CONFIG = new File(dir, "totemnerfs.cfg");
            write("S:revivePotionEffects <", "minecraft:regeneration,5,1", "minecraft:no_such_potion,5,0", ">");
            Loader.loadMod(TotemNerfsMod.class, dir, Side.CLIENT);
            VALIDATED_AT_LOAD = TotemNerfsConfig.getValidatedPotionSpecs();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() {
    }

    /** Writes these lines as the config's general category. */
    static void write(String... lines) throws Exception {
        Files.write(CONFIG.toPath(), ("general {\n" + String.join("\n", lines) + "\n}\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Writes these lines, the rest default, and reloads the config. */
    static void configure(String... lines) throws Exception {
        write(lines);
        TotemNerfsConfig.syncConfig();
    }

    static EntityPlayerMP player(int totems) {
        EntityPlayerMP player = new EntityPlayerMP(new World(false), "Steve");
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_190929_cY, totems));
        return player;
    }

    static ITotemCooldown cooldown(EntityPlayerMP player) {
        return player.getCapability(TotemCooldownProvider.TOTEM_COOLDOWN_CAP, null);
    }

    /** The mixin's call at the head of checkTotemDeathProtection: its answer, or null when left to vanilla. */
    static Boolean lethalHit(EntityLivingBase entity, DamageSource source) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("func_190628_d", true);
        TotemLogicHandler.handleTotemDeathProtection(entity, source, cir);
        return cir.isCancelled() ? cir.getReturnValue() : null;
    }
}
