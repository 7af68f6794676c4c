// Stand-in for Minecraft's PositionFlag (class_2709): which teleport coordinates are relative; the mod passes none.
package net.minecraft;

public enum class_2709 { X, Y, Z }
