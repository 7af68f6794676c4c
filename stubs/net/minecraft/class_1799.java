// Stand-in for Minecraft's ItemStack (class_1799): an item, a count, data components and enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
    private final Map<class_2960, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    /**
     * An empty stack is still copied, where the game returns the shared empty stack.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }
    public boolean method_7960() { return item == null || count <= 0; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }
    public class_2561 method_7964() { class_2561 custom = get(class_9334.field_49631); return custom != null ? custom : class_2561.method_43470(String.valueOf(item)); }
    @SuppressWarnings("unchecked") public <T> T get(class_9331<T> type) { return (T) components.get(type); }
    @SuppressWarnings("unchecked") public <T> T method_57379(class_9331<T> type, T value) { return (T) components.put(type, value); }
    @SuppressWarnings("unchecked") public <T> T method_57381(class_9331<? extends T> type) { return (T) components.remove(type); }
    public void method_7978(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment.id(), level); }
    public Map<class_2960, Integer> getEnchantments() { return enchantments; }
    /** Same item with the same components and enchantments, so the two can share a slot. */
    public boolean canStackWith(class_1799 o) { return item == o.item && Objects.equals(String.valueOf(get(class_9334.field_49631)), String.valueOf(o.get(class_9334.field_49631))) && enchantments.equals(o.enchantments); }
    @Override public String toString() {
        if (method_7960()) return "empty";
        class_2561 name = get(class_9334.field_49631);
        return item + " x" + count + (name != null ? " \"" + name.getString() + "\"" : "") + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
