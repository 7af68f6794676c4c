// Stand-in for Minecraft's Enchantments (class_1893): keys into the enchantment registry.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9111 = of("protection"), field_9118 = of("sharpness"), field_9103 = of("power"), field_9116 = of("punch");

    private static class_5321<class_1887> of(String name) { return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", name)); }
}
