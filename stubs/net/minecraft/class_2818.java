// Stand-in for Minecraft's WorldChunk (class_2818): a loaded chunk, returned by World.getChunk.
package net.minecraft;

public class class_2818 {}
