// Stand-in for Minecraft's PersistentStateManager (class_26): states kept by id, read from and written to <world>/data/<id>.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path dataDir;
    private final Map<String, Loaded<?>> states = new LinkedHashMap<>();

    private record Loaded<T extends class_18>(class_10741<T> type, T state) {
        /**
         * States go to plain JSON files here, where Minecraft writes compressed NBT to <id>.dat.
         */
        void save(Path file) throws IOException { Files.writeString(file, GSON.toJson(type.codec().encode(state))); }
    }

    public class_26(Path dataDir) { this.dataDir = dataDir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type.id(), id -> new Loaded<>(type, load(type))).state();
    }

    private <T extends class_18> T load(class_10741<T> type) {
        Path file = dataDir.resolve(type.id() + ".json");
        if (!Files.exists(file)) return type.constructor().get();
        try {
            // No data fixer upgrades the read data here, unlike Minecraft.
            return type.codec().decode(GSON.fromJson(Files.readString(file), Object.class));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Writes every dirty state back through its codec. */
    public void save() {
        try {
            Files.createDirectories(dataDir);
            for (Loaded<?> loaded : states.values()) {
                if (loaded.state().isDirty()) { loaded.save(dataDir.resolve(loaded.type().id() + ".json")); loaded.state().setDirty(false); }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
