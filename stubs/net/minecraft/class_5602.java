// Stand-in for Minecraft's EntityModelLayers (class_5602): the main layers of the slime and the zombie.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27654 = new class_5601(class_2960.method_60655("minecraft", "slime"), "main");
    public static final class_5601 field_27638 = new class_5601(class_2960.method_60655("minecraft", "zombie"), "main");
}
