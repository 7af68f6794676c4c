// Stand-in for Minecraft's Entity (class_1297): position, velocity, name, flags and command tags in a world.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 implements class_9015 {
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private class_243 velocity = class_243.ZERO;
    private boolean onGround, invulnerable, silent, noGravity, invisible, customNameVisible, removed;
    protected UUID uuid = UUID.randomUUID();
    private class_2561 customName;
    private final Set<String> commandTags = new LinkedHashSet<>();
    public boolean field_64356;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
    public class_1299<?> getType() { return type; }
    public class_1937 getWorld() { return world; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public boolean method_24828() { return onGround; }
    /**
     * Empty here, unlike Minecraft's entity tick.
     */
    public void method_5773() {}
    public boolean method_5810() { return false; }
    public void method_5650(class_5529 reason) { removed = true; world.removeEntity(this); }
    public boolean method_5655() { return invulnerable; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void method_5803(boolean silent) { this.silent = silent; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public class_2561 method_5797() { return customName; }
    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(type.toString()); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_5858(class_1297 e) { double dx = x - e.x, dy = y - e.y, dz = z - e.z; return dx * dx + dy * dy + dz * dz; }
    public void method_31472() { method_5650(class_5529.DISCARDED); }
    public boolean method_5805() { return !removed; }
    public Set<String> method_5752() { return commandTags; }
    /**
     * No cap here; Minecraft refuses new tags past 1024.
     */
    public boolean method_5780(String tag) { return commandTags.add(tag); }
    public boolean method_5738(String tag) { return commandTags.remove(tag); }
    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }
    public class_238 method_5829() { double w = type.width() / 2; return new class_238(x - w, y, z - w, x + w, y + type.height(), z + w); }
    public UUID method_5667() { return uuid; }
    @Override public String getNameForScoreboard() { return uuid.toString(); }

    /**
     * Ignores flags, yaw, pitch and resetCamera, which Minecraft's teleport applies, and always
     * returns true.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        // Moves this same object; Minecraft moves a non-player entity across worlds as a new copy.
        if (world != this.world) { this.world.removeEntity(this); this.world = world; world.method_8649(this); }
        method_5814(x, y, z);
        return true;
    }

    /** Moves axis by axis; an axis whose step would enter a block with a collision box stops, and its velocity is zeroed. */
    public void method_5784(class_1313 type, class_243 v) {
        // Checks only the block at the entity's point, not its box as Minecraft does, and never
        // steps up.
        boolean blockedY = v.field_1351 != 0 && collides(x, y + v.field_1351, z);
        if (!blockedY) y += v.field_1351;
        else if (v.field_1351 < 0) y = Math.floor(y + v.field_1351) + 1;
        boolean blockedX = v.field_1352 != 0 && collides(x + v.field_1352, y, z);
        if (!blockedX) x += v.field_1352;
        boolean blockedZ = v.field_1350 != 0 && collides(x, y, z + v.field_1350);
        if (!blockedZ) z += v.field_1350;
        onGround = blockedY && v.field_1351 < 0;
        velocity = new class_243(blockedX ? 0 : velocity.field_1352, blockedY ? 0 : velocity.field_1351, blockedZ ? 0 : velocity.field_1350);
    }

    private boolean collides(double x, double y, double z) { return world.method_8320(class_2338.ofFloored(x, y, z)).getBlock().collides(); }

    public enum class_5529 { field_26998, DISCARDED }
}
