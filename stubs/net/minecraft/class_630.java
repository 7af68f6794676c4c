// Stand-in for Minecraft's ModelPart (class_630): the part baked from a model layer.
package net.minecraft;

public record class_630(class_5601 layer) {}
