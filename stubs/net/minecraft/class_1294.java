// Stand-in for Minecraft's StatusEffects (class_1294): registry entries of the effects the mod gives.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5904 = of("speed"), field_5910 = of("strength");

    private static class_6880<class_1291> of(String name) { return new class_6880.class_6883<>(class_2960.method_60655("minecraft", name), new class_1291()); }
}
