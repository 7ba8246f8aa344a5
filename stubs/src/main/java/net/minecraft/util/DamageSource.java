// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.util;

/** A kind of damage. */
public class DamageSource {
    /** damageType. */
    public final String field_76373_n;
    private boolean canHarmInCreative;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /** setDamageAllowedInCreativeMode: marks damage no totem stops, as the void or /kill. */
    public DamageSource func_76359_i() {
        canHarmInCreative = true;
        return this;
    }

    /** canHarmInCreative. */
    public boolean func_76357_e() {
        return canHarmInCreative;
    }
}
