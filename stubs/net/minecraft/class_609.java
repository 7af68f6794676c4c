// Stand-in for Minecraft's SlimeEntityModel (class_609).
package net.minecraft;

public class class_609 extends class_583<class_10067> {
    public class_609(class_630 root) { super(root); }
}
