// Stand-in for Minecraft's ScreenHandler (class_1703): a screen's slots and the stack on the cursor.
package net.minecraft;

public abstract class class_1703 {
    private class_1799 cursor = class_1799.field_8037;

    public abstract class_1263 screenInventory();
    public class_1799 getCursorStack() { return cursor; }
    public void method_34254(class_1799 stack) { cursor = stack; }
    /** A plain click picks the slot's stack up onto the cursor, putting down what the cursor held. */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Ignores button and action type; the game also splits stacks and merges like stacks.
        class_1263 inv = screenInventory();
        if (slotIndex < 0 || slotIndex >= inv.method_5439()) return;
        class_1799 held = cursor;
        cursor = inv.method_5438(slotIndex);
        inv.method_5447(slotIndex, held);
    }
    public abstract boolean method_7597(class_1657 player);
    /** The game sends changed slots to the client here; the stand-in has no client. */
    public void method_7623() {}
}
