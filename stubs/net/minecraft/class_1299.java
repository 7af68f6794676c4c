// Stand-in for Minecraft's EntityType (class_1299), its Builder (class_1300) and EntityFactory (class_4049).
package net.minecraft;

import java.util.List;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1642> field_6051 = vanilla("zombie", class_1642::new, 0.6f, 1.95f);
    public static final class_1299<class_1646> field_6077 = vanilla("villager", class_1646::new, 0.6f, 1.95f);
    public static final class_1299<class_1531> ARMOR_STAND = vanilla("armor_stand", (t, w) -> new class_1531(w, 0, 0, 0), 0.5f, 1.975f);
    public static final class_1299<class_1542> ITEM = vanilla("item", (t, w) -> new class_1542(w, 0, 0, 0, class_1799.field_8037), 0.25f, 0.25f);
    public static final class_1299<class_3222> PLAYER = vanilla("player", null, 0.6f, 1.8f);

    static {
        // The game's own living entity types come with their default attributes.
        for (class_1299<?> type : List.of(field_6051, field_6077, ARMOR_STAND, PLAYER)) class_5132.register(type, new class_5132());
    }

    private final class_2960 id;
    private final class_4049<T> factory;
    private final float width, height;

    class_1299(class_2960 id, class_4049<T> factory, float width, float height) { this.id = id; this.factory = factory; this.width = width; this.height = height; }
    private static <T extends class_1297> class_1299<T> vanilla(String name, class_4049<T> factory, float w, float h) { return new class_1299<>(class_2960.method_60655("minecraft", name), factory, w, h); }
    public float width() { return width; }
    public float height() { return height; }
    @Override public String toString() { return id.toString(); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6f, height = 1.8f;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) { this.factory = factory; this.spawnGroup = spawnGroup; }
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) { return new class_1300<>(factory, spawnGroup); }
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * The spawn group given to the builder is dropped here, since the built type keeps only
         * its id, factory and size, while the game's EntityType keeps its spawn group.
         */
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(key.value(), factory, width, height); }
    }
}
