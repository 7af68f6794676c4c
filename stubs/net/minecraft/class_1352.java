// Stand-in for Minecraft's Goal (class_1352) and its Control flags (class_4134).
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public void method_6265(EnumSet<class_4134> controls) { this.controls = controls; }
    public abstract boolean method_6264();
    public void method_6268() {}

    public enum class_4134 { field_18405 }
}
