// Stand-in for Minecraft's Block (class_2248), named after its field in Blocks.
package net.minecraft;

public class class_2248 {
    private final String name;
    private final boolean collides;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name) { this(name, true); }
    public class_2248(String name, boolean collides) { this.name = name; this.collides = collides; }
    public class_2680 method_9564() { return defaultState; }
    public boolean collides() { return collides; }
    @Override public String toString() { return name; }
}
