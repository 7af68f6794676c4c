// Stand-in for Minecraft's Registry (class_2378): values stored by Identifier under the registry's key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public class_2378(class_5321<class_2378<T>> key) { this.key = key; }
    /**
     * A repeated id overwrites here, where Minecraft's registry throws on duplicates.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { registry.entries.put(id, entry); return entry; }
    public class_5321<class_2378<T>> method_46765() { return key; }
    public class_6880.class_6883<T> method_46747(class_5321<T> key) {
        T value = entries.get(key.value());
        if (value == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return new class_6880.class_6883<>(key.value(), value);
    }
}
