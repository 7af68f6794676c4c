// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, open screen and chat.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    public class_1703 field_7512;
    private final class_1661 inventory = new class_1661(this);
    private final String name;
    private int syncId;

    public class_1657(class_1937 world, String name) { super(class_1299.PLAYER, world); this.name = name; }
    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
    @Override public String getNameForScoreboard() { return name; }
    public class_1661 method_31548() { return inventory; }
    public void method_7353(class_2561 message, boolean overlay) { System.out.println("[" + name + (overlay ? " actionbar" : "") + "] " + message.getString()); }

    /**
     * The sync id grows without wrapping; the game's server player keeps it within 1 to 100.
     */
    public OptionalInt method_17355(class_3908 factory) {
        field_7512 = factory.createMenu(++syncId, inventory, this);
        System.out.println("[" + name + "] opened screen \"" + factory.getDisplayName().getString() + "\"");
        return OptionalInt.of(syncId);
    }
}
