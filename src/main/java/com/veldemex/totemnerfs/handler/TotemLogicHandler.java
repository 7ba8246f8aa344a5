/*
 * Replaces the revive step for players holding the totem item, and reports the outcome through a
 * Mixin CallbackInfoReturnable. In three cases it returns with cir untouched: damage for which
 * func_76357_e is true, a non-player entity, or no hand holding the item. It sets false while the
 * player's cooldown capability is running. Otherwise it consumes one item, restores a configured
 * share of max health, applies the configured potion effects, starts the cooldown in both the
 * capability and the item tracker, and sets true.
 */
package com.veldemex.totemnerfs.handler;

import com.veldemex.totemnerfs.TotemNerfsMod;
import com.veldemex.totemnerfs.capability.ITotemCooldown;
import com.veldemex.totemnerfs.capability.TotemCooldownProvider;
import com.veldemex.totemnerfs.config.PotionEffectSpec;
import com.veldemex.totemnerfs.config.TotemNerfsConfig;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class TotemLogicHandler {

    public static void handleTotemDeathProtection(EntityLivingBase entity, DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {
        if (damageSource != null && damageSource.func_76357_e()) {
            return;
        }

        if (!(entity instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) entity;

        ItemStack totemStack = ItemStack.field_190927_a;
        // Hands are checked in EnumHand order and the first match wins, so only one stack is used
        // even if both hands hold the item.
        for (EnumHand hand : EnumHand.values()) {
            ItemStack held = player.func_184586_b(hand);
            if (!held.func_190926_b() && held.func_77973_b() == Items.field_190929_cY) {
                totemStack = held;
                break;
            }
        }

        if (totemStack.func_190926_b()) {
            return;
        }

        ITotemCooldown cap = player.getCapability(TotemCooldownProvider.TOTEM_COOLDOWN_CAP, null);
        // Setting false instead of returning untouched blocks the revive even though the item is
        // held. A player without the capability skips this check and always revives.
        if (cap != null && cap.isOnCooldown()) {
            if (TotemNerfsConfig.isDiagnosticModeEnabled()) {
                TotemNerfsMod.LOGGER.info("Totem revive denied for {}: on cooldown ({}s remaining). Damage source: {}", 
                    player.func_70005_c_(), (cap.getRemainingTicks() / 20), (damageSource != null ? damageSource.field_76373_n : "unknown"));
            }
            cir.setReturnValue(false);
            return;
        }

        // The copy is taken before func_190918_g(1) changes the held stack, so the advancement
        // trigger below gets the item as it was even when the stack held only one.
        ItemStack totemCopy = totemStack.func_77946_l();

        totemStack.func_190918_g(1);

        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) player;
            playerMP.func_71029_a(StatList.func_188057_b(Items.field_190929_cY));
            CriteriaTriggers.field_193130_A.func_193187_a(playerMP, totemCopy);
        }

        float maxHealth = player.func_110138_aP();
        // Health is the configured fraction of max health, never less than 1.0. At 20 max health,
        // a fraction of 0.25 gives 5.0, and a fraction of 0.01 gives 0.2, which is raised to 1.0.
        float reviveHealth = Math.max(1.0f, maxHealth * TotemNerfsConfig.getReviveHealthFraction());
        player.func_70606_j(reviveHealth);

        player.func_70674_bp();

        int appliedEffectsCount = 0;
        // Specs whose name does not resolve in the potion registry are skipped, and only resolved
        // ones count toward the logged total.
        for (PotionEffectSpec spec : TotemNerfsConfig.getParsedPotionSpecs()) {
            ResourceLocation loc = new ResourceLocation(spec.getPotionName());
            Potion potion = Potion.field_188414_b.func_82594_a(loc);
            if (potion != null) {
                player.func_70690_d(new PotionEffect(potion, spec.getDurationTicks(), spec.getAmplifier()));
                appliedEffectsCount++;
            }
        }

        player.field_70170_p.func_72960_a(player, (byte) 35);

        // A cooldown of zero or less leaves both the capability and the tracker unchanged, so
        // back-to-back revives are allowed. The tracker takes ticks, hence the factor of 20: 30
        // seconds becomes 600.
        int cooldownSeconds = TotemNerfsConfig.getCooldownSeconds();
        if (cooldownSeconds > 0) {
            if (cap != null) {
                cap.setCooldownDuration(cooldownSeconds);
            }
            player.func_184811_cZ().func_185145_a(Items.field_190929_cY, cooldownSeconds * 20);
        }

        if (TotemNerfsConfig.isDiagnosticModeEnabled()) {
            TotemNerfsMod.LOGGER.info("Totem revive activated for {}: restored {}/{} HP ({}%), applied {} effects, cooldown set to {}s.",
                player.func_70005_c_(), reviveHealth, maxHealth, TotemNerfsConfig.getReviveHealthPercent(), appliedEffectsCount, cooldownSeconds);
        }

        cir.setReturnValue(true);
    }
}
