// Stand-in for Minecraft's EntityNavigation (class_1408): walks straight along the ground toward the target, speed x 0.25 blocks a tick.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }
    public boolean method_6337(double x, double y, double z, double speed) { target = new class_243(x, y, z); this.speed = speed; return true; }
    public void tick() {
        if (target == null) return;
        class_243 d = new class_243(target.field_1352 - mob.method_23317(), 0, target.field_1350 - mob.method_23321());
        double step = speed * 0.25;
        if (d.length() <= step) { mob.method_5784(class_1313.field_6308, d); target = null; }
        else mob.method_5784(class_1313.field_6308, d.method_1029().method_1021(step));
    }
}
