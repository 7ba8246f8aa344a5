/*
 * Keeps a player's totem cooldown as one absolute expiry time in milliseconds, where 0 means no
 * cooldown. Setters turn a duration in seconds into that expiry time. Queries compare it with a
 * time the caller passes in, and the overloads without a time argument pass
 * System.currentTimeMillis().
 */
package com.veldemex.totemnerfs.capability;

/**
 * Thread-safe implementation of ITotemCooldown.
 * Keeps the expiration timestamp in absolute milliseconds.
 */
public class TotemCooldown implements ITotemCooldown {
    /** Absolute expiration timestamp in milliseconds. Thread-safe via volatile reads/writes. */
    private volatile long cooldownExpirationMs = 0;

    @Override
    public long getCooldownExpiration() {
        return cooldownExpirationMs;
    }

    @Override
    public void setCooldownExpiration(long expirationTimestampMs) {
        // Negative inputs are stored as 0, so the field never drops below the no-cooldown marker.
        this.cooldownExpirationMs = Math.max(0, expirationTimestampMs);
    }

    @Override
    public void setCooldownDuration(int durationSeconds) {
        setCooldownDuration(durationSeconds, System.currentTimeMillis());
    }

    @Override
    public void setCooldownDuration(int durationSeconds, long baseTimestampMs) {
        // A duration of zero or less clears the cooldown instead of setting an expiry in the past.
        if (durationSeconds <= 0) {
            this.cooldownExpirationMs = 0;
        } else {
            // The 1000L literal makes the product a long. For example, 300 s from base 1,000,000
            // gives 1,300,000.
            this.cooldownExpirationMs = baseTimestampMs + durationSeconds * 1000L;
        }
    }

    @Override
    public boolean isOnCooldown(long currentTimestampMs) {
        // The test is strict, so at exactly the expiry time the totem is usable again.
        return currentTimestampMs < cooldownExpirationMs;
    }

    @Override
    public boolean isOnCooldown() {
        return isOnCooldown(System.currentTimeMillis());
    }

    @Override
    public int getRemainingTicks(long currentTimestampMs) {
        // With expiry 1,000,120 and now 1,000,000, the remaining time is 120 ms, which rounds up
        // to 3 ticks.
        long remainingMs = cooldownExpirationMs - currentTimestampMs;
        if (remainingMs <= 0) {
            return 0;
        }
        // Round up to the nearest tick (50 ms per tick)
        return (int) Math.ceil(remainingMs / 50.0);
    }

    @Override
    public int getRemainingTicks() {
        return getRemainingTicks(System.currentTimeMillis());
    }

    @Override
    public void copyFrom(ITotemCooldown other) {
        // A null source leaves the current expiry unchanged.
        if (other != null) {
            this.cooldownExpirationMs = other.getCooldownExpiration();
        }
    }
}
