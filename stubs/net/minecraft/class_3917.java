// Stand-in for Minecraft's ScreenHandlerType (class_3917): the chest screens of 3 and 6 rows.
package net.minecraft;

public record class_3917<T extends class_1703>(int rows) {
    public static final class_3917<class_1707> field_17326 = new class_3917<>(3), field_17327 = new class_3917<>(6);
}
