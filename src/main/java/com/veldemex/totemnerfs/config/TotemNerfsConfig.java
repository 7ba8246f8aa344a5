package com.veldemex.totemnerfs.config;

import com.veldemex.totemnerfs.TotemNerfsMod;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;

/**
 * Forge configuration manager (uses the Forge 1.12.2 Configuration API).
 */
public final class TotemNerfsConfig {
    /**
     * Null until init runs; syncConfig returns without doing anything while it is null.
     */
    private static Configuration config;

    // Default values
    public static final String CATEGORY_GENERAL = "general";
    public static final int DEFAULT_COOLDOWN_SECONDS = 300;
    public static final double DEFAULT_REVIVE_HEALTH_PERCENT = 40.0;
    public static final String[] DEFAULT_REVIVE_POTION_EFFECTS = new String[0]; // Empty by default: no vanilla effects
    public static final boolean DEFAULT_ENABLE_TOTEM_TOOLTIP = true;
    public static final boolean DEFAULT_ENABLE_DIAGNOSTIC_MODE = false;

    // Ranges
    public static final int MIN_COOLDOWN_SECONDS = 0;
    public static final int MAX_COOLDOWN_SECONDS = 86400; // 24 hours max
    public static final double MIN_REVIVE_HEALTH_PERCENT = 1.0;
    public static final double MAX_REVIVE_HEALTH_PERCENT = 100.0;

    // Cached values
    private static int cooldownSeconds = DEFAULT_COOLDOWN_SECONDS;
    private static double reviveHealthPercent = DEFAULT_REVIVE_HEALTH_PERCENT;
    private static String[] rawPotionEffects = DEFAULT_REVIVE_POTION_EFFECTS;
    private static boolean enableTotemTooltip = DEFAULT_ENABLE_TOTEM_TOOLTIP;
    private static boolean enableDiagnosticMode = DEFAULT_ENABLE_DIAGNOSTIC_MODE;

    // Parsed and validated revive potion effects list
    private static List<PotionEffectSpec> parsedPotionSpecs = new ArrayList<>();
    /**
     * Stays empty until validatePotionEffects runs, even when parsed specs exist.
     */
    private static List<PotionEffectSpec> validatedPotionSpecs = new ArrayList<>();

    private TotemNerfsConfig() {
        // Private constructor to prevent instantiation
    }

    /**
     * Initializes the configuration from the given file, once.
     *
     * @param configFile The config file location.
     */
    public static void init(File configFile) {
        // Later calls are ignored, so the first file stays in use; call syncConfig to reload it.
        if (config == null) {
            config = new Configuration(configFile);
            syncConfig();
        }
    }

