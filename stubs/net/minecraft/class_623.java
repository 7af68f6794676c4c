// Stand-in for Minecraft's ZombieEntityModel (class_623).
package net.minecraft;

public class class_623<S extends class_10086> extends class_572<S> {
    public class_623(class_630 root) { super(root); }
}
