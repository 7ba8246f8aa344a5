package com.veldemex.totemnerfs.capability;

/**
 * Capability interface representing the cooldown state for a player's Totem of Undying.
 */
public interface ITotemCooldown {
    /**
     * Returns the expiration timestamp in milliseconds.
     * @return The timestamp when the cooldown ends, or 0 if no cooldown is active.
     */
    long getCooldownExpiration();

    /**
     * Sets the absolute expiration timestamp for the totem cooldown in milliseconds.
     * @param expirationTimestampMs The timestamp in milliseconds
     */
    void setCooldownExpiration(long expirationTimestampMs);

    /**
     * Sets the cooldown duration in seconds from the current system time.
     * @param durationSeconds Duration in seconds (0 clears the cooldown)
     */
    void setCooldownDuration(int durationSeconds);

    /**
     * Sets the cooldown duration in seconds from a specific base timestamp in milliseconds.
     * @param durationSeconds Duration in seconds (0 clears the cooldown)
     * @param baseTimestampMs The starting base timestamp in milliseconds
     */
    void setCooldownDuration(int durationSeconds, long baseTimestampMs);

    /**
     * Checks if the Totem of Undying is currently on cooldown based on the provided timestamp.
     * @param currentTimestampMs The current timestamp in milliseconds
     * @return true if still on cooldown, false otherwise
     */
    boolean isOnCooldown(long currentTimestampMs);

    /**
     * Checks if the Totem of Undying is currently on cooldown based on the system time.
     * @return true if still on cooldown, false otherwise
     */
    boolean isOnCooldown();

    /**
     * Returns the number of ticks remaining until the cooldown expires.
     * @param currentTimestampMs The current timestamp in milliseconds
     * @return Remaining ticks (rounded up), or 0 if off cooldown
     */
    int getRemainingTicks(long currentTimestampMs);

    /**
     * Returns the number of ticks remaining until the cooldown expires based on system time.
     * @return Remaining ticks (rounded up), or 0 if off cooldown
     */
    int getRemainingTicks();

    /**
     * Copies all state from another instance of ITotemCooldown.
     * @param other The other instance to copy from
     */
    void copyFrom(ITotemCooldown other);
}
