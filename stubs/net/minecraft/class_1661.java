// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, 4 armour slots and the offhand.
package net.minecraft;

public class class_1661 extends class_1277 {
    private final class_1657 player;

    public class_1661(class_1657 player) { super(41); this.player = player; }

    /** Fills stacks of the same kind up to 64, then empty main slots; what is left stays in the given stack. */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 slot = method_5438(i);
                if (pass == 0 && !slot.method_7960() && slot.canStackWith(stack)) {
                    // Always caps at 64, even for items the game stacks only to 16 or 1.
                    int moved = Math.min(64 - slot.method_7947(), stack.method_7947());
                    slot.method_7939(slot.method_7947() + moved);
                    stack.method_7934(moved);
                } else if (pass == 1 && slot.method_7960()) {
                    method_5447(i, stack.method_7972());
                    stack.method_7939(0);
                }
            }
        }
        return stack.method_7960();
    }

    /** Inserts the stack; what does not fit is dropped at the player's feet. */
    public void method_7398(class_1799 stack) {
        if (!method_7394(stack)) player.getWorld().method_8649(new class_1542(player.getWorld(), player.method_23317(), player.method_23318(), player.method_23321(), stack));
    }
}
