// Stand-in for Minecraft's LivingEntity (class_1309): equipment, status effects, and a movement step each tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public final List<class_1293> effects = new ArrayList<>();

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        // As in the game, a living entity cannot be built without its type's default attributes.
        if (!class_5132.hasDefaults(type)) throw new IllegalStateException("Entity " + type + " has no default attributes");
    }
    @Override public void method_5773() { super.method_5773(); method_6007(); }
    public void method_6007() {}
    /** The stand-in plays no sounds, so living entities have none by default. */
    protected class_3414 method_6011(class_1282 source) { return null; }
    protected class_3414 method_6002() { return null; }
    /**
     * Always appends a new entry; Minecraft merges it into an existing effect of the same type.
     */
    public boolean method_6092(class_1293 effect) { return effects.add(effect); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
}
