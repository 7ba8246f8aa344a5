package com.veldemex.totemnerfs.config;

/**
 * One revivePotionEffects entry: 'modid:potion_name,duration_seconds,amplifier'.
 */
public final class PotionEffectSpec {
    private final String potionName;
    private final int durationSeconds;
    private final int amplifier;

    private PotionEffectSpec(String potionName, int durationSeconds, int amplifier) {
        this.potionName = potionName;
        this.durationSeconds = durationSeconds;
        this.amplifier = amplifier;
    }

    /**
     * Parses one entry; the namespace may be left out and each part is trimmed.
     *
     * @param raw The entry, e.g. "minecraft:regeneration,5,1".
     * @return The spec, or null for blank input and for anything but a name, a whole duration
     *         above 0 and a whole amplifier of 0 or more.
     */
    public static PotionEffectSpec parse(String raw) {
        if (raw == null || raw.trim().isEmpty()) {
            return null;
        }
        String[] parts = raw.split(",", -1);
        if (parts.length != 3 || parts[0].trim().isEmpty()) {
            return null;
        }
        try {
            int duration = Integer.parseInt(parts[1].trim());
            int amp = Integer.parseInt(parts[2].trim());
            return duration > 0 && amp >= 0 ? new PotionEffectSpec(parts[0].trim(), duration, amp) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The potion's registry name, as written in the entry. */
    public String getPotionName() {
        return potionName;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    /** Returns the duration in game ticks (20 a second). */
    public int getDurationTicks() {
        return durationSeconds * 20;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
