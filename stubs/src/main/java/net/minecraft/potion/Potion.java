// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/** A potion effect type. */
public class Potion {
    /** REGISTRY, holding vanilla's potions. */
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<>();

    static {
        String[] vanilla = {"speed", "slowness", "haste", "mining_fatigue", "strength", "instant_health",
            "instant_damage", "jump_boost", "nausea", "regeneration", "resistance", "fire_resistance",
            "water_breathing", "invisibility", "blindness", "night_vision", "hunger", "weakness", "poison",
            "wither", "health_boost", "absorption", "saturation", "glowing", "levitation", "luck", "unluck"};
        for (String name : vanilla) {
            ResourceLocation id = new ResourceLocation(name);
            field_188414_b.func_82595_a(id, new Potion(id));
        }
    }

    private final ResourceLocation id;

    /**
     * Keeps only its name; Minecraft's potions also have a color and a harmful flag.
     */
    private Potion(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
