// Stand-in for Minecraft's NumberFormat (class_9022); only a parameter type here.
package net.minecraft;

public interface class_9022 {}
