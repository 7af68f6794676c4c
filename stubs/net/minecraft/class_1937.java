// Stand-in for Minecraft's World (class_1937): blocks in a map (air is absent), block entities for chests, entities and loaded chunks.
// A chunk is loaded when it is asked for or a block is set in it, and generated flat the first time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public abstract class class_1937 implements class_4538 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(class_2960.method_60655("minecraft", "dimension"), class_2960.method_60655("minecraft", "overworld"));
    public static final int BOTTOM_Y = -64, TOP_Y = 320;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new class_5819();

    protected class_1937(class_5321<class_1937> key) { this.key = key; }
    public class_5321<class_1937> method_27983() { return key; }
    public boolean method_8608() { return false; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        loadChunk(pos.method_10263() >> 4, pos.method_10260() >> 4);
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_27852(class_2246.field_10124)) blocks.remove(pos); else blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.method_27852(class_2246.field_10034)) blockEntities.put(pos, new class_2595());
        return true;
    }

    /** The y just above the highest block of the column, or the world's bottom when the column is empty or its chunk is not loaded. */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        if (!loadedChunks.contains(chunk(x >> 4, z >> 4))) return BOTTOM_Y;
        // Ignores the heightmap type; in the game the types differ in which blocks count, such as
        // leaves or fluids.
        for (int y = TOP_Y - 1; y >= BOTTOM_Y; y--) if (blocks.containsKey(new class_2338(x, y, z))) return y + 1;
        return BOTTOM_Y;
    }

    /** Loads the chunk; the first time, it is generated as a flat world: bedrock, two dirt and grass from the bottom up. */
    public class_2818 method_8497(int chunkX, int chunkZ) { loadChunk(chunkX, chunkZ); return new class_2818(); }

    private void loadChunk(int chunkX, int chunkZ) {
        if (!loadedChunks.add(chunk(chunkX, chunkZ))) return;
        class_2248[] layers = {class_2246.field_9987, class_2246.field_10566, class_2246.field_10566, class_2246.field_10219};
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = 0; y < layers.length; y++)
            method_8501(new class_2338(chunkX * 16 + x, BOTTOM_Y + y, chunkZ * 16 + z), layers[y].method_9564());
    }

    private static long chunk(int chunkX, int chunkZ) { return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL); }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    public void removeEntity(class_1297 entity) { entities.remove(entity); }
    public List<class_1297> getEntities() { return List.copyOf(entities); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) if (type.isInstance(e) && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /**
     * Plays nothing; the game sends the sound to nearby players.
     */
    public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public class_5819 method_8409() { return random; }
}
