// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A .cfg file in Forge's layout: '# comment' lines, 'category {' ... '}', 'I:', 'D:', 'B:' or
 * 'S:name=value', and lists as 'S:name <', one entry a line, '>'.
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private boolean changed;

    private static final class Property {
        private final char type;
        private final boolean list;
        private final List<String> values;
        private String comment;

        private Property(char type, boolean list, List<String> values) {
            this.type = type;
            this.list = list;
            this.values = values;
        }
    }

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file, if there is one. */
    public void load() {
        categories.clear();
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, Property> category = null;
            Property list = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                int equals = line.indexOf('=');
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                } else if (list != null) {
                    if (line.equals(">")) {
                        list = null;
                    } else {
                        list.values.add(line);
                    }
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':' && equals > 2) {
                    category.put(line.substring(2, equals).trim(),
                            new Property(line.charAt(0), false, new ArrayList<>(Arrays.asList(line.substring(equals + 1).trim()))));
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.endsWith("<")) {
                    list = new Property(line.charAt(0), true, new ArrayList<>());
                    category.put(line.substring(2, line.length() - 1).trim(), list);
                } else if (line.endsWith("{")) {
                    category = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim(), k -> new LinkedHashMap<>());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes every category and property back to the file. */
    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            out.append(category.getKey()).append(" {\n\n");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
                Property prop = entry.getValue();
                if (prop.comment != null) {
                    out.append("    # ").append(prop.comment).append('\n');
                }
                out.append("    ").append(prop.type).append(':').append(entry.getKey());
                if (prop.list) {
                    out.append(" <\n");
                    for (String value : prop.values) {
                        out.append("        ").append(value).append('\n');
                    }
                    out.append("     >\n\n");
                } else {
                    out.append('=').append(prop.values.get(0)).append("\n\n");
                }
            }
            out.append("}\n\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    /** Whether a property was added since the last save. */
    public boolean hasChanged() {
        return changed;
    }

    /** The value in the file clamped to [min, max]; the default where it is missing or not a whole number. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        return (int) getNumber(name, category, 'I', String.valueOf(defaultValue), defaultValue, minValue, maxValue, comment);
    }

    /** The value in the file clamped to [min, max]; the default where it is missing or not a number. */
    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        return (float) getNumber(name, category, 'D', String.valueOf(defaultValue), defaultValue, minValue, maxValue, comment);
    }

    private double getNumber(String name, String category, char type, String defaultText, double defaultValue,
            double minValue, double maxValue, String comment) {
        String text = get(name, category, type, false, Collections.singletonList(defaultText), comment).values.get(0);
        double value;
        try {
            value = type == 'I' ? Integer.parseInt(text) : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /** The list in the file, or the default where it is missing. */
    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(name, category, 'S', true, Arrays.asList(defaultValues), comment).values.toArray(new String[0]);
    }

    /** The value in the file, or the default where it is missing or neither true nor false. */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String value = get(name, category, 'B', false, Collections.singletonList(String.valueOf(defaultValue)), comment).values.get(0);
        return value.equalsIgnoreCase("true") || (!value.equalsIgnoreCase("false") && defaultValue);
    }

    /** The named property, made with the default (marking the config changed) where it is missing or of another type. */
    private Property get(String name, String category, char type, boolean list, List<String> defaults, String comment) {
        Map<String, Property> properties = categories.computeIfAbsent(category, k -> new LinkedHashMap<>());
        Property prop = properties.get(name);
        if (prop == null || prop.type != type || prop.list != list) {
            prop = new Property(type, list, new ArrayList<>(defaults));
            properties.put(name, prop);
            changed = true;
        }
        prop.comment = comment;
        return prop;
    }
}
