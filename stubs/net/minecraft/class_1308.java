// Stand-in for Minecraft's MobEntity (class_1308): goals and navigation run in the movement step unless AI is off.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private boolean aiDisabled, persistent;

    public class_1308(class_1299<?> type, class_1937 world) { super(type, world); }
    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133(); }
    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }
    public void method_35056() { field_6201.clear(); }
    public void method_5971() { persistent = true; }
    public class_1408 method_5942() { return navigation; }
    protected class_3414 method_5994() { return null; }
    /**
     * Ticks goals and navigation only; the game also runs target goals and movement controls.
     */
    @Override public void method_6007() {
        if (aiDisabled) return;
        field_6201.tick();
        navigation.tick();
    }
}