    /**
     * Synchronizes property configurations from the file and caches the primitives.
     */
    public static void syncConfig() {
        if (config == null) {
            return;
        }

        try {
            // Reloads from disk so edits to the file are picked up on every sync.
            config.load();

            // File values outside the bounds come back clamped to the given min and max.
            cooldownSeconds = config.getInt(
                    "cooldownSeconds",
                    CATEGORY_GENERAL,
                    DEFAULT_COOLDOWN_SECONDS,
                    MIN_COOLDOWN_SECONDS,
                    MAX_COOLDOWN_SECONDS,
                    "Cooldown in seconds applied to all Totems of Undying after a totem activates. 0 disables cooldown."
            );

            // Read as float and widened, so the cached percent has float precision; 40.0 stays
            // exact but 33.3 does not.
            reviveHealthPercent = config.getFloat(
                    "reviveHealthPercent",
                    CATEGORY_GENERAL,
                    (float) DEFAULT_REVIVE_HEALTH_PERCENT,
                    (float) MIN_REVIVE_HEALTH_PERCENT,
                    (float) MAX_REVIVE_HEALTH_PERCENT,
                    "Percentage of player max health restored upon totem revival (e.g. 40.0 = 40% of max health)."
            );

            rawPotionEffects = config.getStringList(
                    "revivePotionEffects",
                    CATEGORY_GENERAL,
                    DEFAULT_REVIVE_POTION_EFFECTS,
                    "List of potion effects granted on totem revive. Format: 'modid:potion_name,duration_seconds,amplifier'. By default empty (vanilla effects suppressed)."
            );

            enableTotemTooltip = config.getBoolean(
                    "enableTotemTooltip",
                    CATEGORY_GENERAL,
                    DEFAULT_ENABLE_TOTEM_TOOLTIP,
                    "If true, dynamically appends revive health percentage and cooldown duration to Totem of Undying tooltips."
            );

            enableDiagnosticMode = config.getBoolean(
                    "enableDiagnosticMode",
                    CATEGORY_GENERAL,
                    DEFAULT_ENABLE_DIAGNOSTIC_MODE,
                    "If true, emits structured diagnostic logs on totem trigger and cooldown checks."
            );

            // If any read above throws, this is skipped and the previous parsed list is kept.
            parsePotionSpecs();

        } catch (Exception e) {
            // Errors are logged, not rethrown; fields read before the failure keep their new
            // values and the rest keep their old ones.
            TotemNerfsMod.LOGGER.error("Failed to load Totem Nerfs configuration!", e);
        } finally {
            // Runs even after a failure, so changes made during loading are still written out.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

    /**
     * Parses the raw string array of potion effects into structured PotionEffectSpec models.
     */
    private static void parsePotionSpecs() {
        List<PotionEffectSpec> specs = new ArrayList<>();
        if (rawPotionEffects != null) {
            for (String raw : rawPotionEffects) {
                // A null result for a null or blank entry is dropped silently; other rejected
                // entries log a warning.
                PotionEffectSpec spec = PotionEffectSpec.parse(raw);
                if (spec != null) {
                    specs.add(spec);
                } else if (raw != null && !raw.trim().isEmpty()) {
                    TotemNerfsMod.LOGGER.warn(
                            "Invalid potion effect format in config: '{}'. Expected 'potion_name,duration,amplifier'.", 
                            raw
                    );
                }
            }
        }
        // Replaced wholesale on every sync and exposed read-only to callers.
        parsedPotionSpecs = Collections.unmodifiableList(specs);
    }

    /**
     * Validates parsed potion effect names against the potion registry (Potion.field_188414_b).
     * Only registered potions are kept.
     */
    public static void validatePotionEffects() {
        // Names are looked up when this runs; unknown ones are dropped with a warning and not
        // retried until the next call.
        List<PotionEffectSpec> validSpecs = new ArrayList<>();
        for (PotionEffectSpec spec : parsedPotionSpecs) {
            // A name without a namespace resolves under minecraft, e.g. 'regeneration' becomes
            // 'minecraft:regeneration'.
            ResourceLocation loc = new ResourceLocation(spec.getPotionName());
            Potion potion = Potion.field_188414_b.func_82594_a(loc);
            if (potion != null) {
                validSpecs.add(spec);
                if (enableDiagnosticMode) {
                    TotemNerfsMod.LOGGER.info("Registered valid revive potion effect: {} (duration: {}s, amplifier: {})",
                            spec.getPotionName(), spec.getDurationSeconds(), spec.getAmplifier());
                }
            } else {
                TotemNerfsMod.LOGGER.warn("Revive potion effect '{}' could not be found in the registry and will be skipped.", spec.getPotionName());
            }
        }
        // syncConfig does not call this, so after a reload the previous validated list stays until
        // this runs again.
        validatedPotionSpecs = Collections.unmodifiableList(validSpecs);
    }

    // ---------- Accessors ----------

    public static int getCooldownSeconds() {
        return cooldownSeconds;
    }

    /**
     * Returns the cooldown duration in game ticks (where 1 second = 20 ticks).
     * @return Duration in ticks.
     */
    public static int getCooldownTicks() {
        // 20 ticks per second: 300 s gives 6000 ticks, and the 86400 s maximum gives 1,728,000,
        // well within int range.
        return cooldownSeconds * 20;
    }

    public static double getReviveHealthPercent() {
        return reviveHealthPercent;
    }

    /**
     * Returns the revive health percentage as a float fraction (e.g., 40.0 -> 0.4)
     */
    public static float getReviveHealthFraction() {
        // Stays between 0.01 and 1.0 because the percent is held to 1-100.
        return (float) (reviveHealthPercent / 100.0);
    }

    /**
     * Returns the validated list of revive potion effect specifications.
     */
    public static List<PotionEffectSpec> getValidatedPotionSpecs() {
        // After validation the list is unmodifiable, and changing it throws
        // UnsupportedOperationException.
        return validatedPotionSpecs;
    }

    /**
     * Returns the parsed (but not necessarily validated) specs list.
     */
    public static List<PotionEffectSpec> getParsedPotionSpecs() {
        return parsedPotionSpecs;
    }

    public static boolean isTotemTooltipEnabled() {
        return enableTotemTooltip;
    }

    public static boolean isDiagnosticModeEnabled() {
        return enableDiagnosticMode;
    }

    /**
     * Sets the raw cached config values directly, clamped to their valid ranges.
     *
     * @param cooldownSecs Totem cooldown in seconds.
     * @param healthPercent Health restoration percentage in a range of 1.0 to 100.0.
     * @param tooltipEnabled Whether the dynamic tooltip is active.
     * @param diagMode Whether diagnostic mode is active.
     */
    public static void setDirectValues(int cooldownSecs, double healthPercent, boolean tooltipEnabled, boolean diagMode) {
        // Clamps to the same bounds the file reader uses; potion specs are left untouched.
        cooldownSeconds = Math.max(MIN_COOLDOWN_SECONDS, Math.min(MAX_COOLDOWN_SECONDS, cooldownSecs));
        reviveHealthPercent = Math.max(MIN_REVIVE_HEALTH_PERCENT, Math.min(MAX_REVIVE_HEALTH_PERCENT, healthPercent));
        enableTotemTooltip = tooltipEnabled;
        enableDiagnosticMode = diagMode;
    }
}
