// Stand-in for Minecraft's Enchantment (class_1887); the game loads them from data packs into a dynamic registry.
package net.minecraft;

public class class_1887 {}
