// Stand-in for Minecraft's ComponentType (class_9331): the key of one data component on an item stack.
package net.minecraft;

public record class_9331<T>(String name) {}
