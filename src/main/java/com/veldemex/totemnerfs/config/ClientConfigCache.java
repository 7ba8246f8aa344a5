package com.veldemex.totemnerfs.config;

/**
 * Client-side cache of configuration values synchronized from the server.
 * Falls back to the local configuration until values have been synced.
 */
public final class ClientConfigCache {
    /** Cached cooldown in seconds. */
    private static int cooldownSeconds = TotemNerfsConfig.DEFAULT_COOLDOWN_SECONDS;
    /** Cached revive health percentage. */
    private static float reviveHealthPercent = (float) TotemNerfsConfig.DEFAULT_REVIVE_HEALTH_PERCENT;
    /** Cached tooltip status. */
    private static boolean enableTotemTooltip = TotemNerfsConfig.DEFAULT_ENABLE_TOTEM_TOOLTIP;
    /** Whether values have been explicitly synced from the server. */
    private static boolean isSyncedFromServer = false;

    private ClientConfigCache() {
        // Private constructor to prevent instantiation
    }

    /**
     * Until update() runs, the getters return the local config values, not the cached fields.
     */
    public static int getCooldownSeconds() {
        return isSyncedFromServer ? cooldownSeconds : TotemNerfsConfig.getCooldownSeconds();
    }

    public static float getReviveHealthPercent() {
        return isSyncedFromServer ? reviveHealthPercent : (float) TotemNerfsConfig.getReviveHealthPercent();
    }

    public static boolean isTotemTooltipEnabled() {
        return isSyncedFromServer ? enableTotemTooltip : TotemNerfsConfig.isTotemTooltipEnabled();
    }

    public static boolean isSyncedFromServer() {
        return isSyncedFromServer;
    }

    /**
     * Updates the client cache with values received from the server and marks it as synced.
     *
     * @param cooldownSecs Totem cooldown in seconds.
     * @param healthPercent Health restoration percentage in a range of 1.0 to 100.0.
     * @param tooltipEnabled Whether the dynamic tooltip is active.
     */
    public static void update(int cooldownSecs, float healthPercent, boolean tooltipEnabled) {
        // Cooldown is only floored at 0 here, with no upper cap, unlike the server-side setter.
        cooldownSeconds = Math.max(TotemNerfsConfig.MIN_COOLDOWN_SECONDS, cooldownSecs);
        // Health is held to 1-100 percent; e.g. 150 becomes 100 and 0 becomes 1.
        reviveHealthPercent = Math.max((float) TotemNerfsConfig.MIN_REVIVE_HEALTH_PERCENT,
                Math.min((float) TotemNerfsConfig.MAX_REVIVE_HEALTH_PERCENT, healthPercent));
        enableTotemTooltip = tooltipEnabled;
        // Set last, after every cached field holds the server values.
        isSyncedFromServer = true;
    }

    /**
     * Resets synchronization status and restores the default cached values.
     */
    public static void reset() {
        // Getters fall back to the local config again; the cached fields go back to their initial
        // values.
        isSyncedFromServer = false;
        cooldownSeconds = TotemNerfsConfig.DEFAULT_COOLDOWN_SECONDS;
        reviveHealthPercent = (float) TotemNerfsConfig.DEFAULT_REVIVE_HEALTH_PERCENT;
        enableTotemTooltip = TotemNerfsConfig.DEFAULT_ENABLE_TOTEM_TOOLTIP;
    }
}
