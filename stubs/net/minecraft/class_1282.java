// Stand-in for Minecraft's DamageSource (class_1282); only a parameter type here.
package net.minecraft;

public class class_1282 {}
