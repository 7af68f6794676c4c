// Stand-in for Minecraft's DefaultAttributeContainer (class_5132) and its Builder (class_5133), with the table of each type's defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    public static void register(class_1299<?> type, class_5132 container) { DEFAULTS.put(type, container); }
    public static boolean hasDefaults(class_1299<?> type) { return DEFAULTS.containsKey(type); }

    public static class class_5133 {
        public class_5132 build() { return new class_5132(); }
    }
}
