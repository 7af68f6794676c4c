// Stand-in for Minecraft's EquipmentSlot (class_1304): the slots the mod equips.
package net.minecraft;

public enum class_1304 { field_6169, field_6173, field_6174 }
