// Stand-in for Minecraft's LivingEntityRenderState (class_10042): what a renderer draws from.
package net.minecraft;

public class class_10042 extends class_10017 {}
