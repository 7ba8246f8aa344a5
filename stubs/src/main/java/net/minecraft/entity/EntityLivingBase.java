// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** A living entity: health, held items, potion effects. */
public abstract class EntityLivingBase extends Entity {
    private final Map<EnumHand, ItemStack> heldItems = new EnumMap<>(EnumHand.class);
    private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();
    private float health = func_110138_aP();

    public EntityLivingBase(World world) {
        super(world);
    }

    /** getHeldItem. */
    public ItemStack func_184586_b(EnumHand hand) {
        return heldItems.getOrDefault(hand, ItemStack.field_190927_a);
    }

    /** setHeldItem. */
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        heldItems.put(hand, stack);
    }

    /** getMaxHealth. */
    public float func_110138_aP() {
        // Fixed at 20, unlike the game, which reads the max-health attribute.
        return 20.0f;
    }

    /** getHealth. */
    public float func_110143_aJ() {
        return health;
    }

    /** setHealth, held between 0 and the maximum. */
    public void func_70606_j(float value) {
        health = Math.max(0.0f, Math.min(func_110138_aP(), value));
    }

    /** clearActivePotions. */
    public void func_70674_bp() {
        activePotions.clear();
    }

    /** addPotionEffect. */
    public void func_70690_d(PotionEffect effect) {
        // Replaces any effect of the same potion, where the game's addPotionEffect combines the
        // two.
        activePotions.put(effect.func_188419_a(), effect);
    }

    /** getActivePotionEffects. */
    public Collection<PotionEffect> func_70651_bq() {
        return activePotions.values();
    }
}
