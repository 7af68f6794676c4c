// Stand-in for Minecraft's WorldView (class_4538), implemented by World.
package net.minecraft;

public interface class_4538 {}
