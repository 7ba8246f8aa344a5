// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.potion;

/** A potion applied for a time at a level. */
public class PotionEffect {
    private final Potion potion;
    private final int duration;
    private final int amplifier;

    public PotionEffect(Potion potion, int durationTicks, int amplifier) {
        this.potion = potion;
        this.duration = durationTicks;
        this.amplifier = amplifier;
    }

    /** getPotion. */
    public Potion func_188419_a() {
        return potion;
    }

    /** getDuration, in ticks. */
    public int func_76459_b() {
        return duration;
    }

    /** getAmplifier. */
    public int func_76458_c() {
        return amplifier;
    }

    @Override
    public String toString() {
        return potion + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
