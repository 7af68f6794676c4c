// Stand-in for Minecraft's EntityModel (class_583): a model over its root part.
package net.minecraft;

public class class_583<S extends class_10017> {
    private final class_630 root;

    public class_583(class_630 root) { this.root = root; }
}
