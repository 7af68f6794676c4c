// Stand-in for Minecraft's Formatting (class_124): the text colours and styles the mod uses.
package net.minecraft;

public enum class_124 { field_1054, field_1061, field_1067 }
