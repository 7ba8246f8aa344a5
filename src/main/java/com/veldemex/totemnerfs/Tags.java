package com.veldemex.totemnerfs;

/**
 * Centralized constants for mod identification metadata.
 */
public class Tags {
    /** The unique modid string used by Forge to register this mod. */
    public static final String MOD_ID = "totemnerfs";
    /** The human-readable mod name displayed in the mods list. */
    public static final String MOD_NAME = "Totem Nerfs";
    /** The version of the mod. */
    public static final String VERSION = "1.0.0";

    /**
     * Only static constants live here, so no instance is ever created.
     */
    private Tags() {
        // Private constructor to prevent instantiation
    }
}
