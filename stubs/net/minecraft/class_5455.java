// Stand-in for Minecraft's DynamicRegistryManager (class_5455) and its Immutable form (class_6890).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_5455 {
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    /** The server's dynamic registries; the enchantment registry holds the enchantments the data packs define. */
    class class_6890 implements class_5455 {
        private final Map<class_2960, class_2378<?>> registries = new HashMap<>();

        public class_6890() {
            class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);
            // Only these four keys exist here, not every enchantment the data packs define.
            for (class_5321<class_1887> key : new class_5321[] {class_1893.field_9111, class_1893.field_9118, class_1893.field_9103, class_1893.field_9116}) {
                class_2378.method_10230(enchantments, key.value(), new class_1887());
            }
            registries.put(class_7924.field_41265.value(), enchantments);
        }

        @SuppressWarnings("unchecked")
        public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { return (class_2378<E>) registries.get(key.value()); }
    }
}
