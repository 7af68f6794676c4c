// Stand-in for Minecraft's Registries (class_7923): the static registries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_5321.ofRegistry(class_2960.method_60655("minecraft", "entity_type")));
}
