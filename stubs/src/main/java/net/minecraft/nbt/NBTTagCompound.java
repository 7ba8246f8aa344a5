// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named NBT values. */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new HashMap<>();

    /** setLong. */
    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    /** setTag. */
    public void func_74782_a(String key, NBTBase value) {
        values.put(key, value);
    }

    /** hasKey. */
    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    /** getLong: 0 when absent. */
    public long func_74763_f(String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    /** getTag: null when absent. */
    public NBTBase func_74781_a(String key) {
        Object value = values.get(key);
        return value instanceof NBTBase ? (NBTBase) value : null;
    }
}
