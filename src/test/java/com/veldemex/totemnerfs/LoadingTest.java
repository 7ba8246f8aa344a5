/*
 * Checks how the config is loaded. Values are clamped, revive effects are parsed and then checked
 * against the potion registry, and a missing file is rewritten with defaults. It also tests
 * PotionEffectSpec.parse on good and bad entries, and checks that the revive log line appears only
 * when diagnostic mode is on.
 */
package com.veldemex.totemnerfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veldemex.totemnerfs.config.PotionEffectSpec;
import com.veldemex.totemnerfs.config.TotemNerfsConfig;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.util.DamageSource;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.Test;

class LoadingTest {

    /**
     * Reduces specs to their names so that whole lists can be compared in one assertion.
     */
    private static List<String> names(List<PotionEffectSpec> specs) {
        return specs.stream().map(PotionEffectSpec::getPotionName).collect(Collectors.toList());
    }

    @Test
    void configIsReadClampedAndValidated() throws Exception {
        // Of the two entries Game wrote, post-init kept only regeneration, because the other names
        // no registered potion.
        assertEquals(Arrays.asList("minecraft:regeneration"), names(Game.VALIDATED_AT_LOAD));
        // 90000 seconds and 150 percent are above their limits and come back as 86400, one day,
        // and 100.
        Game.configure("I:cooldownSeconds=90000", "D:reviveHealthPercent=150",
                "S:revivePotionEffects <", "minecraft:regeneration,5,1", "not an effect", "minecraft:no_such_potion,5,0", ">");
        assertEquals(86400, TotemNerfsConfig.getCooldownSeconds());
        assertEquals(100.0, TotemNerfsConfig.getReviveHealthPercent());
        // The line that is not an effect is dropped at parse time, but the unknown potion stays in
        // this list; only the validated list removes it.
        assertEquals(Arrays.asList("minecraft:regeneration", "minecraft:no_such_potion"), names(TotemNerfsConfig.getParsedPotionSpecs()));

        // Syncing after the file is deleted writes a new file with the defaults of 300 seconds,
        // 40.0 percent and no revive effects.
        Files.delete(Game.CONFIG.toPath());
        TotemNerfsConfig.syncConfig();
        String written = new String(Files.readAllBytes(Game.CONFIG.toPath()), StandardCharsets.UTF_8);
        assertTrue(written.contains("I:cooldownSeconds=300") && written.contains("D:reviveHealthPercent=40.0"), written);
        assertEquals(300, TotemNerfsConfig.getCooldownSeconds());
        assertTrue(TotemNerfsConfig.getParsedPotionSpecs().isEmpty());
    }

    @Test
    void potionEffectSpecRules() {
        // Spaces around each part are trimmed, and 5 seconds becomes 100 ticks at 20 a second.
        PotionEffectSpec spec = PotionEffectSpec.parse(" minecraft:regeneration , 5 , 1 ");
        assertEquals("minecraft:regeneration", spec.getPotionName());
        assertEquals(5, spec.getDurationSeconds());
        assertEquals(100, spec.getDurationTicks());
        assertEquals(1, spec.getAmplifier());
        assertEquals(0, PotionEffectSpec.parse("speed,1,0").getAmplifier());
        // Rejected in turn: null, blank, two parts, four parts, an empty name, a zero duration, a
        // decimal, a negative amplifier and a non-number.
        for (String bad : new String[] {null, " ", "speed,5", "speed,5,1,1", " ,5,1", "speed,0,1", "speed,1.5,0", "speed,5,-1", "speed,5,x"}) {
            assertNull(PotionEffectSpec.parse(bad), bad);
        }
    }

    @Test
    void diagnosticLinesOnlyWhenSwitchedOn() throws Exception {
        List<String> lines = new ArrayList<>();
        // The cast to log4j's core Logger gives access to addAppender and setLevel in code.
        Logger logger = (Logger) TotemNerfsMod.LOGGER;
        AbstractAppender capture = new AbstractAppender("capture", null, null, true, null) {
            @Override
            public void append(LogEvent event) {
                lines.add(event.getMessage().getFormattedMessage());
            }
        };
        // The level and the appender are restored in finally, so later tests get the logger as it
        // was.
        Level before = logger.getLevel();
        capture.start();
        logger.addAppender(capture);
        logger.setLevel(Level.INFO);
        try {
            Game.configure("B:enableDiagnosticMode=false");
            Game.lethalHit(Game.player(1), new DamageSource("generic"));
            // With the switch off, a revive logs nothing.
            assertEquals(Arrays.asList(), lines);

            Game.configure("B:enableDiagnosticMode=true");
            Game.lethalHit(Game.player(1), new DamageSource("generic"));
            assertEquals(1, lines.size(), lines.toString());
            // Exactly one line per revive; the default 40 percent of 20 max health gives the 8.0.
            assertTrue(lines.get(0).startsWith("Totem revive activated for Steve: restored 8.0/20.0 HP"), lines.get(0));
        } finally {
            logger.removeAppender(capture);
            logger.setLevel(before);
        }
    }
}
