// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.client.resources;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Translations from every assets/<domain>/lang/en_us.lang in the classpath's folders. */
public class I18n {
    private static Map<String, String> translations;

    /** format: the key's text formatted with the args, or the key when unknown. */
    public static String func_135052_a(String key, Object... args) {
        String text = translations().get(key);
        // A text whose format does not fit the args throws here, while the game's Locale returns
        // "Format error: " followed by the text.
        return text == null ? key : String.format(text, args);
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                for (URL url : Collections.list(I18n.class.getClassLoader().getResources("assets"))) {
                    try (DirectoryStream<Path> domains = Files.newDirectoryStream(Paths.get(url.toURI()))) {
                        for (Path domain : domains) {
                            // Only en_us is loaded, whatever language is chosen.
                            Path lang = domain.resolve("lang/en_us.lang");
                            if (Files.isRegularFile(lang)) {
                                for (String line : Files.readAllLines(lang, StandardCharsets.UTF_8)) {
                                    int equals = line.indexOf('=');
                                    if (equals > 0 && !line.startsWith("#")) {
                                        translations.put(line.substring(0, equals), line.substring(equals + 1));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not read the lang files", e);
            }
        }
        return translations;
    }
}
