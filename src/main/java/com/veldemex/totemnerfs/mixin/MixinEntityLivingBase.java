/*
 * Runs TotemLogicHandler at the head of EntityLivingBase's totem death check with the entity,
 * damage source and callback, so the handler can cancel vanilla's check and give its own answer.
 */
package com.veldemex.totemnerfs.mixin;

import com.veldemex.totemnerfs.handler.TotemLogicHandler;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands vanilla's totem check (checkTotemDeathProtection) to TotemLogicHandler.
 */
@Mixin(EntityLivingBase.class)
public abstract class MixinEntityLivingBase {
    /**
     * remap = false makes Mixin look up the target under the SRG name func_190628_d exactly as
     * written, without remapping it.
     */
    @Inject(method = "func_190628_d", at = @At("HEAD"), cancellable = true, remap = false)
    private void onCheckTotemDeathProtection(DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {
        // The cast goes through Object because the mixin class is not an EntityLivingBase at
        // compile time.
        TotemLogicHandler.handleTotemDeathProtection((EntityLivingBase) (Object) this, damageSource, cir);
    }
}
