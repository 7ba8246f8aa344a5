// Stand-in for Minecraft 1.12.2 (see README).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

/** Objects by name. */
public class RegistryNamespaced<K, V> {
    private final Map<K, V> objects = new HashMap<>();

    /** putObject. */
    public void func_82595_a(K key, V value) {
        objects.put(key, value);
    }

    /** getObject: null for an unknown name. */
    public V func_82594_a(K name) {
        return objects.get(name);
    }
}
