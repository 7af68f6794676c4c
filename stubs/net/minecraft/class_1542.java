// Stand-in for Minecraft's ItemEntity (class_1542): a dropped stack that a player standing on it picks up.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) { super(class_1299.ITEM, world); this.stack = stack; method_5814(x, y, z); }
    public class_1799 getStack() { return stack; }
    @Override public class_2561 method_5477() { return stack.method_7964(); }
    @Override public void method_5773() {
        for (class_3222 player : ((class_3218) getWorld()).method_18456()) {
            if (player.method_5858(this) <= 1.5 * 1.5) player.method_31548().method_7394(stack);
        }
        if (stack.method_7960()) method_31472();
    }
    @Override public String toString() { return stack.toString(); }
}
